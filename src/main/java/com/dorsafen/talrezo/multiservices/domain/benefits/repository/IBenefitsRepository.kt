/*
 * Declares the source that the benefit use cases read from. Each getter returns a Flow, so callers
 * collect results asynchronously and pick the collecting thread with flowOn.
 */
package com.dorsafen.talrezo.multiservices.domain.benefits.repository

import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsBalanceModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsSummaryModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsVouchersModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.CollaboratorsQrCodeEntity

import kotlinx.coroutines.flow.Flow

interface IBenefitsRepository {
  fun getBenefitsSummary(): Flow<BenefitsSummaryModel>
  fun getBenefitsBalance(): Flow<BenefitsBalanceModel>
  fun getBenefitsVouchers(): Flow<BenefitsVouchersModel>
  /**
   * Unlike the other three getters, this one emits an entity type rather than a model type.
   */
  fun getCollaboratorsQrCode(): Flow<CollaboratorsQrCodeEntity>
}
