package unnamed;

/** Told when the local stat queue has events waiting (state 1: started, 2: events stored, 3: event added). */
public interface StateListener2 {
    void onStateChanged(int state);
}
