/*
 * Result of a version check: up-to-date flag and latest release id.
 */
package com.dorsafen.commons.versioning.domain.model

import java.io.Serializable

data class VersionStatus(
    val isUpToDate: Boolean,
    val latestVersion: String
) : Serializable
