/*
 * Gets the version status once a session exists. It reads the login state once and logs in
 * anonymously when there is none. It then hands off to the repository's check, running all
 * upstream work on the injected dispatcher.
 */
package com.dorsafen.talrezo.multiservices.domain.versioning.usecase

import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.AnonymousLoginUseCase
import com.dorsafen.talrezo.multiservices.domain.authentication.usecase.IsLoggedInUseCase
import com.dorsafen.talrezo.multiservices.domain.versioning.model.VersionStatusEntity
import com.dorsafen.talrezo.multiservices.domain.versioning.repository.IVersioningRepository

import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CheckVersionStatusUseCase @Inject constructor(
    private val isLoggedInUseCase: IsLoggedInUseCase,
    private val anonymousLoginUseCase: AnonymousLoginUseCase,
    private val versioningRepository: IVersioningRepository,
    private val ioDispatcher: CoroutineDispatcher
) {
    fun execute(): Flow<VersionStatusEntity> {
        return flow {
            // first() takes only the current login state and cancels that flow, so later login
            // changes never start another check; it throws if the flow completes without emitting.
            emit(isLoggedInUseCase.execute().first())
        }.flatMapConcat { isLoggedIn ->
            if (isLoggedIn) {
                versioningRepository.checkVersionStatus()
            } else {
                // Without a session, log in anonymously before checking the version
                anonymousLoginUseCase
                    .execute()
                    .flatMapConcat { versioningRepository.checkVersionStatus() }
            }
        }.flowOn(ioDispatcher)
    }
}
