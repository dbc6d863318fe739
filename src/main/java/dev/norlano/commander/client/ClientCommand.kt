/*
 * Binds the shared command-building logic to the client-side command source, so that a reflected
 * function and the object passed with it become a command whose argument and literal nodes come
 * from Fabric's ClientCommands factories. The Environment marker limits the class to the client
 * side.
 */
package dev.norlano.commander.client

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder

import dev.norlano.commander.AbstractCommand

import kotlin.reflect.KFunction

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.command.v2.ClientCommands
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource

@Environment(EnvType.CLIENT)
class ClientCommand(function: KFunction<*>, instance: Any?) : AbstractCommand<FabricClientCommandSource>(function, instance) {
    /**
     * Argument nodes requested by the base class are built here, typed to
     * FabricClientCommandSource so they fit the client command tree.
     */
    override fun <T : Any> argument(name: String, type: ArgumentType<T>): RequiredArgumentBuilder<FabricClientCommandSource, T> =
        ClientCommands.argument(name, type)

    override fun literal(name: String): LiteralArgumentBuilder<FabricClientCommandSource> =
        ClientCommands.literal(name)
}
