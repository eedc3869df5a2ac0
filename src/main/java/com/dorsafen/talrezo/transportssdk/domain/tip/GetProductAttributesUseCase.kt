/*
 * Activates the service that matches a product, then fetches that product's attributes. The
 * primary profile is read from cache only and its profileId is set as the link user id. The tip
 * product list is searched for the first card whose service name equals productId, and that
 * service is activated. The returned activity step id is saved with the profile and set to ACTIVE,
 * and only then does the attributes request run.
 */
package com.dorsafen.talrezo.transportssdk.domain.tip

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBService
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardObject
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.LBUserActivityStep
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBActivityStepStatus
import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.request.LBServiceInfo
import com.dorsafen.talrezo.tipsdk.models.request.data.MessProductDataResponse
import com.dorsafen.talrezo.transportssdk.domain.core.GetTransportsPrimaryProfileUseCase
import com.dorsafen.talrezo.transportssdk.domain.link.ILinkRepository
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ICardRepository
import com.dorsafen.talrezo.transportssdk.domain.tip.repository.ITipRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class GetProductAttributesUseCase @Inject constructor(
    private val tipRepository: ITipRepository,
    private val linkRepository: ILinkRepository,
    private val cardRepository: ICardRepository,
    private val getTransportsPrimaryProfileUseCase: GetTransportsPrimaryProfileUseCase,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * flatMapConcat runs one attributes request for each step that activateService emits, in
     * order; if any activation stage throws, no attributes are requested.
     */
    fun execute(productId: String, readId: String): Flow<MessProductDataResponse> {
        return activateService(productId).flatMapConcat {
            tipRepository.getProductAttributes(productId, readId)
        }.flowOn(ioDispatcher)
    }

    private fun activateService(productId: String): Flow<LBUserActivityStep> {
        return getTransportsPrimaryProfileUseCase.execute(CacheMode.CACHE_ONLY_MODE).flatMapConcat {
            // it!! throws NullPointerException when the cached profile is null; setUserId is
            // called before getTipProductsList is requested.
            linkRepository.setUserId(it!!.profileId)
            linkRepository.getTipProductsList().flatMapConcat { result ->
                val card = filterCard(result, productId)
                // The chosen card is known to hold a matching service, so this lookup repeats
                // filterCard's match; null location, operator ids or group are sent as empty
                // strings.
                val service = card.serviceList?.let { serviceList -> filterService(serviceList, productId) }
                linkRepository.activateService(
                    locationId = card.location.id ?: "",
                    offerId = card.offerId,
                    serviceInfo = LBServiceInfo(
                        group = service?.group ?: "",
                        operatorId = card.operator.id ?: ""
                    ),
                ).map { result ->
                    result?.serviceData?.activityStep?.activityStepId ?: ""
                }.flatMapConcat { activityStepId ->
                    cardRepository.setLinkSetting(activityStepId, it.profileId)
                    // A null activation response yields an empty activityStepId, which is still
                    // passed to setLinkSetting and to this status update.
                    linkRepository.updateServiceStatus(activityStepId, LBActivityStepStatus.ACTIVE)
                }.flowOn(ioDispatcher)
            }
        }
    }

    /**
     * Flattens every object's cardList, skipping null lists, and keeps list order; e.g. with card
     * A offering "x" and card B offering "p", productId "p" picks B.
     */
    private fun filterCard(list: List<LBListCardObject>, productId: String): LBCard {
        return list.flatMap { it.cardList ?: listOf() }.first {
            it.serviceList?.let { serviceList -> filterService(serviceList, productId) } != null
        }
    }

    private fun filterService(list: List<LBService>, productId: String): LBService? {
        // Matches on the service name; when names repeat, the first one wins.
        return list.firstOrNull { it.name == productId }
    }
}
