/*
 * Builds the photo server URL from the stored info endpoint's backend URL plus a fixed suffix.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint

class GetPhotoServerEndpointConfigurationUseCase(
    private val getInfoEndpointConfigurationUseCase: GetInfoEndpointConfigurationUseCase
) {

    suspend fun execute(): String? {
        val endpoint = getInfoEndpointConfigurationUseCase.execute()?.backendEndpoint?.url
        // The suffix is appended with no separator, so a base "x/" gives "x/photoServer"; a null
        // at any step yields null.
        return endpoint?.let { "$it$PHOTO_SERVER_PATH" }
    }

    companion object {
        private const val PHOTO_SERVER_PATH = "photoServer"
    }

}
