/*
 * Converts a Retrofit HttpException into a NetworkException, reading the error body as text and
 * parsing it with Gson into an ApiError whose code and message are attached.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.common

import com.dorsafen.commons.core.domain.exception.NetworkException
import com.dorsafen.commons.core.infrastructure.api.NetworkThrowableMapper
import com.google.gson.Gson
import javax.inject.Inject
import retrofit2.HttpException

internal class ParkingNetworkThrowableMapper @Inject constructor(
    private val gson: Gson
) : NetworkThrowableMapper() {

    override fun parseHttpException(throwable: HttpException): NetworkException {
        val errorBody = throwable.response()?.errorBody()?.string()
        // Any parse failure becomes null, so the mapping never throws here.
        val apiError = try {
            gson.fromJson(errorBody, ApiError::class.java)
        } catch (e: Throwable) {
            null
        }

        // HTTP status and raw body survive even when apiError is null.
        return NetworkException(
            message = throwable.message,
            errorCode = apiError?.errorCode,
            code = throwable.code(),
            errorMessage = apiError?.errorMessage,
            errorBody = errorBody
        )
    }
}
