/*
 * Declares one operation that wipes the SDK's stored data and reports through a Flow of Unit.
 */
package com.dorsafen.talrezo.cooltrasdk.domain.configuration.repository

import kotlinx.coroutines.flow.Flow

interface ICooltraSdkConfigurationRepository {
    fun clearLinkSdkAllData(): Flow<Unit>
}
