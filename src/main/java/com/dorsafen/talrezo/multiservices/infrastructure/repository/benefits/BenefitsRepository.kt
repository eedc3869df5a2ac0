/*
 * Adapts the benefits remote provider to the domain repository contract by turning each provider
 * response flow into a flow of domain objects. Each method takes the provider's flow for one
 * resource and passes every emitted response through the matching mapper function, one output per
 * input. The mapping runs only when the returned flow is collected. No state is kept between
 * calls, and exceptions from the provider's flow or the mapper reach the collector.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.benefits

import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsBalanceModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsSummaryModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.BenefitsVouchersModel
import com.dorsafen.talrezo.multiservices.domain.benefits.model.CollaboratorsQrCodeEntity
import com.dorsafen.talrezo.multiservices.domain.benefits.repository.IBenefitsRepository
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.benefits.BenefitsMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.benefits.BenefitsRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The mapper is internal rather than private, so code in the same module can reach it too.
 */
class BenefitsRepository @Inject constructor(
    private val remoteProvider: BenefitsRemoteProvider,
    internal val mapper: BenefitsMapper
) : IBenefitsRepository {

    /**
     * An empty provider flow yields an empty result flow, and three responses yield three summary
     * models in the same order.
     */
    override fun getBenefitsSummary(): Flow<BenefitsSummaryModel> =
        remoteProvider.getBenefitsSummary().map { response ->
            mapper.mapToBenefitsSummaryModel(response)
        }

    override fun getBenefitsBalance(): Flow<BenefitsBalanceModel> =
        remoteProvider.getBenefitsBalance().map { response ->
            mapper.mapToBenefitsBalanceModel(response)
        }

    override fun getBenefitsVouchers(): Flow<BenefitsVouchersModel> =
        remoteProvider.getBenefitsVouchers().map { response ->
            mapper.mapToBenefitsVouchers(response)
        }

    override fun getCollaboratorsQrCode(): Flow<CollaboratorsQrCodeEntity> =
        remoteProvider.getCollaboratorsQrCode().map { response ->
            mapper.mapToCollaboratorsQrCodeEntity(response)
        }
}
