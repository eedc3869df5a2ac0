/*
 * Declares an authenticated Retrofit GET with no parameters that suspends until the
 * collection-banners response is converted to CollectionBannerRemoteEntity.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.api.banner

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner.CollectionBannerRemoteEntity
import retrofit2.http.GET

interface BannersService {

    @GET(COLLECTION_BANNERS_PATH)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun getCollectionBanners(): CollectionBannerRemoteEntity

    private companion object {
        private const val COLLECTION_BANNERS_PATH = "collection-banners"
    }
}
