// Stand-in for the push service's custom message (cn.jpush.android), which no registry serves; none arrives here.
package cn.jpush.android.api;

/** A pass-through message: its text and its extra JSON. */
public class CustomMessage {
    public String message;
    public String extra;

    @Override
    public String toString() {
        return "CustomMessage{message='" + message + "', extra='" + extra + "'}";
    }
}
