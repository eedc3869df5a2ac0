/*
 * Requests OAuth tokens from the multiservices token service for three grant types. Each public
 * login method calls callToken with its grant type. callToken sends the client id and secret from
 * remote config along with that grant's fields, passes the reply through
 * handleVVErrorSingle(true), and turns it into an OAuthToken.
 */
package pt.raldalix.vvmultiservices.impl.o_auth

import com.auth0.android.jwt.JWT
import hr.MultiServicesClient
import dp.RemoteConfigRepository
import op.OAuthRepository
import pg.Single
import pp.OAuthToken
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingle

internal class OAuthRepositoryImpl(
    private val vvMultiservicesHTTPClient: MultiServicesClient,
    private val remoteConfigRepository: RemoteConfigRepository
): OAuthRepository {
    /**
     * callToken with the configured params
     */
    private fun callToken(grantType: String, refreshToken: String?, username: String?, password: String?): Single<OAuthToken> {
        // Only the fields of the chosen grant are filled, and the others are passed as null.
        return vvMultiservicesHTTPClient.oAuthService().token(
            clientId = remoteConfigRepository.clientId(),
            clientSecret = remoteConfigRepository.clientSecret(),
            grantType = grantType,
            username = username,
            password = password,
            refreshToken = refreshToken
        ).handleVVErrorSingle(true).map {
            val accessToken = it.accessToken
            val refreshToken = it.refreshToken
            // A null access token throws here inside map and fails the Single. A malformed token
            // also makes the JWT constructor throw and fails the Single. The session_status claim
            // is read as a string.
            val sessionStatus = JWT(accessToken!!).getClaim("session_status").asString()
            // Expiry values are widened to Long, and a missing value stays null.
            OAuthToken(
                accessToken = accessToken,
                idToken = it.idToken,
                sessionStatus = sessionStatus,
                refreshExpiresIn = it.refreshExpiresIn?.toLong(),
                refreshToken = refreshToken,
                expiresIn = it.expiresIn?.toLong()
            )
        }
    }

    /**
     * loginWithRefreshToken
     * @param refreshToken String - refresh token which will issue a new access token
     */
    override fun loginWithRefreshToken(refreshToken: String): Single<OAuthToken> {
        // The refresh grant sends only the refresh token, with no username or password.
        return callToken("refresh_token", refreshToken, null, null).handleVVErrorSingle(true)
    }

    /**
     * loginWithPassword
     * @param username String
     * @param password String
     */
    override fun loginWithPassword(username: String, password: String): Single<OAuthToken> {
        return callToken("password", null, username, password).handleVVErrorSingle(true)
    }

    /**
     * loginWithClientCredentials
     */
    override fun loginWithClientCredentials(): Single<OAuthToken> {
        // The client credentials grant relies only on the configured client id and secret.
        return callToken("client_credentials", null, null, null).handleVVErrorSingle(true)
    }

}
