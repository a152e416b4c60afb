// Stand-in for the map library's composition classes: the nodes and elements that the map callbacks
// read (outside code that can't be had here).
package mapcompose

import com.google.android.gms.maps.model.GroundOverlay
import com.google.android.gms.maps.model.Marker
import function.NoArgFunction
import function.OneArgFunction

/** A value that may be replaced after it was handed out. */
class MapState<T>(var value: T)

class MapListeners {
    @JvmField val onMapLoaded = MapState<NoArgFunction?>(null)
    @JvmField val onMyLocationClick = MapState<OneArgFunction?>(null)
}

class MapPropertiesNode {
    @JvmField val listeners = MapListeners()
}

interface MapElement

class MarkerElement(@JvmField val marker: Marker, @JvmField val onInfoWindowLongClick: OneArgFunction?) : MapElement

class GroundOverlayElement(@JvmField val groundOverlay: GroundOverlay, @JvmField val onClick: OneArgFunction?) : MapElement

class ClickListenerElement : MapElement {
    @JvmField val onInfoWindowLongClick = MapState<OneArgFunction?>(null)
    @JvmField val onGroundOverlayClick = MapState<OneArgFunction?>(null)
}

class MapApplier {
    @JvmField val decorations = ArrayList<MapElement>()
}
