/*
 * Stores the favorites-only map filter flag and emits the resulting map filter preference, with
 * the repository work run on ioDispatcher.
 */
package com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase

import com.dorsafen.talrezo.echargingsdk.domain.preferences.repository.IElectricPreferencesRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.map.ElectricMapFilterPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class UpdateElectricMapFilterPreferencesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val electricPreferencesRepository: IElectricPreferencesRepository
) {
    fun execute(
        showFavoritesOnly: Boolean
    ): Flow<ElectricMapFilterPreferenceModel> {
        // The boolean is forwarded unchanged, and errors reach the collector uncaught because no
        // catch is applied.
        return electricPreferencesRepository
            .updateMapFilter(showFavoritesOnly = showFavoritesOnly)
            .flowOn(ioDispatcher)
    }
}
