/*
 * Reads the repository's language confirmation flag synchronously on each call, on whatever thread
 * calls execute, returning a plain Boolean.
 */
package com.dorsafen.talrezo.multiservices.domain.application.usecase

import com.dorsafen.talrezo.multiservices.domain.application.repository.IApplicationRepository
import javax.inject.Inject

class IsLanguageInformationConfirmedUseCase @Inject constructor(
    private val repository: IApplicationRepository
) {
    fun execute() = repository.isLanguageInformationConfirmed
}
