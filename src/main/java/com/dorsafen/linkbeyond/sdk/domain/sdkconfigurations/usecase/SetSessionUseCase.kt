/*
 * Forwards the session value, null included, unchanged to the SDK configurations repository; no
 * validation happens in this class.
 */
package com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase

import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.repository.ISdkConfigurationsRepository

public class SetSessionUseCase(private val sdkConfigurationsRepository: ISdkConfigurationsRepository) {
    public fun execute(session: String?) {
        sdkConfigurationsRepository.setSession(session)
    }
}
