/*
 * Server-side group that mirrors the client group: functions become ServerCommand children and
 * nested objects become ServerCommandGroup instances. Nodes are built by the game's Commands
 * factories, so a tree started here stays typed to CommandSourceStack.
 */
package dev.norlano.commander.server

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder

import dev.norlano.commander.AbstractCommand
import dev.norlano.commander.AbstractCommandGroup

import kotlin.reflect.KFunction

import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands

class ServerCommandGroup(instance: Any) : AbstractCommandGroup<CommandSourceStack>(instance) {
    /**
     * Passes this group's own instance to the child with the function, while createChildGroup uses
     * the instance it receives.
     */
    override fun createChild(function: KFunction<*>): AbstractCommand<CommandSourceStack> = ServerCommand(function, instance)
    override fun createChildGroup(instance: Any): AbstractCommandGroup<CommandSourceStack> = ServerCommandGroup(instance)

    override fun <T : Any> argument(name: String, type: ArgumentType<T>): RequiredArgumentBuilder<CommandSourceStack, T> =
        Commands.argument(name, type)

    override fun literal(name: String): LiteralArgumentBuilder<CommandSourceStack> =
        Commands.literal(name)
}
