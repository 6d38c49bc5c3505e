/*
 * Callback for a closed event and for a change in displayed state.
 */
package unnamed;

public interface StateListener {
    void onClosed();

    void onChanged(boolean displayed);
}
