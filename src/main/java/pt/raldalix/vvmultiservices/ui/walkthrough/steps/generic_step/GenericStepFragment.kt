/*
 * Renders one walkthrough page whose content is chosen by stepType. After the view is created,
 * setupLayout fills in the image, title, description, footer image and continue label, shows or
 * hides back, and re-anchors the continue button. Clicks go to the Listener: back calls previous,
 * and continue calls next, except on TRIPS_BENEFITS, where it calls onFinished to end the
 * walkthrough. isAnalyticsEnabled simply reports viewReady.
 */
package pt.raldalix.vvmultiservices.ui.walkthrough.steps.generic_step

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.constraintlayout.widget.ConstraintSet.TOP
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.button.VVButton
import pt.raldalix.vvmultiservices.databinding.FragmentGenericStepBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.walkthrough.models.StepType
import genericstep.ActivityViewState
import genericstep.ActivityViewStateModel
import genericstep.ActivityViewStateRenderer

class GenericStepFragment(
    private val listener: Listener,
    val stepType: StepType
) : BaseVVMultiservicesFragment<Any, ActivityViewState, FragmentGenericStepBinding>(),
    ActivityViewStateRenderer, View.OnClickListener {

    /**
     * Backs isAnalyticsEnabled and starts out false.
     */
    private var viewReady: Boolean = false

    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentGenericStepBinding
        get() = FragmentGenericStepBinding::inflate

    override fun render(viewState: ActivityViewStateModel) {

    }

    override fun isAnalyticsEnabled(): Boolean = viewReady

    /**
     * Dispatches on the clicked view's id, since one listener serves both buttons.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.btnBack -> listener.previous()
            R.id.btnContinue -> {
                when (stepType) {
                    // TRIPS_BENEFITS acts as the last step, so continue ends the walkthrough
                    // instead of paging forward.
                    StepType.TRIPS_BENEFITS -> listener.onFinished()
                    else -> listener.next()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here rather than earlier because binding only has views once the view exists.
        binding.btnContinue.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        setupLayout()
    }

    private fun applyButtonConstraints(button: VVButton, rightStart: Boolean) {
        // Cloning the root's current constraints first keeps every other view's layout. applyTo
        // then writes the whole set back, so only this button's listed connections change.
        val set = ConstraintSet().apply { clone(binding.root) }
        // Right, top and bottom always attach to the parent. Any existing left or start constraint
        // from the cloned layout is kept unless rightStart replaces it.
        set.connect(button.id, RIGHT, PARENT_ID, RIGHT)
        set.connect(button.id, TOP, PARENT_ID, TOP)
        set.connect(button.id, BOTTOM, PARENT_ID, BOTTOM)

        if (rightStart)
            // With rightStart, the button is tied to both the parent's start and right edges, so
            // it is positioned between them instead of hugging the right edge.
            set.connect(button.id, START, PARENT_ID, START)

        set.applyTo(binding.root)
    }

    /**
     * Every listed branch sets the same fields in the same order. A new step type needs its own
     * branch setting all of them, or it keeps the inflated defaults.
     */
    private fun setupLayout() {
        when (stepType) {
            // First step: back is gone because there is nothing to return to, and continue stays
            // right-anchored.
            StepType.CONSUMPTION_ACCOUNT -> {
                binding.stepImage.setImageResource(R.drawable.ic_step_consumption_account)
                binding.title.text = getString(R.string.consumption_and_account)
                binding.description.text = getString(R.string.consumption_and_account_description)
                binding.footerImage.setImageResource(R.drawable.ic_footer_step_consumption_account)
                binding.btnContinue.show()
                binding.btnContinue.text = getString(R.string.continue_label)
                applyButtonConstraints(binding.btnContinue, false)
                binding.btnBack.gone()
            }
            // Middle steps show both buttons, with continue anchored to the right.
            StepType.SERVICES -> {
                binding.stepImage.setImageResource(R.drawable.ic_step_services)
                binding.title.text = getString(R.string.services)
                binding.description.text = getString(R.string.services_description)
                binding.footerImage.setImageResource(R.drawable.ic_footer_step_services)
                binding.btnContinue.show()
                binding.btnContinue.text = getString(R.string.continue_label)
                applyButtonConstraints(binding.btnContinue, false)
                binding.btnBack.show()
            }
            StepType.MAP -> {
                binding.stepImage.setImageResource(R.drawable.ic_step_map)
                binding.title.text = getString(R.string.map)
                binding.description.text = getString(R.string.map_description)
                binding.footerImage.setImageResource(R.drawable.ic_footer_step_map)
                binding.btnContinue.show()
                binding.btnContinue.text = getString(R.string.continue_label)
                applyButtonConstraints(binding.btnContinue, false)
                binding.btnBack.show()
            }
            // Final step: a different label, continue spanning start to right, and back hidden.
            StepType.TRIPS_BENEFITS -> {
                binding.stepImage.setImageResource(R.drawable.ic_step_trips_benefits)
                binding.title.text = getString(R.string.advantages)
                binding.description.text = getString(R.string.trips_and_benefits_description)
                binding.footerImage.setImageResource(R.drawable.ic_footer_step_trips_benefits)
                binding.btnContinue.show()
                binding.btnContinue.text = getString(R.string.lets_do_this)
                applyButtonConstraints(binding.btnContinue, true)
                binding.btnBack.gone()
            }
            else -> {}
        }
    }

    /**
     * Implemented by the hosting activity. The fragment only reports intent and never moves the
     * pager itself.
     */
    interface Listener {
        fun onFinished()
        fun next()
        fun previous()
    }
}
