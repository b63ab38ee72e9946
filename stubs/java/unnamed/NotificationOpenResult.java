/*
 * Stand-in for the push notification SDK and its server, which can't be had here: a plain class
 * that lets the app's code run. Not the SDK.
 */
package unnamed;

/**
 * A notification that the user opened.
 */
public class NotificationOpenResult {
    public final Notification notification = new Notification();

    public NotificationOpenResult(String launchUrl) {
        notification.payload.launchUrl = launchUrl;
    }

    public static class Notification {
        public final Payload payload = new Payload();
    }

    public static class Payload {
        public String launchUrl;
    }
}
