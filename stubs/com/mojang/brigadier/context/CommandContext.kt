// Stand-in for Brigadier's command context (see Brigadier.kt).
package com.mojang.brigadier.context

class CommandContext<S>(val source: S, private val arguments: Map<String, Any>) {
    fun <V : Any> getArgument(name: String, clazz: Class<V>): V =
        clazz.kotlin.javaObjectType.cast(arguments[name] ?: throw IllegalArgumentException("No argument '$name' in this command"))
}
