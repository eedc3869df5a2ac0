package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import javax.inject.Inject

/**
 * Reads repository.feedbackDelay on the caller's thread with no dispatcher, since it is a plain
 * Long.
 */
internal class GetFeedbackDelayUseCase @Inject constructor(
    private val repository: IParkingHelperRepository
){

    /** #### Description
     * This use case has the purpose of get the feedback delay from the repository
     *
     * */
    fun execute(): Long = repository.feedbackDelay
}
