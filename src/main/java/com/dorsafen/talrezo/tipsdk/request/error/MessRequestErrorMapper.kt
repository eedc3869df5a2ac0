/*
 * Turns an HTTP status and an error body into a MessException, with fallback to the raw body text
 * when the body can't be read as a MessRequestError.
 */
package com.dorsafen.talrezo.tipsdk.request.error

import com.dorsafen.talrezo.tipsdk.models.request.error.MessException
import com.google.gson.Gson
import javax.inject.Inject

class MessRequestErrorMapper @Inject constructor(private val gson: Gson) {

    fun map(status: Int, jsonString: String) : MessException {
        return try {
            val error = gson.fromJson(jsonString, MessRequestError::class.java)
            MessException(error.message, status, error.code, error.confirm, error.level)
        } catch (e: Throwable) {
            // The unparsed body becomes the message, with an empty code, a confirm of 0 and no
            // level.
            MessException(jsonString, status, "", 0, null)
        }
    }

}
