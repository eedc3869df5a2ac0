/*
 * Declares one repository operation, returning a Flow<Unit>, for clearing link SDK data.
 */
package com.dorsafen.talrezo.transportssdk.domain.configuration.repository

import kotlinx.coroutines.flow.Flow

interface ITransportsSdkConfigurationRepository {

    fun clearLinkSdkAllData(): Flow<Unit>

}
