/*
 * Tests checkContext for a collector built from job plus name: those same element instances pass,
 * including job under two t_2 wrappers, and any other mix is expected to fail Kotlin's check with
 * IllegalStateException.
 */
package flow.internal

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.internal.t_2
import kotlin.coroutines.CoroutineContext
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CollectorContextTest {
    private val job = Job()
    private val name = CoroutineName("name")
    private val collector = CollectorContext<Int>(job + name)

    private fun assertViolated(emission: CoroutineContext) {
        val error = assertThrows(IllegalStateException::class.java) { collector.checkContext(emission) }
        assertTrue(error.message!!.startsWith("Flow invariant is violated"))
    }

    @Test
    fun emissionMustComeFromTheCollectContext() {
        collector.checkContext(job + name)
        collector.checkContext(t_2(t_2(job)) + name)
        // CoroutineName is a data class, so this one equals name, yet a violation is expected.
        assertViolated(job + CoroutineName("name"))
        assertViolated(job + name + Dispatchers.Unconfined)
        assertViolated(job)
        assertViolated(Job() + name)
        assertViolated(t_2(Job()) + name)
    }
}
