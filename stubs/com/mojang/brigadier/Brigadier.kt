// Stand-in for Mojang's Brigadier, which no registry serves: it parses and dispatches, with the members
// this project calls in the library's call forms.
package com.mojang.brigadier

import com.mojang.brigadier.builder.ArgumentBuilder
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

fun interface Command<S> {
    fun run(context: CommandContext<S>): Int

    companion object { const val SINGLE_SUCCESS = 1 }
}

class CommandDispatcher<S> {
    private val root = LiteralArgumentBuilder<S>("")

    fun register(command: LiteralArgumentBuilder<S>) = root.then(command)

    fun execute(input: String, source: S): Int {
        val values = mutableMapOf<String, Any>()
        return find(root.arguments, StringReader(input), values).run(CommandContext(source, values))
    }

    /** Walks down the first node that reads each part of the line; its error, if any, is the line's. */
    private fun find(nodes: List<ArgumentBuilder<S, *>>, reader: StringReader, values: MutableMap<String, Any>): Command<S> {
        val start = reader.cursor
        val node = nodes.firstOrNull { reader.cursor = start; it.read(reader, values) }
            ?: throw CommandSyntaxException("Unknown command", reader.apply { cursor = start })
        if(!reader.canRead()) return node.command ?: throw CommandSyntaxException("Incomplete command", reader)
        if(reader.string[reader.cursor++] != ' ') throw CommandSyntaxException("Expected a space", reader)
        return find(node.arguments, reader, values)
    }
}

class StringReader(val string: String) {
    var cursor = 0

    val remaining get() = string.substring(cursor)

    fun canRead() = cursor < string.length

    fun readUnquotedString(): String {
        val start = cursor
        while(canRead() && string[cursor] != ' ') cursor++
        return string.substring(start, cursor)
    }

    fun readString(): String {
        if(!remaining.startsWith('"')) return readUnquotedString()
        val end = string.indexOf('"', cursor + 1)
        if(end < 0) throw CommandSyntaxException("Unclosed quoted string", this)
        return string.substring(cursor + 1, end).also { cursor = end + 1 }
    }
}
