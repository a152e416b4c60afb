// Stand-in for the error reporter's scope classes that ForwardingHandler uses (outside code that can't be had here).
package io.sentry

class q1_2

class s1_2 {
    @JvmField var r: q1_2? = null
    @JvmField var b: Any? = null
}

class t0_2 {
    fun interface b_2 {
        fun b(it: q1_2)
    }
}

fun interface t1_2 {
    fun c(it: s1_2)
}

class u0_2(private val value: Any?) {
    fun y() = value
}
