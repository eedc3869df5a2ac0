/*
 * Marks the walkthrough as completed through the preferences repository and runs that write on the
 * injected dispatcher.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.preference.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.preference.repository.ICooltraPreferencesRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.cooltra.walkthrough.CooltraWalkthroughPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class SetWalkthroughCompletedUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferencesRepository: ICooltraPreferencesRepository
) {

    /**
     * The method takes no arguments, so the repository decides what gets stored. The flow emits
     * the preference model the repository returns. flowOn shifts only upstream execution to
     * ioDispatcher and leaves the collector's context unchanged.
     */
    fun execute(): Flow<CooltraWalkthroughPreferenceModel> =
        preferencesRepository.setWalkthroughCompleted()
            .flowOn(ioDispatcher)
}
