/*
 * Holds a profile's email address and language as one immutable value.
 */
package com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.profile

data class EChargingProfileData(
    val email: String,
    val language: String
)
