/*
 * Abstract check on whether an UpdateInfo is accepted; implementations may throw.
 */
package unnamed;

public abstract class RequestFilter {

    public abstract boolean accept(UpdateInfo updateInfo) throws Exception;

}
