/*
 * Geocoding screen that navigates onward once a location result completes, using that item as the
 * destination and the start model from its own arguments; every other state is left to
 * GeocodingFragment.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.tolls.geocoding

import geocoding.ViewState

import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import pt.raldalix.vvmultiservices.ui.search.location.geocoding.GeocodingFragment

class TollsGeocodingFragment :
    GeocodingFragment() {
    override fun renderState(viewState: ViewState) {
        if (viewState is ViewState.CompletedState) {
            val direction = TollsGeocodingFragmentDirections.actionTollsGeocodingFragment(
                startModel = requireArguments().getParcelable<RoutesFragmentsStartModel>("EXTRA_START_MODEL")!!,
                destination = viewState.item
            )
            navigate(direction)
        } else {
            super.renderState(viewState)
        }
    }

    override fun useRevealAnimation(): Boolean {
        return false
    }
}
