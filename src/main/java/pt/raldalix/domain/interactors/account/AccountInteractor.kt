/*
 * Exposes account operations as Single and Completable streams for callers, built on the
 * repositories it receives and hands to UserInteractor, plus inherited members such as userId,
 * getUserType and fullUserSessionData. Most methods forward one call to a repository, or map one
 * session field. The richer ones combine several sources with Single.zip: the session, the
 * commercial info, the user type and the vehicle list. The alert flow needs two calls in order.
 * getColibriCommunicationScreens filters server alerts against keys stored for the user, and
 * saveDisplayedAlert must then store the same key so that the alert is not offered again. Generic
 * methods take a Mapper and apply it to the combined result, so callers choose the output model.
 */
package pt.raldalix.domain.interactors.account

import em.FileIdsMapper
import fm.PointsAndBalance
import fo.AccountRepository
import go.AdobeRepository
import jq.SessionRepository
import ll.DeprecatedAccountRepository
import ml.CountriesList
import ml.DeprecatedCommercialInfoEntity
import ml.TollBalance
import nl.DeprecatedAuthRepository
import np.NotificationRepository
import op.OAuthRepository
import ar.LocalVehicleRepository
import ro.ConsumptionRepository
import ro.DeprecatedConsumptionRepository
import tq.TripsAndBenefitsRepository
import to.ContractRepository
import uq.UserBalance
import vn.FullUserData
import vn.ReducedUserAccountData
import vq.UrlRepository
import vl.DeprecatedMobilityRepository
import yl.DeprecatedVehicleRepository
import zq.UtilsRepository
import pg.Completable
import pg.Single
import pp.DeprecatedSessionEntity
import pt.raldalix.domain.deprecated.repositories.account.enums.CanRegisterLoyaltyStatus
import pt.raldalix.domain.deprecated.repositories.account.enums.ColibriAlertType
import pt.raldalix.domain.deprecated.repositories.account.model.ColibriAlertEntity
import pt.raldalix.domain.deprecated.repositories.account.model.ComplementAccountDataEntity
import pt.raldalix.domain.deprecated.repositories.account.model.ComplementAccountDataFormEntity
import pt.raldalix.domain.deprecated.repositories.account.model.ComplementAccountDataListEntity
import pt.raldalix.domain.deprecated.repositories.account.model.CustomerBusinessProfileEntity
import pt.raldalix.domain.interactors.account.errors.InvalidUserSessionException
import pt.raldalix.domain.interactors.user.UserInteractor
import pt.raldalix.domain.repositories.account.models.DeprecatedGeneralAlertContractEntity
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity
import java.io.File
import java.util.Calendar
import java.util.Date
import nm.Mapper
import lq.UserSessionRepository
import ql.DeprecatedContractRepository
import tl.DeprecatedCustomerCareRepository
import yo.CustomerCareRepository
import mp.MobilityRepository
import zo.EChargingRepository
import uq.UserType

/**
 * Every constructor argument is passed straight to UserInteractor, and the methods below reach the
 * repositories only through members inherited from it.
 */
class AccountInteractor(
    adobeRepository: AdobeRepository,
    notificationRepository: NotificationRepository,
    urlRepository: UrlRepository,
    utilsRepository: UtilsRepository,
    oAuthRepository: OAuthRepository,
    deprecatedAuthRepository: DeprecatedAuthRepository,
    deprecatedVehicleRepository: DeprecatedVehicleRepository,
    localVehicleRepository: LocalVehicleRepository,
    deprecatedAccountRepository: DeprecatedAccountRepository,
    localAccountRepository: AccountRepository,
    sessionRepository: UserSessionRepository,
    localSessionRepository: SessionRepository,
    deprecatedContractRepository: DeprecatedContractRepository,
    localContractRepository: ContractRepository,
    deprecatedCustomerCareRepository: DeprecatedCustomerCareRepository,
    localCustomerCareRepository: CustomerCareRepository,
    deprecatedMobilityRepository: DeprecatedMobilityRepository,
    localMobilityRepository: MobilityRepository,
    tripsAndBenefitsRepository: TripsAndBenefitsRepository,
    consumptionRepository: DeprecatedConsumptionRepository,
    localConsumptionRepository: ConsumptionRepository,
    eChargingRepository: EChargingRepository
) : UserInteractor(
    adobeRepository, notificationRepository, urlRepository, utilsRepository, oAuthRepository,
    deprecatedAuthRepository, deprecatedVehicleRepository, localVehicleRepository,
    deprecatedAccountRepository, localAccountRepository, sessionRepository,
    localSessionRepository, deprecatedContractRepository, localContractRepository,
    deprecatedCustomerCareRepository, localCustomerCareRepository, deprecatedMobilityRepository,
    localMobilityRepository, tripsAndBenefitsRepository, consumptionRepository,
    localConsumptionRepository, eChargingRepository
) {

    fun saveCommercialInfo(deprecatedCommercialInfoEntity: DeprecatedCommercialInfoEntity): Completable =
        deprecatedAccountRepository.saveCommercialInfo(deprecatedCommercialInfoEntity)

    fun updateComplementaryFlag(isComplementary: Boolean): Completable =
        deprecatedAccountRepository.updateComplementaryFlag(isComplementary)

    fun updateUserFlag(forceChecked: Boolean, userId: String): Single<Boolean> =
        localSessionRepository.updateUserFlag(forceChecked, userId)

    // When the user type is not eligible, the result is false and no session read or remote check
    // happens; otherwise checkVVVantagens runs with the session's userId.
    fun checkCustomerVVVantagens(): Single<Boolean> {
        return getUserType().flatMap { userType ->
            if (userType.isNotEligible()) Single.just(false)
            else localSessionRepository.getSession()
                .flatMap { session -> deprecatedAccountRepository.checkVVVantagens(session.userId) }
        }
    }

    // The hash is computed from the same file by utilsRepository and sent alongside it.
    fun uploadFile(file: File): Single<String> =
        deprecatedAccountRepository.uploadFile(file = file, hash = utilsRepository.getFileHash(file))

    // The plain id list is converted by FileIdsMapper.fromIds before submission.
    fun submitFiles(fileIds: List<String>): Completable =
        deprecatedAccountRepository.submitFiles(FileIdsMapper.fromIds(fileIds))

    fun getCustomerBusinessProfile(): Single<CustomerBusinessProfileEntity> =
        deprecatedAccountRepository.getCustomerBusinessProfile()

    fun getDDMCId() = localSessionRepository.getSession().map { session ->
        session.ddMClientId.toString()
    }

    fun getCommercialInfoEmail(): Single<String> {
        return localAccountRepository.getCommercialInfo().map {
            it.email
        }
    }

    // Waits for the session, the commercial info and the user type, and packs all three into one
    // ReducedUserAccountData; a failure in any of them fails the result.
    private fun getReducedUserAccountData(): Single<ReducedUserAccountData> {
        val sessionSingle = localSessionRepository.getSession()
        val accountSingle = localAccountRepository.getCommercialInfo()
        val userTypeSingle = getUserType()
        return Single.zip(sessionSingle, accountSingle, userTypeSingle,
            { session, account, userType ->
                ReducedUserAccountData(session, account, userType)
            })
    }


    // Lists what the user still has to fill in. The account counts as one entry when it is
    // incomplete, and each qualifying vehicle counts as one entry unless an upgrade is available
    // for it. The same counts also give a completion percentage.
    private fun getCompleteDataFormList(): Single<ComplementAccountDataFormEntity> {
        val accountSingle = localAccountRepository.getCommercialInfo()
        val vehiclesSingle = localVehicleRepository.getVehicles()
        return Single.zip(accountSingle, vehiclesSingle,
            { userInformation, vehiclesList ->
                val complementAccountDataList = mutableListOf<ComplementAccountDataEntity>()
                if (!userInformation.isComplete) {
                    complementAccountDataList.add(ComplementAccountDataEntity(userInformation, null))
                }
                // Keeps vehicles that are not split-billed and have no identifier; splitBilling
                // must be non-null here, or the !! throws and the Single fails.
                val filteredList =
                    vehiclesList.filter { !it.splitBilling!! && !it.vehicleIdentifierType.hasIdentifier() }
                // Vehicles with an upgrade available stay in filteredList, so they raise the step
                // total but count as already done.
                filteredList.forEach { vehicle ->
                    if (!vehicle.isUpgradeAvailable) complementAccountDataList.add(
                        ComplementAccountDataEntity(
                            null,
                            vehicle
                        )
                    )
                }
                // Total steps are the filtered vehicles plus one for the account. With 3 filtered
                // vehicles, an incomplete account and one upgradeable vehicle, the list holds 3 of
                // 4 steps, leaving 1 done, so 25%.
                ComplementAccountDataFormEntity(
                    ComplementAccountDataListEntity(complementAccountDataList),
                    userInformation.name ?: "",
                    computePercentage(
                        filteredList.size + 1,
                        filteredList.size + 1 - complementAccountDataList.size
                    )
                )
            })
    }

    // Whole-number percentage (integer division) of the completed steps
    private fun computePercentage(totalSteps: Int, currentStep: Int): Float {
        // Multiplication comes before the integer division, so 2 of 3 gives 200 / 3 = 66 and then
        // 66.0; the callers pass a total of at least 1, so there is no division by zero.
        return (currentStep * 100 / totalSteps).toFloat()
    }

    fun <MODEL, MAPPER : Mapper<List<ColibriAlertEntity>, MODEL>> getColibriCommunicationScreens(
        mapper: MAPPER
    ): Single<MODEL> {
        // userId is an inherited Single, resolved before any alert work starts.
        val userIdSingle = userId
        return userIdSingle.flatMap { userId ->
            localSessionRepository.isColibriUser(userId).flatMap { isColibriUser ->
                // Colibri users get no alert screens
                if (isColibriUser == true) Single.just(mapper.map(listOf()))
                else isComplementaryDataMissing(userId)
                    .flatMap { isMissing ->
                        Single.zip(
                            if (isMissing) getCompleteDataFormList()
                            else Single.just(ComplementAccountDataFormEntity()),
                            getGeneralAlertContracts(), getAlertsAlreadyShown(userId),
                            getCanRegisterLoyaltyStatus(), localAccountRepository.getCommercialInfo(),
                            { formData, generalAlerts, alreadyShownAlerts,
                              canRegisterStatus, accountInfo ->
                                val alertScreens = mutableListOf<ColibriAlertEntity>()

                                // An alert is dropped when its generated key is already in the
                                // user's shown list; alertId must be non-null because of the !!.
                                val alertsToDisplay = generalAlerts.filter { alertDto ->
                                    val generatedKey =
                                        buildAlertKey(alertDto.alertId!!, userId)
                                    // firstOrNull yields the key itself when it is stored, or null
                                    // otherwise, so the comparison is true only for alerts not yet
                                    // shown. Alert 7 for user "abc" matches the stored "7_abc".
                                    alreadyShownAlerts.firstOrNull { it == generatedKey } != generatedKey
                                }

                                alertsToDisplay.forEach { alertDto ->
                                    alertScreens.add(
                                        ColibriAlertEntity(
                                            ColibriAlertType.INFORMATIVE,
                                            alertDto, userId
                                        )
                                    )
                                }
                                // Every screen built here is INFORMATIVE, in the order of the
                                // general alerts.
                                return@zip alertScreens
                            })
                            .flatMap { alertScreenList ->
                                val firstAlertScreen = alertScreenList.firstOrNull()
                                // Only the first pending alert reaches the mapper, so each call
                                // yields at most one screen; the next alert appears only after
                                // saveDisplayedAlert records this one.
                                if (firstAlertScreen != null)
                                    when (firstAlertScreen.alertType) {
                                        ColibriAlertType.INFORMATIVE ->
                                            Single.just(mapper.map(listOf(firstAlertScreen)))
                                        else ->
                                            Single.just(mapper.map(listOf()))
                                    }
                                else Single.just(mapper.map(listOf()))
                            }
                    }
            }
        }.onErrorReturn { mapper.map(listOf()) }
    }

    // The same format is used for filtering and for saving, so changing it stops previously stored
    // keys from matching.
    private fun buildAlertKey(alertId: Int, userId: String) =
        "${alertId}_${userId}"

    // The Boolean from getSessionById acts as a missing-data flag. The result is true only when
    // that flag or the session's pending flag is set and the user type is LOYALTY.
    // onErrorReturnItem covers the inner zip only; a failure of getSessionById propagates to the
    // caller's onErrorReturn.
    private fun isComplementaryDataMissing(userId: String): Single<Boolean> {
        return localSessionRepository.getSessionById(userId)
            .flatMap { missingComplementaryData ->
                Single.zip(
                    localSessionRepository.getSession(),
                    getUserType(),
                    { session, userType ->
                        if (session.isComplementaryDataPending || missingComplementaryData) {
                            userType == UserTypeEntity.LOYALTY
                        } else {
                            false
                        }
                    }
                ).onErrorReturnItem(false)
            }
    }

    // The first flag needs both a BASIC user type and isBasicEligible; any failure gives the
    // default CanRegisterLoyaltyStatus instead of an error.
    private fun getCanRegisterLoyaltyStatus(): Single<CanRegisterLoyaltyStatus> {
        val sessionSingle = localSessionRepository.getSession()
        val userTypeSingle = getUserType()
        return Single.zip(sessionSingle, userTypeSingle, { session, userType ->
            CanRegisterLoyaltyStatus(
                (userType == UserTypeEntity.BASIC && session.isBasicEligible),
                session.isLoyaltyEligible
            )
        })
            .onErrorReturnItem(CanRegisterLoyaltyStatus())
    }

    private fun getGeneralAlertContracts(): Single<List<DeprecatedGeneralAlertContractEntity>> {
        return deprecatedAccountRepository.getGeneralAlerts()
    }

    private fun getAlertsAlreadyShown(userId: String): Single<List<String>> {
        return localSessionRepository.getShownAlerts(userId)
    }

    fun getPurchaseAccessoriesUrl(): Single<String> =
        Single.just(urlRepository.getPurchaseAccessoriesUrl())

    // Stores the key for the current user, in the format that getColibriCommunicationScreens
    // checks.
    fun saveDisplayedAlert(alertId: Int): Completable {
        val userIdSingle = userId
        return userIdSingle.flatMapCompletable { userId ->
            localSessionRepository.saveDisplayedAlert(generatedKey = buildAlertKey(alertId, userId), userId = userId)
        }
    }

    fun isSecurityForce(): Single<Boolean> =
        localSessionRepository.getSession().map { session -> session.isSecurityForce }

    fun <RESULT, MAPPER : Mapper<ReducedUserAccountData, RESULT>> getReducedAccountInformation(
        mapper: MAPPER
    ): Single<RESULT> =
        getReducedUserAccountData()
            .map(mapper::map)

    // The query range runs from six calendar months before now to now, in the device's default
    // time zone, and month is passed through unchanged.
    fun <RESULT, MAPPER : Mapper<TollBalance, RESULT>> getUserTollBalanceList(
        mapper: MAPPER, month: Int
    ): Single<RESULT> = deprecatedAccountRepository.getTollBalanceList(
        Calendar.getInstance().apply { add(Calendar.MONTH, -6) }.time, Date(), month
    )
        .map(mapper::map)

    fun <RESULT, MAPPER : Mapper<FullUserData, RESULT>> getAccountInformation(mapper: MAPPER): Single<RESULT> =
        fullUserSessionData
            .map(mapper::map)

    // When hasValidUserSession reports false, the stream fails with InvalidUserSessionException
    // and the mapper is never called.
    fun <RESULT, MAPPER : Mapper<DeprecatedSessionEntity, RESULT>> getUserAccount(
        mapper: MAPPER
    ): Single<RESULT> = super.hasValidUserSession().flatMap { isValid ->
        if (isValid) localSessionRepository.getSession()
        else Single.error(InvalidUserSessionException())
    }.map(mapper::map)

    fun <RESULT, MAPPER : Mapper<PointsAndBalance, RESULT>> getUserPointsAndBalance(
        mapper: MAPPER
    ): Single<RESULT> {
        val sessionSingle = localSessionRepository.getSession()
        val userBalanceSingle = deprecatedAccountRepository.getUserBalance(30)
        val faqUrlSingle = getBalanceFAQUrl()
        // All three results must arrive before createPointsAndBalance runs, so a failed balance
        // request fails the whole result.
        return Single.zip(
            sessionSingle, userBalanceSingle, faqUrlSingle,
            { session, balance, faqUrl -> createPointsAndBalance(session, balance, faqUrl) }
        ).map(mapper::map)
    }

    // The company flag selects which FAQ URL urlRepository returns; getClientSupportUrl uses it
    // the same way for the support URL.
    fun getFaqsUrl(): Single<String> {
        return isCompany().map { isCompany ->
            urlRepository.getFaqsUrl(isCompany)
        }
    }

    fun getClientSupportUrl(): Single<String> {
        return isCompany().map { isCompany ->
            urlRepository.getSupportUrl(isCompany)
        }
    }

    fun getBalanceFAQUrl(): Single<String> = Single.just(urlRepository.getBalanceFAQUrl())

    // balanceAlert is true for any non-zero session balance, negative ones included. The timestamp
    // is multiplied by 1000 because Date expects milliseconds, so 60 becomes 60000. topUpBalance
    // falls back to 0.0 when no UserBalance arrives.
    private fun createPointsAndBalance(
        session: DeprecatedSessionEntity,
        userBalance: UserBalance?,
        url: String
    ) = PointsAndBalance(
        userId = session.id,
        points = session.points,
        balance = session.balance,
        balanceAlert = session.balance != 0.0,
        balanceTimestamp = Date(session.timestamp * 1000L),
        topUpBalance = userBalance?.amount ?: 0.0,
        balanceFAQUrl = url
    )

    // The stored countries are wrapped in CountriesList before mapping.
    fun <MODEL, MAPPER : Mapper<CountriesList, MODEL>> getCountriesList(
        mapper: MAPPER
    ): Single<MODEL> =
        localAccountRepository.countries.map { mapper.map(CountriesList(it)) }

    // Reads the type from tripsAndBenefitsRepository as a UserType, separately from the inherited
    // getUserType used above.
    fun getUserTypeInfo(): Single<UserType> =
        tripsAndBenefitsRepository.getUserType()
}
