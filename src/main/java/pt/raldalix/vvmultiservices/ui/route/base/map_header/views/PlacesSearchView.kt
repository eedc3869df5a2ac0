/*
 * Single row of the places header that shows a place address and forwards taps on it. bind
 * replaces the listener and the place text. The click handler reads the listener at tap time, so
 * the most recent bind decides who is notified. Instance state is wrapped in a Bundle that keeps
 * the parent state under one key.
 */
package pt.raldalix.vvmultiservices.ui.route.base.map_header.views

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import nb0.PlaceItem
import pt.talrezo.clientes.R
import vt.PlacesSearchViewBinding

class PlacesSearchView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = PlacesSearchViewBinding.inflate(LayoutInflater.from(context), this)
    private var listener : PlaceClickListener? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        orientation = VERTICAL
        // Pads the top and bottom by the snackbar elevation dimension and leaves the sides at
        // zero.
        resources.getDimensionPixelSize(R.dimen.material_elevation_snackbar).also { artificialMargin ->
            setPadding(0, artificialMargin, 0, artificialMargin)
        }
    }

    fun bind(listener: PlaceClickListener?, place: PlaceItem) {
        this.listener = listener
        // A null address clears the text to an empty string instead of keeping the previous value,
        // which matters when the view is rebound.
        place.address?.also { address ->
            setText(address)
        } ?: binding.placeSearchText.setText("")
        binding.placeSearchText.setOnClickListener {
            notifyClick(binding.placeSearchText, place)
        }
    }

    /**
     * Notify the click event to the listener
     */
    private fun notifyClick(placeName: AppCompatTextView, place: PlaceItem) {
        listener?.onPlaceClicked(placeName, place)
    }

    /**
     * Retrieves state from bundle and sets it into the View
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        // If state is not a Bundle or lacks the key, a freshly produced parent state is restored
        // instead.
        val superState = (state as? Bundle)?.getParcelable<Parcelable>("EXTRA_PARENT_STATE")
        super.onRestoreInstanceState(superState ?: super.onSaveInstanceState())
    }

    /**
     * Store the view state in a bundle
     */
    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle().apply {
            putParcelable("EXTRA_PARENT_STATE", super.onSaveInstanceState())
        }
        super.onSaveInstanceState()
        return bundle
    }

    fun setText(placeName: String) {
        binding.placeSearchText.text = placeName
    }

    interface PlaceClickListener {
        fun onPlaceClicked(view: View, place: PlaceItem)
    }
}
