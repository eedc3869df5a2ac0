/*
 * Hands a consent configuration to the Google Analytics setup repository in a single call.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics

import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.ConsentConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IGoogleAnalyticsSetupRepository

import javax.inject.Inject

class SetGoogleAnalyticsConsentsUseCase @Inject constructor(
    private val googleAnalyticsSetupRepository: IGoogleAnalyticsSetupRepository
) {

    /**
     * The block body makes this return Unit, so whatever the repository method returns is dropped.
     */
    fun execute(consentConfiguration: ConsentConfiguration) {
        googleAnalyticsSetupRepository.setConsent(consentConfiguration)
    }

}
