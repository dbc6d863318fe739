/*
 * Maps a Float parameter to Brigadier's float argument and reads the parsed value back under the
 * given node name.
 */
package dev.norlano.commander.types

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.FloatArgumentType
import com.mojang.brigadier.context.CommandContext

import dev.norlano.commander.ArgumentHandler
import dev.norlano.commander.annotations.AllowedRange

import kotlin.reflect.KParameter
import kotlin.reflect.full.findAnnotation

import net.minecraft.commands.SharedSuggestionProvider

class FloatArgument<S : SharedSuggestionProvider> : ArgumentHandler<Float, S> {
    /**
     * The Float range annotation is read from the parameter's type. With min 0.0 and max 10.0, an
     * input of 10.5 fails parsing; with no annotation, any float passes.
     */
    override fun argument(parameter: KParameter): ArgumentType<Float> =
        parameter.type.findAnnotation<AllowedRange.Float>()
            ?.let { FloatArgumentType.floatArg(it.min, it.max) }
            ?: FloatArgumentType.floatArg()

    override fun parse(ctx: CommandContext<S>, name: String): Float =
        FloatArgumentType.getFloat(ctx, name)
}
