/*
 * Drives a login screen: executeLogin collects the login flow from AuthenticationManager on the
 * injected dispatcher and turns its progress into LoginUiState values that the UI reads from a
 * StateFlow. The state starts at None, becomes Loading, and then becomes Logged or Error. The
 * other public methods send analytics through AnalyticsManager. They pair plain label events built
 * by AuthenticationAnalyticsEventMapper with typed click, link or view events tagged with the
 * login section. The state flow is the only mutable state the class holds.
 */
package com.dorsafen.talrezo.authenticationsdk.presentation.ui.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dorsafen.commons.core.presentation.matchesEmailPattern
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEvent
import com.dorsafen.talrezo.analyticssdk.domain.event.common.ActionName
import com.dorsafen.talrezo.analyticssdk.domain.event.common.LinkType
import com.dorsafen.talrezo.analyticssdk.domain.event.common.SectionName
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEvent
import com.dorsafen.talrezo.authenticationsdk.application.AuthenticationManager
import com.dorsafen.talrezo.authenticationsdk.domain.resources.usecase.GetTermsAndConditionsUrlUseCase
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.analytics.mapper.AuthenticationAnalyticsEventMapper
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.error.ErrorMessageHandler
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val getTermsAndConditionsUrlUseCase: GetTermsAndConditionsUrlUseCase,
    private val errorMessageHandler: ErrorMessageHandler,
    private val authenticationManager: AuthenticationManager,
    private val analyticsManager: AnalyticsManager,
    private val analyticsEventMapper: AuthenticationAnalyticsEventMapper,
) : ViewModel() {

    companion object {
        private const val ANALYTICS_AUTHENTICATED = "authenticated"
    }
    /**
     * Starts at None so collectors get a value before any login attempt; only updateState writes
     * to it.
     */
    private val _loginUiStateFlow = MutableStateFlow<LoginUiState>(LoginUiState.None)
    val loginUiStateFlow: StateFlow<LoginUiState> = _loginUiStateFlow

    private fun updateState(state: LoginUiState) {
        _loginUiStateFlow.value = state
    }

    /**
     * The click analytics are sent before the coroutine launches, so they are logged even if login
     * later fails. Each call starts a new collection and does not cancel earlier ones.
     */
    fun executeLogin(username: String, password: String) {
        logClickLoginCtaClick()
        viewModelScope.launch {
            // flowOn moves only the upstream login flow onto ioDispatcher. The onStart, catch,
            // onEach and collect steps still run in viewModelScope's context, so state updates
            // happen there.
            authenticationManager.login(username, password)
                .flowOn(ioDispatcher)
                .onStart { updateState(LoginUiState.Loading) }
                .catch {
                    Timber.e(it)
                    val errorMessage = errorMessageHandler.handleErrorMessage(it)

                    updateState(LoginUiState.Error(errorMessage))
                }
                .onEach {
                    logSessionsWithLogin()
                    logViewLogin()
                }
                .collect {
                    updateState(LoginUiState.Logged)
                }
        }
    }

    /**
     * Only checks the text against the pattern and leaves the UI state unchanged.
     */
    fun validateEmail(email: String): Boolean {
        return email.matchesEmailPattern()
    }

    private fun logEvent(label: String){
        analyticsManager.sendEvent(label)
    }

    private fun logSessionsWithLogin(){
        logEvent(analyticsEventMapper.getSessionsWithLoginEvent())
    }

    fun logCreateAccountClick(){
        logEvent(analyticsEventMapper.getCreateAccountClickEvent())
    }

    /**
     * Sends two separate label events in order: explore first, then sessions-without-login.
     */
    fun logExploreWithoutLogin(){
        logEvent(analyticsEventMapper.getExploreWithoutLogin())
        logEvent(analyticsEventMapper.getSessionsWithoutLoginEvent())
    }

    /**
     * Every CTA click event built here is tagged SectionName.LOGIN; callers supply only the
     * action, the active section and the label.
     */
    private fun logClickCtaEvent(
        actionName: ActionName,
        activeSection: String,
        label: String
    ){
        analyticsManager.sendClickEvent(
            ClickEvent.Cta(
                actionName = actionName,
                activeSection = activeSection,
                label = label,
                sectionName = SectionName.LOGIN
            )
        )
    }

    fun logRecoverAccountCtaClick(){
        logEvent(analyticsEventMapper.getRecoverAccountClickEvent())
        // The active section here is the lowercased literal. The login CTA instead passes the
        // mapper's login label as both active section and label.
        logClickCtaEvent(
            actionName = ActionName.RESET_PASSWORD,
            activeSection = "LOGIN".lowercase(),
            label = analyticsEventMapper.getRecoverAccountLabel()
        )
    }

    private fun logClickLoginCtaClick(){
        logEvent(analyticsEventMapper.getClickLoginClickEvent())
        logClickCtaEvent(
            actionName = ActionName.LOGIN,
            activeSection = analyticsEventMapper.getLoginLabel(),
            label = analyticsEventMapper.getLoginLabel()
        )
    }

    fun logTermsAndConditionsCtaClick(){
        logEvent(analyticsEventMapper.getTermsAndConditionsClickEvent())
        // The link URL comes from the same use case that getTermsAndConditionsUrl calls, and it is
        // read at click time.
        analyticsManager.sendClickEvent(
            ClickEvent.Link(
                linkType = LinkType.TERMS_AND_CONDITIONS,
                linkLabel = analyticsEventMapper.getTermsAndConditionsLabel(),
                linkUrl = getTermsAndConditionsUrlUseCase.execute(),
                sectionName = SectionName.LOGIN
            )
        )
    }

    fun getTermsAndConditionsUrl() = getTermsAndConditionsUrlUseCase.execute()

    /**
     * Called only after a successful login emission, so the screen view always carries the
     * authenticated select label.
     */
    private fun logViewLogin(){
        analyticsManager.sendViewEvent(
            ViewEvent.Screen(
                screenType = "LOGIN",
                selectLabel = ANALYTICS_AUTHENTICATED,
                sectionName = SectionName.LOGIN
            )
        )
    }
}
