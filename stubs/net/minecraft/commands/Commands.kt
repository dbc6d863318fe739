// Plain stand-in for Minecraft's command classes: only what this project calls.
package net.minecraft.commands

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder

interface SharedSuggestionProvider

class CommandSourceStack : SharedSuggestionProvider

object Commands {
    fun literal(name: String) = LiteralArgumentBuilder<CommandSourceStack>(name)
    fun <T> argument(name: String, type: ArgumentType<T>) = RequiredArgumentBuilder<CommandSourceStack, T>(name, type)
}
