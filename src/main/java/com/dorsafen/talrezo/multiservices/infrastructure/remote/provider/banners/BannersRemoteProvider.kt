/*
 * Fetches collection banners from BannersService inside a cold Flow and runs any thrown error
 * through ConvergenceNetworkThrowableMapper, so failures reach collectors in the mapper's form.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.banners

import com.dorsafen.commons.core.infrastructure.mapThrowable
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.api.banner.BannersService
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.banner.CollectionBannerRemoteEntity
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BannersRemoteProvider @Inject constructor(
    private val service: BannersService,
    private val networkThrowableMapper: ConvergenceNetworkThrowableMapper
) {
    fun getCollectionBanners(): Flow<CollectionBannerRemoteEntity> {
        return flow {
            // The service call runs only when the Flow is collected, again on each new collection,
            // and emits one value per collection.
            emit(service.getCollectionBanners())
        }.mapThrowable(networkThrowableMapper)
    }
}
