/*
 * Maps a Double parameter to Brigadier's double argument, bounded when asked, and reads the parsed
 * value back by node name.
 */
package dev.norlano.commander.types

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.DoubleArgumentType
import com.mojang.brigadier.context.CommandContext

import dev.norlano.commander.ArgumentHandler
import dev.norlano.commander.annotations.AllowedRange

import kotlin.reflect.KParameter
import kotlin.reflect.full.findAnnotation

import net.minecraft.commands.SharedSuggestionProvider

class DoubleArgument<S : SharedSuggestionProvider> : ArgumentHandler<Double, S> {
    /**
     * The range annotation is looked up on the parameter's type, not on the parameter itself. With
     * min 0.0 and max 1.0, an input of 1.5 is rejected while parsing, and without the annotation
     * any double is accepted.
     */
    override fun argument(parameter: KParameter): ArgumentType<Double> =
        parameter.type.findAnnotation<AllowedRange.Double>()
            ?.let { DoubleArgumentType.doubleArg(it.min, it.max) }
            ?: DoubleArgumentType.doubleArg()

    override fun parse(ctx: CommandContext<S>, name: String): Double =
        DoubleArgumentType.getDouble(ctx, name)
}
