/*
 * Adapts the Singular provider to the domain's ISingularConfigurationRepository interface,
 * forwarding every call with its arguments unchanged and holding no state itself. setup takes a
 * SingularConfiguration and initializeSingular takes a navigation handler, and neither returns
 * anything, while the two custom user id calls hand back the provider's Flow<Unit> untouched.
 */
package com.dorsafen.talrezo.analyticssdk.infrastructure.repository

import com.dorsafen.talrezo.analyticssdk.domain.singular.model.SingularConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.singular.navigationhandler.SingularNavigationHandler
import com.dorsafen.talrezo.analyticssdk.domain.singular.repository.ISingularConfigurationRepository
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SingularAnalyticsDataProvider

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

internal class SingularConfigurationRepository @Inject constructor(
    private val singularAnalyticsDataProvider: SingularAnalyticsDataProvider
) : ISingularConfigurationRepository {
    override fun setup(singularConfiguration: SingularConfiguration) {
        singularAnalyticsDataProvider.setup(singularConfiguration = singularConfiguration)
    }

    override fun initializeSingular(navigationHandler: SingularNavigationHandler) {
        singularAnalyticsDataProvider.initializeSingular(
            singularNavigationHandler = navigationHandler
        )
    }

    override fun setCustomUserId(userId: String): Flow<Unit> {
        // The Flow is returned without being collected here, so collecting it and handling its
        // errors is the caller's job.
        return singularAnalyticsDataProvider.setCustomUserId(
            userId = userId
        )
    }

    override fun unsetCustomUserId(): Flow<Unit> {
        return singularAnalyticsDataProvider.unsetCustomUserId()
    }
}
