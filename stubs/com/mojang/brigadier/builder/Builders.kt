// Stand-in for Brigadier's builders (see Brigadier.kt), each its own node; [read] is false for another literal.
package com.mojang.brigadier.builder

import com.mojang.brigadier.Command
import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType

@Suppress("UNCHECKED_CAST")
abstract class ArgumentBuilder<S, T : ArgumentBuilder<S, T>>(internal val read: (StringReader, MutableMap<String, Any>) -> Boolean) {
    internal val arguments = mutableListOf<ArgumentBuilder<S, *>>()
    internal var command: Command<S>? = null

    /**
     * Keeps the child builder, so later edits still show; Brigadier builds the child here and
     * merges same-named children.
     */
    fun then(argument: ArgumentBuilder<S, *>) = apply { arguments += argument } as T

    fun executes(command: Command<S>) = apply { this.command = command } as T
}

class LiteralArgumentBuilder<S>(literal: String) :
    ArgumentBuilder<S, LiteralArgumentBuilder<S>>({ reader, _ -> reader.readUnquotedString() == literal })

class RequiredArgumentBuilder<S, T>(name: String, type: ArgumentType<T>) :
    ArgumentBuilder<S, RequiredArgumentBuilder<S, T>>({ reader, values -> values.put(name, type.parse(reader) as Any).let { true } })
