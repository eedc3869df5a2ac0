/*
 * Saves the walkthrough and parking-buddy completion flags through the injected repository and
 * hands back its Flow of the stored model.
 */
package com.dorsafen.talrezo.parkingsdk.domain.walkthrough.usecase

import com.dorsafen.talrezo.parkingsdk.domain.walkthrough.repository.IWalkthroughRepository
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.parking.walkthrough.ParkingWalkthroughPreferenceModel

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class SetWalkthroughCompletedUseCase @Inject constructor(
    private val walkthroughRepository: IWalkthroughRepository
) {

    /**
     * Forwards both flags in the same order without changes; the returned Flow is the repository's
     * own.
     */
    fun execute(
        isCompleted: Boolean,
        isParkingBuddyCompleted: Boolean
    ): Flow<ParkingWalkthroughPreferenceModel> =
        walkthroughRepository.setWalkthroughCompleted(isCompleted, isParkingBuddyCompleted)
}
