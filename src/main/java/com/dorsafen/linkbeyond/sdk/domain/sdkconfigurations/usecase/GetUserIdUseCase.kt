/*
 * Returns the user id from the SDK configurations repository unchanged; the result is nullable and
 * is not checked here.
 */
package com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase

import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.repository.ISdkConfigurationsRepository

public class GetUserIdUseCase(private val sdkConfigurationsRepository: ISdkConfigurationsRepository) {
    public fun execute(): String? {
        return sdkConfigurationsRepository.getUserId()
    }
}
