/*
 * Fetches one page of profiles available for activating a digital service of the given type on a
 * given usage date, with the repository work moved onto the injected dispatcher.
 */
package com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.parkingsdk.domain.servicecatalog.repository.IServicesCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAvailableProfilesUseCase @Inject constructor(
    private val servicesCatalogRepository: IServicesCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * page and size are nullable and forwarded as they are, so the repository decides how a
     * missing value is handled; serviceUsageDate stays a raw String.
     */
    fun execute(
        serviceTypeId: Int,
        serviceUsageDate: String,
        page: Int?,
        size: Int?
    ): Flow<PageEntity<List<AvailableProfileModel>>> =
        servicesCatalogRepository
            .getAvailableProfileList(
                serviceTypeId = serviceTypeId,
                serviceUsageDate = serviceUsageDate,
                page = page,
                size = size
            )
            .flowOn(dispatcher)
}
