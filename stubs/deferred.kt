// Stand-in for the deferred-component callbacks of the crash reporter's host (outside code that can't be had here).
package deferred

fun interface ComponentProvider {
    fun get(): Any?
}

class DeferredComponent {
    fun interface Handler {
        fun onNativeComponentAvailable(provider: ComponentProvider)
    }
}
