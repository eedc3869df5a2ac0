/*
 * Acts as the setup entry point for analytics. initialize applies a GoogleAnalyticsConfiguration
 * through GoogleAnalyticsManager. The four Singular methods each forward to one Singular use case:
 * setup with a configuration, initialization with a navigation handler, setting a custom user id,
 * and clearing it. The user-id methods return the use case's Flow unchanged. The class stores
 * nothing itself, and all state lives behind the injected use cases and manager.
 */
package com.dorsafen.talrezo.analyticssdk.application.setup

import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.SalesforceMarketingCloudSdkConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics.GoogleAnalyticsConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.singular.model.SingularConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.singular.navigationhandler.SingularNavigationHandler
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.ClearSingularCustomUserIdUseCase
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.InitializeSingularUseCase
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.SetSingularCustomUserIdUseCase
import com.dorsafen.talrezo.analyticssdk.domain.singular.usecase.SetupSingularUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class AnalyticsSdk @Inject constructor(
    private val setupSingularUseCase: SetupSingularUseCase,
    private val initializeSingularUseCase: InitializeSingularUseCase,
    private val setSingularCustomUserIdUseCase: SetSingularCustomUserIdUseCase,
    private val clearSingularCustomUserIdUseCase: ClearSingularCustomUserIdUseCase,
    private val googleAnalyticsManager: GoogleAnalyticsManager
) {

    fun initialize(
        googleAnalyticsConfiguration: GoogleAnalyticsConfiguration,
        salesforceConfiguration: SalesforceMarketingCloudSdkConfiguration? = null
    ) {
        // Only Google Analytics setup happens here. Singular is configured separately through
        // initSingular and initializeSingular.
        setupFirebaseAnalytics(googleAnalyticsConfiguration)
    }

    fun initSingular(singularConfiguration: SingularConfiguration) {
        setupSingularUseCase.execute(singularConfiguration)
    }

    /**
     * The Flow is returned without being collected, so any work it represents runs only when and
     * where the caller collects it.
     */
    fun setSingularCustomUserId(userId: String): Flow<Unit> {
        return setSingularCustomUserIdUseCase.execute(userId)
    }

    fun initializeSingular(navigationHandler: SingularNavigationHandler) {
        initializeSingularUseCase.execute(navigationHandler)
    }

    /**
     * Clearing user data here amounts to clearing the Singular custom user id.
     */
    fun clearUserData(): Flow<Unit> {
        return clearSingularCustomUserIdUseCase.execute()
    }

    /**
     * Settings are applied in a fixed order: collection flag, ad personalization signals, user
     * properties, then consents.
     */
    private fun setupFirebaseAnalytics(googleAnalyticsConfiguration: GoogleAnalyticsConfiguration) {
        googleAnalyticsManager.apply {
            setCollectionEnabled(googleAnalyticsConfiguration.enableAnalyticsCollection)
            setAllowAdPersonalizationSignals(googleAnalyticsConfiguration.allowAdPersonalizationSignals)
            // The properties are sent along with the same enableAnalyticsCollection flag that was
            // just applied. This keeps the two consistent.
            setUserProperties(
                googleAnalyticsConfiguration.userProperties,
                googleAnalyticsConfiguration.enableAnalyticsCollection
            )
            // Consents are applied only when the configuration carries them. A null consent leaves
            // whatever consent state already exists unchanged.
            googleAnalyticsConfiguration.consent?.let {
                setConsents(it)
            }
        }
    }

}
