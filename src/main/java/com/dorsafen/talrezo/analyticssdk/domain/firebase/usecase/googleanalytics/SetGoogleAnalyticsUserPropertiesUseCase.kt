/*
 * Pushes a map of user properties, together with a tracking flag, to the Google Analytics setup
 * repository.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.googleanalytics

import com.dorsafen.talrezo.analyticssdk.domain.firebase.repository.IGoogleAnalyticsSetupRepository

import javax.inject.Inject

class SetGoogleAnalyticsUserPropertiesUseCase @Inject constructor(
    private val googleAnalyticsSetupRepository: IGoogleAnalyticsSetupRepository
) {

    /**
     * Both arguments go through in one call, and the map is passed as given.
     */
    fun execute(userProperties: Map<String, String>, enableTracking: Boolean) {
        googleAnalyticsSetupRepository.setUserProperties(userProperties, enableTracking)
    }

}
