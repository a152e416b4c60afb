/*
 * Adapter whose delegate is cast to piecewise parameters for the Transform and to a map applier
 * for ground overlay clicks. The transform is linear below e and a shifted power at or above it.
 * The click handler picks the matching overlay element's own callback, or otherwise the last
 * listener element's callback.
 */
package app.transform;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.GroundOverlay;

import java.util.Iterator;

import function.OneArgFunction;

import mapcompose.ClickListenerElement;
import mapcompose.GroundOverlayElement;
import mapcompose.MapApplier;
import mapcompose.MapElement;

import runtime.RuntimeChecks;

public final class OverlayTransformHandler implements
        Transform,
        GoogleMap.OnGroundOverlayClickListener {
    public final Object delegate;

    public OverlayTransformHandler(Object delegate) {
        this.delegate = delegate;
    }

    // --- Transform ---

    @Override
    public double apply(double v) {
        PiecewiseParams params = (PiecewiseParams) delegate;

        // For example, with a = 2, b = 1, c = 0, d = 3, e = 1, f = 0 and g = 0, v = 2 gives (1 * 2
        // + 0)^2 + 0 = 4, while v = 0.5 gives 0.5 * 3 + 0 = 1.5.
        if (v >= params.e) {
            return Math.pow(params.b * v + params.c, params.a)
                    + params.f;
        }

        return v * params.d
                + params.g;
    }

    // --- OnGroundOverlayClickListener ---

    @Override
    public void onGroundOverlayClick(GroundOverlay groundOverlay) {
        MapApplier applier = (MapApplier) delegate;
        Iterator<MapElement> iterator = applier.decorations.iterator();
        OneArgFunction callback = null;
        OneArgFunction fallback = null;
        while (true) {
            if (!iterator.hasNext()) {
                callback = fallback;
                break;
            }
            MapElement element = iterator.next();
            // A matching ground overlay element ends the search with its own callback
            if (element instanceof GroundOverlayElement) {
                if (RuntimeChecks.equal(((GroundOverlayElement) element).groundOverlay, groundOverlay)) {
                    callback = ((GroundOverlayElement) element).onClick;
                    break;
                }
            }
            if (element instanceof ClickListenerElement) {
                // Each listener element replaces the previous fallback, so the last one seen
                // before a match, or before the end of the list, wins.
                fallback = ((ClickListenerElement) element).onGroundOverlayClick.getValue();
            }
        }
        // This stays null when the matching element has no callback, or when no element matches
        // and no listener element exists, and then nothing is invoked.
        if (callback != null) {
            callback.invoke(groundOverlay);
        }
    }
}
