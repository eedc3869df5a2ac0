/*
 * Presents a flow of string-list pages as a flow of plain string lists. Each collect wraps the
 * caller's collector in a PhoneNumbersMapCollector and collects the upstream through it.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumbersMapFlow(private val upstream: Flow<ApiPage<List<String>>>): Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        upstream.collect(PhoneNumbersMapCollector(collector))
    }
}
