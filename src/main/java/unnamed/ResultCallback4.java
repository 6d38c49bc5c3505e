/*
 * Single-method callback that hands one result of type T to the receiver.
 */
package unnamed;

public interface ResultCallback4<T> {
    void onResult(T data);
}
