/*
 * Returns the injected repository's version string synchronously, with no transformation or
 * caching.
 */
package com.dorsafen.talrezo.coresdk.domain.version.usecase

import com.dorsafen.talrezo.coresdk.domain.version.repository.IAppDataRepository

import javax.inject.Inject

class GetAppVersionUseCase @Inject constructor(
    private val appDataRepository: IAppDataRepository
) {
    fun execute(): String = appDataRepository.getVersion()
}
