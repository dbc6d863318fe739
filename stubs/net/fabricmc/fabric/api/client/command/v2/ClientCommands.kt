// Plain stand-in for Fabric API's client commands: only what this project calls.
package net.fabricmc.fabric.api.client.command.v2

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder

import net.minecraft.commands.SharedSuggestionProvider

interface FabricClientCommandSource : SharedSuggestionProvider

object ClientCommands {
    fun literal(name: String) = LiteralArgumentBuilder<FabricClientCommandSource>(name)
    fun <T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<FabricClientCommandSource, T>(name, type)
}
