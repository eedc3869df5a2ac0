/*
 * Records walkthrough completion and emits the stored walkthrough preference, with the repository
 * call moved onto ioDispatcher. It is the write side of IsWalkthroughCompletedUseCase.
 */
package com.dorsafen.talrezo.echargingsdk.domain.preferences.usecase

import com.dorsafen.talrezo.echargingsdk.domain.preferences.repository.IElectricPreferencesRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.electric.walkthrough.ElectricWalkthroughPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class SetWalkthroughCompletedUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferencesRepository: IElectricPreferencesRepository
) {

    fun execute(): Flow<ElectricWalkthroughPreferenceModel> {
        // No argument is passed, so this can mark completion but never clear it, and failures
        // propagate uncaught.
        return preferencesRepository
            .setWalkthroughCompleted()
            .flowOn(ioDispatcher)
    }
}
