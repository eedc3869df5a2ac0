package pt.raldalix.vvmultiservices.utils

import android.text.TextPaint
import android.text.style.SuperscriptSpan

class TopAlignSuperscriptSpan(ratio: Float) :
    SuperscriptSpan() {
    private var shiftRatio = 0f
    private var scriptDivisor = 2

    /**
     * Uses [ratio] as the shift ratio only if it is greater than 0 and lower than 1.
     */
    init {
        // Ratios outside (0, 1) keep 0, which gives full top alignment.
        if (0 < ratio && ratio < 1) shiftRatio = ratio
    }

    /**
     * Apply the span style.
     */
    private fun applyStyle(tp: TextPaint) {
        val ascent = tp.ascent()
        tp.textSize = tp.textSize / scriptDivisor
        val top = tp.fontMetrics.ascent
        // Shift equals (1 - ratio) * (ascent - top). With ascent -20, halved top -10 and ratio 0,
        // the result is -10, raising the glyph tops to the full-size line top.
        tp.baselineShift += (ascent - shiftRatio * ascent - (top - shiftRatio * top)).toInt()
    }

    override fun updateDrawState(ds: TextPaint) {
        applyStyle(ds)
    }

    override fun updateMeasureState(paint: TextPaint) {
        applyStyle(paint)
    }
}
