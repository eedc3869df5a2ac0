package com.dorsafen.talrezo.echargingsdk.domain.chargestation.usecase

import com.dorsafen.talrezo.echargingsdk.domain.exception.ChargingStationUnavailableException
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.pincard.ECPinCard
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.repository.IChargingStationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

/**
 * Use case to get charging station information from the cache.
 * If the charging station information is not available in the cache, it throws a [ChargingStationUnavailableException].
 */
internal class GetCachedChargingStationUseCase @Inject constructor(
    private val chargingStationRepository: IChargingStationRepository
) {
    /**
     * Emits at most once. A null station, or one whose cards are null or empty, throws instead of
     * emitting.
     */
    fun execute(): Flow<ECPinCard> = flow {
        chargingStationRepository
            .getCachedStation()
            .takeIf { it?.cards.orEmpty().isNotEmpty() }
            ?.also { station -> emit(station) }
            ?: throw ChargingStationUnavailableException()
    }
}
