/*
 * Exposes the walkthrough completion flow, with its upstream work moved to an injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.application.usecase

import com.dorsafen.talrezo.multiservices.domain.application.repository.IApplicationRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.flowOn

class IsWalkthroughCompletedUseCase @Inject constructor(
    private val repository: IApplicationRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    /**
     * flowOn changes only the upstream repository flow's context; the caller still collects in its
     * own context.
     */
    fun execute() = repository.isWalkthroughCompleted.flowOn(ioDispatcher)
}
