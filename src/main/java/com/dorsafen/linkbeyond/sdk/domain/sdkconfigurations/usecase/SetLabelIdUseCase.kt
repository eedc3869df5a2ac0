/*
 * Passes a label id straight to the SDK configurations repository; unlike the language, session
 * and user id setters, null is not accepted.
 */
package com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase

import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.repository.ISdkConfigurationsRepository

public class SetLabelIdUseCase(private val sdkConfigurationsRepository: ISdkConfigurationsRepository) {
    public fun execute(labelId: String) {
        sdkConfigurationsRepository.setLabelId(labelId)
    }
}
