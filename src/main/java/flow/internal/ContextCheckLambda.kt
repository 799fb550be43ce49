/*
 * Runs as a fold step over an emitting coroutine's context, comparing each element with the
 * element the collector stored under the same key. Matching non-Job elements add one to the count,
 * and a mismatch returns Int.MIN_VALUE. For the Job key, the emitting job's chain of parents is
 * climbed past t_2 instances until it reaches the collector's job, and any other result throws.
 */
package flow.internal

import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.t_2
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Lambda

internal class ContextCheckLambda(private val state: CollectorContext<*>) : Lambda<Int>(2), Function2<Int, CoroutineContext.Element, Int> {
    override fun invoke(accumulator: Int, reference: CoroutineContext.Element): Int {
        val key = reference.key
        val ctx = state.elements[key]
        if (key !== Job) {
            // The element must be the very same instance as the collector's; an equal but
            // different instance still counts as a mismatch.
            return if (reference !== ctx) Int.MIN_VALUE else accumulator + 1
        }

        val collectJob = ctx as Job?
        var emissionParentJob = reference as Job?
        // Walk up through scope coroutines until the collecting job or a non-scope job is reached
        while (emissionParentJob != null && emissionParentJob !== collectJob && emissionParentJob is t_2) {
            emissionParentJob = emissionParentJob.parentHandle?.parent
        }
        // Also throws when the walk ends at null while the collector has a job, or reaches a job
        // that is not t_2 before the collector's job.
        if (emissionParentJob !== collectJob) {
            error(
                "Flow invariant is violated:" +
                    "\n\t\tEmission from another coroutine is detected." +
                    "\n\t\tChild of $emissionParentJob, expected child of $collectJob." +
                    "\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited." +
                    "\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'"
            )
        }
        // If the collector stored no Job and the walk ended at null, this element passes but is
        // not counted.
        return if (collectJob == null) accumulator else accumulator + 1
    }
}
