/*
 * Checks ClearBoostWidgetHelper against Robolectric's AppWidgetManager shadow: whether a provider
 * has widgets placed, pinning a widget for a given provider, and registering on EventBus only
 * once. launcherCanPin turns pin support on before each test. ids() counts the widget ids the
 * manager holds for a provider.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import com.lorvaria.cleaner.widget.widgetprovider.New360WidgetClearBoostBattery4X1
import com.lorvaria.cleaner.widget.widgetprovider.WidgetClearBoostBattery4X1
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WidgetHelperTest {
    private val app = RuntimeEnvironment.getApplication()
    private val manager = AppWidgetManager.getInstance(app)
    private val clearBoost = WidgetClearBoostBattery4X1::class.java
    private val widget360 = New360WidgetClearBoostBattery4X1::class.java

    @Before
    fun launcherCanPin() = shadowOf(manager).setRequestPinAppWidgetSupported(true)

    private fun ids(provider: Class<*>) = manager.getAppWidgetIds(ComponentName(app, provider)).size

    @Test
    fun hasWidgetInstancesOnceTheProviderHasAnId() {
        assertFalse(ClearBoostWidgetHelper.hasWidgetInstances(app, clearBoost))
        // Binding id 7 to the clear-boost provider gives it one placed widget, while the 360
        // provider still has none.
        shadowOf(manager).bindAppWidgetId(7, ComponentName(app, clearBoost))
        assertTrue(ClearBoostWidgetHelper.hasWidgetInstances(app, clearBoost))
        assertFalse(ClearBoostWidgetHelper.hasWidgetInstances(app, widget360))
        // A null context gives false instead of throwing.
        assertFalse(ClearBoostWidgetHelper.hasWidgetInstances(null, clearBoost))
        // placed widgets count whether or not the launcher can pin more
        shadowOf(manager).setRequestPinAppWidgetSupported(false)
        assertTrue(ClearBoostWidgetHelper.hasWidgetInstances(app, clearBoost))
    }

    @Test
    fun requestPinWidgetPinsTheGivenProvider() {
        // The assertion shows that the shadow binds a new id as soon as a supported pin request is
        // made, with no launcher involved.
        ClearBoostWidgetHelper.requestPinWidget(app, widget360)
        assertEquals(1, ids(widget360))
        assertEquals(0, ids(clearBoost))

        // With pinning unsupported, the request adds no widget.
        shadowOf(manager).setRequestPinAppWidgetSupported(false)
        ClearBoostWidgetHelper.requestPinWidget(app, clearBoost)
        assertEquals(0, ids(clearBoost))
    }

    @Test
    fun startRefreshTimerRegistersOnTheBusOnce() {
        val bus = EventBus.getDefault()
        // Unregistering first clears any registration that an earlier test left on the shared
        // default bus.
        if (bus.isRegistered(ClearBoostWidgetHelper)) bus.unregister(ClearBoostWidgetHelper)
        ClearBoostWidgetHelper.startRefreshTimer()
        // a second register of the same subscriber would throw EventBusException
        ClearBoostWidgetHelper.startRefreshTimer()
        // Reaching this line shows that the second call did not register again.
        assertTrue(EventBusProvider.getBus().isRegistered(ClearBoostWidgetHelper))
    }
}
