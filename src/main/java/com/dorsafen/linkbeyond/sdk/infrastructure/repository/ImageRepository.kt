/*
 * Builds image URLs by filling a caller-supplied format string with the given parts, formatting
 * under the injected locale.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.repository

import com.dorsafen.linkbeyond.sdk.domain.resources.repository.IImageRepository
import java.util.Locale

class ImageRepository(private val locale: Locale) : IImageRepository {
    override suspend fun getImageUrl(
        url: String,
        endpoint: String,
        imageUrlFormat: String,
        imageResolution: String
    ): String {
        // Arguments fill the format in the order endpoint, url, resolution; for example
        // "%s/%s?r=%s" with "e", "u" and "2x" gives "e/u?r=2x".
        return String.format(
            locale,
            imageUrlFormat,
            endpoint,
            url,
            imageResolution
        )
    }

    override suspend fun getUserImageUrl(
        userId: String,
        merchantId: String,
        endpoint: String,
        imageUrlFormat: String,
        imageResolution: String
    ): String {
        // The order here is endpoint, merchantId, userId, resolution. Surplus arguments are
        // ignored, while too few throw MissingFormatArgumentException.
        return String.format(
            locale,
            imageUrlFormat,
            endpoint,
            merchantId,
            userId,
            imageResolution
        )
    }

}
