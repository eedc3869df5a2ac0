/*
 * Builds an image URL by first reading the image server endpoint from configuration, then passing
 * it to the image repository with the caller's URL, format and resolution.
 */
package com.dorsafen.linkbeyond.sdk.domain.resources.usecase

import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.GetImageServerEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.resources.repository.IImageRepository

class GetImageUrlUseCase(
    private val imageRepository: IImageRepository,
    private val getImageServerEndpointConfigurationUseCase: GetImageServerEndpointConfigurationUseCase
) {
    suspend fun execute(
        url: String,
        imageUrlFormat: String,
        imageResolution: String
    ): String {
        // A missing endpoint becomes an empty string instead of an error, so the repository is
        // still called and receives a blank endpoint.
        val endpoint = getImageServerEndpointConfigurationUseCase.execute()
            ?: ""
        return imageRepository.getImageUrl(
            url, endpoint, imageUrlFormat, imageResolution
        )
    }
}
