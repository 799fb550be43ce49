// Stand-in for the coroutine library's scope coroutine, which the library keeps internal: a job
// under the given parent, whose parent handle leads back to that parent.
package kotlinx.coroutines.internal

import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(InternalCoroutinesApi::class)
open class t_2(parentJob: Job?) : AbstractCoroutine<Unit>(parentJob ?: EmptyCoroutineContext, true, true) {
    val parentHandle: ParentHandle? = ParentHandle(parentJob)

    class ParentHandle(val parent: Job?)
}
