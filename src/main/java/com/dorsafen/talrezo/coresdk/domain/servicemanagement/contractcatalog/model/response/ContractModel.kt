/*
 * Carries one contract's data: id, owner and email are always present, while alias and the contact
 * fields may be null.
 */
package com.dorsafen.talrezo.coresdk.domain.servicemanagement.contractcatalog.model.response

import java.io.Serializable

data class ContractModel(
    val contractId : Long,
    val alias : String?,
    val owner : String,
    val email : String,
    val address : String?,
    val location : String?,
    val country : String?,
    val phoneNumber : String?,
): Serializable
