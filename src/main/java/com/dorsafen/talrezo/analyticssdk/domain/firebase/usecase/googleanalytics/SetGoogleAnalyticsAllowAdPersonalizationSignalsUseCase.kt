/*
 * Passes one flag for allowing ad personalization signals to the Google Analytics setup
 * repository.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics

import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IGoogleAnalyticsSetupRepository

import javax.inject.Inject

class SetGoogleAnalyticsAllowAdPersonalizationSignalsUseCase @Inject constructor(
    private val googleAnalyticsSetupRepository: IGoogleAnalyticsSetupRepository
) {

    /**
     * With an expression body, the return type is whatever the repository method returns.
     */
    fun execute(allow: Boolean) =
        googleAnalyticsSetupRepository.setAllowAdPersonalizationSignals(allow)

}
