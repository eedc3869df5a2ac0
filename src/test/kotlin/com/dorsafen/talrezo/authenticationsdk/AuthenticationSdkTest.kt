package com.dorsafen.talrezo.authenticationsdk

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.SavedStateHandle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.dorsafen.commons.core.domain.validators.ValidatePortugueseNifUseCase
import com.dorsafen.talrezo.analyticssdk.application.setup.AnalyticsManager
import com.dorsafen.talrezo.analyticssdk.domain.event.click.ClickEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.conversion.ConversionEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.navigation.NavigationEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.other.OtherEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.selection.SelectionEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.event.view.ViewEventMapper
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendEventUseCase
import com.dorsafen.talrezo.analyticssdk.domain.firebase.usecase.SendLogEventUseCase
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.GoogleAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SalesforceAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.provider.SingularAnalyticsDataProvider
import com.dorsafen.talrezo.analyticssdk.infrastructure.repository.EventRepository
import com.dorsafen.talrezo.authenticationsdk.application.AccessManagementManager
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.AccountType
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.SessionType
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.SamePasswordException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.WrongPasswordException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ConfirmEmailUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ConfirmPasswordUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.RecoverEmailUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ResetPasswordUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.UpdateEmailUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.UpdatePasswordUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.ClientValidationModel
import com.dorsafen.talrezo.authenticationsdk.domain.registration.model.enums.ContactType
import com.dorsafen.talrezo.authenticationsdk.domain.registration.usecase.ValidateClientForRegistrationUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.resources.usecase.GetTermsAndConditionsUrlUseCase
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement.RecoverEmailMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement.ResetPasswordMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.registration.ClientValidationMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.AuthenticationNetworkThrowableMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.loginmanagement.LoginManagementDataProvider
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.registration.ClientRegistrationRemoteProvider
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.LoginManagementRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.RegistrationRepository
import com.dorsafen.talrezo.authenticationsdk.presentation.R
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.analytics.mapper.AuthenticationAnalyticsEventMapper
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountUiState
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewModel
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewType
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.error.ErrorMessageHandler
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.login.LoginUiState
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.login.LoginViewModel
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail.RecoverEmailUiState
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail.RecoverEmailViewModel
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail.RecoverEmailViewType
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.RecoverPasswordUiState
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.RecoverPasswordViewModel
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.toList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.create
import stubserver.StubServer

/**
 * The authentication SDK's jobs from their view models or its managers down to the local server: sign-in, the
 * anonymous session, refresh, logout, account creation, password and e-mail recovery and changes.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationSdkTest {
    private val server = StubServer.start(0)
    private val graph = AuthenticationSdkGraph(server)
    private val context = graph.context
    private val io = Dispatchers.IO
    private val accountManagement = graph.retrofit("account-management/")
    private val errors = AuthenticationNetworkThrowableMapper(graph.gson)
    private val loginManagement = LoginManagementRepository(
        LoginManagementDataProvider({ accountManagement.create() }, errors), ResetPasswordMapper(), RecoverEmailMapper()
    )
    private val validateClient = ValidateClientForRegistrationUseCase(
        RegistrationRepository(ClientRegistrationRemoteProvider({ accountManagement.create() }, errors), ClientValidationMapper()), io
    )
    private val accessManagement = AccessManagementManager(
        ConfirmEmailUseCase(loginManagement, io), UpdateEmailUseCase(loginManagement, io), UpdatePasswordUseCase(loginManagement, io)
    )

    @After
    fun stop() = server.stop()

    private fun loginViewModel(): LoginViewModel {
        val events = EventRepository(
            GoogleAnalyticsDataProvider { FirebaseAnalytics.getInstance(context) }, SalesforceAnalyticsDataProvider(),
            SingularAnalyticsDataProvider(context)
        )
        val analytics = AnalyticsManager(
            SendEventUseCase(events), SendLogEventUseCase(events), ClickEventMapper(), OtherEventMapper(),
            NavigationEventMapper(), SelectionEventMapper(), ViewEventMapper(), ConversionEventMapper()
        )
        return LoginViewModel(
            io, GetTermsAndConditionsUrlUseCase(graph.resourcesRepository), ErrorMessageHandler(context),
            graph.authenticationManager, analytics, AuthenticationAnalyticsEventMapper(context)
        )
    }

    private fun createAccountViewModel() = CreateAccountViewModel(ValidatePortugueseNifUseCase(), validateClient)

    private fun recoverPasswordViewModel(token: String? = null) = RecoverPasswordViewModel(
        SavedStateHandle(mapOf("token" to token)), graph.getSession, ResetPasswordUseCase(loginManagement, io),
        ConfirmPasswordUseCase(loginManagement, io), graph.anonymousLogin, graph.logout
    )

    private fun recoverEmailViewModel() = RecoverEmailViewModel(
        graph.getSession, RecoverEmailUseCase(loginManagement, io), graph.anonymousLogin, ValidatePortugueseNifUseCase()
    )

    private fun <T> call(block: suspend () -> T) = whileMainLooperTurns(block)

    private fun tokenOfLastMail() = server.outbox().last()["link"]!!.substringAfter("token=")

    @Test
    fun logsInWithEmailAndPassword() {
        val viewModel = loginViewModel()

        viewModel.executeLogin("ana.silva@example.com", "Lisboa#2024")

        viewModel.loginUiStateFlow.awaitState { it == LoginUiState.Logged }
        val session = call { graph.authenticationManager.getClientSession().first() }!!
        val user = call { graph.authenticationManager.getUserInfo().first() }!!
        assertEquals("Bearer", session.tokenType)
        assertEquals(listOf("Ana Silva", "ana.silva@example.com", "USR-1001", "CRM-55001"), listOf(user.name, user.email, user.userId, user.crmClientId))
        assertEquals(AccountType.PRIVATE, user.accountType)
        assertTrue(user.isCollaborator)
        assertNull(call { graph.authenticationManager.getAnonymousSession().first() })
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheCredentialsMessage() {
        val viewModel = loginViewModel()

        viewModel.executeLogin("ana.silva@example.com", "Porto#2024")

        val state = viewModel.loginUiStateFlow.awaitState { it is LoginUiState.Error }
        assertEquals(LoginUiState.Error(context.getString(R.string.error_wrong_credentials)), state)
        assertNull(call { graph.authenticationManager.getClientSession().first() })
    }

    @Test
    fun exploresWithAnAnonymousSession() {
        val session = call { graph.authenticationManager.anonymousLogin().first() }

        assertEquals(SessionType.ANONYMOUS, session.type)
        assertEquals(session, call { graph.authenticationManager.getAnonymousSession().first() })
        assertNull(call { graph.authenticationManager.getClientSession().first() })
        val user = call { graph.authenticationManager.getUserInfo().first() }!!
        assertEquals("multiservices-anonymous", user.clientId)
        assertNull(user.userId)
    }

    @Test
    fun refreshesTheTokenAndReadsTheNewSession() {
        graph.signIn()
        val before = call { graph.authenticationManager.getClientSession().first() }!!

        val refreshed = call { graph.authenticationManager.refreshToken().first() }

        assertNotEquals(before.token, refreshed.token)
        assertEquals(SessionType.CLIENT, refreshed.type)
        assertEquals(refreshed, call { graph.authenticationManager.getClientSession().first() })
        assertEquals("Ana Silva", call { graph.authenticationManager.getUserInfo().first() }!!.name)
    }

    @Test
    fun logsOutAndTheServerEndsTheSession() {
        graph.signIn()
        val refreshToken = call { graph.sessionDataProvider.refreshToken.first() }!!

        call { graph.authenticationManager.logout().first() }

        assertNull(call { graph.authenticationManager.getClientSession().first() })
        assertNull(call { graph.authenticationManager.getUserInfo().first() })
        assertNull(call { graph.sessionDataProvider.refreshToken.first() })
        graph.sessionDataProvider.setType(SessionType.CLIENT.name)
        graph.sessionDataProvider.setRefreshToken(refreshToken)
        assertTrue(call { graph.authenticationManager.refreshToken().toList() }.isEmpty())
    }

    @Test
    fun createsAnAccountForAClientWithAValidNif() {
        graph.signIn(email = null)
        val viewModel = createAccountViewModel()

        viewModel.validateNif("246813571", isForeignerNif = false)
        assertTrue((viewModel.createAccountUiStateFlow.value as CreateAccountUiState.Data).isNifValid)
        viewModel.validateClientForRegistration("246813571")

        val state = viewModel.createAccountUiStateFlow.awaitState { (it as CreateAccountUiState.Data).client != null }
        assertEquals(CreateAccountViewType.CONTACT_INSTRUCTION, (state as CreateAccountUiState.Data).viewType)
        assertEquals(ClientValidationModel(ContactType.MOBILE, "**********321"), state.client)
    }

    @Test
    fun recoversThePasswordByMailAndSignsInWithTheNewOne() {
        graph.signIn(email = null)
        val request = recoverPasswordViewModel()

        request.validateEmail("ana.silva@example.com")
        request.sendEmail()

        request.recoverPasswordUiStateFlow.awaitState { it is RecoverPasswordUiState.ConfirmEmailStep }
        assertEquals("ana.silva@example.com", server.outbox().single()["to"])
        val reset = recoverPasswordViewModel(token = tokenOfLastMail())
        reset.validateNewPassword("Sintra2025")
        reset.validateConfirmPassword("Sintra2025")
        reset.sendNewPassword()
        reset.recoverPasswordUiStateFlow.awaitState { it == RecoverPasswordUiState.SuccessStep }
        assertNull(call { graph.authenticationManager.getAnonymousSession().first() })
        assertEquals(SessionType.CLIENT, call { graph.authenticationManager.login("ana.silva@example.com", "Sintra2025").first() }.type)
    }

    @Test
    fun recoversTheEmailOfAnAccountByItsNif() {
        graph.signIn(email = null)
        val viewModel = recoverEmailViewModel()

        viewModel.validateNif("123456789", isForeignerNif = false)
        viewModel.recoverEmail("123456789", isForeignerNif = false)

        val state = viewModel.recoverEmailUiStateFlow.awaitState { (it as RecoverEmailUiState.Data).email != null }
        assertEquals(RecoverEmailUiState.Data(email = "a*******a@example.com", isNifValid = true, viewType = RecoverEmailViewType.LOGIN), state)
    }

    @Test
    fun changesThePasswordAndTheEmailOfTheSignedInUser() {
        graph.signIn()

        call { accessManagement.updatePassword("Lisboa#2024", "Cascais#2025").first() }
        call { accessManagement.updateEmail("ana.s@example.com").first() }
        val confirmation = server.outbox().single()
        call { accessManagement.confirmEmail(tokenOfLastMail(), "Cascais#2025").first() }

        assertEquals("ana.s@example.com", confirmation["to"])
        graph.signIn("ana.s@example.com", "Cascais#2025")
        assertEquals("ana.s@example.com", call { graph.authenticationManager.getUserInfo().first() }!!.email)
    }

    // Rules and error paths

    @Test
    fun accountCreationTellsInvalidUnknownAndRegisteredNifsApart() {
        graph.signIn(email = null)
        val viewModel = createAccountViewModel()
        fun nifValid(nif: String, foreign: Boolean): Boolean {
            viewModel.validateNif(nif, foreign)
            return (viewModel.createAccountUiStateFlow.value as CreateAccountUiState.Data).isNifValid
        }
        fun viewTypeFor(nif: String): CreateAccountViewType {
            viewModel.validateClientForRegistration(nif)
            return (viewModel.createAccountUiStateFlow.awaitState { !(it as CreateAccountUiState.Data).isSubmitting }
                as CreateAccountUiState.Data).viewType
        }

        assertEquals(listOf(false, false, true, false), listOf(nifValid("246813579", false), nifValid("12345678", true),
            nifValid("123456789", true), nifValid("1".repeat(21), true)))
        assertEquals(CreateAccountViewType.NIF_NOT_ASSOCIATED_WITH_ANY_CLIENT, viewTypeFor("999999990"))
        assertEquals(CreateAccountViewType.ACCOUNT_ALREADY_EXISTS_WITH_NIF, viewTypeFor("123456789"))
    }

    @Test
    fun emailRecoveryOffersToCreateTheAccountOrToJoin() {
        graph.signIn(email = null)
        fun viewTypeFor(nif: String): RecoverEmailViewType {
            val viewModel = recoverEmailViewModel()
            viewModel.recoverEmail(nif, isForeignerNif = false)
            return (viewModel.recoverEmailUiStateFlow.awaitState { (it as RecoverEmailUiState.Data).email != null }
                as RecoverEmailUiState.Data).viewType
        }

        assertEquals(RecoverEmailViewType.CREATE_ACCOUNT, viewTypeFor("135792460"))
        assertEquals(RecoverEmailViewType.JOIN, viewTypeFor("999999990"))
    }

    @Test
    fun aNewPasswordMustFollowTheGuidelinesAndAnUnknownLinkFails() {
        graph.signIn(email = null)
        val viewModel = recoverPasswordViewModel(token = "not-a-token")
        fun guidelines(password: String, confirmation: String): List<Boolean> {
            viewModel.validateNewPassword(password)
            viewModel.validateConfirmPassword(confirmation)
            val state = viewModel.recoverPasswordUiStateFlow.value as RecoverPasswordUiState.PasswordStep
            return state.passwordGuidelines.run { listOf(isValidRange, containsNumber, containsLetter, passwordsMatch) }
        }

        assertEquals(listOf(false, true, true, true), guidelines("abc123", "abc123"))
        assertEquals(listOf(true, false, true, true), guidelines("abcdefg", "abcdefg"))
        assertEquals(listOf(true, true, false, true), guidelines("1234567", "1234567"))
        assertEquals(listOf(true, true, true, false), guidelines("abc1234", "abc1235"))
        assertEquals(listOf(false, true, true, true), guidelines("a1".repeat(11), "a1".repeat(11)))
        guidelines("abc1234", "abc1234")
        viewModel.sendNewPassword()
        assertTrue(viewModel.recoverPasswordUiStateFlow.awaitState { (it as? RecoverPasswordUiState.PasswordStep)?.showError == true }
            is RecoverPasswordUiState.PasswordStep)
    }

    @Test
    fun aPasswordChangeRefusesTheSamePasswordAndAWrongCurrentOne() {
        graph.signIn()

        val same = runCatching { call { accessManagement.updatePassword("Lisboa#2024", "Lisboa#2024").first() } }.exceptionOrNull()
        val wrong = runCatching { call { accessManagement.updatePassword("Porto#2024", "Cascais#2025").first() } }.exceptionOrNull()

        assertTrue(same is SamePasswordException)
        assertTrue(wrong is WrongPasswordException)
    }

    @Test
    fun aPasswordResetElsewhereEndsTheSessionAndTheRefreshTellsTheApp() {
        graph.signIn()
        val expired = mutableListOf<String>()
        LocalBroadcastManager.getInstance(context).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                expired += intent.action!!
            }
        }, IntentFilter("ACTION_TOKEN_EXPIRED"))
        call { loginManagement.resetPassword("ana.silva@example.com").first() }
        call { loginManagement.confirmPassword(tokenOfLastMail(), "Sintra2025").first() }

        val refreshed = call { graph.authenticationManager.refreshToken().toList() }

        assertTrue(refreshed.isEmpty())
        assertEquals(listOf("ACTION_TOKEN_EXPIRED"), expired)
    }
}
