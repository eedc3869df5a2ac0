/*
 * Passes through the repository's profile walkthrough flow unchanged, leaving collection and
 * dispatcher choice to the caller.
 */
package com.dorsafen.talrezo.multiservices.domain.application.usecase

import com.dorsafen.talrezo.multiservices.domain.application.repository.IApplicationRepository
import javax.inject.Inject

class SetProfileWalkthroughCompletedUseCase @Inject constructor(
    private val repository: IApplicationRepository
) {
    fun execute() = repository.setProfileWalkthroughCompleted()
}
