/*
 * Receives the outcome of the privacy check.
 */
package unnamed;

/** The outcome of the privacy check: passed, and the dialog's events (0 shown, 1 agreed, 2 rejected). */
public interface PrivacyCheckCallback {
    void onPrivacyPassed();

    void onDialogEvent(int event);
}
