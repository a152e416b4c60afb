// Stand-in for the runtime helpers that the Java code calls (outside code that can't be had here).
package runtime

class Holder {
    @JvmField var value: Any? = null
}

object RuntimeChecks {
    @JvmStatic fun equal(a: Any?, b: Any?) = a == b
}
