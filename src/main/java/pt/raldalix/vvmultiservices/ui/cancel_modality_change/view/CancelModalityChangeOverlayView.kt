/*
 * A ConstraintLayout that inflates its own binding and switches content between states. setupView
 * fills the default description, setupErrorView shows the error texts and an action button, and
 * setupSuccessView shows the success image and hides the button. actionType is shared state: it
 * starts as CANCEL_MODALITY_CHANGE and setupErrorView switches it to CHANGE_MODALITY. getBtnAction
 * emits the value current at each click, so one subscription sees the mode change.
 */
package pt.raldalix.vvmultiservices.ui.cancel_modality_change.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ig.clicks
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import vt.CancelModalityChangeOverlayViewBinding
import wi.Observable

class CancelModalityChangeOverlayView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    enum class ActionType {
        CANCEL_MODALITY_CHANGE,
        CHANGE_MODALITY
    }

    /**
     * Inflated with this as the parent, so the layout's views are attached to this view at
     * construction.
     */
    private val binding = CancelModalityChangeOverlayViewBinding.inflate(
            LayoutInflater.from(context), this
    )

    /**
     * Neither setupSuccessView nor setupView resets this, so after an error call it stays
     * CHANGE_MODALITY.
     */
    private var actionType = ActionType.CANCEL_MODALITY_CHANGE

    fun setupErrorView(description: String?) {
        binding.apply {
            show(ivColibri)

            val title = context.getString(R.string.cancel_modality_change_error_title)
            tvTitle.apply {
                text = title
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            tvDescription.apply {
                // The caller's description is inserted into the resource's format string.
                text = context.getString(R.string.cancel_modality_change_error_description, description)
                textAlignment = View.TEXT_ALIGNMENT_CENTER
            }

            gone(modalityBenefits)
            gone(ivCancelSuccess)

            btnAction.text = context.getString(R.string.change_modality)
            show(btnAction)

            actionType = ActionType.CHANGE_MODALITY
        }
    }

    fun setupSuccessView(description: String?) {
        binding.apply {
            gone(ivColibri)

            val title = context.getString(R.string.cancel_modality_change_success_title)
            tvTitle.text = title

            // Unlike the error view, no alignment is set here, so the texts keep whatever the
            // layout or an earlier setupErrorView call left.
            tvDescription.text = context.getString(R.string.cancel_modality_change_success_description, description)

            gone(modalityBenefits)
            show(ivCancelSuccess)

            gone(btnAction)
        }
    }

    /**
     * map reads actionType at click time, not at subscription, so a later setupErrorView call
     * changes what following clicks emit.
     */
    fun getBtnAction(): Observable<ActionType> = binding.btnAction.clicks().map { actionType }
    fun getMsv(): MultiStateView = binding.msv

    fun setupView(description: String?) {
        binding.tvDescription.text = context.getString(R.string.cancel_modality_change_description, description)
    }
}
