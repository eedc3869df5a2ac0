/*
 * Contract for a source that supplies version status as a Flow of VersionStatusEntity values.
 */
package com.dorsafen.talrezo.multiservices.domain.versioning.repository

import com.dorsafen.talrezo.multiservices.domain.versioning.model.VersionStatusEntity

import kotlinx.coroutines.flow.Flow

interface IVersioningRepository {
    fun checkVersionStatus(): Flow<VersionStatusEntity>
}
