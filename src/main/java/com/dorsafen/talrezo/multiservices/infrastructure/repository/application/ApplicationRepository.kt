/*
 * Answers application-level questions (the app name, walkthrough state and language confirmation)
 * from two sources. ApplicationDataProvider supplies the name, the general walkthrough flag and
 * the language flag. MultiservicesPreferencesServicesManager holds the separate
 * profile-walkthrough preference. Each property getter calls its source again on every access, so
 * every read of a Flow property returns a new flow.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.repository.application

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.multiservices.domain.application.repository.IApplicationRepository
import com.dorsafen.talrezo.multiservices.infrastructure.application.ApplicationDataProvider
import com.dorsafen.talrezo.preferencessdk.application.MultiservicesPreferencesServicesManager
import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.multiservices.walkthrough.ProfileWalkthroughPreferenceModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class ApplicationRepository @Inject constructor(
    private val provider: ApplicationDataProvider,
    private val preferencesManager: MultiservicesPreferencesServicesManager
) : IApplicationRepository {

    override val applicationName: String
        get() = provider.applicationName

    /**
     * Read with CACHE_FIRST_MODE. The emitted model is nullable, so callers must handle a null
     * model.
     */
    override val isProfileWalkthroughCompleted: Flow<ProfileWalkthroughPreferenceModel?>
        get() = preferencesManager.getProfileWalkthroughPreference(CacheMode.CACHE_FIRST_MODE)

    /**
     * Always writes a model whose flag is true; this class offers no way to clear the flag again.
     */
    override fun setProfileWalkthroughCompleted(): Flow<ProfileWalkthroughPreferenceModel> =
        preferencesManager.updateProfileWalkthroughPreference(
            ProfileWalkthroughPreferenceModel(
                true
            )
        )

    override val isWalkthroughCompleted: Flow<Boolean>
        get() = provider.isWalkthroughCompleted()

    /**
     * Unlike the other state properties, this is a plain Boolean read synchronously from the
     * provider. Its setter likewise returns nothing to collect or await.
     */
    override val isLanguageInformationConfirmed: Boolean
        get() = provider.isLanguageInformationConfirmed()

    override fun setWalkthroughCompleted(): Flow<Unit> {
        return provider.setWalkthroughCompleted()
    }

    override fun setLanguageInformationConfirmed() {
        return provider.setLanguageInformationConfirmed()
    }
}
