/*
 * Pairs a value with a Duration, with data-class equality and copy.
 */
package unnamed

import kotlin.SinceKotlin
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

@SinceKotlin("1.3")
@ExperimentalTime
public data class TimedValue<T>(
	val value: T,
	val duration: Duration
)
