/*
 * Declares the authentication operations, each returning a Flow that the use cases in this package
 * wrap; getClientToken and getClientSession may emit null, and logout takes an optional class.
 */
package com.dorsafen.talrezo.multiservices.domain.authentication.repository

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.model.TokenEntity
import com.dorsafen.talrezo.multiservices.domain.authentication.model.UserEntity
import kotlinx.coroutines.flow.Flow

interface IAuthenticationRepository {
    fun logout(alarmReceiverClass: Class<*>?): Flow<Unit>
    fun getUserInfo(): Flow<UserEntity>
    fun isLoggedIn(): Flow<Boolean>
    fun anonymousLogin(): Flow<UserSessionEntity>
    fun getClientToken(): Flow<String?>
    fun getClientSession(): Flow<TokenEntity?>
}
