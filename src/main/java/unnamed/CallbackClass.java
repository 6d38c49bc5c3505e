/*
 * Marker interface that extends Runnable without adding members, so implementers supply only
 * run().
 */
package unnamed;

public interface CallbackClass extends Runnable {

}
