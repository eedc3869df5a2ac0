/*
 * Draws a circular countdown as two stroked arcs that share one square bounding box: a background
 * arc spanning totalAngle and a progress arc whose sweep is progress divided by max, times
 * totalAngle. Style attributes are read once at construction, clamped and turned into the two
 * Paint objects. onMeasure then sets the centre, radius, arc bounds and knob offset from the view
 * size, and onDraw only reads those fields. setProgress clamps the value, recomputes the sweep and
 * invalidates, so the arc updates without a new measure pass, while the knob offset changes only
 * on measure.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.widget.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.AttrRes
import androidx.core.content.ContextCompat
import pt.talrezo.clientes.R
import kotlin.math.cos
import kotlin.math.min
import kotlin.math.sin

/**
 * This class draws the timer with a radial format.
 * The progress of the timer is shown from the top center.
 */

class TimerView @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    View(context, attrs) {

    /**
     * The background stroke stays in raw pixels unless a style dimension overrides it, while the
     * progress stroke default is scaled by density in readAttributes.
     */
    private var backgroundStrokeWidth = 2
    private var progressStrokeWidth = 4
    /**
     * Canvas angles start at three o'clock and grow clockwise, so -90 puts angle zero at twelve
     * o'clock.
     */
    private val baseAngle = -90
    private var totalAngle = 360
    private var enabled = true
    private var centerY = 0
    private var centerX = 0
    private var angleOffset = 0
    private var knobY = 0
    private val arcBounds = RectF()
    private var knobX = 0
    /**
     * Progress level from which onDraw applies the knob translation; it ends up equal to the
     * clamped initial progress.
     */
    private var progressThreshold = 0
    private var sweepAngle = 0f
    private var radius = 0
    private var startAngle = 0
    private var max = 0
    private var progress = 0
    private lateinit var backgroundPaint: Paint
    private lateinit var progressPaint: Paint

    private var stateDrawable: Drawable? = null

    init {
        readAttributes(context, attrs, R.attr.vvTimerStyle)
    }

    private fun readAttributes(
        context: Context,
        attrs: AttributeSet?,
        @AttrRes defStyleAttr: Int
    ) {

        val density = context.resources.displayMetrics.density
        var styleColor = ContextCompat.getColor(context, R.color.progress_gray)
        var progressColor = ContextCompat.getColor(context, R.color.shamrock)

        // Scales the 4 dp default to pixels before it serves as the fallback, so a density of 2.0
        // gives 8 px.
        progressStrokeWidth = (progressStrokeWidth * density).toInt()

        if (attrs != null) {
            val attributes = context.obtainStyledAttributes(
                attrs,
                R.styleable.TimerView,
                defStyleAttr,
                0
            )

            // Values are read by position in the TimerView styleable array, and each falls back to
            // the field's current value when the attribute is absent.
            max = attributes.getInteger(3, max)
            progressThreshold = attributes.getInteger(4, progress)
            progress = attributes.getInteger(4, progress)

            progressStrokeWidth = attributes.getDimension(
                6,
                progressStrokeWidth.toFloat()
            )
                .toInt()

            backgroundStrokeWidth = attributes.getDimension(
                1,
                backgroundStrokeWidth.toFloat()
            )
                .toInt()

            startAngle = attributes.getInt(8, startAngle)
            totalAngle = attributes.getInt(9, totalAngle)
            angleOffset = attributes.getInt(7, angleOffset)
            enabled = attributes.getBoolean(2, enabled)

            styleColor = attributes.getColor(
                0,
                styleColor
            )
            progressColor = attributes.getColor(
                5,
                progressColor
            )

            // Returns the TypedArray to the framework pool, so it must not be read after this
            // call.
            attributes.recycle()
        }

        // Clamps progress into 0..max with the upper bound applied first, so with max 0 any
        // progress becomes 0.
        progress = max.coerceAtMost(progress)
        progress = 0.coerceAtLeast(progress)

        progressThreshold = progress
        // Limits the ring to one full turn: 400 becomes 360 and -30 becomes 0.
        totalAngle = totalAngle.coerceAtMost(360)
        totalAngle = 0.coerceAtLeast(totalAngle)

        // Example: progress 30, max 60 and totalAngle 360 give a 180 degree sweep.
        sweepAngle = progress.toFloat() / max * totalAngle
        // Start angles above 360 reset to 0 rather than wrapping, and negative ones are raised to
        // 0.
        startAngle = if (startAngle > 360) 0 else startAngle
        startAngle = 0.coerceAtLeast(startAngle)

        backgroundPaint = Paint()
        backgroundPaint.color = styleColor
        backgroundPaint.isAntiAlias = true
        backgroundPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = backgroundStrokeWidth.toFloat()

        progressPaint = Paint()
        progressPaint.color = progressColor
        progressPaint.isAntiAlias = true
        progressPaint.style = Paint.Style.STROKE
        progressPaint.strokeWidth = progressStrokeWidth.toFloat()
    }

    /**
     * Updates the progress bar
     */
    private fun updateProgress(progress: Int) {
        var updatedProgress = progress
        // A value of -1 counts as no change and leaves progress and sweep untouched.
        if (progress == -1) {
            return
        }

        updatedProgress = max.coerceAtMost(updatedProgress)
        updatedProgress = 0.coerceAtLeast(updatedProgress)

        this.progress = updatedProgress

        // Zero skips the division; otherwise, with max 100 and totalAngle 360, progress 25 gives
        // 90 degrees.
        sweepAngle = if (updatedProgress > 0) {
            updatedProgress.toFloat() / max * totalAngle
        } else {
            0f
        }

        // Schedules onDraw with the new sweep, while the arc bounds and knob position keep their
        // measured values.
        invalidate()
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()

        val drawable = stateDrawable
        if (drawable != null) {
            if (drawable.isStateful) {
                drawable.state = drawableState
            }
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        // Both arcs start here; with startAngle and angleOffset at 0 the start is -90 canvas
        // degrees.
        val bgStartAngle = baseAngle + startAngle + angleOffset
        val progressStartAngle = bgStartAngle
        // The background is drawn first so the progress arc paints over it.
        canvas.drawArc(arcBounds, bgStartAngle.toFloat(), totalAngle.toFloat(), false, backgroundPaint)
        canvas.drawArc(arcBounds, progressStartAngle.toFloat(), sweepAngle, false, progressPaint)

        // When enabled and past the threshold, shift the canvas by the offset between the center and the knob
        if (enabled && progress >= progressThreshold) {
            canvas.translate((centerX - knobX).toFloat(), (centerY - knobY).toFloat())
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val viewHeight = getDefaultSize(suggestedMinimumHeight, heightMeasureSpec)
        val viewWidth = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
        val minSize = min(viewWidth, viewHeight)

        centerX = (viewWidth * 0.5f).toInt()
        centerY = (viewHeight * 0.5f).toInt()

        // Only the left padding shrinks the diameter: a 200x300 view with 20 px padding gives
        // minSize 200, radius 90, centre (100,150) and bounds from 10,60 to 190,240.
        radius = (minSize - paddingLeft) / 2
        val topOffset = (viewHeight / 2 - radius).toFloat()
        val leftOffset = (viewWidth / 2 - radius).toFloat()

        arcBounds.set(leftOffset, topOffset, leftOffset + (minSize - paddingLeft), topOffset + (minSize - paddingLeft))

        // The knob angle uses the sweep known at measure time; with all angles at 0 it is 90
        // degrees, which gives knobX 0 and knobY equal to the radius.
        val angleRadians = Math.toRadians((90 + startAngle + angleOffset + sweepAngle.toInt()).toDouble())

        knobX = (radius * cos(angleRadians)).toInt()
        knobY = (radius * sin(angleRadians)).toInt()

        // The superclass call records the measured size; the fields set above only feed drawing.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setEnabled(enabled: Boolean) {
        // Keeps the flag in this view's own field and requests a redraw through postInvalidate,
        // which may also be called off the main thread.
        this.enabled = enabled
        postInvalidate()
    }

    fun getMax(): Int {
        return max
    }

    fun getProgress(): Int {
        return progress
    }

    public override fun isEnabled(): Boolean {
        return enabled
    }

    fun setMax(max: Int) {
        // Only stores the value; the sweep is recalculated with it on the next setProgress call.
        this.max = max
    }

    fun setProgress(progress: Int) {
        updateProgress(progress)
    }

}
