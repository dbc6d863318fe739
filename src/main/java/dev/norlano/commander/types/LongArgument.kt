/*
 * Maps a Long parameter to Brigadier's long argument and reads the parsed value back under the
 * same node name.
 */
package dev.norlano.commander.types

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.LongArgumentType
import com.mojang.brigadier.context.CommandContext

import dev.norlano.commander.ArgumentHandler
import dev.norlano.commander.annotations.AllowedRange

import kotlin.reflect.KParameter
import kotlin.reflect.full.findAnnotation

import net.minecraft.commands.SharedSuggestionProvider

class LongArgument<S : SharedSuggestionProvider> : ArgumentHandler<Long, S> {
    /**
     * Bounds come from the Long range annotation on the parameter's type. With min 0 and max 100,
     * an input of -1 is rejected during parsing; without the annotation, the whole Long range is
     * allowed.
     */
    override fun argument(parameter: KParameter): ArgumentType<Long> =
        parameter.type.findAnnotation<AllowedRange.Long>()
            ?.let { LongArgumentType.longArg(it.min, it.max) }
            ?: LongArgumentType.longArg()

    override fun parse(ctx: CommandContext<S>, name: String): Long =
        LongArgumentType.getLong(ctx, name)
}
