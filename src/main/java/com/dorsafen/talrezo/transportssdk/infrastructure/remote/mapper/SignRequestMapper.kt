/*
 * Copies the signature and key reference from the sign-request API response into the domain
 * SignRequestModel, field for field, with no checks or changes.
 */
package com.dorsafen.talrezo.transportssdk.infrastructure.remote.mapper

import com.dorsafen.talrezo.transportssdk.domain.tip.model.SignRequestModel
import com.dorsafen.talrezo.transportssdk.infrastructure.remote.model.tip.SignRequestApiResponse
import javax.inject.Inject

class SignRequestMapper @Inject constructor() {
    fun map(signRequestApiResponse: SignRequestApiResponse): SignRequestModel {
        return SignRequestModel(
            signature = signRequestApiResponse.signature,
            keyReference = signRequestApiResponse.keyReference
        )
    }
}
