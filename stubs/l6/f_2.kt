// Stand-in for the coroutine library's context: a set of elements, each under its key, folded in
// order.
package l6

interface f_2 {
    fun <R> fold(initial: R, operation: (R, b_2) -> R): R

    // One element of a context, which is a context of itself alone.
    interface b_2 : f_2 {
        val key: Any

        override fun <R> fold(initial: R, operation: (R, b_2) -> R): R = operation(initial, this)
    }

    companion object {
        // A context of several elements, folded in the order given.
        fun of(vararg elements: b_2): f_2 = object : f_2 {
            override fun <R> fold(initial: R, operation: (R, b_2) -> R): R =
                elements.fold(initial, operation)
        }
    }
}
