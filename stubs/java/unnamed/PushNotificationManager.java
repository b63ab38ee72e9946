/*
 * Stand-in for the push notification SDK and its server, which can't be had here: a plain class
 * that lets the app's code run. Not the SDK.
 */
package unnamed;

import android.content.Context;

public class PushNotificationManager {
    private static NotificationOpenedHandler openedHandler;

    public interface NotificationOpenedHandler {
        void notificationOpened(NotificationOpenResult result);
    }

    public static Builder startInit(Context context) {
        return new Builder();
    }

    /**
     * Delivers an opened notification to the handler that init registered, as the push service
     * does when the user taps one; launchUrl may be null.
     */
    public static void openNotification(String launchUrl) {
        if (openedHandler != null) {
            openedHandler.notificationOpened(new NotificationOpenResult(launchUrl));
        }
    }

    public static class Builder {
        private NotificationOpenedHandler handler;
        private boolean enabled;

        public Builder setNotificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public void init() {
            openedHandler = enabled ? handler : null;
        }
    }
}
