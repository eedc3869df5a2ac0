/*
 * Adapts FragmentDisableIdentifierBinding.inflate to a plain function type, so
 * DisableIdentifierFragment can take it as its default binding inflater.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.disable_identifier

import android.view.LayoutInflater

import pt.raldalix.vvmultiservices.databinding.FragmentDisableIdentifierBinding

internal object DisableIdentifierInflater : (LayoutInflater) -> FragmentDisableIdentifierBinding {
    override fun invoke(layoutInflater: LayoutInflater): FragmentDisableIdentifierBinding {
        return FragmentDisableIdentifierBinding.inflate(layoutInflater)
    }
}
