/*
 * Shows a landscape-only step of the new accident statement flow under a dark gradient toolbar
 * with an arrow home button and the new accident statement title. On attach the host is cast to
 * WalkthroughTwoCallbacks and the reference is kept. View states are accepted but draw nothing,
 * and the continue button is the only way forward, navigating to the prior information
 * destination.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_new.fragments.walkthrough_two

import accidentstatement.WalkthroughTwoCallbacks
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import directions.WalkthroughTwoFragmentDirections
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.databinding.FragmentNewAccidentStatementWalkthroughTwoBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import walkthrough.WalkthroughTwoMvpView
import walkthrough.WalkthroughTwoPresenter
import walkthrough.WalkthroughTwoViewState

class WalkthroughTwoFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) ->
        FragmentNewAccidentStatementWalkthroughTwoBinding = FragmentNewAccidentStatementWalkthroughTwoBinding::inflate
) : BaseVVMultiservicesFragment<Any, WalkthroughTwoPresenter, FragmentNewAccidentStatementWalkthroughTwoBinding>(),
    WalkthroughTwoMvpView {
    override val isLandscapeOnly: Boolean
        get() = true
    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    override val title: String
        get() = getString(R.string.new_accident_statement)

    /**
     * Every state is ignored, so the screen shows only its inflated layout whatever the presenter
     * sends.
     */
    override fun renderViewState(viewState: WalkthroughTwoViewState) {
    }

    private var callbacks: WalkthroughTwoCallbacks? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement WalkthroughTwoCallbacks; otherwise this cast throws
        // ClassCastException when the fragment attaches.
        callbacks = context as WalkthroughTwoCallbacks
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each tap runs the same navigation action, which takes no arguments.
        binding.continueButton.setOnClickListener {
            navigate(
                WalkthroughTwoFragmentDirections
                    .actionToPriorInformation()
            )
        }
    }
}
