/*
 * Saves a new favorites list through the repository on ioDispatcher and emits the stored favorites
 * preference. There is no catch fallback here, so a failed write reaches the collector as an
 * exception.
 */
package com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase

import com.dorsafen.talrezo.echargingsdk.domain.preferences.repository.IElectricPreferencesRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoriteModel
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateElectricFavoritesPreferencesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val electricPreferencesRepository: IElectricPreferencesRepository
) {
    fun execute(
        electricFavoriteModelList: List<ElectricFavoriteModel>
    ): Flow<ElectricFavoritesPreferenceModel> {
        // The list is passed on exactly as given; this use case does no merging or deduplication
        // with existing favorites.
        return electricPreferencesRepository
            .updateFavorite(electricFavoriteModelList = electricFavoriteModelList)
            .flowOn(ioDispatcher)
    }
}
