/*
 * Turns one Kotlin function into a command: a literal named after the function, then one required
 * argument node per value parameter in order, with the executor on the last node. Subclasses
 * supply the node builders for their source type. handler picks an ArgumentHandler for each
 * parameter class. That handler's argument type shapes the node while the tree is built, and its
 * parse fetches the value when the command runs.
 */
package dev.norlano.commander

import com.mojang.brigadier.Command
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder

import dev.norlano.commander.types.BooleanArgument
import dev.norlano.commander.types.DoubleArgument
import dev.norlano.commander.types.FloatArgument
import dev.norlano.commander.types.IntArgument
import dev.norlano.commander.types.LongArgument
import dev.norlano.commander.types.StringArgument

import kotlin.reflect.KFunction
import kotlin.reflect.KParameter
import kotlin.reflect.full.instanceParameter
import kotlin.reflect.full.valueParameters

import net.minecraft.commands.SharedSuggestionProvider

/**
 * A function as a command: its name, then a node per parameter, from the subclass's builders.
 */
abstract class AbstractCommand<S : SharedSuggestionProvider>(private val function: KFunction<*>, private val instance: Any?) {
    /**
     * Must give a node whose name is the key that parse later reads back, since build uses the
     * parameter name for both.
     */
    abstract fun <T : Any> argument(name: String, type: ArgumentType<T>): RequiredArgumentBuilder<S, T>

    abstract fun literal(name: String): LiteralArgumentBuilder<S>

    /** An unsupported parameter fails while the tree is built, not when the command runs. */
    private fun handler(parameter: KParameter): ArgumentHandler<out Any, S> = when(parameter.type.classifier) {
        // Matched on the classifier alone, so a nullable Int? parameter also takes the Int
        // handler; annotations such as AllowedRange are left to the handler.
        Boolean::class -> BooleanArgument()
        Double::class -> DoubleArgument()
        Float::class -> FloatArgument()
        Int::class -> IntArgument()
        Long::class -> LongArgument()
        String::class -> StringArgument()
        else -> throw IllegalArgumentException("Unsupported parameter type: $parameter")
    }

    fun build(): LiteralArgumentBuilder<S> {
        val parameters = function.valueParameters
        // Handlers are made once, before any node, so an unsupported type throws before anything
        // is built, and the same handler serves both building and parsing.
        val handlers = parameters.map(::handler)
        // Lowercased: a function named addItem is typed as additem.
        val root = literal(function.name.lowercase())
        // Root first, then one node per parameter in order: record's seven parameters give eight
        // nodes.
        val nodes = listOf<ArgumentBuilder<S, *>>(root) + parameters.zip(handlers) { p, handler -> argument(p.name!!, handler.argument(p)) }
        // A bound reference such as ::record has no instance parameter and gets nothing; a member
        // taken from a class has one and gets instance as its first argument.
        val receiver = if(function.instanceParameter != null) listOf(instance) else emptyList()
        // Only the last node runs the function, so a line that stops early has no command; with no
        // parameters the root itself executes.
        nodes.last().executes { ctx ->
            val values = parameters.zip(handlers) { p, handler -> handler.parse(ctx, p.name!!) }
            function.call(*(receiver + values).toTypedArray())
            // Returned whatever the function returns.
            Command.SINGLE_SUCCESS
        }
        // From the last node up, as the real Brigadier builds a child when it is added.
        nodes.reduceRight { node, child -> node.then(child) }
        return root
    }
}
