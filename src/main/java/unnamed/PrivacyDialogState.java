/*
 * Keeps the state in a volatile static, so a write on one thread is seen by readers on others.
 */
package unnamed;

/** Whether the privacy dialog has been shown in this run (1) or not (0). */
public class PrivacyDialogState {
    public static volatile int state;

    public static void setState(int newState) {
        state = newState;
    }
}
