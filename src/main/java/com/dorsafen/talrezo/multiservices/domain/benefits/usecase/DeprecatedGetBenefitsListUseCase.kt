/*
 * Turns the deprecated paged benefit Flow into one suspending result. The repository flow runs
 * upstream on the injected dispatcher, and only its first emission is returned to the caller.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.usecase

import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.model.DeprecatedBenefitsEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.repository.IDeprecatedBenefitsRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn

class DeprecatedGetBenefitsListUseCase @Inject constructor(
  private val repository: IDeprecatedBenefitsRepository,
  private val ioDispatcher: CoroutineDispatcher
) {

  suspend fun execute(pageNumber: Int? = null, pageSize: Int): PageEntity<DeprecatedBenefitsEntity> {
    // first() cancels the flow after one value. It throws NoSuchElementException if the flow
    // completes without emitting anything.
    return repository.getBenefitsList(pageNumber, pageSize).flowOn(ioDispatcher).first()
  }
}
