/*
 * Closes the search flow when a result arrives: it copies the parcelable stored under
 * "EXTRA_START_MODEL" into a RESULT_OK intent on the hosting activity, then finishes that
 * activity.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.empty.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import fragmentresult.SearchResultListener
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment

class VVAutocompleteSearchNavigationFragment : Fragment(), SearchResultListener {

    override fun onResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        // A result bundle without that key still ends with RESULT_OK and carries a null extra.
        requireActivity().setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "EXTRA_START_MODEL",
                result.getParcelable<Parcelable>("EXTRA_START_MODEL")
            )
        )
        requireActivity().finish()
    }

}
