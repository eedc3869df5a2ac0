/*
 * Maps a paged API response of license plate strings to page items, handing the plates through
 * unchanged.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.mapper

import com.dorsafen.commons.core.infrastructure.api.PageEntityMapper
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import javax.inject.Inject

internal class ParkingLicensePlatesPageEntityMapper @Inject constructor() :
    PageEntityMapper<List<String>, List<String>>() {
    /**
     * map { it } yields a new list that holds the same strings.
     */
    override fun mapItems(apiPage: ApiPage<List<String>>): List<String> = apiPage.items.map { it }
}
