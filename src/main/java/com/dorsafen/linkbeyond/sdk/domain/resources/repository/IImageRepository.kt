/*
 * Contract for building image URLs: callers supply the server endpoint, format and resolution, and
 * the repository returns the composed URL string.
 */
package com.dorsafen.linkbeyond.sdk.domain.resources.repository

interface IImageRepository {
    suspend fun getImageUrl(
        url: String,
        endpoint: String,
        imageUrlFormat: String,
        imageResolution: String
    ): String

    suspend fun getUserImageUrl(
        userId: String,
        merchantId: String,
        endpoint: String,
        imageUrlFormat: String,
        imageResolution: String
    ): String
}
