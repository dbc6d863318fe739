package dev.norlano.commander.annotations

/**
 * On a String parameter's type: the argument takes the rest of the line, so it belongs on the last one.
 */
@Target(AnnotationTarget.TYPE)
annotation class Greedy
