/*
 * Measures wall-clock milliseconds between successive logSplit calls. The first call only records
 * a timestamp, and each later call measures from the previous one. The shared fields are not
 * synchronized.
 */
package unnamed

object TimingLogger {
	@JvmField
	val TAG: String = StringDecoder.decode(
		byteArrayOf(),
		byteArrayOf()
	)

	private var lastTimestamp: Long = 0L
	private var splitCount = 1

	fun logSplit(splitName: String) {
		val t = System.currentTimeMillis()
		// A lastTimestamp of 0 marks the first call, which starts timing without measuring
		// anything.
		val msg = if (lastTimestamp == 0L) {
			lastTimestamp = t
			splitName + StringDecoder.decode(byteArrayOf(), byteArrayOf())
		} else {
			// splitCount is pre-incremented from 1, so the first measured split is numbered 2;
			// calls at 1000 and 1250 ms give 250.
			val message: String = StringDecoder.decode(byteArrayOf(), byteArrayOf()) + (++splitCount) + ',' + splitName + StringDecoder.decode(byteArrayOf(), byteArrayOf()) +
					(t - lastTimestamp)
			lastTimestamp = t
			message
		}
	}
}
