/*
 * Builds a literal named after the object's class, with a child command for each public function
 * the class declares and a child group for each nested object, recursing through createChildGroup.
 * Subclasses make the children, keeping source type S.
 */
package dev.norlano.commander

import com.mojang.brigadier.arguments.ArgumentType
import com.mojang.brigadier.builder.LiteralArgumentBuilder
import com.mojang.brigadier.builder.RequiredArgumentBuilder

import kotlin.reflect.KFunction
import kotlin.reflect.KVisibility
import kotlin.reflect.full.declaredFunctions

import net.minecraft.commands.SharedSuggestionProvider

/**
 * An object as a group of commands. Subclasses make the children, so the tree keeps their source type.
 */
abstract class AbstractCommandGroup<S : SharedSuggestionProvider>(protected val instance: Any) {
    abstract fun createChild(function: KFunction<*>): AbstractCommand<S>

    abstract fun createChildGroup(instance: Any): AbstractCommandGroup<S>

    abstract fun <T : Any> argument(name: String, type: ArgumentType<T>): RequiredArgumentBuilder<S, T>

    abstract fun literal(name: String): LiteralArgumentBuilder<S>

    fun build(): LiteralArgumentBuilder<S> {
        val type = instance::class
        // An anonymous object has no simple name and fails here; Tools becomes tools.
        val root = literal(type.simpleName!!.lowercase())
        // Inherited and non-public functions are left out.
        type.declaredFunctions.filter { it.visibility == KVisibility.PUBLIC }.forEach { root.then(createChild(it).build()) }
        // Nested classes that are not objects give null and are dropped; Tools.Deep becomes tools
        // deep.
        type.nestedClasses.mapNotNull { it.objectInstance }.forEach { root.then(createChildGroup(it).build()) }
        return root
    }
}
