/*
 * Adapter that casts its single delegate to the type each interface method expects: piecewise
 * parameters for the Transform, a map properties node for my-location clicks, a latch for task
 * completion, and a map applier for info window long clicks. Calling through an interface that
 * does not match the delegate throws ClassCastException.
 */
package app.transform;

import android.location.Location;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;

import function.OneArgFunction;

import mapcompose.ClickListenerElement;
import mapcompose.MapApplier;
import mapcompose.MapElement;
import mapcompose.MapPropertiesNode;
import mapcompose.MarkerElement;

import runtime.RuntimeChecks;

public final class LocationTransformHandler implements
        Transform,
        GoogleMap.OnMyLocationClickListener,
        Continuation,
        GoogleMap.OnInfoWindowLongClickListener {
    public final Object delegate;

    public LocationTransformHandler(Object delegate) {
        this.delegate = delegate;
    }

    // --- Transform ---

    @Override
    public double apply(double v) {
        PiecewiseParams params = (PiecewiseParams) delegate;
        // The branch point is e times d in input units. For example, a = 2, b = 1, c = 0, d = 4
        // and e = 0.5 give a knot of 2, so v = 9 returns (sqrt(9) - 0) / 1 = 3, and v = 1 returns
        // 1 / 4 = 0.25.
        double knot = params.e * params.d;

        if (v >= knot) {
            return (Math.pow(v, 1.0 / params.a) - params.c) / params.b;
        }

        return v / params.d;
    }

    // --- OnMyLocationClickListener ---

    @Override
    public void onMyLocationClick(Location location) {
        MapPropertiesNode node = (MapPropertiesNode) delegate;
        node.listeners.onMyLocationClick.getValue().invoke(location);
    }

    // --- Continuation ---

    @Override
    public Object then(Task task) {
        ((CountDownLatch) delegate).countDown();
        // The task's outcome is never inspected, so the latch counts down whether the task
        // succeeded or failed.
        return null;
    }

    // --- OnInfoWindowLongClickListener ---

    @Override
    public void onInfoWindowLongClick(Marker marker) {
        MapApplier applier = (MapApplier) delegate;
        OneArgFunction callback = null;
        // A marker element matching the marker ends the search; listener elements set a fallback
        for (MapElement element : applier.decorations) {
            if (element instanceof MarkerElement) {
                MarkerElement markerElement = (MarkerElement) element;
                if (RuntimeChecks.equal(markerElement.marker, marker)) {
                    callback = markerElement.onInfoWindowLongClick;
                    break;
                }
            }
            // Later listener elements overwrite earlier ones, so with no matching marker the last
            // listener element's callback is used.
            if (element instanceof ClickListenerElement) {
                callback = ((ClickListenerElement) element).onInfoWindowLongClick.getValue();
            }
        }
        if (callback != null) {
            callback.invoke(marker);
        }
    }
}
