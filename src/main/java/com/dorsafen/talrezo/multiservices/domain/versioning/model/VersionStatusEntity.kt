/*
 * Serializable value with a single isUpToDate flag; equality compares only that flag.
 */
package com.dorsafen.talrezo.multiservices.domain.versioning.model

import java.io.Serializable

data class VersionStatusEntity(
    val isUpToDate: Boolean
) : Serializable
