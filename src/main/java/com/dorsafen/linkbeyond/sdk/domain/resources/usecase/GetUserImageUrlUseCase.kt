/*
 * Builds the current user's photo URL by reading the stored user id and the photo server endpoint,
 * then passing both to the image repository with the merchant id, format and resolution.
 */
package com.dorsafen.linkbeyond.sdk.domain.resources.usecase

import com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint.GetPhotoServerEndpointConfigurationUseCase
import com.dorsafen.linkbeyond.sdk.domain.resources.repository.IImageRepository
import com.dorsafen.linkbeyond.sdk.domain.sdkconfigurations.usecase.GetUserIdUseCase

class GetUserImageUrlUseCase(
    private val imageRepository: IImageRepository,
    private val getUserIdUseCase: GetUserIdUseCase,
    private val getPhotoServerEndpointConfigurationUseCase: GetPhotoServerEndpointConfigurationUseCase
) {
    suspend fun execute(
        merchantId: String,
        imageUrlFormat: String,
        imageResolution: String
    ): String {
        // A null user id makes requireNotNull throw IllegalArgumentException, so a user id must be
        // set before this call. A null endpoint instead falls back to an empty string.
        return imageRepository.getUserImageUrl(
            requireNotNull(getUserIdUseCase.execute()),
            merchantId,
            getPhotoServerEndpointConfigurationUseCase.execute() ?: "",
            imageUrlFormat,
            imageResolution
        )
    }
}
