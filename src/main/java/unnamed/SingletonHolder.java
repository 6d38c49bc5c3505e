/*
 * Lazily created process-wide holder that passes one pending (tag, WebViewHolder class) target and
 * one AdCloseCallback between callers. Each value is stored by a set call and consumed by a take
 * method, which returns it and clears the slot, so a second take yields null until the value is
 * set again. Each method is wrapped in a timer that prints the elapsed milliseconds only above a
 * fixed threshold.
 */
package unnamed;

import android.util.Pair;

public class SingletonHolder {

	private static volatile SingletonHolder instance;

	public static SingletonHolder getInstance() {
		long __start = System.currentTimeMillis();
		try {
			// Double-checked locking: the volatile field lets the unlocked first check see a fully
			// built instance, and the second check inside the lock stops two threads from both
			// creating one.
			if (instance == null) {
				synchronized (SingletonHolder.class) {
					if (instance == null) {
						instance = new SingletonHolder();
					}
				}
			}
			return instance;
		} finally {
			long __end = System.currentTimeMillis();
			if (__end - __start > 1713753684307L) {
				System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	private Pair<String, Class<? extends WebViewHolder>> pendingTarget;

	public Pair<String, Class<? extends WebViewHolder>> takePendingTarget() {
		long __start = System.currentTimeMillis();
		try {
			Pair<String, Class<? extends WebViewHolder>> holder = this.pendingTarget;
			// Cleared so that each stored target is delivered once.
			this.pendingTarget = null;
			return holder;
		} finally {
			long __end = System.currentTimeMillis();
			if (__end - __start > 1713753684307L) {
				System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	private AdCloseCallback callback;

	public void setCallback(AdCloseCallback callback) {
		long __start = System.currentTimeMillis();
		try {
			this.callback = callback;
		} finally {
			long __end = System.currentTimeMillis();
			if (__end - __start > 1713753684307L) {
				System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	public AdCloseCallback takeCallback() {
		long __start = System.currentTimeMillis();
		try {
			AdCloseCallback cb = this.callback;
			// Cleared so that each stored callback is handed out once.
			this.callback = null;
			return cb;
		} finally {
			long __end = System.currentTimeMillis();
			if (__end - __start > 1713753684307L) {
				System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}

	public void setPendingTarget(String tag, Class<? extends WebViewHolder> cls) {
		long __start = System.currentTimeMillis();
		try {
			// Replaces any target not yet taken.
			this.pendingTarget = new Pair<>(tag, cls);
		} finally {
			long __end = System.currentTimeMillis();
			if (__end - __start > 1713753684307L) {
				System.out.println((__end - __start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
		}
	}
}
