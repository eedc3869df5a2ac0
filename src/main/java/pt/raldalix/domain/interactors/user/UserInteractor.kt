/*
 * Keeps the local stores in step with user data from the deprecated repositories and answers
 * questions about the current session, such as its type, whether it is valid, whether the user is
 * in the loyalty scheme, and URLs that need the session. Each update step reads from a deprecated
 * or lookup repository and saves into the matching local repository. clearUserData empties those
 * local stores again. Session checks start from sessionRepository.getSession. For validity they go
 * through refreshTokenOrJustReturnIt, which compares the current time with the stored expiry
 * timestamps and then either refreshes tokens or reads the stored session pair. A refresh saves
 * the new session data to both sessionRepository and localSessionRepository.
 */
package pt.raldalix.domain.interactors.user

import ar.LocalVehicleRepository
import fo.AccountRepository
import go.AdobeRepository
import jq.LocalSessionRepository
import kotlin.Pair
import kq.SessionEntity
import ll.DeprecatedAccountRepository
import lq.SessionRepository
import mm.UserSession
import mp.LocalMobilityRepository
import nl.DeprecatedAuthRepository
import np.NotificationRepository
import op.OAuthRepository
import pg.a_2
import pg.v_2
import pp.DeprecatedSessionEntity
import pp.OAuthTokensEntity
import pt.raldalix.domain.deprecated.repositories.account.model.DeprecatedAccountEntity
import pt.raldalix.domain.interactors.boot.errors.SessionNotFoundException
import pt.raldalix.domain.interactors.boot.errors.UnableToRefreshSession
import pt.raldalix.domain.interactors.user.errors.InvalidUrlException
import pt.raldalix.domain.interactors.user.errors.NoLoyaltyUserException
import pt.raldalix.domain.interactors.user.errors.NoValidUserSessionException
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity
import pt.raldalix.domain.repositories.session.models.SessionTypeEntity
import ql.DeprecatedContractRepository
import ro.ConsumptionRepository
import ro.LocalConsumptionRepository
import tl.DeprecatedCustomerCareRepository
import to.ContractRepository
import tq.TripsAndBenefitsRepository
import vl.DeprecatedMobilityRepository
import vn.FullUserData
import vn.UserUrls
import vq.UrlRepository
import yl.DeprecatedVehicleRepository
import yo.LocalCustomerCareRepository
import zo.EChargingRepository
import zq.UtilsRepository

/**
 * The class is abstract and takes 22 repositories. Two of them, deprecatedCustomerCareRepository
 * and consumptionRepository, are private and used only by the update steps in this class. The rest
 * are protected so subclasses can use them.
 */
abstract class UserInteractor(
    protected val adobeRepository: AdobeRepository,
    protected val notificationRepository: NotificationRepository,
    protected val urlRepository: UrlRepository,
    protected val utilsRepository: UtilsRepository,
    protected val oAuthRepository: OAuthRepository,
    protected val deprecatedAuthRepository: DeprecatedAuthRepository,
    protected val deprecatedVehicleRepository: DeprecatedVehicleRepository,
    protected val localVehicleRepository: LocalVehicleRepository,
    protected val deprecatedAccountRepository: DeprecatedAccountRepository,
    protected val localAccountRepository: AccountRepository,
    protected val sessionRepository: SessionRepository,
    protected val localSessionRepository: LocalSessionRepository,
    protected val deprecatedContractRepository: DeprecatedContractRepository,
    protected val localContractRepository: ContractRepository,
    private val deprecatedCustomerCareRepository: DeprecatedCustomerCareRepository,
    protected val localCustomerCareRepository: LocalCustomerCareRepository,
    protected val deprecatedMobilityRepository: DeprecatedMobilityRepository,
    protected val localMobilityRepository: LocalMobilityRepository,
    protected val tripsAndBenefitsRepository: TripsAndBenefitsRepository,
    private val consumptionRepository: ConsumptionRepository,
    protected val localConsumptionRepository: LocalConsumptionRepository,
    protected val eChargingRepository: EChargingRepository
) {
    /**
     * Loads all the user data
     */
    fun loadUserData(withPrivacy: Boolean = false): a_2 {
        // The privacy update runs only when withPrivacy is true; otherwise a_2.f() fills that slot
        // so the argument list keeps the same shape. registerNotifications comes last and needs a
        // stored deprecated session with a non-null userId.
        return a_2.l(
            updateVehicles(),
            updateVehicleLookup(),
            updateContracts(),
            updateContractExtractTypes(),
            updateContractExtractPeriods(),
            updateCountriesList(),
            updateCommercialInfo(),
            updateServiceOrderType(),
            updateServiceOrderStatus(),
            updateVVMServices(),
            updateMarketingLookups(),
            updateConsumptionLookup(),
            if (withPrivacy) localSessionRepository.updatePrivacy() else a_2.f(),
            registerNotifications()
        )
    }

    /**
     * The URL is rewritten only when hasValidUserSession yields true; otherwise the given url is
     * passed to v_2.r as it is. Only the valid-session path checks the url, so an empty url
     * without a valid session is not rejected.
     */
    fun getUrlWithUserSession(url: String): v_2<String> {
        return hasValidUserSession()
            .k {
                if (it) {
                    getWebsiteTokenLoginUrlAndSessionToken()
                        .k { pair ->
                            if (url.isNotEmpty()) {
                                // pair.first is the website token login URL from urlRepository and
                                // pair.second is the session token from the deprecated session, as
                                // built by getWebsiteTokenLoginUrlAndSessionToken.
                                localSessionRepository.buildUrlWithSession(url, pair.first, pair.second)
                            } else {
                                // This path is reached only when the session is valid and url is
                                // empty.
                                v_2.h<String>(InvalidUrlException())
                            }
                        }
                } else {
                    v_2.r(url)
                }
            }
    }

    /**
     * The first name comes from the deprecated session, not from the OAuth session entity, and an
     * empty string is given to w.
     */
    fun getUserFirstName(): v_2<String> = getDeprecatedSession()
        .s { it.firstName }
        .w("")

    fun getUserId(): v_2<String> = getDeprecatedSession()
        .s { it.userId.toString() }
        .w("")

    /**
     * Gets the user type.
     * Only returns visitor if the current session type is APP
     */
    fun getUserType(): v_2<UserTypeEntity> {
      // An APP session is mapped to VISITOR without reading the deprecated session. Every other
      // session type takes its user type from the deprecated session's getUserTypeEntity.
      return sessionRepository.getSession().k {
          if (it.type == SessionTypeEntity.APP) v_2.r(UserTypeEntity.VISITOR)
          else getUserTypeFromDeprecatedSession()
      }

    }

    /**
     * The user area URL comes first and the privacy policy URL second, in the order UserUrls takes
     * them.
     */
    fun getUserUrls(): v_2<UserUrls> = v_2.p {
        UserUrls(urlRepository.getUserAreaUrl(), urlRepository.getPrivacyPolicyUrl())
    }

    fun hasValidUserSession(): v_2<Boolean> {
        // This calls getValidUserSession, which passes forceRefresh = false. An unexpired access
        // token therefore leads to reading the stored sessions, while an expired access token with
        // a live refresh token triggers a refresh and a store as a side effect of this check.
        return getValidUserSession()
            .s { it.sessionEntity.isUserSession }
            .w(false)
    }

    /**
     * APP sessions map to VISITOR in getUserType, so they never count as a company here.
     */
    fun isCompany(): v_2<Boolean> = getUserType()
        .s { it == UserTypeEntity.COMPANY }

    fun getContractsUrl(): v_2<String> = v_2.r(urlRepository.getContractsUrl())

    /**
     * There are two separate failures: NoValidUserSessionException when no valid user session
     * exists, and NoLoyaltyUserException when the session is valid but the user type's isLoyalty
     * is false.
     */
    fun isLoyalty(): a_2 = hasValidUserSession()
        .l {
            if (it.not()) {
                a_2.j(NoValidUserSessionException())
            } else {
                v_2
                    .I(
                        getUserType(),
                        localSessionRepository.getDeprecatedSession(),
                        {
                            userType, session ->
                            if (userType.isLoyalty.not()) {
                                // The exception is thrown inside the combining lambda and carries
                                // the deprecated session's userName.
                                throw NoLoyaltyUserException(session.userName)
                            }
                            // true is reached only when isLoyalty passed; the boolean itself is
                            // then handed to q.
                            true
                        }
                    )
                    .q()
            }
        }

    fun getFullUserSessionData(): v_2<FullUserData> {
        // An APP session builds FullUserData from the session entity alone. Other sessions go
        // through getFullUserData, which also fetches and saves commercial info.
        return sessionRepository.getSession().k {
            if (it.type == SessionTypeEntity.APP) v_2.r(FullUserData.create(it))
            else getFullUserData()
        }
    }

    fun getNewIdentifierUrl(): v_2<String> = v_2.r(urlRepository.getNewIdentifierUrl())

    fun getPrivacyPolicyUrl(): v_2<String> = v_2.r(urlRepository.getPrivacyPolicyUrl())

    fun getSessionToken(): v_2<String> = localSessionRepository.getDeprecatedSession()
        .s { it.sessionToken }

    fun getTermsAndConditionsDirectDebitUrl(): v_2<String> =
        v_2.r(urlRepository.termsAndConditionsDirectDebitUrl())

    fun getTermsAndConditionsEcoChoiceUrl(): v_2<String> =
        v_2.r(urlRepository.termsAndConditionsEcoChoiceUrl())

    fun getTermsAndConditionsTalreZoEChargingUrl(): v_2<String> =
        v_2.r(urlRepository.termsAndConditionsTalreZoEChargingUrl())

    fun getDeprecatedSession(): v_2<DeprecatedSessionEntity> = localSessionRepository.getDeprecatedSession()

    /**
     * The session entity inside the UserSession is written to both session repositories, and after
     * that the same UserSession object is given to v_2.r.
     */
    private fun storeSession(tokensEntity: UserSession): v_2<UserSession> = storeSession(tokensEntity.sessionEntity)
            .e(v_2.r(tokensEntity))

    /**
     * The same entity is written to sessionRepository and localSessionRepository, so the two stay
     * in step after a refresh.
     */
    fun storeSession(sessionEntity: SessionEntity): a_2 = a_2.l(
        sessionRepository.saveSession(sessionEntity),
        localSessionRepository.saveSession(sessionEntity)
    )

    fun storeDeprecatedSession(deprecatedSessionEntity: DeprecatedSessionEntity): a_2 = a_2.l(
        sessionRepository.saveDeprecatedSession(deprecatedSessionEntity),
        localSessionRepository.saveDeprecatedSession(deprecatedSessionEntity)
    )

    private fun refreshDeprecatedUserToken(tokens: OAuthTokensEntity): v_2<UserSession> {
        // A null deprecatedToken is sent as an empty string. The new deprecated session is stored
        // before the UserSession is built. The OAuth tokens are converted to a USER-type entity
        // but not stored here; refreshUserAccessToken stores them in its next step.
        return deprecatedAuthRepository.refreshDeprecatedToken(tokens.deprecatedToken ?: "")
            .k { deprecatedSessionEntity ->
                storeDeprecatedSession(deprecatedSessionEntity).e(
                    v_2.r(
                        UserSession(
                            tokens.toSessionEntity(SessionTypeEntity.USER, utilsRepository),
                            deprecatedSessionEntity
                        )
                    )
                )
            }
    }

    /**
     * Refreshes the access token when forced, or when the access token has expired
     * but the refresh token is still valid.
     */
    fun refreshTokenOrJustReturnIt(sessionEntity: SessionEntity, forceRefresh: Boolean = true): v_2<UserSession> {
        // Branches are tried in order. Example with accessTokenExpiresAt = 1000 and
        // refreshTokenExpiresAt = 5000: at now = 500 the first branch matches, so it refreshes
        // when forceRefresh is true or reads the stored sessions when false. At now = 1000 the
        // second branch refreshes. At now = 5000 it returns UnableToRefreshSession. Callers that
        // omit forceRefresh get the default true and so always refresh. If refreshTokenExpiresAt
        // is not greater than accessTokenExpiresAt, the second branch can never match.
        val now = System.currentTimeMillis()
        return when {
            now < sessionEntity.accessTokenExpiresAt ->
                if (forceRefresh) refreshUserAccessToken(sessionEntity.refreshToken) else getSessionsFromRealm()
            now >= sessionEntity.accessTokenExpiresAt && now < sessionEntity.refreshTokenExpiresAt ->
                refreshUserAccessToken(sessionEntity.refreshToken)
            // Both tokens have expired
            else -> v_2.h(UnableToRefreshSession())
        }

    }

    /**
     * Observes the session from the Realm DB
     *
     * @throws SessionNotFoundException if the session is not in the Realm DB
     */
    fun getSessionsFromRealm(): v_2<UserSession> {
        // The local OAuth session entity and the local deprecated session are combined into one
        // UserSession in that order.
        return v_2.I(localSessionRepository.getSession(),
            localSessionRepository.getDeprecatedSession(),
            { sessionEntity: SessionEntity, deprecatedSessionEntity: DeprecatedSessionEntity ->
                UserSession(sessionEntity, deprecatedSessionEntity)
            })
            .u { v_2.h<UserSession>(SessionNotFoundException()) }
    }

    /**
     * Order matters. First the OAuth access token is refreshed with the refresh token. Then the
     * deprecated token is refreshed, which stores the deprecated session. Last, storeSession
     * writes the new session entity to both repositories.
     */
    private fun refreshUserAccessToken(token: String): v_2<UserSession> = oAuthRepository.refreshAccessToken(token)
            .k { refreshDeprecatedUserToken(it) }
            .k { storeSession(it) }

    /**
     * The deprecated session is registered with adobeRepository and then with
     * notificationRepository under its userId. The !! throws a NullPointerException if userId is
     * null.
     */
    private fun registerNotifications(): a_2 = localSessionRepository.getDeprecatedSession()
            .l {
                adobeRepository.registerUser(it)
                    .c(notificationRepository.registerUser(it.userId!!))
            }
            .n()

    private fun updateCommercialInfo(): a_2 = deprecatedAccountRepository.getCommercialInfo()
        .l { localAccountRepository.saveCommercialInfo(it) }

    /**
     * This works like updateCommercialInfo but also passes the fetched entity on, once it is
     * saved, for getFullUserData to use.
     */
    private fun updateAndGetCommercialInfo(): v_2<DeprecatedAccountEntity> = deprecatedAccountRepository.getCommercialInfo()
            .k { entity -> localAccountRepository.saveCommercialInfo(entity).e(v_2.r(entity)) }

    /**
     * One consumption lookup is split into three local saves for types, categories and periods.
     */
    private fun updateConsumptionLookup(): a_2 = consumptionRepository.getConsumptionLookup()
        .l {
            a_2.l(
                localConsumptionRepository.saveConsumptionTypes(it.types),
                localConsumptionRepository.saveConsumptionCategories(it.categories),
                localConsumptionRepository.saveConsumptionPeriods(it.periods)
            )
        }

    private fun updateContractExtractPeriods(): a_2 = deprecatedContractRepository.getContractExtractPeriods()
        .l { localContractRepository.saveContractExtractPeriods(it) }

    private fun updateContractExtractTypes(): a_2 = deprecatedContractRepository.getContractExtractTypes()
        .l { localContractRepository.saveContractExtractTypes(it) }

    private fun updateContracts(): a_2 = deprecatedContractRepository.getContracts()
        .l { localContractRepository.saveContracts(it) }

    private fun updateCountriesList(): a_2 = deprecatedAccountRepository.getCountries()
        .l { localAccountRepository.saveCountries(it) }

    /**
     * Each null marketing list is saved as an empty list, so the local store always gets a list.
     */
    private fun updateMarketingLookups(): a_2 = deprecatedAccountRepository.getMarketingLookups()
        .l { entity ->
            a_2.l(
                localAccountRepository.saveAcademicQualifications(entity.academicQualifications ?: listOf()),
                localAccountRepository.saveHouseHolds(entity.houseHolds ?: listOf()),
                localAccountRepository.saveProfessions(entity.professions ?: listOf()),
                localAccountRepository.saveInterests(entity.interests ?: listOf())
            )
        }

    /**
     * Service order status and type, VVM services, vehicle lookup and vehicles below each follow
     * the same pattern: one deprecated read, then one local save.
     */
    private fun updateServiceOrderStatus(): a_2 = deprecatedCustomerCareRepository.getServiceOrderStatus()
        .l { localCustomerCareRepository.saveServiceOrderStatus(it) }

    private fun updateServiceOrderType(): a_2 = deprecatedCustomerCareRepository.getServiceOrderTypes()
        .l { localCustomerCareRepository.saveServiceOrderTypes(it) }

    private fun updateVVMServices(): a_2 = deprecatedMobilityRepository.getVVMServices()
        .l { localMobilityRepository.saveVVMServices(it) }

    private fun updateVehicleLookup(): a_2 = deprecatedVehicleRepository.getVehicleLookup()
        .l { localVehicleRepository.saveVehicleLookup(it) }

    private fun updateVehicles(): a_2 = deprecatedVehicleRepository.getVehicles()
        .l { localVehicleRepository.saveVehicles(it) }

    /**
     * The user type comes from getUserTypeEntity on the deprecated session. The OAuth session
     * entity is not consulted.
     */
    private fun getUserTypeFromDeprecatedSession(): v_2<UserTypeEntity>{
        return  localSessionRepository.getDeprecatedSession()
            .s { it.getUserTypeEntity() }

    }

    /**
     * Validity checks never force a refresh: with forceRefresh = false, an unexpired access token
     * returns the stored sessions.
     */
    private fun getValidUserSession(): v_2<UserSession> = sessionRepository.getSession()
            .k { sessionEntity -> refreshTokenOrJustReturnIt(sessionEntity, false) }

    /**
     * The website token login URL is first and the session token second, as getUrlWithUserSession
     * reads them.
     */
    private fun getWebsiteTokenLoginUrlAndSessionToken(): v_2<Pair<String, String>> = getSessionToken()
            .s { Pair(urlRepository.getWebsiteTokenLoginUrl(), it) }

    /**
     * Commercial info is fetched and saved first. The other seven sources are then read; academic
     * qualifications, households and professions come from the local store, so they reflect the
     * last updateMarketingLookups. Only the types of the trips-and-benefits filter types go into
     * FullUserData.
     */
    private fun getFullUserData(): v_2<FullUserData> = updateAndGetCommercialInfo()
            .k { account ->
                v_2.D(
                    getUserType(),
                    localSessionRepository.getDeprecatedSession(),
                    localSessionRepository.getSession(),
                    tripsAndBenefitsRepository.getFilterTypes(),
                    localAccountRepository.getAcademicQualifications(),
                    localAccountRepository.getHouseHolds(),
                    localAccountRepository.getProfessions(),

                    { userType, deprecatedSessionEntity, sessionEntity, filterTypes, academicQualifications, houseHolds, professions ->
                        FullUserData(
                            sessionEntity,
                            userType,
                            deprecatedSessionEntity,
                            account,
                            filterTypes.types,
                            academicQualifications,
                            houseHolds,
                            professions
                        )
                    }
                )
            }

    /**
     * Only local vehicle, contract, account, customer care, mobility and consumption stores are
     * cleared. The session repositories are not touched, so a stored session remains after this
     * call.
     */
    fun clearUserData(): a_2 = a_2.l(
        localVehicleRepository.clearVehicles(),
        localVehicleRepository.clearVehicleLookup(),
        localContractRepository.clearContracts(),
        localAccountRepository.clearCommercialInfo(),
        localAccountRepository.clearCountries(),
        localCustomerCareRepository.clearServiceOrderTypes(),
        localCustomerCareRepository.clearServiceOrderStatus(),
        localMobilityRepository.clearVVMServices(),
        mergeAccountData(),
        mergeConsumptionData()
    )

    /**
     * Clears three of the marketing lists that updateMarketingLookups saves: academic
     * qualifications, households and professions.
     */
    private fun mergeAccountData(): a_2 {
        return   a_2
            .l(   localAccountRepository.clearAcademicQualifications(),
                localAccountRepository.clearHouseHolds(),
                localAccountRepository.clearProfessions()
            )
    }

    private fun mergeConsumptionData(): a_2 {
        // Clears the three lookups saved by updateConsumptionLookup and also the stored
        // consumptions themselves.
        return a_2
            .l(localConsumptionRepository.clearConsumptionTypes(),
                localConsumptionRepository.clearConsumptionCategories(),
                localConsumptionRepository.clearConsumptionPeriods(),
                localConsumptionRepository.clearConsumptions())
    }

}
