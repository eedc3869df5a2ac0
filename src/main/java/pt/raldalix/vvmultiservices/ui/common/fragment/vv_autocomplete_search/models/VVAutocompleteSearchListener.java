/*
 * Declares a listener type that requires only Parcelable and adds no methods of its own.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models;

import android.os.Parcelable;

public interface VVAutocompleteSearchListener extends Parcelable {
}
