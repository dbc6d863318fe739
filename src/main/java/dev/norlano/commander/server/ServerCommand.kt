/*
 * Binds the shared command-building logic to the server's CommandSourceStack, creating argument
 * and literal nodes through the game's Commands factories. Unlike the client variant, it carries
 * no environment marker.
 */
package dev.norlano.commander.server

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder

import dev.norlano.commander.AbstractCommand

import kotlin.reflect.KFunction

import net.minecraft.commands.CommandSourceStack
import net.minecraft.commands.Commands

class ServerCommand(function: KFunction<*>, instance: Any?) : AbstractCommand<CommandSourceStack>(function, instance) {
    override fun <T : Any> argument(name: String, type: ArgumentType<T>): RequiredArgumentBuilder<CommandSourceStack, T> =
        Commands.argument(name, type)

    override fun literal(name: String): LiteralArgumentBuilder<CommandSourceStack> =
        Commands.literal(name)
}
