/*
 * Passes one flag for turning analytics collection on or off to the Google Analytics setup
 * repository.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics

import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IGoogleAnalyticsSetupRepository

import javax.inject.Inject

class SetGoogleAnalyticsCollectionEnabledUseCase @Inject constructor(
    private val googleAnalyticsSetupRepository: IGoogleAnalyticsSetupRepository
) {

    /**
     * With an expression body, the return type follows the repository method's return type.
     */
    fun execute(enable: Boolean) =
        googleAnalyticsSetupRepository.setAnalyticsCollectionEnabled(enable)

}
