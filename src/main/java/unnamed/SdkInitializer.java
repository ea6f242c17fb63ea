/*
 * PrivacyCallbackImpl is the link to the privacy check: it runs the given Runnable when the check
 * passes, and it reports each dialog event through StatisticsUtils.onEvent.
 */
package unnamed;

/** The SDK start-up: it goes on once the privacy check has passed. */
public class SdkInitializer {
    public static class PrivacyCallbackImpl implements PrivacyCheckCallback {
        private static final String[] EVENTS = {"shown", "agreed", "rejected"};
        private final Runnable onPassed;

        public PrivacyCallbackImpl(Runnable onPassed) {
            this.onPassed = onPassed;
        }

        @Override
        public void onPrivacyPassed() {
            onPassed.run();
        }

        @Override
        public void onDialogEvent(int event) {
            // Codes 0 to 2 are reported by name from EVENTS; any other code, such as 7 or -1, is
            // reported as its number, so the array is never indexed out of range.
            StatisticsUtils.onEvent("privacy_dialog", "event", event >= 0 && event < EVENTS.length ? EVENTS[event] : String.valueOf(event));
        }
    }
}
