/*
 * Declares the Retrofit endpoints for parking transactions: paging license plates and past
 * sessions, creating, extending, terminating and predicting sessions, and creating passes. Every
 * method is a suspend call marked with GENERIC authentication, and the paths are relative, built
 * from the companion constants. The write calls carry the same device headers (operating system,
 * app version, device id, coordinates and language), and the create calls also send a profileId
 * header.
 */
package com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.api

import com.dorsafen.commons.core.infrastructure.api.retrofit.Http204ToEmptyHttp200Converter
import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionState
import com.dorsafen.talrezo.parkingsdk.domain.parkingtransaction.model.TransactionType
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.request.ExtendSessionRequestApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.request.NewPassApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.request.NewSessionApiRequest
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.ParkingTransactionApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.PassTransactionApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionPredictionApiResponse
import com.dorsafen.talrezo.parkingsdk.infrastructure.parkingtransaction.model.response.SessionTransactionApiResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ParkingTransactionService {

    /**
     * This is one of only two endpoints marked with Http204ToEmptyHttp200Converter. page and size
     * pick the slice of plates, and the result comes wrapped in an ApiPage.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(type = AuthenticationType.GENERIC)
    @GET(LICENSE_PLATES)
    suspend fun getLicensePlates(
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiPage<List<String>>

    /**
     * state is the only required filter. Retrofit leaves a null query parameter out of the URL, so
     * a null startDate, endDate, type or licensePlate is simply not sent.
     */
    @Http204ToEmptyHttp200Converter
    @Authentication(type = AuthenticationType.GENERIC)
    @GET(PARKING_TRANSACTIONS_PATH)
    suspend fun getAllSessions(
        @Query("state") state: TransactionState,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("type") type: TransactionType?,
        @Query("licensePlate") licensePlate: String?,
        @Query("page") page: Int,
        @Query("size") size: Int
    ): ApiPage<List<ParkingTransactionApiResponse>>

    /**
     * The sessionId placeholder is filled from id, so id 42 gives
     * parking-transactions/sessions/42/extend. Retrofit leaves out any header whose value is null,
     * such as appVersion or the coordinates.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @POST("$PARKING_TRANSACTIONS_PATH/$SESSIONS_PATH/{$SESSION_ID_PATH}/$EXTEND_PATH")
    suspend fun extendSession(
        @Path(SESSION_ID_PATH) id: Long,
        @Header("operatingSystem") operatingSystem: String,
        @Header("appVersion") appVersion: String?,
        @Header("deviceId") deviceId: String,
        @Header("deviceLatitude") latitude: String?,
        @Header("deviceLongitude") longitude: String?,
        @Header("deviceLanguage") language: String,
        @Body request: ExtendSessionRequestApiRequest
    ): SessionTransactionApiResponse

    /**
     * Uses the same path shape as extend but ends in terminate, and it sends no body, so the
     * session id and the headers are all the call carries.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @POST("$PARKING_TRANSACTIONS_PATH/$SESSIONS_PATH/{$SESSION_ID_PATH}/$TERMINATE_PATH")
    suspend fun terminateSession(
        @Path(SESSION_ID_PATH) id: Long,
        @Header("operatingSystem") operatingSystem: String,
        @Header("appVersion") appVersion: String?,
        @Header("deviceId") deviceId: String,
        @Header("deviceLatitude") latitude: String?,
        @Header("deviceLongitude") longitude: String?,
        @Header("deviceLanguage") language: String
    ): SessionTransactionApiResponse

    /**
     * Posts to the sessions collection with the new session in the body, and profileId goes in a
     * header rather than in the body.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @POST("$PARKING_TRANSACTIONS_PATH/$SESSIONS_PATH")
    suspend fun createSession(
        @Header("profileId") profileId: String,
        @Header("operatingSystem") operatingSystem: String,
        @Header("appVersion") appVersion: String?,
        @Header("deviceId") deviceId: String,
        @Header("deviceLatitude") latitude: String?,
        @Header("deviceLongitude") longitude: String?,
        @Header("deviceLanguage") language: String,
        @Body request: NewSessionApiRequest
    ): SessionTransactionApiResponse

    /**
     * A POST with no body: all inputs go in the query. on-street-park-id and duration are always
     * sent, sessionId is sent only when it is not null, and the call returns a
     * SessionPredictionApiResponse rather than a transaction.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @POST("$PARKING_TRANSACTIONS_PATH/$PREDICT_SESSION_PATH")
    suspend fun predictSession(
        @Query("on-street-park-id") onStreetParkId: Long,
        @Query("duration") duration: Long,
        @Query("sessionId") sessionId: Long?,
        @Header("operatingSystem") operatingSystem: String,
        @Header("appVersion") appVersion: String?,
        @Header("deviceId") deviceId: String,
        @Header("deviceLatitude") latitude: String?,
        @Header("deviceLongitude") longitude: String?,
        @Header("deviceLanguage") language: String
    ): SessionPredictionApiResponse

    /**
     * isSimulate is always sent, as true or false, together with the NewPassApiRequest body and
     * the profile and device headers.
     */
    @Authentication(type = AuthenticationType.GENERIC)
    @POST("$PARKING_TRANSACTIONS_PATH/$PASSES_PATH")
    suspend fun createPass(
        @Query("isSimulate") simulation: Boolean,
        @Header("profileId") profileId: String,
        @Header("operatingSystem") operatingSystem: String,
        @Header("appVersion") appVersion: String?,
        @Header("deviceId") deviceId: String,
        @Header("deviceLatitude") latitude: String?,
        @Header("deviceLongitude") longitude: String?,
        @Header("deviceLanguage") language: String,
        @Body request: NewPassApiRequest
    ): PassTransactionApiResponse

    companion object {
        private const val LICENSE_PLATES = "license-plates"
        private const val PARKING_TRANSACTIONS_PATH = "parking-transactions"
        private const val SESSIONS_PATH = "sessions"
        private const val PASSES_PATH = "passes"
        private const val SESSION_ID_PATH = "sessionId"
        private const val EXTEND_PATH = "extend"
        private const val TERMINATE_PATH = "terminate"
        private const val PREDICT_SESSION_PATH = "predict-session"
    }
}
