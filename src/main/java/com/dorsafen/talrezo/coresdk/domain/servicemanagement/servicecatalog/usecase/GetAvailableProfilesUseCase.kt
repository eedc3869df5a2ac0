/*
 * Fetches a page of available profiles for a service type and usage date, running the repository
 * flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.AvailableProfileModel
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetAvailableProfilesUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * page and size default to null, so execute(7, date) calls the repository with no paging
     * values, and the implementation decides the resulting page size. Each emission wraps the
     * profile list in a PageEntity.
     */
    fun execute(serviceTypeId: Int, serviceUsageDate: String, page: Int? = null, size: Int? = null): Flow<PageEntity<List<AvailableProfileModel>>> {
        return repository.getAvailableProfileList(serviceTypeId, serviceUsageDate,page, size)
            .flowOn(dispatcher)
    }
}
