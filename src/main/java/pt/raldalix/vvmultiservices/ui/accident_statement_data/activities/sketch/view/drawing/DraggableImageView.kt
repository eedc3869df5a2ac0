/*
 * Wraps a single inner image, inflated from a view binding into this layout, as a sketch item that
 * can show a selection background, take a drawable or a Uri, and be rotated from a
 * SketchDrawingElement. The init block first sets wrap-content params and clears the selection,
 * then lets XML attributes override both. Once the inner image has a measured size, each size
 * change replaces the params with a square. Click and long-click listeners go to the inner image,
 * not to this layout.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.view.drawing

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import imageloading.ImageLoaders
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ViewDraggableImageBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.sketch.view.drawing.model.SketchDrawingElement
import sizing.Sizes

class DraggableImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    private val binding: ViewDraggableImageBinding =
        ViewDraggableImageBinding.inflate(LayoutInflater.from(context), this)

    val imageContainer: AppCompatImageView
        get() = binding.draggableImage

    init {
        layoutParams = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setGravity(Gravity.CENTER)
        // Runs before the styled attributes are applied, so an editing flag set in XML can still
        // turn the selection background on.
        setEditing(isEditing = false)
        applyStyledAttributes(attrs)
    }

    private fun applyStyledAttributes(attrs: AttributeSet?) {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.DraggableImageView)
            try {
                // Index 1 of the styleable array is read as the editing flag and index 0 as the
                // image; a missing image leaves the inner view without a drawable.
                val isEditingAttr = typedArray.getBoolean(1, false)
                val imageAttr = typedArray.getDrawable(0)

                isEditingAttr.let { editing ->
                    setEditing(editing)
                }

                imageAttr?.let { image ->
                    setImage(image)
                }
            } finally {
                typedArray.recycle()
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The params are not replaced until the inner image has a nonzero measured width and
        // height.
        if (binding.draggableImage.measuredHeight != 0 && binding.draggableImage.measuredWidth != 0) {
            // Square side derived from the new width and height
            val newSize = Sizes.squareSide(w, h)

            // Set new layout parameters
            layoutParams = LayoutParams(newSize, newSize)
        }
    }

    fun bindElement(
        image: Drawable,
        sketchElement: SketchDrawingElement
    ) {
        binding.draggableImage.apply {
            setImageDrawable(image)
            // A null rotation leaves the image's current rotation unchanged; a rotation of 45.0
            // becomes 45f degrees on the inner image.
            sketchElement.rotation?.let {
                rotation = it.toFloat()
            }
        }
    }

    infix fun setEditing(isEditing: Boolean) {
        if (isEditing) {
            setBackgroundResource(R.drawable.ic_sketch_draggable_item_selected)
        } else {
            background = null
        }
    }

    fun setImage(image: Drawable) {
        binding.draggableImage.setImageDrawable(image)
    }

    fun setImage(image: Uri) {
        ImageLoaders.from(context)
            .load(image)
            .into(binding.draggableImage)
    }

    /**
     * Listeners are attached to the inner image, so taps on this layout's own padding or
     * background do not reach them.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        binding.draggableImage.setOnClickListener(listener)
    }

    override fun setOnLongClickListener(listener: OnLongClickListener?) {
        binding.draggableImage.setOnLongClickListener(listener)
    }
}
