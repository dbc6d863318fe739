package dev.norlano.commander.types.brigadier

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.exceptions.CommandSyntaxException

/**
 * Reads with [standard], so a greedy literal may hold spaces; a value not in [values] fails as Brigadier's own do.
 */
class LiteralArgumentType(private val values: Array<out String>, private val standard: ArgumentType<String>) : ArgumentType<String> {
    override fun parse(reader: StringReader): String {
        val start = reader.cursor
        val value = standard.parse(reader)
        if(value in values) return value
        reader.cursor = start
        throw CommandSyntaxException.BUILT_IN_EXCEPTIONS.literalIncorrect().createWithContext(reader, values.joinToString("|"))
    }
}
