/*
 * Private extension helpers that turn each numeric type into a Long holding unsigned-long bits.
 * Integral types are widened to Long and then passed to UnsignedLongBits.of. Floating types go
 * through UnsignedConversions.doubleToULong.
 */
package unnamed

import kotlin.SinceKotlin

/**
 * Byte.toLong sign-extends, so a byte of -1 reaches UnsignedLongBits.of as -1L.
 */
@SinceKotlin("1.5")
private inline fun Byte.toULong(): Long = UnsignedLongBits.of(this.toLong())

@SinceKotlin("1.5")
private inline fun Short.toULong(): Long = UnsignedLongBits.of(this.toLong())

@SinceKotlin("1.5")
private inline fun Int.toULong(): Long = UnsignedLongBits.of(this.toLong())

@SinceKotlin("1.5")
private inline fun Long.toULong(): Long = UnsignedLongBits.of(this)

/**
 * The Float is widened to Double first, so both floating types share one conversion path.
 */
@SinceKotlin("1.5")
private inline fun Float.toULong(): Long = UnsignedConversions.doubleToULong(toDouble())

@SinceKotlin("1.5")
private inline fun Double.toULong(): Long = UnsignedConversions.doubleToULong(this)
