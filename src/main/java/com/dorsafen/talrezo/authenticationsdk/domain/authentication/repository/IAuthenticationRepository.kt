/*
 * Contract the use cases call for all authentication work; each operation returns a Flow rather
 * than a plain value, and only getSession and getUserInfo may emit null.
 */
package com.dorsafen.talrezo.authenticationsdk.domain.authentication.repository

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserInfoEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import kotlinx.coroutines.flow.Flow

interface IAuthenticationRepository {
    fun login(username: String, password: String): Flow<UserSessionEntity>
    fun logout(): Flow<Unit>
    fun anonymousLogin(): Flow<UserSessionEntity>
    fun getSession(): Flow<UserSessionEntity?>
    fun refreshToken(): Flow<UserSessionEntity>

    fun getUserInfo(): Flow<UserInfoEntity?>
}
