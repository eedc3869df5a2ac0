/*
 * Adapts FragmentAssociateIdentifierBinding.inflate to a plain function type, so
 * AssociateIdentifierFragment can take it as its default binding inflater.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.fragments.associate_identifier

import android.view.LayoutInflater

import pt.raldalix.vvmultiservices.databinding.FragmentAssociateIdentifierBinding

internal object AssociateIdentifierInflater : (LayoutInflater) -> FragmentAssociateIdentifierBinding {
    override fun invoke(layoutInflater: LayoutInflater): FragmentAssociateIdentifierBinding {
        return FragmentAssociateIdentifierBinding.inflate(layoutInflater)
    }
}
