package unnamed;

public interface LoadStateListener {

    int STATE_IDLE = 0;
    int STATE_RUNNING = 1;
    int STATE_DONE = 2;

    void onLoadStart();

    void onStateChanged(int state);

}
