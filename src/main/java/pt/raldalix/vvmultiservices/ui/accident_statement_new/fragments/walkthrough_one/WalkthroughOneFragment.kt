/*
 * Shows the first landscape walkthrough page of a new accident statement, whose only action is
 * moving on to the second page. onViewCreated wires the next button to navigateToWalkthroughTwo,
 * which navigates using the generated direction from this fragment to the second walkthrough
 * fragment. The toolbar overrides give the base fragment an arrow home icon, a dark gradient
 * colour and the new accident statement title.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_new.fragments.walkthrough_one

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.NavDirections
import host.ScheduleVehicleInspectionView
import navigation.WalkthroughOneFragmentDirections
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.databinding.FragmentNewAccidentStatementWalkthroughOneBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import viewstate.ActivityViewState
import viewstate.ActivityViewStateModel
import viewstate.ActivityViewStateRenderer

class WalkthroughOneFragment(
    private val viewBindingInflater: (LayoutInflater) -> FragmentNewAccidentStatementWalkthroughOneBinding = FragmentNewAccidentStatementWalkthroughOneBinding::inflate
) : BaseVVMultiservicesFragment<Any, ActivityViewState, FragmentNewAccidentStatementWalkthroughOneBinding>(), ActivityViewStateRenderer {

    override val isLandscapeOnly: Boolean
        get() = true

    private lateinit var navigationListener: ScheduleVehicleInspectionView

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host activity must implement ScheduleVehicleInspectionView, otherwise this cast
        // throws ClassCastException on attach.
        navigationListener = context as ScheduleVehicleInspectionView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each tap on the next button triggers one navigation call with no checks, unlike the
        // prior-information screen, which validates answers first.
        binding.btnNext.setOnClickListener { navigateToWalkthroughTwo(it) }
    }

    private fun navigateToWalkthroughTwo(view: View) {
        val action: NavDirections = WalkthroughOneFragmentDirections.actionWaltkthroughOneFragmentToWaltkthroughTwoFragment()
        navigate(action)
    }

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW
    override val bindingInflater: (LayoutInflater) -> FragmentNewAccidentStatementWalkthroughOneBinding
        get() = viewBindingInflater
    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.DARK_GRADIENT
    override val title: String
        get() = getString(R.string.new_accident_statement)

    /**
     * Renders nothing; the page has no view state to show.
     */
    override fun renderViewState(viewState: ActivityViewStateModel) {}
}
