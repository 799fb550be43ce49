// Stand-in for the coroutine library's scope coroutine: a job whose parent handle, H(), leads to
// the job it runs under.
package kotlinx.coroutines.internal

import y6.w0_2

open class t_2(parent: w0_2?) : w0_2() {
    private val parentHandle = ParentHandle(parent)

    fun H(): ParentHandle? = parentHandle

    class ParentHandle(val parent: w0_2?)
}
