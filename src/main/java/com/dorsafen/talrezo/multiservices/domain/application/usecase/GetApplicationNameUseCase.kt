/*
 * Returns the repository's application name with no caching or transformation, so each call reads
 * the property again.
 */
package com.dorsafen.talrezo.multiservices.domain.application.usecase

import com.dorsafen.talrezo.multiservices.domain.application.repository.IApplicationRepository
import javax.inject.Inject

class GetApplicationNameUseCase @Inject constructor(
    private val repository: IApplicationRepository
) {
    fun execute() = repository.applicationName
}
