/*
 * Client-side group that supplies the factories turning member functions into ClientCommand
 * children and nested objects into further ClientCommandGroup instances, and builds literal and
 * argument nodes through Fabric's ClientCommands. Because both factories return client types, a
 * tree grown from one client group stays on FabricClientCommandSource throughout.
 */
package dev.norlano.commander.client

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder

import dev.norlano.commander.AbstractCommand
import dev.norlano.commander.AbstractCommandGroup

import kotlin.reflect.KFunction

import net.fabricmc.api.EnvType
import net.fabricmc.api.Environment
import net.fabricmc.fabric.api.client.command.v2.ClientCommands
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource

@Environment(EnvType.CLIENT)
class ClientCommandGroup(instance: Any) : AbstractCommandGroup<FabricClientCommandSource>(instance) {
    /**
     * Passes this group's own instance to the child together with the function.
     */
    override fun createChild(function: KFunction<*>): AbstractCommand<FabricClientCommandSource> = ClientCommand(function, instance)
    /**
     * A nested group gets the instance it is handed, not this group's instance.
     */
    override fun createChildGroup(instance: Any): AbstractCommandGroup<FabricClientCommandSource> = ClientCommandGroup(instance)

    override fun <T : Any> argument(name: String, type: ArgumentType<T>): RequiredArgumentBuilder<FabricClientCommandSource, T> =
        ClientCommands.argument(name, type)

    override fun literal(name: String): LiteralArgumentBuilder<FabricClientCommandSource> =
        ClientCommands.literal(name)
}
