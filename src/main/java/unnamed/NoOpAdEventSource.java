/*
 * Supplies an AdEventSource whose handler methods and ad lifecycle callbacks have no effect:
 * nothing is stored, forwarded or returned, so calls may come in any order and any number of
 * times. Each body only reads the clock twice and prints when the gap between the two reads
 * exceeds a fixed threshold.
 */
package unnamed;

// Implementation of AdEventSource that ignores every call.
public class NoOpAdEventSource implements AdEventSource {
       
	   /**
	    * The listener is dropped, not stored, so it never receives any of the callbacks below.
	    */
	   @Override
	   public void addHandler(RecordEntry listener) {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	/**
	 * Since addHandler keeps nothing, there is nothing to remove; unknown or repeated listeners
	 * are ignored alike.
	 */
	@Override
	public void removeHandler(RecordEntry listener) {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	/**
	 * Like every callback here, it changes no state and raises no further event.
	 */
	@Override
	public void onAdShown() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	@Override
	public void onAdRewarded() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	@Override
	public void onAdRequested() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	/**
	 * The eventSource argument is never read, so null is accepted.
	 */
	@Override
	public void onAdEvent(EmptyMarker eventSource) {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	@Override
	public void onAdCompleted() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	@Override
	public void onAdStarted() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	@Override
	public void onAdClicked() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	@Override
	public void onAdClosed() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	/**
	 * The reason string is neither logged nor kept; a null or empty reason is accepted.
	 */
	@Override
	public void onAdFailed(String reason) {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}
	
	@Override
	public void onAdLoaded() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
	}

	/**
	 * The skip is ignored like every other event, and there is nothing to clean up afterwards.
	 */
	@Override
	public void onSkippedVideo() {
		long t0 = System.currentTimeMillis();
		if (System.currentTimeMillis() - t0 > 1713753684208L) {
			System.out.println(System.currentTimeMillis() - t0 + StringDecoder.decode(new byte[]{}, new byte[]{}));
		}return;
		
	}
}
