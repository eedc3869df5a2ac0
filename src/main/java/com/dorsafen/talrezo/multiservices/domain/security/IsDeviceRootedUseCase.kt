/*
 * Wraps the rooted-device check in an injectable use case that runs the repository's work on an
 * injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.security

import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn

class IsDeviceRootedUseCase @Inject constructor(
    private val deviceRootedRepository: IDeviceRootedRepository,
    private val ioDispatcher: CoroutineDispatcher
) {

    /**
     * flowOn moves only the upstream repository flow onto ioDispatcher, while collection stays in
     * the caller's context.
     */
    fun execute(): Flow<Boolean> {
        return deviceRootedRepository
            .isDeviceRooted()
            .flowOn(ioDispatcher)
    }
}
