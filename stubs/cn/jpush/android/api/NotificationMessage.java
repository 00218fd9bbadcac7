// Stand-in for the push service's notification message (cn.jpush.android), which no registry serves; none arrives here.
package cn.jpush.android.api;

/** A notification as posted: its extras JSON. */
public class NotificationMessage {
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{notificationExtras='" + notificationExtras + "'}";
    }
}
