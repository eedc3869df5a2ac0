/*
 * Stores and reads the app's local session state through the injected Database, exposing each
 * operation as a Single or Completable. It covers the current login session, an older session
 * format converted by DeprecatedSessionMapper, per-user daily alert records and a per-user
 * complementary-data flag. The alert and complementary-data operations end in onErrorReturnItem or
 * onErrorResumeNext, so a broken record yields false, an empty list or completion; getSession and
 * getDeprecatedSession pass errors on. clearAllData wipes the stored tables and, when asked,
 * replaces the login with an anonymous session. saveChildComplementaryDataState calls
 * deleteDisplayedAlert, and getUrlWithUserSession builds on getDeprecatedSession.
 */
package pt.raldalix.vvmultiservices.impl.local_session

import deprecatedsession.DeprecatedSessionEntity
import mapper.DeprecatedSessionMapper
import pg.Completable
import pg.Single
import pt.raldalix.domain.repositories.session.models.SessionTypeEntity
import pt.raldalix.multiservices.database.model.DeprecatedSessionRealm
import pt.raldalix.multiservices.database.model.GeocodingAddressRealm
import pt.raldalix.multiservices.database.model.LocalComplementAccountDataRealm
import pt.raldalix.multiservices.database.model.LocalSessionRealm
import pt.raldalix.multiservices.database.model.LocalTodayAlertRealm
import pt.raldalix.multiservices.database.model.LocationRealm
import pt.raldalix.multiservices.database.model.ServiceSearchItemRealm
import pt.raldalix.multiservices.database.model.ServiceTypeMapFilterFlagRealm
import pt.raldalix.multiservices.database.model.ServiceTypeMapFilterRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementDamagePictureRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementImageRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementInformationRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementOccurenceLocationRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchDrawingElementRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementSketchRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementVehicleRealm
import pt.raldalix.multiservices.database.model.accident_statement.AccidentStatementWitnessRealm
import pt.raldalix.vvmultiservices.ui.web_view.base.activity.WebViewBaseActivity
import repository.SessionRepository
import session.SessionEntity
import storage.Database
import time.now
import time.startOfDay
import time.toMillis
import webview.WebViewUrls

/**
 * The Database is the only state; nothing is cached in the class, so each call reads or writes the
 * store afresh.
 */
class LocalSessionRepositoryImpl(
    private val database: Database
) : SessionRepository {
    // Web view data and map filters are only cleared when the anonymous session is kept
    override fun clearAllData(saveAnonymousSession: Boolean): Completable =
        Completable.mergeArray(
            database.deleteAllItems(AccidentStatementImageRealm::class.java),
            database.deleteAllItems(AccidentStatementDamagePictureRealm::class.java),
            database.deleteAllItems(AccidentStatementInformationRealm::class.java),
            database.deleteAllItems(AccidentStatementOccurenceLocationRealm::class.java),
            database.deleteAllItems(AccidentStatementRealm::class.java),
            database.deleteAllItems(AccidentStatementSketchDrawingElementRealm::class.java),
            database.deleteAllItems(AccidentStatementSketchRealm::class.java),
            database.deleteAllItems(AccidentStatementVehicleRealm::class.java),
            database.deleteAllItems(AccidentStatementWitnessRealm::class.java),
            database.deleteAllItems(DeprecatedSessionRealm::class.java),
            database.deleteAllItems(GeocodingAddressRealm::class.java),
            database.deleteAllItems(ServiceSearchItemRealm::class.java),
            database.deleteAllItems(LocationRealm::class.java),
            if (saveAnonymousSession) createWebViewCompletable() else Completable.complete(),
            if (saveAnonymousSession) clearServiceTypeMapFilters() else Completable.complete(),
            if (saveAnonymousSession) saveAnonymousSession() else database.deleteAllItems(LocalSessionRealm::class.java)
        )

    /**
     * userId must parse as an Int: toInt runs while the chain is built, before onErrorReturnItem
     * is attached, so a non-numeric id throws to the caller. When state is true, the alert keyed
     * by getUserKey(0, userId) is removed, e.g. userId "42" removes alert id "0_42".
     * deleteDisplayedAlert swallows its own errors, so a failed save is what turns the result into
     * false.
     */
    override fun saveChildComplementaryDataState(
        state: Boolean,
        userId: String
    ): Single<Boolean> =
        database
            .saveItem(
                LocalComplementAccountDataRealm(
                    userId = userId.toInt(),
                    state = state
                )
            )
            .andThen(
                if (state)
                    deleteDisplayedAlert(getUserKey(0, userId), userId).andThen(
                        Single.just(
                            state
                        )
                    )
                else Single.just(state)
            )
            .onErrorReturnItem(false)

    /**
     * The declared Boolean? never receives null from this chain, because both the map and
     * onErrorReturnItem produce non-null values.
     */
    override fun checkComplementaryDataMissingState(userId: String): Single<Boolean?> =
            database
                .just(LocalComplementAccountDataRealm::class.java)
                .flatMap {
                    // Here the key is converted inside flatMap, so a non-numeric userId fails the
                    // stream and becomes false below, just as a null stored state does through the
                    // elvis.
                    database.first(it.equalTo("userId", userId.toInt()))
                }
                .map { it.state ?: false }
                .onErrorReturnItem(false)

    /**
     * Records are filtered in memory by userId and reduced to their ids; a record with a null id
     * makes the !! throw, and the whole result then falls back to an empty list rather than
     * skipping that one record.
     */
    override fun getAlertsAlreadyShown(userId: String): Single<List<String?>> =
            database
                .all(LocalTodayAlertRealm::class.java)
                .map { alerts ->
                    alerts
                        .filter { it.userId == userId }
                        .map { it.id!! }
                }
                .onErrorReturnItem(listOf())

    /**
     * The date is stored as the start of the current day in millis, the same value
     * todayAlertAlreadyDisplayed compares against, so a record counts only on the day it was
     * saved.
     */
    override fun saveDisplayedTodayAlert(alertId: String, userId: String): Completable =
        database
            .saveItem(
                LocalTodayAlertRealm(
                    id = alertId,
                    date = now().startOfDay().toMillis(),
                    userId = userId
                )
            )


    /**
     * Any failure in the query or the delete is turned into completion, so callers such as
     * saveChildComplementaryDataState cannot fail because of this step.
     */
    fun deleteDisplayedAlert(
        alertId: String,
        userId: String
    ): Completable =
            database
                .just(LocalTodayAlertRealm::class.java)
                .flatMapCompletable {
                    database.delete(
                        it.equalTo("id", alertId)
                            .l()
                            .i()
                            .equalTo("userId", userId)
                    )
                }
                .onErrorResumeNext { Completable.complete() }


    /**
     * The check is exact equality on start-of-day millis, so it is true only when this user has a
     * record saved today through saveDisplayedTodayAlert; older records are not removed here and
     * simply stop matching.
     */
    override fun todayAlertAlreadyDisplayed(userId: String): Single<Boolean> =
            database
                .all(LocalTodayAlertRealm::class.java)
                .map { alerts ->
                    alerts.any {
                        it.date == now().startOfDay().toMillis() && it.userId == userId
                    }
                }
                .onErrorReturnItem(false)

    /**
     * Flag rows are deleted only after the filter rows finish; if the first deletion fails,
     * andThen stops and the flags stay.
     */
    override fun clearServiceTypeMapFilters() =
        database.deleteAllItems(ServiceTypeMapFilterRealm::class.java).andThen(
            database.deleteAllItems(ServiceTypeMapFilterFlagRealm::class.java)
        )

    override fun getSession(): Single<SessionEntity?> =
            database
                .getItem(LocalSessionRealm::class.java)
                .map {
                    // Every field is unwrapped with !!, and grantType goes through valueOf, so a
                    // record with a null field or an unknown grant name fails the Single; unlike
                    // the alert reads, there is no fallback.
                    SessionEntity(
                        accessToken = it.accessToken!!,
                        tokenType = it.tokenType!!,
                        refreshTokenExpiresTimeMillis = it.refreshTokenExpiresTimeMillis!!,
                        refreshToken = it.refreshToken!!,
                        entity = SessionTypeEntity.valueOf(it.grantType!!),
                        expiresTimeMillis = it.expiresTimeMillis!!
                    )
                }


    /**
     * grantType is stored as the enum's toString and read back in getSession with valueOf, so the
     * two match only while toString returns the constant's name.
     */
    override fun saveSession(sessionEntity: SessionEntity): Completable =
        database.saveItem(
            LocalSessionRealm(
                accessToken = sessionEntity.accessToken,
                tokenType = sessionEntity.tokenType,
                expiresTimeMillis = sessionEntity.expiresTimeMillis,
                refreshToken = sessionEntity.refreshToken,
                grantType = sessionEntity.entity.toString(),
                refreshTokenExpiresTimeMillis = sessionEntity.refreshTokenExpiresTimeMillis
            )
        )

    /**
     * Conversion in both directions is left to DeprecatedSessionMapper; this method and
     * getDeprecatedSession do no mapping of their own.
     */
    override fun saveDeprecatedSession(deprecatedSessionEntity: DeprecatedSessionEntity): Completable =
        database.saveItem(
            DeprecatedSessionMapper.convertEntityToRealm(deprecatedSessionEntity)
        )

    /**
     * Errors from the read or the mapper reach the caller, and getUrlWithUserSession passes them
     * on unchanged.
     */
    override fun getDeprecatedSession(): Single<DeprecatedSessionEntity> =
        database
            .getItem(DeprecatedSessionRealm::class.java)
            .map { DeprecatedSessionMapper.convertRealmToEntity(it) }

    // The token is taken from the stored deprecated session
    override fun getUrlWithUserSession(
        url: String,
        websiteTokenLoginUrl: String,
        sessionToken: String
    ): Single<String?> =
            getDeprecatedSession().map {
                // If no deprecated session can be read, the result is an error rather than the
                // bare url.
                WebViewUrls.buildUrlWithSession(url, websiteTokenLoginUrl, it.sessionToken)
            }

    /**
     * Joins the two parts with an underscore, e.g. todayDay 0 and id "42" give "0_42"; a null id
     * gives "0_null".
     */
    private fun getUserKey(todayDay: Int, id: String?) =
        "${todayDay}_$id"

    /**
     * onErrorComplete means a failed write of the anonymous session does not fail the merged
     * Completable in clearAllData; the other deletions still decide its result.
     */
    private fun saveAnonymousSession() =
        saveSession(SessionEntity.anonymous()).onErrorComplete()

    private fun createWebViewCompletable() =
        Completable.create { emitter ->
            WebViewBaseActivity.clearWebViewData()
            // The clearing runs inside the create block before completion is signalled, so it
            // happens as part of the clearAllData merge rather than when this method builds the
            // Completable.
            emitter.onComplete()
        }

}
