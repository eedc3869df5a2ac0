/*
 * Saves a user's filter choices. It first calls setCustomOptions with the user id, then writes the
 * options copied with that id. When the interactor judges those options to be the default filters,
 * it completes without the second write.
 */
package pt.raldalix.domain.interactors.e_charging

import pg.Completable
import pg.CompletableSource
import yq.CustomOptions

internal class FiltersUpdater(
    private val customOptions: CustomOptions,
    private val interactor: EChargingInteractor
) : (String) -> CompletableSource {
    override fun invoke(userId: String): CompletableSource {
        val updatedCustomOptions = customOptions.copy(userId = userId)

        return interactor
            .eChargingRepository
            .setCustomOptions(userId)
            .andThen(
                if (interactor.isDefaultFiltersOf(updatedCustomOptions))
                    Completable.complete()
                else
                    interactor.eChargingRepository.toCompletable(updatedCustomOptions)
            )
    }
}
