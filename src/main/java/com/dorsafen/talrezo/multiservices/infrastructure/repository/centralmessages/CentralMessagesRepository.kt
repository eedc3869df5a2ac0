/*
 * Exposes the remote count of central messages, filtered by the given status strings, as a flow of
 * plain integers.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.centralmessages

import com.dorsafen.talrezo.multiservices.domain.centralmessages.repository.ICentralMessagesRepository
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.centralmessages.CentralMessagesRemoteProvider
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CentralMessagesRepository @Inject constructor(
    private val remoteProvider: CentralMessagesRemoteProvider
) : ICentralMessagesRepository {

    override fun getCount(status: List<String>): Flow<Int> {
        // Each response the provider emits is reduced to its total, and any other fields it
        // carries are dropped.
        return remoteProvider.getCount(status).map {
            it.total
        }
    }
}
