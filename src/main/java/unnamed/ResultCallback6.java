/*
 * Callback reporting whether a redeem code exists, with a uuid.
 */
package unnamed;

public interface ResultCallback6 {
    void onResult(boolean hasRedeemCode, String uuid);
}
