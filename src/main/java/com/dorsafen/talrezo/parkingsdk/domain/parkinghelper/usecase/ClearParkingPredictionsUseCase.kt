package com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.usecase

import com.dorsafen.talrezo.parkingsdk.domain.parkinghelper.repository.IParkingHelperRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import javax.inject.Inject
import kotlin.Unit

/**
 * flowOn moves only the clearPredictions work onto ioDispatcher; whoever collects still receives
 * the result in their own context.
 */
internal class ClearParkingPredictionsUseCase @Inject constructor(
    private val repository: IParkingHelperRepository,
    private val ioDispatcher: CoroutineDispatcher
){

    /** #### Description
     * This use case has the purpose of clear the predictions stored in the repository
     *
     * */
    fun execute(): Flow<Unit> = repository
        .clearPredictions()
        .flowOn(ioDispatcher)

}
