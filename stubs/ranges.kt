// Stand-in for the ranges helper of the Kotlin runtime that the Java code calls (outside code that can't be had here).
package ranges

object RangeUtils {
    @JvmStatic fun clamp(v: Double, min: Double, max: Double) = v.coerceIn(min, max)
}
