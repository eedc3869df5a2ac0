/*
 * Reads authentication settings and the terms-and-conditions address from IFirebaseResourcesApi,
 * using fixed keys held in the companion object. Each getter queries the resources API again on
 * every call and this class caches nothing, so results reflect whatever the API returns at that
 * moment.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.repository

import com.dorsafen.commons.resources.application.IFirebaseResourcesApi
import com.dorsafen.talrezo.authenticationsdk.domain.resources.model.AuthenticationResourcesEntity
import com.dorsafen.talrezo.authenticationsdk.domain.resources.repository.IResourcesRepository
import javax.inject.Inject

class ResourcesRepository @Inject constructor(
    private val resourcesApi: IFirebaseResourcesApi,
) : IResourcesRepository {

    companion object {
        private const val CLIENT_ID = "authentication_client_id"
        private const val ANONYMOUS_CLIENT_ID = "anonymous_client_id"
        private const val ANONYMOUS_CLIENT_SECRET = "anonymous_client_secret"
        private const val TERMS_AND_CONDITIONS_URL = "terms_and_conditions_url"
        private const val WEB_SITE_BASE_URL = "talrezo_website_base_url"
    }
    /**
     * Builds the entity from three separate lookups; whatever getString returns for each key is
     * passed into the entity unchecked.
     */
    override fun getAuthenticationEntity(): AuthenticationResourcesEntity {
        return AuthenticationResourcesEntity(
            clientId = resourcesApi.getString(CLIENT_ID),
            anonymousClientId = resourcesApi.getString(ANONYMOUS_CLIENT_ID),
            anonymousClientSecret = resourcesApi.getString(ANONYMOUS_CLIENT_SECRET),
        )
    }

    override fun getTermsAndConditionsUrl(): String {
        val webSiteBaseUrl = resourcesApi.getString(WEB_SITE_BASE_URL)
        val termsAndConditionsUrl = resourcesApi.getString(TERMS_AND_CONDITIONS_URL)
        // Plain concatenation adds no separator, so one of the two values must carry the slash: a
        // base "A/" with a path "b" gives "A/b", while "A" with "b" gives "Ab".
        return webSiteBaseUrl + termsAndConditionsUrl
    }
}
