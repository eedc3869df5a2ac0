/*
 * Flat account summary fields, of which only phone number and tin may be null.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.accountmanagement.model

data class AccountSummaryEntity(
    val email: String,
    val accountType: String,
    val name: String,
    val phoneNumber: String?,
    val tin: String?
)
