/*
 * Single-method listener that receives a boolean on or off state.
 */
package unnamed;

public interface ToggleListener {
    void onToggle(boolean on);
}
