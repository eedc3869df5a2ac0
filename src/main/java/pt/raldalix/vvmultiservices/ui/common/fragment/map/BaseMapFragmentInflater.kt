/*
 * Supplies a function object that inflates the base map fragment's view binding from a given
 * LayoutInflater.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.map

import android.view.LayoutInflater
import vt.FragmentBaseMapBinding

internal object BaseMapFragmentInflater : (LayoutInflater) -> FragmentBaseMapBinding {

    override fun invoke(inflater: LayoutInflater): FragmentBaseMapBinding {
        return FragmentBaseMapBinding.inflate(inflater)
    }
}
