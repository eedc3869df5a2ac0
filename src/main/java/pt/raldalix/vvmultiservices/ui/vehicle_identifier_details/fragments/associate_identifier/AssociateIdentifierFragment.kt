/*
 * Declares the screen for associating an identifier on top of BaseVVMultiservicesFragment. It
 * supplies an arrow toolbar in the dark gradient colour, a title from the associate_identifier
 * string, back navigation, and the binding inflater given to its constructor. When the view is
 * created it calls finishWithResult with an empty Bundle, and renderViewState does nothing with
 * the states it receives.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.associate_identifier

import android.os.Bundle
import android.view.LayoutInflater

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

import associate.ActivityViewState
import associate.ActivityViewStateModel
import associate.ActivityViewStateRenderer

import pt.raldalix.vvmultiservices.databinding.FragmentAssociateIdentifierBinding

/**
 * The inflater defaults to AssociateIdentifierInflater; passing another function changes how the
 * binding is created without touching the fragment.
 */
class AssociateIdentifierFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentAssociateIdentifierBinding = AssociateIdentifierInflater
) : BaseVVMultiservicesFragment<Any, ActivityViewState, FragmentAssociateIdentifierBinding>(),
    ActivityViewStateRenderer {

    override fun onViewCreatedHook() {
        finishWithResult(Bundle())
    }

    override fun getToolbarHome(): ToolbarHome {
        return ToolbarHome.ARROW
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return VVColor.Toolbar.DARK_GRADIENT
    }

    override fun getTitle2(): String {
        return getString(R.string.associate_identifier)
    }

    override fun renderViewState(viewState: ActivityViewStateModel) {

    }

    /**
     * Returns the constructor's inflater so the base class builds the binding with it.
     */
    override fun getBindingInflater(): (LayoutInflater) -> FragmentAssociateIdentifierBinding {
        return viewBindingLayoutInflater
    }

    override fun hasBackNavigation(): Boolean {
        return true
    }

    override fun hasTitle(): Boolean {
        return true
    }
}
