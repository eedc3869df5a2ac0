/*
 * Forwards a user id, possibly null, unchanged to the SDK configurations repository, whose
 * getUserId is what GetUserIdUseCase returns.
 */
package com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase

import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.repository.ISdkConfigurationsRepository

public class SetUserIdUseCase(private val sdkConfigurationsRepository: ISdkConfigurationsRepository) {
    public fun execute(userId: String?) {
        sdkConfigurationsRepository.setUserId(userId)
    }
}
