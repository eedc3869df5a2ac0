package pt.raldalix.domain.interactors.services

import ap.ChargingLocation

/**
 *  Transform class to order a [ChargingLocation]'s body items list
 *  according to the order property
 *
 **/
internal object ChargingLocationSorter : Function1<ChargingLocation, ChargingLocation?> {

    /**
     *  {@inheritDoc}
     *
     */
    override fun invoke(model: ChargingLocation): ChargingLocation? {
        // Returns a copy rather than changing the model. Null body items stay null. The sort is
        // stable, so equal orders keep their input sequence.
        return model.copy(
            serviceType = model.serviceType.copy(
                bodyItems = model.serviceType.bodyItems?.sortedWith(
                    ChargingDetailsOrderComparator()
                )
            )
        )
    }
}
