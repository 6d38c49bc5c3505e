/*
 * Opens only after the given number of distinct indices have each called complete. Repeat calls
 * for an index that is already done do not count again.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class CompletionLatch {

	private final CountDownLatch latch;
	private final SparseBooleanArray completedIndices;

	public CompletionLatch(int count) {
		latch = new CountDownLatch(count);
		completedIndices = new SparseBooleanArray();
	}


	private boolean isCompleted(int index) {
		return completedIndices.get(index);
	}

	private void markCompleted(int index) {
		completedIndices.put(index, true);
	}


	/**
	 * 最多等待指定时间，返回是否已全部完成
	 */
	public boolean awaitWithTimeout(long time, TimeUnit unit) throws Exception {
		return latch.await(time, unit);
	}

	/**
	 * 等待不超时
	 */
	public void await() throws Exception {
		latch.await();
	}

	/**
	 * Synchronized so that the check and the mark happen atomically, which also confines access to
	 * the non-thread-safe SparseBooleanArray. For example, with a count of 2, calling complete(0)
	 * twice leaves one index still pending.
	 */
	public synchronized void complete(int index) {
		if (!isCompleted(index)) {
			markCompleted(index);
			latch.countDown();
		}
	}
}
