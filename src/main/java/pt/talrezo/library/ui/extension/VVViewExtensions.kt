/*
 * Extension helpers for Android views, menus, text inputs, image views and styled attributes. Most
 * are standalone one-call helpers for visibility, click wrapping, icon tinting and date bounds.
 * The layout and inset helpers register a listener and remove it after the first event that
 * qualifies, then either run a callback or complete an RxJava Single that is observed on the main
 * thread. collapse and expand change layoutParams.height on each animation frame, so the view
 * needs layout params. The attribute helpers obtain a TypedArray, run the caller's block on it and
 * then recycle it.
 */
package pt.talrezo.library.ui.extension

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.TypedArray
import android.graphics.BitmapFactory
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.text.method.LinkMovementMethod
import android.util.AttributeSet
import android.util.Base64
import android.util.TypedValue
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.Window
import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import bn.DateUtils
import bn.ImageUtils
import bn.SingleClickListener

import com.caverock.androidsvg.c_2
import com.google.android.material.textfield.TextInputEditText

import pt.talrezo.library.ui.view.input.VVTextInputButton

import qj.Schedulers
import um.ColorRes
import um.DimenRes
import vi.AndroidSchedulers
import wi.Single
import zh.applyInsetter

/**
 * Extension functions to work with [View]
 */
fun View.rotate(startingRotationInDegrees: Float) {
    animate().rotation(startingRotationInDegrees).start()
}

/**
 * Items without an icon are skipped. On API 29 and later the icon gets a BlendMode SRC_ATOP
 * filter, and older versions get PorterDuff SRC_IN.
 */
fun Menu.tintMenuIcons(color: Int) {
    for (index in 0 until size()) {
        getItem(index)?.icon?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                it.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_ATOP)
            } else {
                it.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}

fun VVTextInputButton.setMaxDateToAdult() {
    // The latest selectable date is today minus 18 years, so only birth dates of people who are at
    // least 18 can be chosen.
    val lastDate = DateUtils.getCurrentLocalDateTime().minusYears(18)
    this.maxDate = DateUtils.formatDate(lastDate)
}

/**
 * Set the min and max date for any given calendar date picker.
 */
fun VVTextInputButton.setDateRangeDefault() {

    // Only the year is replaced with 1901, so the minimum keeps today's month and day.
    this.minDate = DateUtils.formatDate(DateUtils.setYear(DateUtils.getCurrentLocalDateTime(), 1901))
    this.maxDate = DateUtils.formatDate(DateUtils.getCurrentLocalDateTime())
}

fun View.setOnSingleClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SingleClickListener { onSafeClick(it) })
}
fun View.setVisibilityState(isVisible: Boolean, gone: Boolean = true) {
    // gone only matters when isVisible is false: it chooses GONE (true) or INVISIBLE (false).
    this.visibility = if (isVisible) View.VISIBLE else if (gone) View.GONE else View.INVISIBLE
}

fun AppCompatTextView.applyLinkColors(context: Context) {

    setLinkTextColor(ContextCompat.getColor(context, ColorRes.linkTextColor))
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = ContextCompat.getColor(context, ColorRes.linkHighlightColor)
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.setSelectableBackground() {
    val outValue = TypedValue()
    // resolveRefs is true, so resourceId holds the drawable the theme attribute points to.
    context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, outValue, true)
    setBackgroundResource(outValue.resourceId)
}
@SuppressLint("CheckResult")
fun <T : View> T.awaitLayout(): Single<T> {
    // The Single succeeds once a global layout pass finds the view with positive width and height.
    // Passes at zero size leave the listener attached. A dead observer removes the listener and
    // emits an error instead.
    return Single.create<T> { singleEmitter ->

        fun emitOnGlobalLayout() {

            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // viewTreeObserver is read from the view again on every callback, not captured
                    // when the listener is added.
                    if (!viewTreeObserver.isAlive) {

                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        singleEmitter.onError(Throwable())
                    } else if (this@awaitLayout.width > 0 && this@awaitLayout.height > 0) {

                        viewTreeObserver.removeOnGlobalLayoutListener(this)
                        singleEmitter.onSuccess(this@awaitLayout)
                    }
                }
            })
        }

        emitOnGlobalLayout()

    }.subscribeOn(Schedulers.c()).observeOn(AndroidSchedulers.mainThread())
}

fun View.doOnGlobalLayout(callback: () -> Unit) {

    // The listener removes itself before the callback runs, so a layout the callback triggers
    // cannot call it again.
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {

            this@doOnGlobalLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
            callback()
        }
    })
}

@SuppressLint("CheckResult")
fun <T : View> T.awaitLayoutChange(): Single<T> {
    return Single.create<T> { singleEmitter ->

        fun emitOnLayoutChange() {

            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int,
                                            oldTop: Int, oldRight: Int,oldBottom: Int) {
                    // Layout changes at zero width or height are ignored, and the listener stays
                    // until a change has a positive size.
                    if (v.width > 0 && v.height > 0) {

                        this@awaitLayoutChange.removeOnLayoutChangeListener(this)
                        singleEmitter.onSuccess(this@awaitLayoutChange)
                    }
                }
            })
        }

        emitOnLayoutChange()

    }.subscribeOn(Schedulers.c()).observeOn(AndroidSchedulers.mainThread())
}

fun View.applyStatusBarPadding() {
    // Status bar insets become padding on this view through applyInsetter.
    applyInsetter {
        type(statusBars = true) {
            padding()
        }
    }
}

fun TextInputEditText.clearFilters() {
    filters = arrayOf()
}

fun View.collapse() {
    // The height is captured once before the animation. With 300 px, the frame at t = 0.5 sets 300
    // - 150 = 150 px.
    val initialHeight = measuredHeight
    val animation = object : Animation(){
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame sets GONE instead of height 0, so the view leaves the layout.
            if (interpolatedTime == 1f) {
                visibility = View.GONE
            } else {
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                requestLayout()
            }
        }

        override fun willChangeBounds(): Boolean = true
    }

    // The duration is the height in dp used as milliseconds. 300 px at density 3 gives 100 ms.
    animation.duration = (initialHeight / context.resources.displayMetrics.density).toLong()
    startAnimation(animation)
}

fun View.expand() {

    val parentView = parent as? View
    // The width is measured at exactly the parent's width so wrapped content reports its real
    // height, and the height is unspecified so the full content height is measured.
    val widthSpec = if (parentView != null) View.MeasureSpec.makeMeasureSpec(parentView.width, View.MeasureSpec.EXACTLY)
        else View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))

    val initialHeight = measuredHeight
    // The height is set to 1 px before the view becomes visible, so it appears collapsed when the
    // animation starts.
    layoutParams.height = 1
    visibility = View.VISIBLE

    val animation = object : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            // The last frame switches to WRAP_CONTENT, so later content changes can still resize
            // the view.
            layoutParams.height = if (interpolatedTime == 1f) ViewGroup.LayoutParams.WRAP_CONTENT else (initialHeight * interpolatedTime).toInt()
            requestLayout()
        }

        override fun willChangeBounds(): Boolean = true
    }

    animation.duration = (initialHeight / context.resources.displayMetrics.density).toLong()
    startAnimation(animation)
}

/**
 * -1 means the attribute is missing and returns null. Any other value is used as an index into
 * enumValues: 2 returns enumValues[2], and an index out of range throws.
 */
internal fun <E : Enum<E>> TypedArray.getEnumAttribute(index: Int, enumValues: Array<E>): E? =
    getInt(index, -1)
        .let { if (it == -1) null else it }
        ?.let(enumValues::get)

/**
 * The spec uses the screen width, not the parent's width. A 1080 px screen with 24 px padding
 * gives an exact 516 px.
 */
fun View.measureHalfWidth(
    padding: Int = context.resources.getDimensionPixelSize(DimenRes.halfWidthPadding)
) = View.MeasureSpec.makeMeasureSpec(
    (context.resources.displayMetrics.widthPixels * 0.5).toInt() - padding,
    View.MeasureSpec.EXACTLY
)

/**
 * A missing attribute returns the default -1, which becomes null.
 */
internal fun TypedArray.getResourceIdAttribute(index: Int): Int? =
    getResourceId(index, -1)
        .let { if (it == -1) null else it }
        ?.toInt()
@SuppressLint("RestrictedApi")
fun View.setOnStatusBarHeightListener(callback: (statusBarHeight: Int) -> Unit) {
    // The listener clears itself on its first dispatch, so the callback runs once. The top of the
    // systemBars inset is passed on, and the insets are returned unconsumed for the view's
    // children.
    ViewCompat.setOnApplyWindowInsetsListener(this) { v: View, insets: WindowInsetsCompat ->
        ViewCompat.setOnApplyWindowInsetsListener(this, null)

        val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        callback(statusBarInsets.top)

        insets
    }
}

fun View.gone() {
    visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * This returns null if the view is detached or its context is not itself an Activity. A wrapper
 * around an Activity also gives null.
 */
fun View.getWindowOrNull(): Window? = context.takeIf { isAttachedToWindow }
    ?.takeIf { it is Activity }
    ?.let { it as Activity }
    ?.window

/**
 * A null decodeBase64 takes the same path as false. The true path passes logo options to
 * ImageUtils, and any exception clears the image and calls onError without using defaultResource.
 */
fun ImageView.loadImageBase64(imageBase64: String, decodeBase64: Boolean? = true, defaultResource: Int? = null, onError: () -> Unit = {}, logo: c_2? = null, logoMaxSize: String? = null, removeCenterSquare: Boolean? = false) {
    if (decodeBase64 == true){
        try {
            setImageDrawable(ImageUtils.base64ToDrawable(imageBase64, logo, logoMaxSize, removeCenterSquare))
        } catch(e: Exception) {
            clearImageAndRun(onError)
        }
    } else {
        try {
            // Everything up to the first comma is dropped, such as a data URI header. With no
            // comma, indexOf gives -1, so the whole string is kept.
            val finalBase64 = imageBase64.substring(imageBase64.indexOf(",") + 1)
            val byteArray = finalBase64.toByteArray(Charsets.UTF_8)
            val decodedString = Base64.decode(byteArray, 0)
            val decodedImage = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
            // decodeByteArray returns null for data that is not an image. Then defaultResource is
            // used if given, otherwise the image is cleared and onError runs.
            decodedImage?.let(::setImageBitmap) ?: if (defaultResource != null) {
                setImageResource(defaultResource)
            } else {
                clearImageAndRun(onError)
            }
        } catch (e: Exception) {
            if (defaultResource != null){
                setImageResource(defaultResource)
            } else {
                clearImageAndRun(onError)
            }
        }
    }
}

private fun ImageView.clearImageAndRun(onError: () -> Unit) {
    // Clearing the image first means a previous image is not left showing after a failure.
    setImageDrawable(null)
    onError()
}

fun Context.withStyledAttributesDefStyle(
    attrs: AttributeSet?,
    set: IntArray,
    defStyle: Int,
    block: TypedArray.() -> Unit
) {
    // defStyleRes is fixed at 0. The TypedArray is recycled right after the block, so the block
    // must not keep it.
    obtainStyledAttributes(attrs, set, defStyle, 0).apply(block).recycle()
}

fun Context.withStyledAttributes(
    attrs: AttributeSet?,
    set: IntArray,
    block: TypedArray.() -> Unit
) {
    obtainStyledAttributes(attrs, set).apply(block).recycle()
}
