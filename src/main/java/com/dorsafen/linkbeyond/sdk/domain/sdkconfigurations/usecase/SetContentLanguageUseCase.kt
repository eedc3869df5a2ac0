/*
 * Passes the given content language, which may be null, straight to the SDK configurations
 * repository with no validation or conversion.
 */
package com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase

import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.repository.ISdkConfigurationsRepository

public class SetContentLanguageUseCase(private val sdkConfigurationsRepository: ISdkConfigurationsRepository) {
    public fun execute(language: String?) {
        sdkConfigurationsRepository.setContentLanguage(language)
    }
}
