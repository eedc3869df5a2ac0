/*
 * Declares the source of landing-page banners, which callers consume as a Flow of banner lists.
 */
package com.dorsafen.talrezo.multiservices.domain.banners.repository

import com.dorsafen.commons.core.domain.network.CacheMode
import com.dorsafen.talrezo.coresdk.domain.servicemanagement.servicecatalog.model.response.DigitalServiceModel
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity
import kotlinx.coroutines.flow.Flow

interface IBannersRepository {
    /**
     * Receives the digital services as an argument, so callers must fetch them before asking for
     * banners.
     */
    fun getAll(cacheMode: CacheMode,
               hasLocationPermissionGranted: Boolean,
               receiverClass: Class<*>,
               digitalServices: List<DigitalServiceModel>): Flow<List<LandingPageBannerEntity>>
}
