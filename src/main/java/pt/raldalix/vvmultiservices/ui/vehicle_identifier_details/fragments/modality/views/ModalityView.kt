/*
 * Shows one modality as a card, with a description and a list of options. setModality picks a
 * header: a flat, non-clickable current header when modality.isCurrent, or otherwise a default
 * header whose checkbox and card stroke reflect isSelected. In the second case, a tap on the card
 * calls selectHeader, which checks the header's box, and that reports the modality's number
 * through OptionSelectedListener. A single options adapter is kept for the view's lifetime and
 * refilled on each setModality call.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.modality.views

import android.animation.LayoutTransition
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.ModalityOptionsAdapter
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.extensions.capitalizeFirst
import models.Modality
import databinding.ModalityViewBinding

class ModalityView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    val binding = ModalityViewBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    /**
     * Created once and reused, so repeated setModality calls replace its items instead of making a
     * new adapter.
     */
    private val optionsAdapter = ModalityOptionsAdapter()

    init {
        orientation = LinearLayoutCompat.VERTICAL
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Assumes rootLayout already has a LayoutTransition from its layout, and turns on CHANGING
        // so size changes, such as llHiddenView appearing, are animated.
        binding.rootLayout.layoutTransition.enableTransitionType(LayoutTransition.CHANGING)
    }

    fun setModality(
        modality: Modality,
        optionSelectedListener: OptionSelectedListener?
    ): Unit = with(binding) {

        if (modality.isCurrent) {
            defaultHeader.gone()
            currentHeader.show()
            currentHeader.setHeader(modality)

            card.apply {
                cardElevation = 0f
                strokeWidth = 0
            }

            // A current modality always shows its hidden section and turns off the card's click,
            // so it cannot be selected.
            container.setBackgroundColor(context.getColor(R.color.vv_grey_1))
            llHiddenView.show()
            divider.setBackgroundColor(context.getColor(R.color.vv_divider))
            card.isClickable = false
        } else {
            currentHeader.gone()
            defaultHeader.show()
            defaultHeader.setHeader(modality)

            container.setBackgroundColor(context.getColor(R.color.vv_white))

            val selected = modality.isSelected

            val checkBox = defaultHeader.binding.checkBox

            card.apply {
                cardElevation = context.resources.getDimensionPixelOffset(
                    R.dimen.vv_card_view_standard_margin
                ).toFloat()

                // Selected cards take one dimension for their stroke width and unselected cards
                // take another, while the stroke colour switches between green and grey.
                strokeWidth = context.resources.getDimensionPixelOffset(
                    if (selected)
                        R.dimen.material_elevation_card_resting
                    else
                        R.dimen.custom_modality_card_border_size
                )

                setStrokeColor(
                    if (selected) context.getColor(R.color.vv_green_1)
                    else context.getColor(R.color.vv_grey_3)
                )
            }

            // The checked state is applied before the new listener is attached, so this assignment
            // does not call the new listener.
            checkBox.isChecked = selected

            llHiddenView.visibility = if (selected) View.VISIBLE else View.GONE

            checkBox.setOnCheckedChangeListener { isSelected ->
                if (isSelected) {
                    // Only a change to checked is reported, and only when the modality has a
                    // non-null number. Unchecking is ignored.
                    modality.number?.let { optionSelectedListener?.onOptionSelected(it) }
                }
            }

            divider.setBackgroundColor(context.getColor(R.color.vv_green_1))

            // A card tap goes through selectHeader to the checkbox, which triggers the listener
            // above.
            card.setOnClickListener { selectHeader() }
            card.isClickable = true
        }

        // Splits the description on "<br/> " (with the space), runs each piece through
        // capitalizeFirst and joins the pieces with a double break. For example, "x<br/> y"
        // becomes capitalizeFirst("x") + "<br/><br/>" + capitalizeFirst("y"). A null description
        // becomes a single empty piece.
        tvDescription.setHtml(
            modality.description.orEmpty().split("<br/> ")
                .map(String::capitalizeFirst)
                .joinToString(separator = "<br/><br/>")
        )

        // A new layout manager is assigned on every call, and null options give an empty list.
        optionsRecycler.layoutManager = LinearLayoutManager(optionsRecycler.context, RecyclerView.VERTICAL, false)
        optionsRecycler.adapter = optionsAdapter
        optionsAdapter.setItems(modality.options ?: emptyList())

        // Makes the with block return Unit, to match the declared return type whatever setItems
        // returns.
        Unit
    }

    fun selectHeader() {
        binding.defaultHeader.select()
    }

    /**
     * A fun interface, so callers can pass a lambda that receives the selected modality's number.
     */
    fun interface OptionSelectedListener {
        fun onOptionSelected(modalityNumber: Int)
    }
}
