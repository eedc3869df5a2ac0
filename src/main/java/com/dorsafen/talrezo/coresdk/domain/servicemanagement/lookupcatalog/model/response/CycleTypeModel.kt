/*
 * Serializable code and description pair for one cycle type; both fields may be null.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.lookupcatalog.model.response

data class CycleTypeModel(
    val code: Int? = null,
    val description: String? = null
):java.io.Serializable
