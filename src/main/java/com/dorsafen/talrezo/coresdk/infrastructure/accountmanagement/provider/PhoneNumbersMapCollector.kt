/*
 * Strips the paging wrapper from each upstream page and forwards only its items list downstream.
 * Any other data the page carries is dropped.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.accountmanagement.provider

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import kotlinx.coroutines.flow.FlowCollector

class PhoneNumbersMapCollector(private val collector: FlowCollector<List<String>>) : FlowCollector<ApiPage<List<String>>> {
    override suspend fun emit(value: ApiPage<List<String>>) {
        collector.emit(value.items)
    }
}
