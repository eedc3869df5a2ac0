/*
 * Hands the label language, possibly null, directly to the SDK configurations repository without
 * any checking or conversion on the way.
 */
package com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase

import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.repository.ISdkConfigurationsRepository

public class SetLabelLanguageUseCase(private val sdkConfigurationsRepository: ISdkConfigurationsRepository) {
    public fun execute(language: String?) {
        sdkConfigurationsRepository.setLabelLanguage(language)
    }
}
