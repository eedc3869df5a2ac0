/*
 * Builds the email-recovery request from a nif and a foreign flag, and turns the response into a
 * domain entity whose fields are never null.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement

import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.model.RecoverEmailEntity
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.RecoverEmailRequestData
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.response.RecoverEmailResponseData
import javax.inject.Inject

class RecoverEmailMapper @Inject constructor() {
    /**
     * Missing response fields fall back to defaults, so an empty response reads as no account, an
     * empty email and not a client.
     */
    fun mapToRecoverEmailEntity(responseData: RecoverEmailResponseData) = RecoverEmailEntity(
        accountExists = responseData.accountExists ?: false,
        email = responseData.email.orEmpty(),
        isClient = responseData.isClient ?: false
    )

    fun mapToRecoverEmailRequestData(nif: String, isForeign: Boolean) = RecoverEmailRequestData(
        nif = nif,
        isForeign = isForeign
    )
}
