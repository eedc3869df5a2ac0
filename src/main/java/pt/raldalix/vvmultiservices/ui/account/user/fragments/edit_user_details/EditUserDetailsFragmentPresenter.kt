/*
 * Loads, validates and saves a user's account details as an MVI presenter, turning each view
 * intent into a stream of view states. bindIntents maps the loading, validation and update intents
 * to their own state streams and merges them for StateRenderer. Loading stores the fetched account
 * in originalDeprecatedAccount, which the update path later compares against to log which fields
 * changed, so a save with changes relies on a finished load. Each path emits an in-progress state
 * first and turns a failure into an error state rather than ending the stream.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.edit_user_details

import validation.UserFormValidator
import userdetails.EditUserDetailsIntent
import userdetails.EditUserDetailsViewState
import io.AnalyticsRepository
import forms.UserInfoForm
import requests.CommercialInfoMapper
import requests.CountriesRequest
import requests.UserDetailsSource
import userinfo.UserInfoUpdate
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.vvmultiservices.ui.account.user.models.DeprecatedAccount
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import mappers.GeoMapper
import views.StateRenderer
import utils.CompletableUtils

class EditUserDetailsFragmentPresenter(
    private val accountInteractor: AccountInteractor,
    private val userFormValidator: UserFormValidator,
    private val analyticsRepository: AnalyticsRepository
) : BaseVVMultiservicesPresenter<EditUserDetailsIntent, EditUserDetailsViewState>() {

    private val userInfoRequest = UserDetailsSource
    private val commercialInfoMapper = CommercialInfoMapper
    private val countriesRequest = CountriesRequest

    /**
     * Set only inside the zip combiner of startInitialLoading; reading it before a successful load
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var originalDeprecatedAccount: DeprecatedAccount

    private fun startInitialLoading(): Observable<EditUserDetailsViewState> {
        // Both requests must succeed before the combiner runs; if account() returns null the !!
        // throws, and onErrorReturn turns that into LoadingError.
        return Single.zip(
            accountInteractor.getAccountInformation(userInfoRequest),
            accountInteractor.getCountriesList(countriesRequest)
        ) { accountInformation, countriesList ->
            originalDeprecatedAccount = accountInformation.account()!!
            EditUserDetailsViewState.InitialLoaded(accountInformation, countriesList)
        }.flatMapObservable {
            // ofType widens the element type to EditUserDetailsViewState so Loading and
            // LoadingError can share the stream with InitialLoaded.
            Observable.just(it)
        }.ofType(EditUserDetailsViewState::class.java)
            .startWithItem(EditUserDetailsViewState.Loading)
            .onErrorReturn { EditUserDetailsViewState.LoadingError(it) }
    }

    private fun updateUserInfo(request: UserInfoUpdate): Observable<EditUserDetailsViewState> {
        // Without changes nothing is saved or logged, but the stream still passes through
        // CompletableUtils.toObservable with an already completed Completable.
        val updateCommercialInfoCompletable = if (request.hasChanges()) {
            accountInteractor.saveCommercialInfo(commercialInfoMapper.map(request.form()))
                .andThen(Completable.fromCallable {
                    updateCommercialInfo(request)
                })
        } else {
            Completable.complete()
        }

        return CompletableUtils.toObservable(
            updateCommercialInfoCompletable,
            EditUserDetailsViewState.UpdateSuccess
        )
            .ofType(EditUserDetailsViewState::class.java)
            .startWithItem(EditUserDetailsViewState.Updating)
            .onErrorReturn { EditUserDetailsViewState.UpdateError(it) }
    }

    // Reports which fields differ from the originally loaded account (null when unchanged)
    private fun updateCommercialInfo(request: UserInfoUpdate) = with(request.form()) {
        // For example, if only the email and phone differ, email and phone are true and the other
        // nine arguments are null.
        analyticsRepository.logChanges(
            email = if (originalDeprecatedAccount.email() != email()) true else null,
            birthDate = if (originalDeprecatedAccount.birthDate() != birthDate()) true else null,
            idNumber = if (originalDeprecatedAccount.idNumber() != idNumber()) true else null,
            name = if (originalDeprecatedAccount.name() != name()) true else null,
            address = if (originalDeprecatedAccount.address() != address()) true else null,
            phone = if (originalDeprecatedAccount.phone() != phone()) true else null,
            passportNumber = if (originalDeprecatedAccount.passportNumber() != passportNumber()) true else null,
            taxNumber = if (originalDeprecatedAccount.taxNumber() != taxNumber()) true else null,
            licenseNumber = if (originalDeprecatedAccount.licenseNumber() != licenseNumber()) true else null,
            licenseExpiration = if (originalDeprecatedAccount.licenseExpiration() != licenseExpiration()) true else null,
            postalCode = if (originalDeprecatedAccount.postalCode() != postalCode()) true else null
        )
    }

    private fun validateUserInfo(form: UserInfoForm): Observable<EditUserDetailsViewState> {
        return with(form) {
            // Each andThen starts the next check only after the previous one completes, so the
            // first failing field ends the chain and only its error reaches ValidateError; for
            // example, a bad name and a bad email report only the name.
            userFormValidator.validateName(name())
                .andThen(
                    userFormValidator.validateEmail(email())
                ).andThen(
                    userFormValidator.validateAddress(
                        address(),
                        GeoMapper.toCountryCode(country())
                    )
                ).andThen(
                    userFormValidator.validatePhone(phone())
                ).andThen(
                    userFormValidator.validateDate(birthDate())
                ).andThen(
                    userFormValidator.validateIdentity(idNumber(), true)
                ).andThen(
                    userFormValidator.validateIdentity(passportNumber(), validateFormat = false)
                ).andThen(
                    userFormValidator.validateTaxNumber(
                        taxNumber()?.toString()
                    )
                ).andThen(
                    Observable.just(EditUserDetailsViewState.ValidationSuccess)
                )
        }.ofType(EditUserDetailsViewState::class.java)
            .startWithItem(EditUserDetailsViewState.Validating)
            .onErrorReturn { EditUserDetailsViewState.ValidateError(it) }
    }

    override fun bindIntents() {
        // flatMap lets repeated intents run side by side, so states from overlapping requests can
        // interleave in the merged stream.
        val startInitialLoadingIntent = intent(EditUserDetailsIntent::startInitialLoadingIntent)
            .flatMap { startInitialLoading() }

        val updateUserInfoIntent = intent(EditUserDetailsIntent::updateUserInfoIntent)
            .flatMap { updateUserInfo(it) }

        val validateUserInfoIntent = intent(EditUserDetailsIntent::validateUserInfoIntent)
            .flatMap { validateUserInfo(it) }

        val intentDisposable = Observable.merge(
            updateUserInfoIntent,
            startInitialLoadingIntent,
            validateUserInfoIntent
        )

        consumeViewState(intentDisposable, StateRenderer::render)
    }

}
