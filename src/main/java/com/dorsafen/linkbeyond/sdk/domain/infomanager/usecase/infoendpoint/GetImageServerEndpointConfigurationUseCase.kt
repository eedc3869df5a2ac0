/*
 * Builds the image server URL from the stored info endpoint's backend URL plus a fixed suffix.
 */
package com.dorsafen.linkbeyond.sdk.domain.infomanager.usecase.infoendpoint

class GetImageServerEndpointConfigurationUseCase(
    private val getInfoEndpointConfigurationUseCase: GetInfoEndpointConfigurationUseCase
) {

    suspend fun execute(): String? {
        val endpoint = getInfoEndpointConfigurationUseCase.execute()?.backendEndpoint?.url
        // The suffix is appended with no separator, so a base "x/" gives "x/imageServer"; a null
        // at any step yields null.
        return endpoint?.let { "$it$IMAGE_SERVER_PATH" }
    }

    companion object {
        private const val IMAGE_SERVER_PATH = "imageServer"
    }

}
