/*
 * Vertical section that shows a title, a RecyclerView list of instructions and an optional note.
 * setInstructions fills all three from one LocationInstructions, while setTitleAndRemoveSpacing
 * sets only the title and hides the note. Nested scrolling set on this view is also passed on to
 * the inner list.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules.how_it_works

import adapters.InstructionsAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import models.LocationInstructions
import pt.talrezo.library.ui.extension.setVisible
import pt.raldalix.vvmultiservices.databinding.ServiceHowItWorksBinding

class ServiceHowItWorksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ServiceHowItWorksBinding =
        ServiceHowItWorksBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Lazy, but init reads it when attaching it to the list, so it exists before setInstructions
     * submits to it.
     */
    private val instructionsAdapter by lazy { InstructionsAdapter() }

    init {
        orientation = VERTICAL
        binding.instructionsList.adapter = instructionsAdapter
        binding.instructionsList.layoutManager = LinearLayoutManager(context)
    }

    fun setInstructions(locationInstructions: LocationInstructions) {
        binding.title.text = locationInstructions.title

        instructionsAdapter.submitList(locationInstructions.instructions)

        // A null or empty note hides the view. Otherwise the text is set and the view is shown
        // again, because an earlier call may have hidden it.
        if (locationInstructions.note.isNullOrEmpty()) {
            binding.note.isVisible = false
        } else {
            binding.note.apply {
                text = locationInstructions.note
                isVisible = true
            }
        }
    }

    override fun setNestedScrollingEnabled(enabled: Boolean) {
        super.setNestedScrollingEnabled(enabled)
        // binding is still null while the base View constructor applies XML attributes.
        @Suppress("SENSELESS_COMPARISON")
        if (binding != null) {
            binding.instructionsList.isNestedScrollingEnabled = enabled
        }
    }

    fun setTitleAndRemoveSpacing(title: String) {
        binding.title.text = title
        binding.note.isVisible = false
    }

    fun setBottomLineVisibility(visible: Boolean) {
        binding.bottomLine.setVisible(visible)
    }
}
