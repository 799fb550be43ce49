package flow.internal

import kotlinx.coroutines.internal.t_2
import l6.f_2
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import y6.w0_2

class CollectorContextTest {
    private class Named(override val key: Any) : f_2.b_2

    private val job = w0_2()
    private val name = Named("name")
    private val collector = CollectorContext<Int>(f_2.of(job, name))

    private fun assertViolated(emission: f_2) {
        val error = assertThrows(IllegalStateException::class.java) { collector.checkContext(emission) }
        assertTrue(error.message!!.startsWith("Flow invariant is violated"))
    }

    @Test
    fun emissionMustComeFromTheCollectContext() {
        collector.checkContext(f_2.of(job, name))
        collector.checkContext(f_2.of(t_2(t_2(job)), name))
        assertViolated(f_2.of(job, Named("name")))
        assertViolated(f_2.of(job, name, Named("extra")))
        assertViolated(f_2.of(job))
        assertViolated(f_2.of(w0_2(), name))
        assertViolated(f_2.of(t_2(w0_2()), name))
    }
}
