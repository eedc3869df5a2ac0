/*
 * Groups the authentication use cases behind one injectable facade: reading stored sessions and
 * user info, logging in with credentials or anonymously, refreshing the token and logging out.
 * Every method delegates to a single use case and returns its Flow unchanged. The two session
 * getters share GetSessionUseCase and differ only in the SessionType they pass, CLIENT or
 * ANONYMOUS.
 */
package com.dorsafen.talrezo.authenticationsdk.application

import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.SessionType
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserInfoEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.UserSessionEntity
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.AnonymousLoginUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetSessionUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.GetUserInfoUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.LoginUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.LogoutUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.usecase.RefreshTokenUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

class AuthenticationManager @Inject constructor(
    private val loginUseCase: LoginUseCase,
    private val anonymousLoginUseCase: AnonymousLoginUseCase,
    private val getSessionUseCase: GetSessionUseCase,
    private val refreshTokenUseCase: RefreshTokenUseCase,
    private val logoutUseCase: LogoutUseCase,
    private val getUserInfoUseCase: GetUserInfoUseCase
) {
    /**
     * The Flow's value type is nullable, so a missing session can arrive as a null value, and
     * callers must handle that case.
     */
    fun getClientSession(): Flow<UserSessionEntity?> {
        return getSessionUseCase.execute(sessionType = SessionType.CLIENT)
    }

    fun getAnonymousSession(): Flow<UserSessionEntity?> {
        return getSessionUseCase.execute(sessionType = SessionType.ANONYMOUS)
    }

    fun getUserInfo(): Flow<UserInfoEntity?> {
        return getUserInfoUseCase.execute()
    }

    /**
     * Unlike the session getters, login, anonymousLogin and refreshToken declare a non-null
     * UserSessionEntity, so a failed attempt cannot come back as a null value.
     */
    fun login(
        username: String,
        password: String
    ): Flow<UserSessionEntity> {
        return loginUseCase.execute(username = username, password = password)
    }

    fun anonymousLogin(): Flow<UserSessionEntity> {
        return anonymousLoginUseCase.execute()
    }

    fun refreshToken(): Flow<UserSessionEntity> {
        return refreshTokenUseCase.execute()
    }

    fun logout(): Flow<Unit> {
        return logoutUseCase.execute()
    }
}
