/*
 * Callback receiving numbered state events with a message, plus a completion notice.
 */
package unnamed;

public interface Listener2 {
    void onEvent(int state, String message);

    interface State {
        public int STATE_1 = 1;
        public int STATE_3 = 3;
        public int STATE_0 = 0;
        public int STATE_2 = 2;
    }

    /**
     * 回调
     */
    void onDone();
}
