package com.dorsafen.linkbeyond.sdk.application

import android.content.Context
import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector

/**
 * Both calls report an invalid URL with an empty string rather than null, so callers should check
 * isEmpty() before decoding the Base64 result. Each call needs an Android Context.
 */
interface IImageManagerApi {
    /**
     * Get the Base64 image from the URL passed
     *
     * @param context: Context
     * @param url: String
     * @param isPortrait: Boolean -> If it's a portrait image
     * @return Base64 image String or empty String in case of URL not valid
     */
    suspend fun getImageUrl(context: Context, url: String, isPortrait: Boolean): String

    /**
     * Get the current user image from the Auth
     *
     * @param context: Context
     * @return Base64 image String or empty String in case of URL not valid
     */
    suspend fun getUserImageUrl(context: Context): String

    companion object {
        internal fun getInstance(): IImageManagerApi {
            return LinkBeyondApplicationDependenciesInjector.injectImageManagerApi()
        }
    }
}
