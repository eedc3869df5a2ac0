/*
 * Loads the favorite charging locations on ioDispatcher and turns any upstream failure into an
 * empty favorites list, so collectors always get a value.
 */
package com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.echargingsdk.domain.preferences.repository.IElectricPreferencesRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.favorites.ElectricFavoritesPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn

class GetElectricFavoritesPreferencesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val electricPreferencesRepository: IElectricPreferencesRepository
) {
    fun execute(
        cacheMode: CacheMode = CacheMode.REMOTE_SYNC_MODE
    ): Flow<ElectricFavoritesPreferenceModel> {
        return electricPreferencesRepository
            .getFavorites(cacheMode = cacheMode)
            .catch {
                emit(ElectricFavoritesPreferenceModel(emptyList()))
            }
            .flowOn(ioDispatcher)
    }
}
