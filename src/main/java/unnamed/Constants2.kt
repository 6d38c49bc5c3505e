/*
 * Holds one string constant, decoded once when the companion object is initialized.
 */
package unnamed

class Constants2 {
	companion object {
		val constant: String = StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		)
	}
}
