/*
 * Builds small JSON events and sends each one through SensorsTracker2.trackEvent under a decoded
 * event name. Every event comes from buildEvent, so it carries a code string, a numeric type from
 * 1 to 6 and the current AppEventLogger.isEnabled() value. The start, failure and warning reports
 * are each guarded by an AtomicBoolean that only that method uses, so each is sent at most once
 * while this object lives. The state, flags and count reports are sent on every call.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONException
import org.json.JSONObject

object EventReporter4 {

	fun reportStart() {
		// compareAndSet lets only the first caller, even across threads, send the start event; any
		// later call does nothing.
		if (startReported.compareAndSet(false, true)) {
			val event: JSONObject = buildEvent(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), 1)
			SensorsTracker2.trackEvent(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), event)
		}
	}

	fun reportState(value: Int, sdk: Boolean) {
		// The code string is the number followed by decoded text, with the final part chosen by
		// the sdk flag, and the event is sent as type 4.
		val event: JSONObject = buildEvent(value.toString() + StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		) + if (sdk) StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		) else StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		), 4)
		SensorsTracker2.trackEvent(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		), event)
	}

	fun reportFlags(value: Int, coreSdk: Boolean, coreInit: Boolean, geofence: Boolean) {
		// Booleans are appended as "true" or "false" and joined by underscores, so the code string
		// ends like "true_false_true" for those three flags.
		val event: JSONObject = buildEvent(
			value.toString() + StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			) + coreSdk + '_'.toString() + coreInit + '_'.toString() + geofence,
			6
		)
		SensorsTracker2.trackEvent(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		), event)
	}

	fun reportFailure(errorCode: String) {
		if (failureReported.compareAndSet(false, true)) {
			val event: JSONObject = buildEvent(errorCode, 2)
			SensorsTracker2.trackEvent(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), event)
		}
	}

	fun reportWarning(errorCode: String) {
		if (countReported.compareAndSet(false, true)) {
			val event: JSONObject = buildEvent(errorCode, 3)
			SensorsTracker2.trackEvent(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), event)
		}
	}

	fun reportCount(errorCount: Int) {
		val event: JSONObject = buildEvent(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		) + errorCount, 5)
		SensorsTracker2.trackEvent(StringDecoder.decode(
			byteArrayOf(),
			byteArrayOf()
		), event)
	}

	/**
	 * A JSONException is caught and printed, so a failed put still returns the partly filled
	 * object instead of throwing to the caller.
	 */
	private fun buildEvent(errorCode: String, type: Int): JSONObject {
		val event = JSONObject()
		try {
			event.put(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), errorCode)
			event.put(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), type)
			event.put(StringDecoder.decode(
				byteArrayOf(),
				byteArrayOf()
			), AppEventLogger.isEnabled())
		} catch (exception: JSONException) {
			exception.printStackTrace()
		}
		return event
	}

	private val startReported = AtomicBoolean(false)
	private val failureReported = AtomicBoolean(false)
	private val countReported = AtomicBoolean(false)
	private val warningReported = AtomicBoolean(false)
}
