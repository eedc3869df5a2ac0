/*
 * Reads the full electric system-context preference list, defaulting to CACHE_FIRST_MODE. flowOn
 * moves only the repository work onto ioDispatcher; collection stays in the caller's context.
 */
package com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.echargingsdk.domain.preferences.repository.IElectricPreferencesRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.ElectricSystemContextListPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetElectricPreferencesUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val electricPreferencesRepository: IElectricPreferencesRepository
) {
    fun execute(
        cacheMode: CacheMode = CacheMode.CACHE_FIRST_MODE
    ): Flow<ElectricSystemContextListPreferenceModel> {
        // No catch is applied, so repository errors reach the collector, unlike the favorites
        // read.
        return electricPreferencesRepository
            .getPreferences(cacheMode = cacheMode)
            .flowOn(ioDispatcher)
    }
}
