/*
 * Holds four consent fields as plain strings; this type checks none of their values.
 */
package com.dorsafen.talrezo.analyticssdk.domain.firebase.model.analytics

import java.io.Serializable

data class ConsentConfiguration(
    val adStorage: String,
    val adUserData: String,
    val adPersonalization: String,
    val analyticsStorage: String,
) : Serializable
