/*
 * Exposes the repository's vouchers Flow with its upstream moved to the injected dispatcher.
 * Repository work runs there, while the collector keeps its own context.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.usecase

import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsVouchersModel
import com.dorsafen.talrezo.multiservices.domain.benefits.repository.IBenefitsRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class GetBenefitsVouchersUseCase @Inject constructor(
  private val repository: IBenefitsRepository,
  private val ioDispatcher: CoroutineDispatcher
) {

  /**
   * Nothing runs until a caller collects. flowOn changes only where upstream emissions are
   * produced.
   */
  fun execute(): Flow<BenefitsVouchersModel> {
    return repository.getBenefitsVouchers().flowOn(ioDispatcher)
  }
}
