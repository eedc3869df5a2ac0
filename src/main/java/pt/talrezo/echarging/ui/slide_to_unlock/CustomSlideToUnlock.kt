/*
 * A text view drawn as a rounded track with a draggable thumb, which reports a swipe to the far
 * end through OnUnlockListener. Attributes read in init choose a plain circle thumb or a bitmap
 * thumb. onLayout derives all thumb geometry from the view height, and onDraw and onTouchEvent
 * share that geometry. Moves update thumbCenterX or thumbRight and redraw. On release the position
 * is clamped, and a bounce animation carries the thumb back to its start through
 * updateThumbPosition.
 */
package pt.talrezo.echarging.ui.slide_to_unlock

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.animation.BounceInterpolator
import androidx.appcompat.widget.AppCompatTextView
import rm.StyleableRes

/**
 * Colors fall back to red and black when the ButtonSliding attributes omit them.
 */
class CustomSlideToUnlock(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    private lateinit var textPaint: Paint
    private lateinit var backgroundPaint: Paint
    private lateinit var thumbPaint: Paint

    private var thumbBitmap: Bitmap? = null

    private var backgroundColor = Color.RED
    private var textColor = Color.BLACK

    /**
     * Pixel inset kept between the track edge and the thumb, used in every position limit.
     */
    private val margin = 10
    private var bitmapResId: Int = 0
    private var bitmapLeft: Int = 0
    private var bitmapTop: Int = 0
    private var bitmapBottom :Int = 0
    /**
     * Right edge of the bitmap thumb; in bitmap mode this, not thumbCenterX, is the tracked
     * position.
     */
    private var thumbRight: Int = 0
    private var thumbPressed: Boolean = false

    private var centerX = 0
    private var centerY = 0

    private var thumbRadius = 0
    private var thumbCenterX = 0
    private var thumbCenterY = 0

    private var circleMode = true
    /**
     * Width from bitmapLeft to thumbRight, set in onLayout and used to derive bitmapLeft during
     * the return animation.
     */
    private var thumbOffset = 0
    private var unlockListener: OnUnlockListener? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableRes.ButtonSliding)

        backgroundColor = typedArray.getColor(StyleableRes.ButtonSliding_backgroundColor, backgroundColor)
        textColor = typedArray.getColor(StyleableRes.ButtonSliding_textColor, textColor)
        bitmapResId = typedArray.getResourceId(StyleableRes.ButtonSliding_thumbImage, 0)
        circleMode = typedArray.getBoolean(StyleableRes.ButtonSliding_circleMode, circleMode)

        // Bitmap mode needs an image, so a missing thumbImage throws IllegalArgumentException
        // during inflation. Circle mode ignores the attribute.
        if (!circleMode) {
            require(bitmapResId != 0) { "Resource setting null" }
            thumbBitmap = BitmapFactory.decodeResource(resources,
                bitmapResId)
        }

        typedArray.recycle()

        // Runs after the attributes are read, because the paints take the parsed colors and the
        // view's textSize.
        initPaints()
    }

    private fun animateThumbTo(target: Int) {

        // Animates from the released position back to thumbRadius + margin, the resting spot, so
        // every release returns the thumb to the start.
        val animator = ValueAnimator.ofInt(target, thumbRadius + margin)

        animator.apply {
            duration = 1000
            interpolator = BounceInterpolator()
            start()
            addUpdateListener { animation -> updateThumbPosition(this@CustomSlideToUnlock, animation) }
        }
    }

    /**
     * The unlock argument is this view. In bitmap mode, a value that pushes bitmapLeft to zero or
     * below snaps both edges back to rest. For example, with radius 90 and value 100, the left
     * edge is 100 - 180 = -80, so left becomes 10 and right becomes 190.
     */
    private fun updateThumbPosition(unlock: CustomSlideToUnlock, animation: ValueAnimator) {
        if (unlock.circleMode) {
            unlock.thumbCenterX = animation.animatedValue as Int
        } else {
            unlock.thumbRight = animation.animatedValue as Int
            unlock.bitmapLeft = (animation.animatedValue as Int) - unlock.thumbOffset
            if (unlock.bitmapLeft <= 0) {
                unlock.bitmapLeft = unlock.margin
                unlock.thumbRight = unlock.thumbRadius + unlock.thumbRadius + unlock.margin
            }
        }
        unlock.invalidate()
    }

    private fun drawBitmapThumb(canvas: Canvas) {
        // Recomputes the left edge from thumbRight on every frame. The same snap as in
        // updateThumbPosition keeps the bitmap inside the track.
        bitmapLeft = thumbRight - thumbBitmap!!.width
        if (bitmapLeft <= 0) {
            bitmapLeft = margin
            thumbRight = thumbRadius + thumbRadius + margin
        }
        val rectF = RectF(bitmapLeft.toFloat(), bitmapTop.toFloat(), thumbRight.toFloat(), bitmapBottom.toFloat())
        val src = Rect(0, 0, thumbBitmap!!.width, thumbBitmap!!.height)
        canvas.drawBitmap(thumbBitmap!!, src, rectF, thumbPaint)
    }

    private fun drawBackground(canvas: Canvas) {
        // The rectangle runs from 0,0 to twice the centers, which is the view size but one pixel
        // short on odd sizes because of integer halving. It uses a fixed 100px corner radius.
        val rectF = RectF(
            (centerX - centerX).toFloat(),
            (centerY - centerY).toFloat(),
            (centerX + centerX).toFloat(), (
                    centerY + centerY).toFloat()
        )
        canvas.drawRoundRect(rectF, 100f, 100f, backgroundPaint)
    }

    private fun drawText(canvas: Canvas) {
        // Requires text to be a String, since it is cast directly rather than converted.
        val drawableState = text as String

        val bounds = Rect()
        textPaint.getTextBounds(drawableState.toString().trim { it <= ' ' }, 0, drawableState.toString().trim { it <= ' ' }.length, bounds)

        // Centers horizontally using the width of the trimmed text.
        val x = width / 2 - bounds.width() / 2

        val fontMetrics = textPaint.fontMetrics
        // Places the baseline so the glyph box sits centered vertically. For example, with height
        // 200, top -40 and bottom 10, y = 100 - 25 + 40 = 115.
        val y = (height / 2).toFloat() + (fontMetrics.top - fontMetrics.bottom) / 2 - fontMetrics.top

        canvas.drawText(drawableState.toString(), x.toFloat(), y, textPaint)
    }

    // Setup all paints
    private fun initPaints() {
        textPaint = Paint()
        textPaint.isDither = true
        textPaint.isAntiAlias = true
        textPaint.style = Paint.Style.FILL
        textPaint.textSize = textSize
        textPaint.color = textColor

        backgroundPaint = Paint()
        backgroundPaint.isDither = true
        backgroundPaint.isAntiAlias = true
        backgroundPaint.color = backgroundColor
        backgroundPaint.style = Paint.Style.FILL

        thumbPaint = Paint()
        thumbPaint.isDither = true
        thumbPaint.isAntiAlias = true
        thumbPaint.style = Paint.Style.FILL
        thumbPaint.strokeWidth = dpToPx(2)
    }

    private fun dpToPx(dp: Int): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), context.resources.displayMetrics)
    }

    /**
     * The thumb is drawn last so it covers the text it slides over.
     */
    override fun onDraw(canvas: Canvas) {
        drawBackground(canvas)
        drawText(canvas)
        if (circleMode) {
            drawCircleThumb(canvas)
        } else {
            drawBitmapThumb(canvas)
        }
    }

    /**
     * All geometry comes from the height. For a view 200px high, centerY is 100, thumbRadius 90,
     * thumbCenterX 100, thumbRight and bitmapBottom 190, and thumbOffset 180.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        centerX = (right - left) / 2
        centerY = (bottom - top) / 2

        thumbRadius = (centerY + centerY) / 2 - margin
        thumbCenterX = thumbRadius + margin
        thumbCenterY = centerY
        bitmapLeft = margin
        bitmapTop = margin
        thumbRight = thumbRadius + thumbRadius + margin
        bitmapBottom = thumbRadius + thumbRadius + margin
        thumbOffset = thumbRight - margin

        // Fits the bitmap to the diameter square and rounds its corners with a 100px radius. This
        // runs on every layout pass, on the bitmap produced by the previous pass.
        if (!circleMode) {
            thumbBitmap = scaleBitmap(thumbBitmap, thumbRadius + thumbRadius, thumbRadius + thumbRadius)
            thumbBitmap = roundBitmap(thumbBitmap, 100)
        }

        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // Under an AT_MOST spec on either side, both dimensions fall back to 800 by 200.
        if (modeWidth == MeasureSpec.AT_MOST || modeHeight == MeasureSpec.AT_MOST) {
            widthSize = 800
            heightSize = 200
        }
        // Any non-square result is forced to a 4:1 ratio; for example, an exact 1000 by 300 spec
        // becomes 1200 by 300. A square spec is kept.
        if (widthSize != heightSize)
            widthSize = heightSize * 4

        setMeasuredDimension(widthSize, heightSize)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        val newPosition = event.x.toInt()

        when (event.action) {
            // A drag counts toward unlock only if it began inside the thumb's resting span,
            // between margin and margin plus the diameter.
            MotionEvent.ACTION_DOWN -> thumbPressed = event.x.toInt() > margin && event.x.toInt() < margin + thumbRadius + thumbRadius

            MotionEvent.ACTION_MOVE -> {

                if (circleMode) {
                    thumbCenterX = newPosition
                    // Unlock fires 5px before the end of travel; with width 800 and radius 90,
                    // that is at x 695 or more. It is called on every move past that point while
                    // pressed, and throws if no listener was set.
                    if (thumbCenterX >= centerX + centerX - margin - thumbRadius - 5 && thumbPressed) {
                        unlockListener!!.onUnlock()
                    }

                    // The position is already stored before these checks, so returning false skips
                    // only the redraw request.
                    if (thumbCenterX >= centerX + centerX - margin - thumbRadius) {
                        return false
                    } else if (thumbCenterX <= thumbRadius + margin) {
                        return false
                    }
                    if (thumbCenterX <= centerX + centerX - thumbRadius - margin && thumbCenterX >= thumbRadius + margin) {
                        postInvalidate()
                    }
                } else {
                    // The finger x is taken as the bitmap's center, so its right edge sits one
                    // radius further on.
                    thumbRight = thumbRadius + newPosition
                    // Ignore moves that leave the track
                    if (thumbRight < centerX + centerX && thumbRight > thumbRadius + margin) {
                        if (thumbRight >= centerX + centerX - margin - thumbRadius - 5 && thumbPressed) {
                            unlockListener!!.onUnlock()
                        }
                        if (thumbRight <= centerX + centerX - thumbRadius - margin && thumbRight >= thumbRadius + margin) {
                            postInvalidate()
                        }
                        return true
                    }
                    return false
                }
            }

            MotionEvent.ACTION_UP -> {
                if (circleMode) {
                    // Clamps the release point to the track so the return animation starts from a
                    // reachable position.
                    thumbCenterX = newPosition
                    if (thumbCenterX > centerX + centerX - thumbRadius) {
                        thumbCenterX = centerX + centerX - thumbRadius
                    }
                    if (thumbCenterX < thumbRadius + margin) {
                        thumbCenterX = thumbRadius + margin
                    }
                    animateThumbTo(thumbCenterX)
                } else {
                    thumbRight = thumbRadius + newPosition
                    bitmapLeft = newPosition - thumbOffset
                    if (thumbRight > centerX + centerX - thumbRadius) {
                        thumbRight = centerX + centerX - thumbRadius
                    }
                    if (thumbRight < thumbRadius + margin) {
                        thumbRight = thumbRadius + margin
                    }
                    animateThumbTo(thumbRight)
                }
            }

            else -> {
            }
        }
        return true
    }

    /**
     * Scales with one matrix to exactly newWidth by newHeight, ignoring aspect ratio, with
     * filtering on. A null bitmap throws.
     */
    fun scaleBitmap(bitmap: Bitmap?, newWidth: Int, newHeight: Int): Bitmap {
        val width = bitmap!!.width
        val height = bitmap.height

        val matrix = Matrix()

        val scaleWidth = newWidth.toFloat() / width
        val scaleHeight = newHeight.toFloat() / height

        matrix.postScale(scaleWidth, scaleHeight)

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true)
    }

    /**
     * Draws a rounded rectangle as a mask, then draws the bitmap with SRC_IN. Only pixels inside
     * the rounded shape remain, and the corners stay transparent.
     */
    fun roundBitmap(bitmap: Bitmap?, pixels: Int): Bitmap {
        val width = bitmap!!.width
        val height = bitmap.height
        val output = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(output)
        val paint = Paint()
        val rect = Rect(0, 0, width, height)
        val rectF = RectF(rect)

        paint.isAntiAlias = true
        canvas.drawARGB(0, 0, 0, 0)
        paint.color = -0xbdbdbe
        canvas.drawRoundRect(rectF, pixels.toFloat(), pixels.toFloat(), paint)

        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
        canvas.drawBitmap(bitmap, rect, rect, paint)

        return output
    }

    private fun drawCircleThumb(canvas: Canvas) {
        canvas.drawCircle(thumbCenterX.toFloat(), thumbCenterY.toFloat(), thumbRadius.toFloat(), thumbPaint)
    }

    interface OnUnlockListener {
        fun onUnlock()
    }

    /**
     * Must be called before a swipe reaches the unlock point, since onTouchEvent dereferences the
     * listener with !!.
     */
    fun setOnListener(listener: OnUnlockListener?) {
        unlockListener = listener
    }
}
