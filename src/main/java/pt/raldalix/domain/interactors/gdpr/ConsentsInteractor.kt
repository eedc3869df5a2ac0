/*
 * Builds the app's GDPR consent data on top of the consents repository, the session and the
 * locally stored account flags. Fetched consents pass through GdprConsentsDefaults, which fills in
 * local strings before a caller-supplied mapper shapes the result. getRequiredConsents joins that
 * fetch with a per-session geolocation flag to decide whether the user still has to answer. Saving
 * refreshes the session afterwards, and marking geo consents as shown swallows any failure.
 */
package pt.raldalix.domain.interactors.gdpr

import consents.ConsentsListEntity
import consents.GdprConsentsEntity
import consents.SaveConsentsRequest
import session.SessionInteractor
import mappers.ConsentsMapper
import consentmappers.ConsentEntityMapper
import consentsresult.ConsentsResult
import pt.raldalix.domain.repositories.gdpr.model.ConsentDataEntity
import strings.StringRepository
import account.LocalAccountRepository
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import consentsrepository.ConsentsRepository

class ConsentsInteractor(
    private val consentsRepository: ConsentsRepository,
    private val sessionInteractor: SessionInteractor,
    private val localAccountRepository: LocalAccountRepository,
    private val stringRepository: StringRepository
) {

    /**
     * The mapper picks the output model, so the same defaults are applied whatever shape the
     * caller wants.
     */
    fun <MODEL : Any, MAPPER: ConsentsMapper<GdprConsentsEntity, MODEL>> fetchConsents(mapper: MAPPER): Single<MODEL> =
        consentsRepository.getConsents().map(GdprConsentsDefaults(mapper, this))

    /**
     * Any failure getting the session or reading the flag counts as true, so consent is asked for
     * rather than skipped.
     */
    private fun checkIfGeoConsentRequired(): Single<Boolean> =
        sessionInteractor.sessionId()
            .flatMap { localAccountRepository.isGeoConsentRequired(it) }
            .onErrorReturnItem(true)

    /**
     * Both sources run together; only the consents fetch can fail the result, since the geo check
     * never errors.
     */
    fun getRequiredConsents(): Single<ConsentsResult> =
        Single.zip(
            checkIfGeoConsentRequired(),
            fetchConsents(ConsentEntityMapper)
        ) { isGeoRequired: Boolean, userResponse: ConsentsListEntity ->
            val geoConsentRequired = isGeolocationUnanswered(isGeoRequired, userResponse)
            ConsentsResult(isConsentRequired(userResponse, geoConsentRequired))
        }

    /**
     * The session with user info is requested only after the save completes, and a failed save
     * skips it.
     */
    fun saveConsents(request: SaveConsentsRequest): Completable =
        consentsRepository.saveConsents(request)
            .andThen(sessionInteractor.sessionWithUserInfo())

    /**
     * Errors are dropped, so callers always see completion.
     */
    fun setGeoConsentsShown() =
        sessionInteractor.sessionId()
            .flatMapCompletable(localAccountRepository::markGeoConsentsShown)
            .onErrorComplete()


    /**
     * The geolocation consent is removed before the unanswered check, so it counts only through
     * geoRequired. For example, with every other consent answered, the result equals geoRequired.
     */
    private fun isConsentRequired(consentsList: ConsentsListEntity, geoRequired: Boolean) =
        consentsList.consents.toMutableList()
            .also {
                it.removeIf { consent ->
                    consent.legalId == ConsentDataEntity.LegalId.GeolocationVVP
                }
            }
            .any { it.userResponse == ConsentDataEntity.UserResponse.Unanswered }
            .or(geoRequired)

    private class GdprConsentsDefaults<MODEL>(
        private val mapper: ConsentsMapper<GdprConsentsEntity, MODEL>,
        private val interactor: ConsentsInteractor
    ): Function<GdprConsentsEntity, MODEL> {

        override fun apply(gdprConsentsEntity: GdprConsentsEntity) =
            applyDefaults(gdprConsentsEntity)

        // The consent objects are changed in place, then the same list goes to the mapper. If the
        // first consent is also the geolocation one, its title is set and then cleared to "".
        private fun applyDefaults(gdprConsentsEntity: GdprConsentsEntity): MODEL {
            val consents = gdprConsentsEntity.consents
            consents.firstOrNull()?.run {
                title = interactor.stringRepository.getConsentTitle()
                subTitle = interactor.stringRepository.getConsentSubTitle()
            }
            interactor.findGeolocationConsent(consents)?.run {
                legalId = ConsentDataEntity.LegalId.GeolocationVVP
                title = ""
                extraWarning = ""
                legalText = interactor.stringRepository.getConsentLegalText()
                legalTextExtended = ""
                textForNoAnswer = ""
            }
            return mapper.map(gdprConsentsEntity.copy(consents = consents))
        }

    }

    /**
     * This is true only when geoRequired is true and a GeolocationVVP consent exists whose answer
     * is Unanswered. A missing geolocation consent gives false.
     */
    private fun isGeolocationUnanswered(geoRequired: Boolean, it: ConsentsListEntity) =
        geoRequired.takeIf { it }
            ?.let { _ ->
                it.consents.firstOrNull { it.legalId == ConsentDataEntity.LegalId.GeolocationVVP }?.userResponse == ConsentDataEntity.UserResponse.Unanswered
            }
            ?: false

    private fun findGeolocationConsent(consents: List<ConsentDataEntity>) =
        consents.firstOrNull { it.legalId == ConsentDataEntity.LegalId.GeolocationVVP }

}
