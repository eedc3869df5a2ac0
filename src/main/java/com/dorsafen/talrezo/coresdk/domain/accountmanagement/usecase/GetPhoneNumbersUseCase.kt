/*
 * Returns phone numbers with page and size defaulting to null and forwarded unchanged. Because
 * there is no flowOn, the repository flow runs in the collector's context.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.usecase

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.repository.IAccountManagementRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetPhoneNumbersUseCase @Inject constructor(
    private val repository: IAccountManagementRepository,
) {
    fun execute(page: Int? = null, size: Int? = null): Flow<List<String>> {
        return repository.getPhoneNumbers(page, size)
    }
}
