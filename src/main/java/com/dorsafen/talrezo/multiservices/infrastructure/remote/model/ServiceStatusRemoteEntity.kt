/*
 * Service states used by ComplementaryServiceRemoteEntity; unlike the sibling enums, this one does
 * not implement Serializable.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.model

import com.google.gson.annotations.SerializedName

enum class ServiceStatusRemoteEntity(val value: String) {
    @SerializedName("ACTIVE")
    ACTIVE("ACTIVE"),
    @SerializedName("INACTIVE")
    INACTIVE("INACTIVE"),
}
