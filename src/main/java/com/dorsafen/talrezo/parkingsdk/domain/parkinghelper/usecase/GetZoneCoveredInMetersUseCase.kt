package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import javax.inject.Inject

/**
 * No conversion is applied; the value is returned in whatever unit the repository provides it in.
 */
internal class GetZoneCoveredInMetersUseCase @Inject constructor(
    private val repository: IParkingHelperRepository
){

    /** #### Description
     * This use case has the purpose of knowing the size of area
     * to be covered around the device to collect parking predictions
     *
     * */
    fun execute(): Long = repository.zoneCovered
}
