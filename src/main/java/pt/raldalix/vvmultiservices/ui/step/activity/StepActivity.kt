/*
 * A base class for step screens that host a navigation graph. On create, it sets up the toolbar
 * and navigates to layoutId with the subclass's initialArguments, falling back to the intent
 * extras. The toolbar's navigation button finishes the screen and then tells any registered
 * StepListener. The footer and nav host come from the binding, and render ignores every view
 * state.
 */
package pt.raldalix.vvmultiservices.ui.step.activity

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import hd0.StepListener
import hd0.StepPresenter
import hd0.StepViewState
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.step.view.StepFooterView
import s20.ActivityViewStateRenderer
import vt.ActivityStepBinding

abstract class StepActivity(private val layoutId: Int) : BaseVVMultiservicesActivity<Any, StepPresenter, ActivityStepBinding>(),
    ActivityViewStateRenderer<StepViewState>,
    StepListener {

    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityStepBinding
        get() = ActivityStepBinding::inflate

    /**
     * This is optional; if it is never set, closing from the toolbar notifies no one.
     */
    private var listener: StepListener? = null

    fun setListener(listener: StepListener) {
        this.listener = listener
    }

    fun getListener(): StepListener? = listener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.tbStep)
        viewBinding.tbStep.setNavigationOnClickListener {
            finish()
            getListener()?.onStepClosed()
        }
        // initialArguments is null unless a subclass overrides it, so by default the launching
        // intent's extras are passed to the first destination.
        navigateById(layoutId, initialArguments ?: intent.extras)
    }

    override fun render(viewState: StepViewState) { }

    open val initialArguments : Bundle?
        get() = null
    override val footerView: StepFooterView
        get() = viewBinding.sfv
    protected override val navHostFragment: NavHostFragment
        get() = findNavHostFragment(R.id.stepHostFragment)
}
