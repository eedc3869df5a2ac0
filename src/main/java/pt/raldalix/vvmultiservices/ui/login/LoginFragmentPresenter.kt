/*
 * Turns login-screen events into a single stream of LoginFragmentViewState values for rendering.
 * bindIntents maps each of six view event streams to a private method, merges the results and
 * hands them to the renderer. The Google Identity steps (showing the sign-in prompt, reading the
 * chosen credential, offering to save a password) run only when shouldUseSmartLock is true. They
 * share signInCredential: readSignInIntent stores the credential the user picked, and
 * checkStoredCredentials compares a submitted login against it. Failures are turned into view
 * states by the small mapper objects, so the streams end in a state instead of an error.
 */
package pt.raldalix.vvmultiservices.ui.login

import android.content.Intent
import android.content.IntentSender
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.identity.BeginSignInRequest
import com.google.android.gms.auth.api.identity.Identity
import com.google.android.gms.auth.api.identity.SavePasswordRequest
import com.google.android.gms.auth.api.identity.SignInCredential
import com.google.android.gms.auth.api.identity.SignInPassword
import data.LoginData
import pt.raldalix.domain.interactors.gdpr.ConsentsInteractor
import pt.raldalix.domain.repositories.oauth.model.UserTypeEntity
import pt.raldalix.vvmultiservices.ui.awareness.communication_screen.models.ColibriAlert
import pt.raldalix.vvmultiservices.ui.campaign.model.Campaign
import pt.raldalix.vvmultiservices.ui.main.model.AppExtraAlerts
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import pt.raldalix.domain.interactors.account.errors.RestrictedLoginException
import credentials.LoginCredentials
import session.SessionInteractor
import validator.LoginFormValidator
import url.UrlRepository
import mvi.BasePresenter
import mvi.ActivityViewStateRenderer
import account.AccountInteractor
import utils.UtilsRepository
import adobe.AdobeInteractor
import boot.BootInteractor
import alerts.AlertsRequest
import tracking.Source
import extensions.orNull
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.functions.Function4
import view.LoginView
import consents.ConsentsResult
import java.util.Optional

class LoginFragmentPresenter(
    private val utilsRepository: UtilsRepository,
    private val adobeInteractor: AdobeInteractor,
    private val loginFragment: LoginFragment,
    private val sessionInteractor: SessionInteractor,
    private val loginFormValidator: LoginFormValidator,
    private val accountInteractor: AccountInteractor,
    private val urlRepository: UrlRepository,
    private val consentsInteractor: ConsentsInteractor,
    private val bootInteractor: BootInteractor
) : BasePresenter<LoginView, LoginFragmentViewState>() {

    /**
     * Holds the credential picked in the sign-in prompt. It stays null until readSignInIntent
     * runs, and checkStoredCredentials reads it after a submit.
     */
    private var signInCredential: SignInCredential? = null

    /**
     * Lazy, so requireActivity runs on first use, and the fragment must be attached by then.
     */
    private val signInClient by lazy { Identity.getSignInClient(loginFragment.requireActivity()) }
    /**
     * Asks only for saved passwords, so the prompt offers email/NIF and password pairs.
     */
    private val beginSignInRequest: BeginSignInRequest by lazy {
        BeginSignInRequest.builder().setPasswordRequestOptions(
            BeginSignInRequest.PasswordRequestOptions.builder()
                .setSupported(true)
                .build()
        ).build()
    }

    private fun checkColibri(): Observable<LoginFragmentViewState> {
        // Waits for all four sources; if any one fails, the whole chain ends in InitialDataError
        // through onErrorReturn. The order of the sources must match the parameter order of
        // LoginDataCombiner.
        return Single.zip(
            sessionInteractor.getUserTypeStream(),
            bootInteractor.getGeolocationStream(),
            accountInteractor.getAlerts(AlertsRequest),
            consentsInteractor.getRequiredConsents(),
            LoginDataCombiner
        ).flatMapObservable {
            // The analytics call reports whether each piece of the zipped data is present. For
            // example, a non-visitor with two alerts passes true for both the login flag and the
            // alerts flag. The Optional<Campaign> it emits feeds CampaignLoginMapper.
            adobeInteractor.trackLogin(
                Source.APPLICATION,
                !it.userType.isVisitor(),
                it.geolocationConsentRequired,
                it.alerts.isNotEmpty(),
                it.requiredConsents.hasRequired()
            ).flatMapObservable(CampaignLoginMapper(it))
        }.ofType(LoginFragmentViewState::class.java)
            .startWithItem(LoginFragmentViewState.ModelsError)
            .onErrorReturn { ErrorStateMapper.toFailureState(it) }
    }

    private fun loadTermsError(): Observable<LoginFragmentViewState> {
        // The terms URL is read when this method is called, and the stream emits TermsLoading
        // first, then TermsLoaded.
        return Observable.just(LoginFragmentViewState.TermsLoaded(urlRepository.termsUrl))
            .ofType(LoginFragmentViewState::class.java)
            .startWithItem(LoginFragmentViewState.TermsLoading)
            .onErrorReturn { TermsErrorMapper.toTermsErrorState(it) }
    }

    /**
     * Packs the four zip results into LoginData, in the same order that checkColibri passes its
     * sources.
     */
    private object LoginDataCombiner :
        Function4<UserTypeEntity, Boolean, List<ColibriAlert>, ConsentsResult, LoginData> {
        override fun apply(
            userType: UserTypeEntity,
            geolocationConsentRequired: Boolean,
            alerts: List<ColibriAlert>,
            requiredConsents: ConsentsResult
        ) =
            LoginData(
                userType,
                geolocationConsentRequired,
                alerts,
                requiredConsents
            )
    }

    /**
     * Called while validateAndLogin is being assembled, before the login call has run. The
     * smart-lock test and the comparison below are decided at that point, while the save dialog
     * starts only on subscription.
     */
    private fun checkStoredCredentials(credentials: LoginCredentials): Observable<LoginFragmentViewState> {
        if (utilsRepository.shouldUseSmartLock()) {
            // When the submitted pair equals the one chosen from the prompt, it is already stored,
            // so no save offer is made. A null signInCredential never matches, so the save path
            // runs.
            if (signInCredential?.id == credentials.emailNIF && signInCredential?.password == credentials.password) {
                return Observable.just(LoginFragmentViewState.LoginSuccess)
            }
            // The listener reacts to the Credentials call finishing, whatever its outcome, and
            // only then builds the save request.
            return Observable.create {
                val credential = Credential.Builder(credentials.emailNIF).build()
                Credentials.getClient(loginFragment.requireContext())
                    .e(credential).addOnCompleteListener { saveTask ->
                        val password = SignInPassword(credentials.emailNIF, credentials.password)
                        val request =
                            SavePasswordRequest.builder().setSignInPassword(password).build()
                        Identity.getCredentialSavingClient(loginFragment.requireContext())
                            .savePassword(request).addOnCompleteListener { savePasswordTask ->
                                if (savePasswordTask.isSuccessful) {
                                    val intent =
                                        savePasswordTask.result.pendingIntent.intentSender
                                    // 3 is passed as the request code. The result arrives through
                                    // the fragment, not through this stream.
                                    loginFragment.startIntentSenderForResult(
                                        intent, 3, null, 0, 0, 0, null
                                    )
                                    // Emits PasswordSaved once the save dialog has been launched.
                                    // A failed save request emits LoginSuccess instead, so login
                                    // still completes.
                                    it.onNext(LoginFragmentViewState.PasswordSaved)
                                } else {
                                    it.onNext(LoginFragmentViewState.LoginSuccess)
                                }
                            }
                    }
            }
        }

        // With smart lock off, a successful login goes straight to LoginSuccess.
        return Observable.just(LoginFragmentViewState.LoginSuccess)
    }

    private fun loginSuccessState(): Observable<LoginFragmentViewState> {
        return Observable.just(LoginFragmentViewState.LoginSuccess)
    }

    /**
     * Reads the result of the prompt launched by requestSignIn. It records the credential so a
     * later submit of the same pair skips the save offer.
     */
    private fun readSignInIntent(intent: Intent): Observable<LoginFragmentViewState> {
        if (utilsRepository.shouldUseSmartLock()) {
            return Observable.create { emitter ->
                val credentialFromIntent = signInClient.getSignInCredentialFromIntent(intent)
                signInCredential = credentialFromIntent
                // A credential returned without a password still yields LoginCredentials, with a
                // blank password.
                val credential = LoginCredentials(
                    credentialFromIntent.id,
                    credentialFromIntent.password ?: ""
                )
                emitter.onNext(LoginFragmentViewState.CredentialsLoaded(credential))
            }
        }

        // With smart lock off, sign-in results produce no state.
        return Observable.empty()
    }

    private fun requestSignIn(): Observable<LoginFragmentViewState> {
        if (utilsRepository.shouldUseSmartLock()) {
            return Observable.create { emitter ->
                signInClient.beginSignIn(beginSignInRequest).addOnCompleteListener { task ->
                    if (task.isSuccessful) {
                        try {
                            // 2 is passed as the request code. The chosen credential comes back
                            // through signInIntents.
                            val intent = task.result.pendingIntent.intentSender
                            loginFragment.startIntentSenderForResult(
                                intent, 2, null, 0, 0, 0, null
                            )
                            emitter.onNext(LoginFragmentViewState.InitialDataLoaded)
                        } catch (_: IntentSender.SendIntentException) {
                            // The sign-in prompt could not be shown; nothing is emitted
                        }
                    }
                }
            }
        }

        return Observable.empty()
    }

    /**
     * Runs the steps in order: email/NIF check, password check, login, then the credential-save
     * step. The first failure skips the rest and is mapped by ValidationErrorMapper.
     * QualtricsLoaded is emitted before any of this work starts.
     */
    private fun validateAndLogin(loginCredentials: LoginCredentials): Observable<LoginFragmentViewState> {
        return loginFormValidator.validateEmailOrNif(loginCredentials.emailNIF)
            .andThen(loginFormValidator.validatePassword(loginCredentials.password))
            .andThen(
                sessionInteractor.login(
                    loginCredentials.emailNIF,
                    loginCredentials.password
                )
            )
            .andThen(checkStoredCredentials(loginCredentials))
            .ofType(LoginFragmentViewState::class.java)
            .startWithItem(LoginFragmentViewState.QualtricsLoaded)
            .onErrorReturn { ValidationErrorMapper.toValidationState(it) }
    }

    private object ErrorStateMapper {
        /**
         * Ignores the throwable, so every failure of checkColibri renders as the same
         * InitialDataError.
         */
        fun toFailureState(it: Throwable): LoginFragmentViewState {
            return LoginFragmentViewState.InitialDataError
        }
    }

    /**
     * Keeps the zipped LoginData so the campaign emitted after tracking can be combined with it
     * into a single LoggedIn state.
     */
    private class CampaignLoginMapper(val loginData: LoginData) :
        Function<Optional<Campaign>, Observable<LoginFragmentViewState.LoggedIn>> {
        override fun apply(campaign: Optional<Campaign>): Observable<LoginFragmentViewState.LoggedIn> {
            return Observable.just(
                LoginFragmentViewState.LoggedIn(
                    loginData.alerts,
                    loginData.requiredConsents.hasRequired(),
                    AppExtraAlerts(
                        loginData.geolocationConsentRequired,
                        campaign.orNull()
                    )
                )
            )
        }
    }

    private object TermsErrorMapper {
        fun toTermsErrorState(it: Throwable): LoginFragmentViewState {
            // Keeps the throwable in the state so the view receives the cause.
            return LoginFragmentViewState.TermsError(it)
        }

    }

    private object ValidationErrorMapper {
        fun toValidationState(it: Throwable): LoginFragmentViewState {
            // Validation failures and restricted logins get their own states. Any other error, for
            // example a network failure during login, is wrapped in ModelsLoaded.
            return when (it) {
                is ValidationException -> {
                    LoginFragmentViewState.ValidationFailed
                }
                is RestrictedLoginException -> {
                    LoginFragmentViewState.UpdateVehicleError
                }
                else -> {
                    LoginFragmentViewState.ModelsLoaded(it)
                }
            }
        }
    }

    override fun bindIntents() {

        // switchMap drops the previous inner stream when a new event arrives. A second tap or
        // submit while one is pending stops states from the earlier one.
        val requestSignIn = intent(LoginView::signInClicks)
            .switchMap {
                requestSignIn()
            }

        val signInResults = intent(LoginView::signInIntents)
            .switchMap { readSignInIntent(it) }

        val successState = intent(LoginView::loginSuccessEvents)
            .switchMap { loginSuccessState() }

        val validate = intent(LoginView::loginSubmits)
            .switchMap { validateAndLogin(it) }

        val colibri = intent(LoginView::colibriChecks)
            .switchMap { checkColibri() }

        val termsEvent = intent(LoginView::termsErrors)
            .switchMap { loadTermsError() }

        // States from all six streams are interleaved in the order they are emitted.
        val states = Observable.mergeArray(
            requestSignIn, signInResults, successState, validate, colibri, termsEvent
        )

        renderStates(states, ActivityViewStateRenderer::render)
    }
}
