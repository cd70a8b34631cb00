/*
 * One callback taking a flag, a notification builder and a string list.
 */
package unnamed;

import android.app.Notification;

import java.util.List;

public interface NotificationCallback
{
    void onNotification(final boolean p0, final Notification.Builder p1, final List<String> p2);
}
