/*
 * Implements IWalkthroughRepository by delegating to WalkthroughProvider. Reads pass the cache
 * mode through and may emit null. Writes build a new ParkingWalkthroughPreferenceModel from two
 * flags and hand it to the provider.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.walkthrough.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.repository.IWalkthroughRepository
import com.dorsafen.talrezo.parkingsdk.infrastructure.walkthrough.provider.WalkthroughProvider
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough.ParkingWalkthroughPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

internal class WalkthroughRepository @Inject constructor(
    private val walkthroughProvider: WalkthroughProvider
) : IWalkthroughRepository {

    override fun getWalkthroughStatus(
        cacheMode: CacheMode
    ): Flow<ParkingWalkthroughPreferenceModel?> {
        return walkthroughProvider
            .getWalkthroughPreference(cacheMode)
    }

    /**
     * The model is built from these two arguments alone, and no stored preference is read here.
     */
    override fun setWalkthroughCompleted(
        isCompleted: Boolean,
        isParkingBuddyCompleted: Boolean
    ): Flow<ParkingWalkthroughPreferenceModel> {
        return walkthroughProvider.updateWalkthroughPreference(
            ParkingWalkthroughPreferenceModel(
                isCompleted,
                isParkingBuddyCompleted
            )
        )
    }
}
