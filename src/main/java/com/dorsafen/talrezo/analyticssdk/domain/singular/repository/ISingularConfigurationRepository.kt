/*
 * Declares the Singular configuration contract, in which setup and initialization return nothing
 * and custom user id changes return flows of Unit.
 */
package com.dorsafen.talrezo.analyticssdk.domain.singular.repository

import com.dorsafen.talrezo.analyticssdk.domain.singular.model.SingularConfiguration
import com.dorsafen.talrezo.analyticssdk.domain.singular.navigationhandler.SingularNavigationHandler

import kotlinx.coroutines.flow.Flow

interface ISingularConfigurationRepository {

    fun setup(singularConfiguration: SingularConfiguration)

    /**
     * Unlike setup and initializeSingular, this and unsetCustomUserId return Flow<Unit>.
     */
    fun setCustomUserId(userId: String): Flow<Unit>

    fun unsetCustomUserId(): Flow<Unit>

    fun initializeSingular(navigationHandler: SingularNavigationHandler)

}
