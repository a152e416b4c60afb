// Stand-in for the error reporter's session-value interface (outside code that can't be had here).
package session

class SessionValue {
    interface Source {
        fun getSessionValue(): Any?
    }
}
