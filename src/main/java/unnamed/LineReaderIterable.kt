/*
 * Turns a BufferedReader into a lazy line iterator that reads one line ahead in hasNext. It stops
 * once readLine returns null.
 */
package unnamed

import java.io.BufferedReader

class LineReaderIterable(private val reader: BufferedReader) : StringIterable<String> {
	override fun iterator(): Iterator<String> = object : Iterator<String> {
		private var nextValue: String? = null
		private var done = false

		override fun hasNext(): Boolean {
			// The done flag stops further readLine calls after the end of the stream has been
			// seen.
			if (nextValue == null && !done) {
				nextValue = reader.readLine()
				if (nextValue == null) done = true
			}
			return nextValue != null
		}

		override fun next(): String {
			if (!hasNext()) throw NoSuchElementException()
			// Clearing nextValue makes the next hasNext read a fresh line rather than return this
			// one again.
			return nextValue.also { nextValue = null }!!
		}
	}
}
