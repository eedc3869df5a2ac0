/*
 * Declares how the parking walkthrough state is read and saved as a preference model, each as a
 * Flow; reading takes a cache mode and may yield null.
 */
package com.dorsafen.talrezo.parkingsdk.domain.walkthrough.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough.ParkingWalkthroughPreferenceModel

import kotlinx.coroutines.flow.Flow

interface IWalkthroughRepository {
    fun getWalkthroughStatus(cacheMode: CacheMode) : Flow<ParkingWalkthroughPreferenceModel?>
    fun setWalkthroughCompleted(
        isCompleted: Boolean,
        isParkingBuddyCompleted: Boolean
    ) : Flow<ParkingWalkthroughPreferenceModel>
}
