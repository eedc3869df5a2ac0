package pt.raldalix.domain.interactors.services

import fq.ServiceModel

/**
 *  Reduces a %List of [ServiceModel], ServiceModel% into a list
 *  through the interactor's reducer
 *  @property [interactor]
 *
 **/
internal class FavoritesReducer(private val interactor: ServicesInteractor) :
    Function2<List<ServiceModel>, ServiceModel, List<ServiceModel>> {

    /**
     *  {@inheritDoc}
     *
     *  @return **List<ServiceModel>** returned by the interactor's reducer
     */
    override fun invoke(servicesList: List<ServiceModel>, it: ServiceModel): List<ServiceModel> {
        // All merge rules live in the interactor's reducer; this class only adapts it to a
        // two-argument function.
        return interactor.reducer(servicesList, it)
    }
}
