/*
 * Gson model linking an entity id and its LBConfigEntity value to the activation config read from
 * the activationConfig key.
 */
package com.dorsafen.linkbeyond.sdk.infrastructure.linkbeyond.model.response.provisionmanager.servicedata

import com.dorsafen.linkbeyond.sdk.domain.provisonmanager.model.enums.LBConfigEntity
import com.google.gson.annotations.SerializedName

/**
 * Gson decodes an entity string that matches no enum constant to null, even though the property
 * type is non-null.
 */
data class ActivityActivationApiResponse(
    @SerializedName("entityId") val entityId: String,
    @SerializedName("entity") val entity: LBConfigEntity,
    @SerializedName("activationConfig") val activationConfig: ValidationConfigApiResponse
)
