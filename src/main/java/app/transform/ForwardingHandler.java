/*
 * Adapter that casts one stored delegate to whatever type the called interface method needs, so
 * each instance only works through the interface that matches its delegate, and any other call
 * throws ClassCastException. The Transform clamps its input before handing it to the wrapped
 * transform. The map-loaded callback forwards to the node's listener. The native component
 * callback logs at debug level and then stores the provided component in the holder.
 */
package app.transform;

import android.util.Log;

import com.google.android.gms.maps.GoogleMap;

import crashlytics.NativeComponent;
import crashlytics.NativeComponentHolder;

import deferred.ComponentProvider;
import deferred.DeferredComponent;

import io.sentry.q1_2;
import io.sentry.s1_2;
import io.sentry.t0_2;
import io.sentry.t1_2;
import io.sentry.u0_2;

import mapcompose.MapPropertiesNode;

import ranges.RangeUtils;

import runtime.Holder;

import session.SessionValue;

public final class ForwardingHandler implements
        Transform,
        GoogleMap.OnMapLoadedCallback,
        DeferredComponent.Handler,
        t0_2.b_2,
        t1_2,
        SessionValue.Source {
    public final Object delegate;

    public ForwardingHandler(Object delegate) {
        this.delegate = delegate;
    }

    // --- Transform ---

    @Override
    public double apply(double v) {
        RangedTransform params = (RangedTransform) delegate;
        // Clamp into the range before applying the wrapped transform
        return params.transform.apply(RangeUtils.clamp(v, params.min, params.max));
    }

    // --- OnMapLoadedCallback ---

    @Override
    public void onMapLoaded() {
        MapPropertiesNode node = (MapPropertiesNode) delegate;
        // The listener is looked up through getValue() on every load event rather than cached in
        // this object.
        node.listeners.onMapLoaded.getValue().invoke();
    }

    @Override
    public void onNativeComponentAvailable(ComponentProvider provider) {
        NativeComponentHolder holder = (NativeComponentHolder) delegate;
        // The message is written only when debug logging is enabled for this tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent component = (NativeComponent) provider.get();
        // The component is stored only after the optional log line, and a provider whose get()
        // returns another type fails at the cast before anything is stored.
        holder.component.set(component);
    }

    // Replaces the value with a fresh instance; the argument is not used
    public void b(q1_2 it) {
        ((s1_2) delegate).r = new q1_2();
    }

    @Override
    public void c(s1_2 it) {
        ((Holder) delegate).value = it.b;
    }

    @Override
    public Object getSessionValue() {
        return ((u0_2) delegate).y();
    }
}
