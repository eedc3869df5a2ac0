/*
 * Contract the use cases in this package call for the application name, the walkthrough and
 * profile walkthrough flags, and the language confirmation flag. The walkthrough states are read
 * as Flows, while the language confirmation flag is a plain Boolean that is read and set
 * synchronously.
 */
package com.dorsafen.talrezo.multiservices.domain.application.repository

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.walkthrough.ProfileWalkthroughPreferenceModel
import kotlinx.coroutines.flow.Flow

interface IApplicationRepository {
    val applicationName: String
    val isWalkthroughCompleted: Flow<Boolean>
    val isProfileWalkthroughCompleted: Flow<ProfileWalkthroughPreferenceModel?>
    val isLanguageInformationConfirmed: Boolean
    fun setLanguageInformationConfirmed()
    fun setWalkthroughCompleted(): Flow<Unit>
    fun setProfileWalkthroughCompleted(): Flow<ProfileWalkthroughPreferenceModel>
}
