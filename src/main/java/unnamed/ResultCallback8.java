/*
 * Callback contract that receives text and a Token listener.
 */
package unnamed;

public interface ResultCallback8 {
    void onMessage(String text);
    void setListener(Token token);
}
