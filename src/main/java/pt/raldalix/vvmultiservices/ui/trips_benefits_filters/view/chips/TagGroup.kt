/*
 * Shows ChipModel tags as closable chips in an inflated chip group and keeps the ids of shown tags
 * in selectedTagIds, so deleted or repeated tags get no chip. Tag chips go in at the front, while
 * createChip appends at the end. Closing a chip marks its model deleted, drops the id, removes the
 * view and calls listener, so listener must be set first.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits_filters.view.chips

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.chip.Chip
import databinding.TagGroupBinding
import pt.talrezo.clientes.R

class TagGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context,
    attrs,
    defStyleAttr
) {

    val binding: TagGroupBinding = TagGroupBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Closing a chip before this is assigned throws.
     */
    lateinit var listener: OnTagRemovedListener
    private val selectedTagIds = arrayListOf<Int>()

    /**
     * Returns the backing list itself, so it follows later adds and removes.
     */
    val selectedTags: List<Int>
        get() = selectedTagIds

    fun createChip(): Chip {
        val chip = Chip(context, null, R.style.VV_Chip)
        chip.let {
            it.text = context.getString(R.string.add_keyword)
            it.setTextColor(context.getColor(R.color.White))
            it.chipBackgroundColor = AppCompatResources.getColorStateList(context, R.color.vv_green_1)
        }
        binding.chipGroup.addView(chip)
        return chip
    }

    fun clearTags() {
        // Tag chips fill indices 0 until size - 1 because addTag inserts at 0, so this removes
        // just them and keeps chips appended by createChip.
        binding.chipGroup.removeViews(0, selectedTagIds.size)
        selectedTagIds.clear()
    }

    fun addTag(tag: ChipModel) {
        val chip = Chip(context, null, R.style.VV_Chip)
        // For example, adding id 5 twice yields one chip.
        if (!tag.delete && !selectedTagIds.contains(tag.id)) {
            chip.let {
                it.text = tag.tag
                it.isCloseIconVisible = true
            }
            binding.chipGroup.addView(chip, 0)
            selectedTagIds.add(tag.id)
        }
        chip.setOnCloseIconClickListener {
            // Setting delete makes a later addTag of this same model add no chip.
            tag.delete = true
            selectedTagIds.remove(tag.id)
            binding.chipGroup.removeView(chip)
            listener.onTagRemoved(tag.id)
        }
    }

    fun addTags(keywords: List<ChipModel>) {
        if (keywords.isNotEmpty()) {
            keywords.forEach {
                addTag(it)
            }
        }
    }

    interface OnTagRemovedListener {
        fun onTagRemoved(chipId: Int)
    }

}
