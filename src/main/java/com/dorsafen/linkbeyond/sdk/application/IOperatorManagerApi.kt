package com.dorsafen.linkbeyond.sdk.application

import com.dorsafen.linkbeyond.sdk.application.internal.LinkBeyondApplicationDependenciesInjector
import com.dorsafen.linkbeyond.sdk.domain.discoverymanager.model.common.LBOperatorInfo
import com.dorsafen.linkbeyond.sdk.domain.operatormanager.model.discovery.LBOfflineBootstrap

/**
 * fetchOperatorInfo and fetchAndUpdateOfflineOperatorInfo declare non-null results, while
 * getPersistedOfflineOperatorInfo is nullable, so callers must handle null there. userCode and
 * userShortCode default to null and are optional user identifiers.
 */
interface IOperatorManagerApi {

    /**
     * Return [LBOperatorInfo] for the operator [code].
     * If present, use the [userCode] and [userShortCode] as identifiers for the user
     *
     * @param code
     * @param userCode
     * @param userShortCode
     */
    suspend fun fetchOperatorInfo(
        code: String,
        userCode: String? = null,
        userShortCode: String? = null
    ): LBOperatorInfo

    /**
     * Fetch and update persisted offline Operator Configurations
     *
     * @return [LBOfflineBootstrap]
     */
    suspend fun fetchAndUpdateOfflineOperatorInfo(
        userCode: String? = null,
        userShortCode: String? = null
    ): LBOfflineBootstrap?

    /**
     * return persisted offline Operator Configurations
     *
     * @return [LBOfflineBootstrap]
     */
    suspend fun getPersistedOfflineOperatorInfo(): LBOfflineBootstrap?

    companion object {
        internal fun getInstance(): IOperatorManagerApi {
            return LinkBeyondApplicationDependenciesInjector.injectOperatorManagerApi()
        }
    }
}
