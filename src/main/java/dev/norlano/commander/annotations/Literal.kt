package dev.norlano.commander.annotations

/**
 * On a String parameter's type: the only values it takes.
 */
@Target(AnnotationTarget.TYPE)
annotation class Literal(vararg val values: String)
