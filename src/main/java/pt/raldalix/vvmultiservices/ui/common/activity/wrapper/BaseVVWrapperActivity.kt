/*
 * Hosts a navigation host fragment inside a shared wrapper layout with a toolbar. In onCreate it
 * may first apply a slide-in-from-bottom transition, then runs the base creation, sets up the
 * toolbar and navigates to the destination id given to the constructor, passing the intent extras
 * along. Subclasses turn the transition on by overriding isSlideTransitionEnabled.
 */
package pt.raldalix.vvmultiservices.ui.common.activity.wrapper

import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.wrapper.ActivityBaseVvWrapperBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import presentation.ActivityPresenter
import presentation.ActivityViewStateRenderer

abstract class BaseVVWrapperActivity<
        VIEW : ActivityViewStateRenderer<*>,
        PRESENTER : ActivityPresenter<VIEW, *>>
    (private val layoutRes: Int) :
    BaseVVMultiservicesActivity<VIEW, PRESENTER, ActivityBaseVvWrapperBinding>() {

    private var slideTransitionEnabled = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so the transition is set before the activity is built.
        applySlideTransition()

        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.tb)
        // The constructor id is used as the navigation destination, and the intent extras become
        // its arguments.
        navigateById(layoutRes, intent.extras)
    }

    private fun applySlideTransition() {
        if (isSlideTransitionEnabled) {
            overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_nothing_bottom)
        }
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivityBaseVvWrapperBinding =
        ActivityBaseVvWrapperBinding::inflate

    override fun getNavHostFragment(): NavHostFragment = findNavHostFragment(R.id.baseVVWrapperHostFragment)

    /**
     * Defaults to false, since the private field is never changed in this class.
     */
    open val isSlideTransitionEnabled: Boolean get() = slideTransitionEnabled
}
