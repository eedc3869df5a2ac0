/*
 * Shows one detail row per trip item type: each of the seven fixed rows in the layout is turned on
 * and given a title when a matching detail arrives. The init block hides every row, so nothing
 * shows before data is bound. Callers pass the whole list to bindDetails each time; every call
 * starts from all rows hidden, so rows from an earlier list never stay on.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.appcompat.widget.LinearLayoutCompat

import databinding.ProgramsItemsDetailBinding

import pt.talrezo.library.ui.extension.setVisibilityState
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.common.models.ProgramTripItemDetail

class ProgramsItemsDetailView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayoutCompat(context, attrs) {

    /**
     * The two-argument inflate adds the layout's views straight into this view, which is why the
     * rows can be toggled here without another container.
     */
    val binding: ProgramsItemsDetailBinding =
        ProgramsItemsDetailBinding.inflate(LayoutInflater.from(context), this)

    init {
        // These params ask for full width and content height, but a parent that assigns its own
        // params when adding the view replaces them.
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
        hideAllItems()
    }

    /**
     * Turns off all seven rows; bindDetails relies on this reset so that a type missing from the
     * new list ends up hidden.
     */
    private fun hideAllItems() {
        binding.llTicket.setVisibilityState(false)
        binding.llHotel.setVisibilityState(false)
        binding.llGeneric.setVisibilityState(false)
        binding.llRestaurant.setVisibilityState(false)
        binding.llToll.setVisibilityState(false)
        binding.llFuel.setVisibilityState(false)
        binding.llParking.setVisibilityState(false)
    }

    /**
     * Each detail switches on the row for its type and copies its title there. An empty list
     * leaves every row hidden. If two details share a type, the later title overwrites the earlier
     * one, so a list of [HOTEL "A", HOTEL "B"] shows one hotel row reading "B". Any type not
     * matched below is skipped.
     */
    fun bindDetails(detailList: List<ProgramTripItemDetail>) {
        hideAllItems()
        detailList.forEach {
            when (it.type) {
                ProgramTripItemDetail.Type.TICKETS -> {
                    binding.llTicket.setVisibilityState(true)
                    binding.ticketText.text = it.title
                }
                ProgramTripItemDetail.Type.HOTEL -> {
                    binding.llHotel.setVisibilityState(true)
                    binding.hotelText.text = it.title
                }
                ProgramTripItemDetail.Type.GENERIC -> {
                    binding.llGeneric.setVisibilityState(true)
                    binding.genericText.text = it.title
                }
                ProgramTripItemDetail.Type.RESTAURANT -> {
                    binding.llRestaurant.setVisibilityState(true)
                    binding.restaurantText.text = it.title
                }
                ProgramTripItemDetail.Type.TOLL -> {
                    binding.llToll.setVisibilityState(true)
                    binding.tollText.text = it.title
                }
                ProgramTripItemDetail.Type.FUEL -> {
                    binding.llFuel.setVisibilityState(true)
                    binding.fuelText.text = it.title
                }
                ProgramTripItemDetail.Type.PARKING -> {
                    binding.llParking.setVisibilityState(true)
                    binding.parkingText.text = it.title
                }
                else -> return@forEach
            }
        }
    }

}
