/*
 * Chooses the Brigadier argument type for a String parameter from annotations on its type. Greedy
 * picks a string that takes the rest of the input; otherwise the type takes a single word or a
 * quoted phrase. Literal wraps that choice in a LiteralArgumentType carrying the listed values.
 */
package dev.norlano.commander.types

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.arguments.StringArgumentType
import com.mojang.brigadier.context.CommandContext

import dev.norlano.commander.ArgumentHandler
import dev.norlano.commander.annotations.Greedy
import dev.norlano.commander.annotations.Literal
import dev.norlano.commander.types.brigadier.LiteralArgumentType

import kotlin.reflect.KParameter
import kotlin.reflect.full.findAnnotation
import kotlin.reflect.full.hasAnnotation

import net.minecraft.commands.SharedSuggestionProvider

class StringArgument<S : SharedSuggestionProvider> : ArgumentHandler<String, S> {
    private fun getStandardStringType(parameter: KParameter) =
        if(parameter.type.hasAnnotation<Greedy>())
            StringArgumentType.greedyString()
        else
            StringArgumentType.string()

    /**
     * The standard type is computed first so it can be handed to the literal wrapper. A Literal
     * annotation with no values throws here, while the command tree is being built.
     */
    override fun argument(parameter: KParameter): ArgumentType<String> {
        val standard = getStandardStringType(parameter)
        return parameter.type.findAnnotation<Literal>()
            ?.let {
                if(it.values.isEmpty()) throw IllegalArgumentException("Cannot make an empty @Literal String argument")
                LiteralArgumentType(it.values, standard)
            }
            ?: standard
    }

    /**
     * The same lookup serves plain and Literal-wrapped arguments, since both are declared as
     * ArgumentType<String>.
     */
    override fun parse(ctx: CommandContext<S>, name: String): String = StringArgumentType.getString(ctx, name)
}
