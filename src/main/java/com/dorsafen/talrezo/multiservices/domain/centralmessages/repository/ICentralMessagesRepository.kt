/*
 * Counts central messages whose status name is in the given list, returned as a Flow.
 */
package com.dorsafen.talrezo.multiservices.domain.centralmessages.repository

import kotlinx.coroutines.flow.Flow

interface ICentralMessagesRepository {
    fun getCount(status: List<String>): Flow<Int>
}
