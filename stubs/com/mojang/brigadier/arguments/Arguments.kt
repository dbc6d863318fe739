// Stand-in for Brigadier's argument types (see Brigadier.kt), with the library's factories and getters.
package com.mojang.brigadier.arguments

import com.mojang.brigadier.StringReader
import com.mojang.brigadier.context.CommandContext
import com.mojang.brigadier.exceptions.CommandSyntaxException

fun interface ArgumentType<T> {
    fun parse(reader: StringReader): T
}

/** One word read as [T] and checked against the bounds. */
private fun <T : Comparable<T>> word(kind: String, min: T, max: T, convert: (String) -> T?) = ArgumentType { reader ->
    val start = reader.cursor
    val word = reader.readUnquotedString()
    val value = convert(word)
    val error = when {
        value == null -> "Expected $kind, found '$word'"
        // Brigadier's own number types report values below min and above max with separate
        // messages, not this single range message.
        value !in min..max -> "$kind must be in $min..$max, found $value"
        else -> return@ArgumentType value
    }
    reader.cursor = start
    throw CommandSyntaxException(error, reader)
}

object BoolArgumentType {
    fun bool() = word("Boolean", false, true, String::toBooleanStrictOrNull)
    fun getBool(ctx: CommandContext<*>, name: String) = ctx.getArgument(name, Boolean::class.java)
}

object IntegerArgumentType {
    fun integer(min: Int = Int.MIN_VALUE, max: Int = Int.MAX_VALUE) = word("Integer", min, max, String::toIntOrNull)
    fun getInteger(ctx: CommandContext<*>, name: String) = ctx.getArgument(name, Int::class.java)
}

object LongArgumentType {
    fun longArg(min: Long = Long.MIN_VALUE, max: Long = Long.MAX_VALUE) = word("Long", min, max, String::toLongOrNull)
    fun getLong(ctx: CommandContext<*>, name: String) = ctx.getArgument(name, Long::class.java)
}

object FloatArgumentType {
    fun floatArg(min: Float = -Float.MAX_VALUE, max: Float = Float.MAX_VALUE) = word("Float", min, max, String::toFloatOrNull)
    fun getFloat(ctx: CommandContext<*>, name: String) = ctx.getArgument(name, Float::class.java)
}

object DoubleArgumentType {
    fun doubleArg(min: Double = -Double.MAX_VALUE, max: Double = Double.MAX_VALUE) = word("Double", min, max, String::toDoubleOrNull)
    fun getDouble(ctx: CommandContext<*>, name: String) = ctx.getArgument(name, Double::class.java)
}

object StringArgumentType {
    /**
     * Quoted text here ends at the next double quote with no escapes; Brigadier's readString also
     * takes single quotes and backslash escapes.
     */
    fun string() = ArgumentType { it.readString() }
    fun greedyString() = ArgumentType { it.remaining.also { _ -> it.cursor = it.string.length } }
    fun getString(ctx: CommandContext<*>, name: String) = ctx.getArgument(name, String::class.java)
}
