/*
 * Builds image URLs sized to the screen by picking a resolution string resource from the display
 * density. Each request hands that resolution, together with a URL-format string resource, to an
 * image URL use case on the IO dispatcher. Portrait requests use the photo resolution resources.
 * Other image requests and the user photo use the image resolution resources.
 */
package com.dorsafen.linkbeyond.sdk.application.internal.resources

import android.content.Context
import com.dorsafen.linkbeyond.sdk.application.IImageManagerApi
import com.dorsafen.linkbeyond.sdk.application.LinkBeyondSDK
import com.dorsafen.linkbeyond.sdk.application.R
import com.dorsafen.linkbeyond.sdk.domain.resources.usecase.GetImageUrlUseCase
import com.dorsafen.linkbeyond.sdk.domain.resources.usecase.GetUserImageUrlUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ImageManagerApi(
    private val getImageUrlUseCase: GetImageUrlUseCase,
    private val getUserImageUrlUseCase: GetUserImageUrlUseCase,
    private val linkBeyondSDK: LinkBeyondSDK
) : IImageManagerApi {
    override suspend fun getImageUrl(
        context: Context,
        url: String,
        isPortrait: Boolean
    ): String {
        // Both the density lookup and the use case call run on the IO dispatcher.
        return withContext(Dispatchers.IO) {
            val imageResolution = if (isPortrait) {
                getPortraitResolution(context)
            } else {
                getImageResolution(context)
            }

            return@withContext getImageUrlUseCase.execute(
                url.orEmpty(),
                context.getString(R.string.link_beyond_image_url_format),
                imageResolution
            )
        }
    }

    override suspend fun getUserImageUrl(context: Context): String {
        return withContext(Dispatchers.IO) {
            return@withContext getUserImageUrlUseCase.execute(
                linkBeyondSDK.merchantId.orEmpty(),
                context.getString(R.string.link_beyond_photo_url_format),
                getImageResolution(context)
            )
        }
    }

    /**
     * The density thresholds are checked from highest to lowest, so the first match wins. For
     * example, density 2.75 fails the 3.0 test, passes the 2.0 test and gives xhdpi. Density 1.0
     * falls through to mdpi.
     */
    private fun getPortraitResolution(context: Context): String {
        val density = getDensity(context)
        return if (density >= 4.0) {
            context.getString(R.string.link_beyond_photo_xxxhdpi)
        } else if (density >= 3.0 && density < 4.0) {
            context.getString(R.string.link_beyond_photo_xxhdpi)
        } else if (density >= 2.0) {
            context.getString(R.string.link_beyond_photo_xhdpi)
        } else if (density >= 1.5 && density < 2.0) {
            context.getString(R.string.link_beyond_photo_hdpi)
        } else {
            context.getString(R.string.link_beyond_photo_mdpi)
        }
    }

    /**
     * Uses the same thresholds as getPortraitResolution but returns the image resources. It serves
     * non-portrait images and the user photo.
     */
    private fun getImageResolution(context: Context): String {
        val density = getDensity(context)
        return if (density >= 4.0) {
            context.getString(R.string.link_beyond_image_xxxhdpi)
        } else if (density >= 3.0 && density < 4.0) {
            context.getString(R.string.link_beyond_image_xxhdpi)
        } else if (density >= 2.0) {
            context.getString(R.string.link_beyond_image_xhdpi)
        } else if (density >= 1.5 && density < 2.0) {
            context.getString(R.string.link_beyond_image_hdpi)
        } else {
            context.getString(R.string.link_beyond_image_mdpi)
        }
    }

    /**
     * Android's logical density is a scale factor against the 160 dpi baseline, so 1.0 means mdpi
     * and 3.0 means xxhdpi.
     */
    private fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }
}
