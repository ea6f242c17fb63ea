/*
 * Tests PrivacyController's privacy check against a callback that counts passes and records dialog
 * events. Before each test the controller singleton is cleared, the prejudge answer is set to an
 * organic user, and an activity is built. After each test the external handler's delegate is
 * cleared, because that singleton outlives the test. The cases cover a user who already agreed,
 * agreeing or rejecting in the dialog, a channel user passed without a dialog, and a host handler
 * taking the check over.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;

import com.xm.ark.deviceActivate.PrejudgeNatureBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PrivacyControllerTest {
    private int passed;
    private final List<Integer> events = new ArrayList<>();
    /**
     * Calling super keeps the callback's own handling of each event; the override only records the
     * event codes in order.
     */
    private final SdkInitializer.PrivacyCallbackImpl callback = new SdkInitializer.PrivacyCallbackImpl(() -> passed++) {
        @Override
        public void onDialogEvent(int event) {
            super.onDialogEvent(event);
            events.add(event);
        }
    };
    private Activity activity;
    private PrivacyController controller;

    @Before
    public void setUp() {
        // The controller is a singleton, so it is cleared so that each test starts with no
        // agreement recorded.
        PrivacyController.instance = null;
        prejudge(true);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        controller = PrivacyController.getInstance();
    }

    @After
    public void tearDown() {
        ExternalPrivacyHandler.getInstance().delegate = null;
    }

    private static void prejudge(boolean nature) {
        // The canned prejudge answer decides the path: true marks an organic user, who is shown
        // the dialog, and false a channel user, who is agreed without one.
        PrejudgeManager.answer = new PrejudgeNatureBean(nature, null);
        PrejudgeManager.getInstance().requestPrejudge(null, true);
    }

    @Test
    public void agreedUserPassesAtOnce() {
        controller.markAgreed();
        controller.checkPrivacy(activity, callback);
        assertEquals(1, passed);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void organicUserAgreesInTheDialog() {
        controller.checkPrivacy(activity, callback);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(0, passed);

        // button1 is the positive button; clicking it records agreement, passes the callback and
        // sends event 1 after the 0 sent earlier.
        dialog.findViewById(android.R.id.button1).performClick();
        assertTrue(controller.agreed);
        assertEquals(1, passed);
        assertEquals(Arrays.asList(0, 1), events);
        assertEquals(1, PrivacyDialogState.state);
    }

    @Test
    public void rejectingDoesNotPass() {
        controller.checkPrivacy(activity, callback);
        // button2, the negative button, sends event 2 and leaves the user unagreed.
        ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
        assertFalse(controller.agreed);
        assertEquals(0, passed);
        assertEquals(Arrays.asList(0, 2), events);
    }

    @Test
    public void channelUserIsAgreedWithoutDialog() {
        prejudge(false);
        controller.checkPrivacy(activity, callback);
        assertTrue(controller.agreed);
        assertEquals(1, passed);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void hostHandlerTakesTheCheckOver() {
        // A delegate on the external handler replaces the whole check and passes the callback
        // itself, so the controller never records agreement or shows a dialog.
        ExternalPrivacyHandler.getInstance().delegate = (a, c) -> c.onPrivacyPassed();
        controller.checkPrivacy(activity, callback);
        assertEquals(1, passed);
        assertFalse(controller.agreed);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void sessionIdIsMadeOnceAndKept() {
        // The id is created on the first call and returned unchanged afterwards.
        String sessionId = controller.getSessionId();
        assertFalse(TextUtils.isEmpty(sessionId));
        assertEquals(sessionId, controller.getSessionId());
    }
}
