/*
 * Wraps the configuration repository's data-wiping call and returns its Flow unchanged, so callers
 * such as CooltraManager depend on this use case instead of the repository.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.configuration.usecase

import com.dorsafen.talrezo.cooltrasdk.domain.configuration.repository.ICooltraSdkConfigurationRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ClearLinkSdkAllDataUseCase @Inject constructor(
    private val cooltraSdkConfigurationRepository: ICooltraSdkConfigurationRepository
) {

    fun execute(): Flow<Unit> = cooltraSdkConfigurationRepository.clearLinkSdkAllData()
}
