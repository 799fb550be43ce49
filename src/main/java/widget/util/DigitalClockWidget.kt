/*
 * Groups unrelated launcher helpers: a digital-clock widget entry, quiet stream closers,
 * styled-attribute id arrays, progression and power-of-two arithmetic, rectangle fitting and
 * center-crop geometry, analytics reporting, size scaling and colour luminance. The functions
 * share no state. Both public fit functions delegate to the private computeFitRect.
 * createWithDimensions goes through createInstance, so the descriptor is bound before width and
 * height are set.
 */
package widget.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.graphics.RectF
import android.util.Log
import android.view.View

import com.launcher.oreo.R
import com.oreo.launcher.CustomAppWidget
import com.oreo.launcher.LauncherApplication
import com.taboola.android.utils.c_2
import com.umeng.analytics.MobclickAgent

import java.io.Closeable
import java.io.IOException
import java.io.InputStream
import java.util.HashMap

import kotlin.math.pow

import descriptor.ClassDescriptors
import geometry.Dimensions
import inject.Injectable

/**
 * Custom widget entry that supplies its layout, label string and preview drawable as resource ids.
 */
class DigitalClockWidget : CustomAppWidget {
    override fun getWidgetLayout(): Int {
        return R.layout.app_custom_digital_widget
    }

    override fun getLabel(): String {
        // Resolves the label through LauncherApplication's static context, not through a Context
        // passed in by the caller.
        return LauncherApplication.getContext().resources.getString(R.string.digital_clock)
    }

    override fun getPreviewImage(): Int {
        return R.drawable.digital_clock_preview_icon
    }

    override fun getSpanX() {}

    override fun getSpanY() {}

    override fun getMinSpanX() {}

    override fun getMinSpanY() {}

    override fun getIcon() {}

    override fun getResizeMode() {}
}

/**
 * Only IOException is dropped, so this can run in cleanup paths without replacing an earlier
 * error; other exception types still propagate.
 */
fun closeStreamQuietly(stream: InputStream?) {
    if(stream == null)
        return
    try {
        stream.close()
    } catch (ioe: IOException){

    }
}

/**
 * The position of each id fixes the index it is read back at, so reordering an array shifts every
 * later index.
 */
@JvmField
val RatioAttrs =
    intArrayOf(
        R.attr.aspectRatioX,
        R.attr.aspectRatioY,
        R.attr.fixAspectRatio,
        R.attr.guidelines,
        R.attr.imageResource
    )


@JvmField
val DownloadAttrs =
    intArrayOf(
        R.attr.downLoadCompleteBackground,
        R.attr.downLoadedBackground,
        R.attr.normalBackground,
        R.attr.textColor
    )

@JvmField
val ProgressButtonAttrs =
    intArrayOf(
        R.attr.progress_btn_background_color,
        R.attr.progress_btn_background_second_color,
        R.attr.progress_btn_ball_style,
        R.attr.progress_btn_border_width,
        R.attr.progress_btn_radius,
        R.attr.progress_btn_text_color,
        R.attr.progress_btn_text_cover_color
    )

@JvmField
val RippleAttrs =
    intArrayOf(
        R.attr.rd_enable,
        R.attr.rd_style,
        R.attr.rv_alpha,
        R.attr.rv_centered,
        R.attr.rv_color,
        R.attr.rv_framerate,
        R.attr.rv_longClick,
        R.attr.rv_rippleDuration,
        R.attr.rv_ripplePadding,
        R.attr.rv_type,
        R.attr.rv_zoom,
        R.attr.rv_zoomDuration,
        R.attr.rv_zoomScale
    )

/**
 * Holds the same thirteen ids in the same order as RippleAttrs, so an index into one is valid for
 * the other.
 */
@JvmField
val RippleViewAttrs =
    intArrayOf(
        R.attr.rd_enable,
        R.attr.rd_style,
        R.attr.rv_alpha,
        R.attr.rv_centered,
        R.attr.rv_color,
        R.attr.rv_framerate,
        R.attr.rv_longClick,
        R.attr.rv_rippleDuration,
        R.attr.rv_ripplePadding,
        R.attr.rv_type,
        R.attr.rv_zoom,
        R.attr.rv_zoomDuration,
        R.attr.rv_zoomScale
    )

// Attaches exception as suppressed unless it is the very same instance
fun Throwable.addSuppressedIfDistinct(exception: Throwable) {
    // Throwable.addSuppressed throws IllegalArgumentException when asked to suppress itself, so
    // the identity check skips that case.
    if (this !== exception) {
        addSuppressed(exception)
    }
}

// Last value reached when stepping from start towards end by step
fun progressionLastElement(start: Int, end: Int, step: Int): Int {
    if (step > 0) {
        if (start < end) {
            // Each remainder is shifted into [0, step) so that negative bounds still work; for
            // example, start 0, end 10, step 3 gives endMod 1, startMod 0, diff 1 and a last
            // element of 9.
            val endMod = (end % step).let { if (it < 0) it + step else it }
            val startMod = (start % step).let { if (it < 0) it + step else it }
            val diff = ((endMod - startMod) % step).let { if (it < 0) it + step else it }
            return end - diff
        }
    } else {
        // This branch handles step <= 0, and a zero step is rejected because it would never
        // advance.
        if (step >= 0) {
            throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
            val absStep = -step
            val startMod = (start % absStep).let { if (it < 0) it + absStep else it }
            val endMod = (end % absStep).let { if (it < 0) it + absStep else it }
            val diff = ((startMod - endMod) % absStep).let { if (it < 0) it + absStep else it }
            // For example, start 10, end 0, step -3 gives startMod 1, endMod 0, diff 1, so the
            // result is 1 (10, 7, 4, 1).
            return end + diff
        }
    }
    // An empty progression, where start is already past end in the step's direction, returns end
    // unchanged, and so does start equal to end.
    return end
}


fun fitRect(width: Int, height: Int, availableWidth: Int, availableHeight: Int): Rect =
    computeFitRect(width, height, availableWidth, availableHeight)

fun fitBitmapToView(bitmap: Bitmap, view: View): Rect =
    computeFitRect(
        bitmap.width,
        bitmap.height,
        view.width,
        view.height
    )


// Shrinks width x height proportionally to fit the available area and centres it there
private fun computeFitRect(width: Int, height: Int, availableWidth: Int, availableHeight: Int): Rect {
    // Infinity marks an axis that needs no shrinking, so comparing the ratios picks the tighter
    // axis.
    val wRatio: Double = if (availableWidth < width) availableWidth / width.toDouble() else Double.POSITIVE_INFINITY
    val hRatio: Double =
        if (availableHeight < height) availableHeight / height.toDouble() else Double.POSITIVE_INFINITY

    val fWidth: Double
    val fHeight: Double
    // When both axes already fit, the original size is kept and never scaled up.
    if (wRatio == Double.POSITIVE_INFINITY && hRatio == Double.POSITIVE_INFINITY) {
        fHeight = height.toDouble()
        fWidth = width.toDouble()
    } else if (wRatio <= hRatio) {
        // For example, 400x200 into 200x200 gives wRatio 0.5 and hRatio infinity, so the result is
        // 200x100.
        fWidth = availableWidth.toDouble()
        fHeight = height.toDouble() * availableWidth / width
    } else {
        fHeight = availableHeight.toDouble()
        fWidth = width.toDouble() * availableHeight / height
    }

    var left: Int
    var top: Int
    // The offset is computed only on the axis that does not fill the area; in the 200x100 case,
    // top is round(100/2) = 50, which gives Rect(0, 50, 200, 150).
    if (fWidth == availableWidth.toDouble()) {
        left = 0
        top = Math.round((availableHeight - fHeight) / 2).toInt()
    } else if (fHeight == availableHeight.toDouble()) {
        left = Math.round((availableWidth - fWidth) / 2).toInt()
        top = 0
    } else {
        left = Math.round((availableWidth - fWidth) / 2).toInt()
        top = Math.round((availableHeight - fHeight) / 2).toInt()
    }
    // ceil rounds fractional sizes up, so a height of 100.4 becomes 101 pixels.
    return Rect(left, top, left + Math.ceil(fWidth).toInt(), top + Math.ceil(fHeight).toInt())
}

/**
 * Returns the region of the source image, in source pixels, whose aspect ratio matches the target.
 */
fun centerCropRectF(width: Int, height: Int, availableWidth: Int, availableHeight: Int, alignLeft: Boolean): RectF {
    val rectF = RectF()
    val w = width.toFloat()
    val h = height.toFloat()
    val aW = availableWidth.toFloat()
    val aH = availableHeight.toFloat()
    // Image is proportionally wider than the target; keep the full height
    // and trim the width equally on either side.
    if (w / h > aW / aH) {
        rectF.top = 0f
        rectF.bottom = h
        // For example, a 400x200 image for a 100x100 target gives a bleed of (400 - 200) / 2 =
        // 100, so the crop runs from 100 to 300.
        val bleed = (w - h * (aW / aH)) / 2
        rectF.left = bleed
        rectF.right = w - bleed
        // The crop width stays the same (200 in the example above) but moves to start at x = 0;
        // alignLeft has no effect in the taller branch.
        if (alignLeft) {
            rectF.right -= bleed
            rectF.left = 0f
        }
    } else { // image is proportionally taller; keep the full width and trim the height
        rectF.left = 0f
        rectF.right = w

        // For example, a 200x400 image for a 100x100 target gives a bleed of 100, so the crop runs
        // from 100 to 300 vertically.
        val bleed = (h - w * (aH / aW)) / 2
        rectF.top = bleed
        rectF.bottom = h - bleed
    }
    return rectF
}

/**
 * Accepts any Closeable and tolerates null through the safe call; non-IO exceptions still
 * propagate.
 */
fun closeQuietly(closeable: Closeable?) {
    try {
        closeable?.close()
    } catch (ignored: IOException) {
    }

}

/**
 * A null list counts as empty, so isNotNullOrEmpty is true only for a non-null list with at least
 * one element.
 */
fun List<*>?.isNullOrEmpty(): Boolean {
    return this == null || this.isEmpty()
}

fun List<*>?.isNotNullOrEmpty(): Boolean {
    return !isNullOrEmpty()
}

/**
 * The cast throws ClassCastException if the descriptor for Dimensions creates some other type.
 */
fun createWithDimensions(width: Float, height: Float): Dimensions =
    (createInstance(Dimensions::class.java) as Dimensions).apply {
        setWidth(width)
        setHeight(height)
    }

/**
 * The created object must implement Injectable or the cast throws; bind receives the same
 * descriptor that created the object.
 */
fun createInstance(clazz: Class<*>): Injectable {
    val descriptor = ClassDescriptors.of(clazz)
    return (descriptor.create() as Injectable).apply {
        bind(descriptor)
    }
}


/**
 * Sends eventId with a map holding a single "type" entry, and exceptions from MobclickAgent reach
 * the caller.
 */
fun onEvent(context: Context, eventId: String, type: String) {
    val intent = HashMap<String, String>()
    intent["type"] = type
    MobclickAgent.onEvent(context, eventId, intent)
}

/**
 * Sends the same report as onEvent but swallows every Exception and Error, so failures in
 * reporting do not reach the caller.
 */
fun onEventSafe(context: Context, eventId: String, type: String) {
    try {
        val intent = HashMap<String, String>()
        intent["type"] = type
        MobclickAgent.onEvent(context, eventId, intent)
    } catch (_: Exception) {
    } catch (_: Error) {
    }

}

/**
 * Multiplies in Int before the float divide and truncates the quotient; for example, 100 with
 * getBackBufferWidth 1080 and getWidth 540 gives 200.
 */
fun Int.scaleWidth(): Int {
    return ((this * c_2.graphics.getBackBufferWidth()).toFloat() / c_2.graphics.getWidth()).toInt()
}

/**
 * Uses the same calculation as scaleWidth, with getBackBufferHeight over getHeight.
 */
fun Int.scaleHeight(): Int {
    return ((this * c_2.graphics.getBackBufferHeight()).toFloat() / c_2.graphics.getHeight()).toInt()
}


/**
 * Throws IllegalArgumentException, unlike the standard library's checkNotNull, which throws
 * IllegalStateException.
 */
fun checkNotNull(value: Any?, message: String) {
    if (value == null) {
        throw IllegalArgumentException(message)
    }
}

/**
 * Linearises each sRGB channel and weights it 0.2126, 0.7152 and 0.0722, following the sRGB
 * relative-luminance formula; alpha is ignored, white gives 1.0 and black gives 0.0.
 */
fun relativeLuminance(color: Int): Double {
    val red = Color.red(color)
    val R = if (red / 255.0 < 0.03928) red / 255.0 / 12.92 else ((red / 255.0 + 0.055) / 1.055).pow(
        2.4
    )
    val green = Color.green(color)
    val G = if (green / 255.0 < 0.03928) green / 255.0 / 12.92 else ((green / 255.0 + 0.055) / 1.055).pow(
        2.4
    )
    val blue = Color.blue(color)
    val B = if (blue / 255.0 < 0.03928) blue / 255.0 / 12.92 else ((blue / 255.0 + 0.055) / 1.055).pow(
        2.4
    )
    return B * 0.0722 + (G * 0.7152 + R * 0.2126)
}

fun nextPowerOfTwo(n: Int): Int {
    if(n <=  0 || n > 1 shl 30)
        throw  IllegalArgumentException("n is invalid: $n")
    // Spreading the highest set bit of n - 1 into every lower bit and adding one rounds up, so 5
    // becomes 4 (100), then 111, then 8. An exact power such as 8 stays 8, and the 1 shl 30 limit
    // keeps the result a positive Int.
    var bits = n - 1
    bits = bits or (bits shr 16)
    bits = bits or (bits shr 8)
    bits = bits or (bits shr 4)
    bits = bits or (bits shr 2)
    return (bits or (bits shr 1)) + 1
}

fun logCaller(obj: Any?) {
    val className = ""
    val methodName = ""
    val lineNumber = ""
    var caller: Array<String>? = arrayOf(className, methodName, lineNumber)
    val sts = Thread.currentThread().stackTrace
    if(sts.size < 5) {
        Log.e("dev", "Stack is too shallow!!!")
        caller = null
    } else {
        // Frame 4 of the current thread's stack trace is taken as the caller, and its simple class
        // name, method name and a file:line suffix built from the full class name are recorded.
        val st = sts[4]
        caller!!
        caller[0] = st.className.substring(st.className.lastIndexOf(".") + 1)
        caller[1] = st.methodName + "()"
        caller[2] = " at (${st.className}.java:${st.lineNumber})"
    }

    obj?.toString()
    val caller1 = caller!![0]
    val caller2 = caller[1]
    val caller3 = caller[2]
}
