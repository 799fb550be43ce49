// Stand-in for the coroutine library's job: a context element under the one job key P.
package y6

import l6.f_2

open class w0_2 : f_2.b_2 {
    override val key: Any get() = P

    companion object P
}
