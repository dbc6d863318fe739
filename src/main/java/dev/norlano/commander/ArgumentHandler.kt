package dev.norlano.commander

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.context.CommandContext

import kotlin.reflect.KParameter

import net.minecraft.commands.SharedSuggestionProvider

/**
 * A parameter class's node type while the tree is built, and its value when the command runs.
 */
interface ArgumentHandler<T, S : SharedSuggestionProvider> {
    fun argument(parameter: KParameter): ArgumentType<T>

    fun parse(ctx: CommandContext<S>, name: String): T
}
