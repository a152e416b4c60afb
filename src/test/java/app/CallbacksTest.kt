/*
 * Checks Gson parsing of CustomProMenus and checks the handler classes as their hosts call them,
 * through the GoogleMap listener, Task Continuation and other callback interfaces. The recording
 * callbacks append name-to-argument pairs to calls in order, so each test compares a single list
 * to see which callback ran and with what. The map tests build MapPropertiesNode or MapApplier
 * decorations by hand and mock Marker and GroundOverlay with Mockito.
 */
package app

import android.location.Location
import android.os.Looper.getMainLooper
import app.beltevex.android.network.response.settingsResponse.CustomProMenus
import app.transform.ForwardingHandler
import app.transform.LocationTransformHandler
import app.transform.OverlayTransformHandler
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import crashlytics.NativeComponent
import crashlytics.NativeComponentHolder
import deferred.DeferredComponent
import function.OneArgFunction
import io.sentry.q1_2
import io.sentry.s1_2
import io.sentry.t0_2
import io.sentry.t1_2
import io.sentry.u0_2
import mapcompose.ClickListenerElement
import mapcompose.GroundOverlayElement
import mapcompose.MapApplier
import mapcompose.MapPropertiesNode
import mapcompose.MarkerElement
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.mockito.Mockito.mock
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import runtime.Holder
import session.SessionValue
import java.util.concurrent.CountDownLatch

/** The settings model, and the callbacks as their hosts call them. */
@RunWith(RobolectricTestRunner::class)
class CallbacksTest {
    /**
     * JUnit makes a new instance for each test, so calls starts empty every time.
     */
    private val calls = ArrayList<Any?>()
    private fun record(name: String) = OneArgFunction { calls.add(name to it) }
    /**
     * Sets either the info-window long-click slot or the ground-overlay click slot to a recorder.
     */
    private fun listener(name: String, longClick: Boolean) =
        ClickListenerElement().apply { (if (longClick) onInfoWindowLongClick else onGroundOverlayClick).value = record(name) }

    @Test
    fun customMenuFromJsonKeepsDefaultsAndNestsChildren() {
        // item_type is missing, so its default is kept, and the child has no children key, so that
        // list stays null.
        val menu = Gson().fromJson("""{"item_name":"Home","children":[{"item_name":"News","item_is_default":1}]}""", CustomProMenus::class.java)
        assertEquals("Home", menu.item_name)
        // No key sets this, so it is true by default.
        assertTrue(menu.isCustomProMenu)
        assertEquals("", menu.item_type)
        assertEquals(1, menu.children!![0].item_is_default)
        assertNull(menu.children!![0].children)
    }

    @Test
    fun mapLoadedAndMyLocationCallTheCurrentListener() {
        val node = MapPropertiesNode()
        node.listeners.onMapLoaded.value = function.NoArgFunction { calls.add("old") }
        val loaded: GoogleMap.OnMapLoadedCallback = ForwardingHandler(node)
        // The listener is swapped after the handler was built, and the call records "new", which
        // shows the listener is read at call time.
        node.listeners.onMapLoaded.value = function.NoArgFunction { calls.add("new") }
        loaded.onMapLoaded()
        node.listeners.onMyLocationClick.value = record("location")
        val location = Location("gps")
        (LocationTransformHandler(node) as GoogleMap.OnMyLocationClickListener).onMyLocationClick(location)
        assertEquals(listOf("new", "location" to location), calls)
    }

    @Test
    fun infoWindowLongClickTakesTheMarkersOwnCallbackElseTheLastListener() {
        val (own, other) = mock(Marker::class.java) to mock(Marker::class.java)
        val applier = MapApplier()
        // Order decides which listener is picked, so the marker element comes after both
        // listeners.
        applier.decorations.addAll(listOf(listener("first", true), listener("last", true), MarkerElement(own, record("own"))))
        val host: GoogleMap.OnInfoWindowLongClickListener = LocationTransformHandler(applier)
        host.onInfoWindowLongClick(own)
        // own has its own callback, while other has none, so the last listener takes it rather
        // than the first.
        host.onInfoWindowLongClick(other)
        // With no decorations the click is dropped and nothing is added to calls.
        LocationTransformHandler(MapApplier()).onInfoWindowLongClick(other)
        assertEquals(listOf("own" to own, "last" to other), calls)
    }

    @Test
    fun groundOverlayClickTakesItsOwnCallbackElseTheLastListenerAndNoneWithoutOne() {
        val overlay = mock(GroundOverlay::class.java)
        val other = GroundOverlayElement(mock(GroundOverlay::class.java), record("other"))
        val applier = MapApplier()
        applier.decorations.addAll(listOf(listener("first", false), other, listener("last", false)))
        val host: GoogleMap.OnGroundOverlayClickListener = OverlayTransformHandler(applier)
        // overlay has no element yet, and the other element belongs to a different overlay, so the
        // last listener gets the click.
        host.onGroundOverlayClick(overlay)
        // Once overlay's own element is present, its callback takes precedence over any listener.
        applier.decorations.add(1, GroundOverlayElement(overlay, record("own")))
        host.onGroundOverlayClick(overlay)
        // There is only a non-matching element and no listener, so nothing is recorded.
        OverlayTransformHandler(MapApplier().apply { decorations.add(other) }).onGroundOverlayClick(overlay)
        assertEquals(listOf("last" to overlay, "own" to overlay), calls)
    }

    @Test
    fun finishedTaskReleasesTheLatch() {
        val latch = CountDownLatch(1)
        @Suppress("UNCHECKED_CAST")
        Tasks.forResult<Any>("done").continueWith(LocationTransformHandler(latch) as Continuation<Any, Any>)
        // continueWith without an executor posts to the main thread, so idling runs the
        // continuation that counts the latch down.
        shadowOf(getMainLooper()).idle()
        assertEquals(0, latch.count)
    }

    @Test
    fun nativeComponentGoesIntoTheHolder() {
        val holder = NativeComponentHolder()
        val component = object : NativeComponent {}
        (ForwardingHandler(holder) as DeferredComponent.Handler).onNativeComponentAvailable { component }
        // The handler stores whatever the supplied function returns into the holder's reference.
        assertSame(component, holder.component.get())
    }

    @Test
    fun errorReporterScopeCallbacks() {
        val old = q1_2()
        val scope = s1_2().apply { r = old; b = "scope value" }
        (ForwardingHandler(scope) as t0_2.b_2).b(old)
        assertNotNull(scope.r)
        assertNotSame(old, scope.r)
        val holder = Holder()
        (ForwardingHandler(holder) as t1_2).c(scope)
        assertEquals("scope value", holder.value)
        // The string given to the constructor comes back from getSessionValue through the handler.
        assertEquals("session", (ForwardingHandler(u0_2("session")) as SessionValue.Source).getSessionValue())
    }
}
