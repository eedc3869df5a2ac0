/*
 * Records that the walkthrough is finished by delegating to IPreferencesRepository, and returns
 * the resulting preference model as a Flow.
 */
package com.dorsafen.talrezo.transportssdk.domain.preference

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.tip.walkthrough.TipWalkthroughPreferenceModel

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

/**
 * Marks the walkthrough as completed
 */
class SetWalkthroughCompletedUseCase @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferencesRepository: IPreferencesRepository
) {
    fun execute(): Flow<TipWalkthroughPreferenceModel> {
        // flowOn affects only the upstream repository Flow; the collector keeps its own coroutine
        // context, so the model can be consumed on the caller's thread.
        return preferencesRepository.setWalkthroughCompleted().flowOn(ioDispatcher)
    }
}
