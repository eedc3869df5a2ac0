/*
 * Returns the repository's certificates entity through an injectable use case, so callers depend
 * on this class instead of on IResourcesRepository directly.
 */
package com.dorsafen.talrezo.multiservices.domain.resources.usecase

import com.dorsafen.talrezo.multiservices.domain.resources.model.CertificatesResourcesEntity
import com.dorsafen.talrezo.multiservices.domain.resources.repository.IResourcesRepository

import javax.inject.Inject

class GetCertificatesResourceUseCase @Inject constructor(
    private val resourcesRepository: IResourcesRepository
){
    fun execute(): CertificatesResourcesEntity {
        return resourcesRepository.certificatesEntity
    }
}
