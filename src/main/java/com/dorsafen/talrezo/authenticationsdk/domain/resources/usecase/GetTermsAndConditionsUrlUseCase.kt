/*
 * Exposes the terms-and-conditions URL by delegating to whichever IResourcesRepository Hilt
 * injects, with no caching, mapping or checks.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.resources.usecase

import com.dorsafen.talrezo.authenticationsdk.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

class GetTermsAndConditionsUrlUseCase @Inject constructor(
    private val resourcesRepository: IResourcesRepository
) {

    fun execute(): String {
        return resourcesRepository.getTermsAndConditionsUrl()
    }
}
