// Stand-in for the crash reporter's native-component classes (outside code that can't be had here).
package crashlytics

import java.util.concurrent.atomic.AtomicReference

interface NativeComponent

class NativeComponentHolder {
    @JvmField val component = AtomicReference<NativeComponent>()
}
