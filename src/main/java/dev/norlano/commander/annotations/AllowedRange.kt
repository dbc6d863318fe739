package dev.norlano.commander.annotations

/**
 * Bounds of a number argument, one per number type, on the parameter's type, where the handlers look.
 */
object AllowedRange {
    @Target(AnnotationTarget.TYPE) annotation class Int(val min: kotlin.Int, val max: kotlin.Int)
    @Target(AnnotationTarget.TYPE) annotation class Long(val min: kotlin.Long, val max: kotlin.Long)
    @Target(AnnotationTarget.TYPE) annotation class Float(val min: kotlin.Float, val max: kotlin.Float)
    @Target(AnnotationTarget.TYPE) annotation class Double(val min: kotlin.Double, val max: kotlin.Double)
}
