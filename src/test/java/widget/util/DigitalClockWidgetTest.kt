/*
 * Tests the clock widget's label, layout and preview, the attribute arrays, and widget.util's
 * geometry, number, closing, suppression, scaling, descriptor and null helpers, each through fixed
 * worked cases run against a Robolectric context.
 */
package widget.util

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.widget.TextClock
import com.launcher.oreo.R
import com.oreo.launcher.LauncherApplication
import com.taboola.android.utils.c_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import widget.util.checkNotNull
import widget.util.isNullOrEmpty

@RunWith(RobolectricTestRunner::class)
class DigitalClockWidgetTest {
    /**
     * A getter, so the static application context is read at each use rather than when the test
     * object is built.
     */
    private val context get() = LauncherApplication.getContext()

    @Test
    fun theLauncherReadsTheWidget() {
        val widget = DigitalClockWidget()
        assertEquals("Digital clock", widget.getLabel())
        assertTrue(LayoutInflater.from(context).inflate(widget.getWidgetLayout(), null) is TextClock)
        assertNotNull(context.getDrawable(widget.getPreviewImage()))
    }

    @Test
    fun eachAttrArrayReadsBackInOrder() {
        for (attrs in listOf(RatioAttrs, DownloadAttrs, ProgressButtonAttrs, RippleAttrs, RippleViewAttrs)) {
            attrs.forEachIndexed { i, attr ->
                val set = Robolectric.buildAttributeSet().addAttribute(attr, "@string/digital_clock").build()
                val array = context.obtainStyledAttributes(set, attrs)
                assertEquals(1, array.indexCount)
                assertEquals("Digital clock", array.getString(i))
                array.recycle()
            }
        }
    }

    @Test
    fun fitAndCrop() {
        // A 50×50 source is centred at its own size in 100×100, not enlarged; 200×100 shrinks to
        // 100×50 at y 25, and 100×200 shrinks to 50×100 at x 25.
        assertEquals(Rect(25, 25, 75, 75), fitRect(50, 50, 100, 100))
        assertEquals(Rect(0, 25, 100, 75), fitRect(200, 100, 100, 100))
        assertEquals(Rect(25, 0, 75, 100), fitRect(100, 200, 100, 100))
        val view = View(context).apply { layout(0, 0, 100, 50) }
        assertEquals(Rect(0, 0, 100, 50), fitBitmapToView(Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888), view))
        // Cropping 200×100 to a square takes its centre, x 50 to 150; true anchors the crop at the
        // origin instead, and 100×200 crops y 50 to 150.
        assertEquals(RectF(50f, 0f, 150f, 100f), centerCropRectF(200, 100, 50, 50, false))
        assertEquals(RectF(0f, 0f, 100f, 100f), centerCropRectF(200, 100, 50, 50, true))
        assertEquals(RectF(0f, 50f, 100f, 150f), centerCropRectF(100, 200, 50, 50, false))
    }

    @Test
    fun numbers() {
        // 0 to 10 by 3 ends at 9, and 10 down to 1 by -3 ends at 1; a start already past the end
        // gives the end, and step 0 throws.
        assertEquals(9, progressionLastElement(0, 10, 3))
        assertEquals(1, progressionLastElement(10, 1, -3))
        assertEquals(5, progressionLastElement(7, 5, 2))
        assertThrows(IllegalArgumentException::class.java) { progressionLastElement(0, 10, 0) }
        // A power of two comes back unchanged and 5 rounds up to 8; 0 and 2^30+1 throw, the latter
        // because the next power, 2^31, overflows Int.
        assertEquals(8, nextPowerOfTwo(8))
        assertEquals(8, nextPowerOfTwo(5))
        assertThrows(IllegalArgumentException::class.java) { nextPowerOfTwo(0) }
        assertThrows(IllegalArgumentException::class.java) { nextPowerOfTwo((1 shl 30) + 1) }
        assertEquals(0.0, relativeLuminance(Color.BLACK), 1e-9)
        assertEquals(1.0, relativeLuminance(Color.WHITE), 1e-9)
    }

    @Test
    fun closingQuietly() {
        val failing = object : InputStream() {
            override fun read() = -1
            override fun close() = throw IOException("closed")
        }
        // A close that throws IOException is swallowed and null is accepted, while an unchecked
        // exception from close is expected to escape closeQuietly.
        closeStreamQuietly(failing)
        closeStreamQuietly(null)
        closeQuietly(failing)
        closeQuietly(null)
        var closed = false
        closeQuietly(Closeable { closed = true })
        assertTrue(closed)
        assertThrows(IllegalStateException::class.java) { closeQuietly(Closeable { throw IllegalStateException() }) }
    }

    @Test
    fun suppressedOnlyWhenDistinct() {
        val first = IOException("first")
        // Throwable.addSuppressed throws IllegalArgumentException when given the throwable itself;
        // this helper skips that case and records nothing.
        first.addSuppressedIfDistinct(first)
        assertEquals(0, first.suppressed.size)
        val second = IllegalStateException("second")
        first.addSuppressedIfDistinct(second)
        assertSame(second, first.suppressed.single())
    }

    @Test
    fun eventsCarryTheirType() {
        ShadowLog.clear()
        onEvent(context, "open", "clock")
        onEventSafe(context, "close", "clock")
        val logged = ShadowLog.getLogsForTag("MobclickAgent").map { it.msg }
        assertEquals(listOf("open {type=clock}", "close {type=clock}"), logged)
    }

    @Test
    fun scalingToTheBackBuffer() {
        c_2.graphics = c_2.Graphics().apply { width = 1080; height = 1920; backBufferWidth = 540; backBufferHeight = 3840 }
        // With a 540 back buffer over a 1080 width, 100 is expected as 50; with 3840 over 1920, as
        // 200.
        assertEquals(50, 100.scaleWidth())
        assertEquals(200, 100.scaleHeight())
    }

    @Test
    fun instancesFromDescriptors() {
        val dimensions = createWithDimensions(3f, 4f)
        assertEquals(3f, dimensions.width, 0f)
        assertEquals(4f, dimensions.height, 0f)
        assertNotNull(dimensions.descriptor)
    }

    @Test
    fun nullAndEmptyChecks() {
        // The explicit imports from widget.util outrank Kotlin's default-imported isNullOrEmpty
        // and checkNotNull, so these calls reach the project's versions; its checkNotNull throws
        // IllegalArgumentException with the given message.
        assertTrue((null as List<*>?).isNullOrEmpty())
        assertTrue(emptyList<Int>().isNullOrEmpty())
        assertFalse(listOf(1).isNullOrEmpty())
        assertTrue(listOf(1).isNotNullOrEmpty())
        assertFalse((null as List<*>?).isNotNullOrEmpty())
        checkNotNull(1, "unused")
        assertEquals("missing", assertThrows(IllegalArgumentException::class.java) { checkNotNull(null, "missing") }.message)
    }
}
