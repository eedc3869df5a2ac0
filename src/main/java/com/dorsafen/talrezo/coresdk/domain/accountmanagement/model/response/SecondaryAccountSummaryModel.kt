/*
 * Read-only summary of one secondary account, where only the id and status are always present, and
 * the alias, email and creation date may be null.
 */
package com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.response

import com.dorsafen.talrezo.coresdk.domain.accountmanagement.model.enums.DigitalAccountStatus
import java.io.Serializable
import java.util.Date

data class SecondaryAccountSummaryModel (
    val secondaryAccountId: String,
    val alias: String?,
    val status: DigitalAccountStatus,
    val email: String?,
    val creationDate: Date?
): Serializable
