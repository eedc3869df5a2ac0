/*
 * Wraps the email into the request body for the password-reset call, passing the value through
 * unchecked.
 */
package com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement

import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.model.loginmanagement.request.ResetPasswordRequestData
import javax.inject.Inject

class ResetPasswordMapper @Inject constructor() {
    fun mapToResetPasswordRequestData(email: String) =
        ResetPasswordRequestData(
            email = email
        )
}
