/*
 * Pairs an autocomplete search model with a nullable view id, and @Parcelize generates the
 * Parcelable code so the pair can go into a Bundle or Intent.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel

@Parcelize
data class VVAutocompleteSearchResult<T : VVAutocompleteSearchListener>(val vvAutocompleteSearchModel: VVAutocompleteSearchModel<T>, val viewId: Int?) : Parcelable
