/*
 * Reads the UserType from the repository and runs that flow on the injected dispatcher.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.usecase

import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.enums.UserType
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.repository.IServiceCatalogRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetUserTypeUseCase @Inject constructor(
    private val repository: IServiceCatalogRepository,
    private val dispatcher: CoroutineDispatcher
) {
    /**
     * The method takes no arguments, so the repository decides which user is meant. The result is
     * passed through without mapping.
     */
    fun execute(): Flow<UserType> {
        return repository.getUserType()
            .flowOn(dispatcher)
    }
}
