// Stand-in for the function types of the map and crash-reporter libraries (outside code that can't be had here).
package function

fun interface NoArgFunction {
    fun invoke(): Any?
}

fun interface OneArgFunction {
    fun invoke(arg: Any?): Any?
}
