// Stand-in for Brigadier's syntax exception (see Brigadier.kt).
package com.mojang.brigadier.exceptions

import com.mojang.brigadier.StringReader

/**
 * Quotes the whole line; Brigadier shows at most ten characters before the cursor.
 */
class CommandSyntaxException(message: String, reader: StringReader) : Exception("$message at position ${reader.cursor}: ${reader.string}") {
    object BUILT_IN_EXCEPTIONS {
        fun literalIncorrect() = DynamicCommandExceptionType("Expected literal")
    }
}

class DynamicCommandExceptionType(private val message: String) {
    fun createWithContext(reader: StringReader, arg: Any) = CommandSyntaxException("$message $arg", reader)
}
