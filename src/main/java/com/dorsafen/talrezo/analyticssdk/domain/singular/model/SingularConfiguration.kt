/*
 * Holds the key, secret and debug flag for Singular setup, and implements Serializable.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.model

import java.io.Serializable

data class SingularConfiguration(
    val sdkKey: String,
    val sdkSecret: String,
    val isDebug: Boolean
) : Serializable
