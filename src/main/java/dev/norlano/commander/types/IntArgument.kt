/*
 * Maps an Int parameter to Brigadier's integer argument, bounded when the parameter's type carries
 * the Int range annotation.
 */
package dev.norlano.commander.types

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.IntegerArgumentType
import com.mojang.brigadier.context.CommandContext

import dev.norlano.commander.ArgumentHandler
import dev.norlano.commander.annotations.AllowedRange

import kotlin.reflect.KParameter
import kotlin.reflect.full.findAnnotation

import net.minecraft.commands.SharedSuggestionProvider

class IntArgument<S : SharedSuggestionProvider> : ArgumentHandler<Int, S> {
    /**
     * Only the annotation on the parameter's type is checked. With min 1 and max 64, an input of 0
     * or 65 fails parsing, while an unannotated type falls back to the full Int range.
     */
    override fun argument(parameter: KParameter): ArgumentType<Int> =
        parameter.type.findAnnotation<AllowedRange.Int>()
            ?.let { IntegerArgumentType.integer(it.min, it.max) }
            ?: IntegerArgumentType.integer()

    override fun parse(ctx: CommandContext<S>, name: String): Int = IntegerArgumentType.getInteger(ctx, name)
}
