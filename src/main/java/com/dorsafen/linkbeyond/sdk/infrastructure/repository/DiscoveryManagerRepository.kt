/*
 * Answers discovery requests (near-me results, pin cards and paged card lists) through a remote
 * data provider that returns flows. Each method suspends until the first value of its flow arrives
 * and returns that value.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import android.util.Log
import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.domain.model.PageEntity
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardObject
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.listcard.LBListCardRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMe
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.nearme.LBNearMeRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCard
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.pincard.LBPinCardRequest
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.repository.IDiscoveryManagerRepository
import com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.dataprovider.DiscoveryManagerRemoteDataProvider
import kotlinx.coroutines.flow.first

class DiscoveryManagerRepository constructor(
    private val discoveryManagerRemoteDataProvider: DiscoveryManagerRemoteDataProvider
) : IDiscoveryManagerRepository {
    /**
     * The annotation only declares NetworkException for Java callers; any error from the
     * provider's flow propagates through first() unchanged.
     */
    @Throws(NetworkException::class)
    override suspend fun nearMe(nearMeRequest: LBNearMeRequest): LBNearMe {
        // first() suspends until the flow emits, then cancels further collection; a flow that
        // completes empty makes it throw NoSuchElementException.
        return discoveryManagerRemoteDataProvider.nearMe(nearMeRequest).first()
    }

    @Throws(NetworkException::class)
    override suspend fun getPinCard(pinCardRequest: LBPinCardRequest): LBPinCard {
        return discoveryManagerRemoteDataProvider.getPinCard(pinCardRequest).first()
    }

    @Throws(NetworkException::class)
    override suspend fun getPinCard(publisher: String, locationId: String): LBPinCard {
        // Only this overload writes a warning-level log entry, on every call.
        Log.w("API REQUEST PIN CARD", "REP")
        return discoveryManagerRemoteDataProvider.getPinCard(publisher, locationId).first()
    }

    @Throws(NetworkException::class)
    override suspend fun getCardsList(
        listCardRequest: LBListCardRequest,
        page: Int?,
        size: Int?
    ): PageEntity<List<LBListCardObject>> {
        // Null page and size are passed on unchanged, so any default paging is left to the
        // provider.
        return discoveryManagerRemoteDataProvider.getCardsList(listCardRequest, page, size).first()
    }
}
