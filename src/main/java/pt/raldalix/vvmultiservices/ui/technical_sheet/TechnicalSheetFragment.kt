/*
 * Shows a fixed technical-information screen whose text views are filled once, when the view is
 * created, from string resources and a literal version. It fits into BaseVVMultiservicesFragment
 * by overriding the title, a dark gradient toolbar, a back-arrow home icon and a landscape-only
 * flag. The renderer method does nothing, so no view state ever changes what is shown.
 */
package pt.raldalix.vvmultiservices.ui.technical_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.raldalix.vvmultiservices.databinding.FragmentTechnicalSheetBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

import s20.ActivityViewState
import s20.ActivityViewStateModel
import s20.ActivityViewStateRenderer

class TechnicalSheetFragment(
    override val viewBindingLayoutInflater: (
        LayoutInflater,
    ) -> FragmentTechnicalSheetBinding = FragmentTechnicalSheetBinding::inflate,
) :
    BaseVVMultiservicesFragment<Any, ActivityViewState, FragmentTechnicalSheetBinding>(),
    ActivityViewStateRenderer {

    override val title: String
        get() = getString(R.string.technical_sheet)

    override val toolbarColor: Toolbar
        get() = Toolbar.DARK_GRADIENT

    override val toolbarHome: ToolbarHome
        get() = ToolbarHome.ARROW

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateVersionInfo()
    }

    private fun populateVersionInfo() {
        binding.tvAppVersionLabel.text = getString(R.string.app_version)
        binding.tvRightsReserved.text = getString(R.string.rights_reserved)
        binding.tvDevelopedBy.text = getString(R.string.app_developed_by)
        // The version comes from this literal rather than from a resource. Changing the displayed
        // version means editing this line.
        binding.tvAppVersion.text = "5.4.8"
    }

    override val isLandscapeOnly: Boolean
        get() = true

    override fun renderState(viewState: ActivityViewStateModel) = Unit

}
