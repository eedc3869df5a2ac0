/*
 * Plugs the authentication SDK's login-management and registration repositories into a Retrofit
 * taken from AuthenticationSdkGraph, so their requests carry the session header. View models and
 * managers are then driven against a new StubServer for each test instance. Every test signs in
 * first, with credentials or anonymously, because the calls need a session. Suspending calls go
 * through whileMainLooperTurns so that main-thread listeners run, and awaitState turns the looper
 * until a view model reaches the state a test waits for.
 */
package com.dorsafen.talrezo.authenticationsdk

import androidx.lifecycle.SavedStateHandle
import com.dorsafen.commons.core.domain.validators.ValidatePortugueseNifUseCase
import com.dorsafen.talrezo.authenticationsdk.application.AccessManagementManager
import com.dorsafen.talrezo.authenticationsdk.domain.authentication.model.SessionType
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.SamePasswordException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.exception.WrongPasswordException
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ConfirmEmailUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ConfirmPasswordUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.RecoverEmailUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.ResetPasswordUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.UpdateEmailUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.loginmanagement.usecase.UpdatePasswordUseCase
import com.dorsafen.talrezo.authenticationsdk.domain.registration.usecase.ValidateClientForRegistrationUseCase
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement.RecoverEmailMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.loginmanagement.ResetPasswordMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.mapper.registration.ClientValidationMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.api.AuthenticationNetworkThrowableMapper
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.loginmanagement.LoginManagementDataProvider
import com.dorsafen.talrezo.authenticationsdk.infrastructure.remote.provider.registration.ClientRegistrationRemoteProvider
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.LoginManagementRepository
import com.dorsafen.talrezo.authenticationsdk.infrastructure.repository.RegistrationRepository
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountUiState
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewModel
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.create.CreateAccountViewType
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail.RecoverEmailUiState
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail.RecoverEmailViewModel
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoveremail.RecoverEmailViewType
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.RecoverPasswordUiState
import com.dorsafen.talrezo.authenticationsdk.presentation.ui.recoverpassword.RecoverPasswordViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.create
import stubserver.StubServer

/**
 * The authentication SDK's rules and error paths that the app's tests don't reach, from its view models or managers
 * down to the local server: a refreshed session, the NIF checks and e-mail recovery's offers, the password rules.
 */
@RunWith(RobolectricTestRunner::class)
class AuthenticationSdkTest {
    private val server = StubServer.start(0)
    private val graph = AuthenticationSdkGraph(server)
    private val io = Dispatchers.IO
    /**
     * Login management and registration share this one Retrofit; each provider creates its service
     * from it through the lambda it is given.
     */
    private val accountManagement = graph.retrofit("account-management/")
    /**
     * Turns error bodies into the SDK's exceptions using the graph's Gson, as the app's Gson
     * would.
     */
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

    private fun createAccountViewModel() = CreateAccountViewModel(ValidatePortugueseNifUseCase(), validateClient)

    /**
     * The token reaches the view model under the "token" key of SavedStateHandle; it is null by
     * default.
     */
    private fun recoverPasswordViewModel(token: String? = null) = RecoverPasswordViewModel(
        SavedStateHandle(mapOf("token" to token)), graph.getSession, ResetPasswordUseCase(loginManagement, io),
        ConfirmPasswordUseCase(loginManagement, io), graph.anonymousLogin, graph.logout
    )

    private fun recoverEmailViewModel() = RecoverEmailViewModel(
        graph.getSession, RecoverEmailUseCase(loginManagement, io), graph.anonymousLogin, ValidatePortugueseNifUseCase()
    )

    /**
     * Every suspending call here must go through the turning main looper, or listeners and
     * main-dispatcher work would never run.
     */
    private fun <T> call(block: suspend () -> T) = whileMainLooperTurns(block)

    // Rules and error paths that the app's tests don't reach

    @Test
    fun refreshesTheTokenAndReadsTheNewSession() {
        // A refresh needs a stored client session, which only the password login gives.
        graph.signIn()
        val before = call { graph.authenticationManager.getClientSession().first() }!!

        val refreshed = call { graph.authenticationManager.refreshToken().first() }

        assertNotEquals(before.token, refreshed.token)
        assertEquals(SessionType.CLIENT, refreshed.type)
        // The stored session equals the refreshed one, so the refresh writes through to the
        // session store.
        assertEquals(refreshed, call { graph.authenticationManager.getClientSession().first() })
        // User info read after the refresh still names the signed-in user.
        assertEquals("Ana Silva", call { graph.authenticationManager.getUserInfo().first() }!!.name)
    }

    @Test
    fun accountCreationTellsInvalidUnknownAndRegisteredNifsApart() {
        graph.signIn(email = null)
        val viewModel = createAccountViewModel()
        // validateNif updates the state synchronously, so the value is read straight after the
        // call without turning the looper.
        fun nifValid(nif: String, foreign: Boolean): Boolean {
            viewModel.validateNif(nif, foreign)
            return (viewModel.createAccountUiStateFlow.value as CreateAccountUiState.Data).isNifValid
        }
        // isSubmitting dropping back to false marks the server's answer.
        fun viewTypeFor(nif: String): CreateAccountViewType {
            viewModel.validateClientForRegistration(nif)
            return (viewModel.createAccountUiStateFlow.awaitState { !(it as CreateAccountUiState.Data).isSubmitting }
                as CreateAccountUiState.Data).viewType
        }

        // Expected: the national NIF 246813579 is invalid; among foreign NIFs, 8 digits fail, 9
        // digits (123456789) pass and 21 digits fail.
        assertEquals(listOf(false, false, true, false), listOf(nifValid("246813579", false), nifValid("12345678", true),
            nifValid("123456789", true), nifValid("1".repeat(21), true)))
        // Per the server's answers, 999999990 belongs to no client, while 123456789 already has an
        // account.
        assertEquals(CreateAccountViewType.NIF_NOT_ASSOCIATED_WITH_ANY_CLIENT, viewTypeFor("999999990"))
        assertEquals(CreateAccountViewType.ACCOUNT_ALREADY_EXISTS_WITH_NIF, viewTypeFor("123456789"))
    }

    @Test
    fun emailRecoveryOffersToCreateTheAccountOrToJoin() {
        graph.signIn(email = null)
        // A fresh view model per NIF, so an email left from the earlier call can't satisfy
        // awaitState at once.
        fun viewTypeFor(nif: String): RecoverEmailViewType {
            val viewModel = recoverEmailViewModel()
            viewModel.recoverEmail(nif, isForeignerNif = false)
            return (viewModel.recoverEmailUiStateFlow.awaitState { (it as RecoverEmailUiState.Data).email != null }
                as RecoverEmailUiState.Data).viewType
        }

        // 135792460 leads to an offer to create the account, and 999999990 to an offer to join.
        assertEquals(RecoverEmailViewType.CREATE_ACCOUNT, viewTypeFor("135792460"))
        assertEquals(RecoverEmailViewType.JOIN, viewTypeFor("999999990"))
    }

    @Test
    fun aNewPasswordMustFollowTheGuidelinesAndAnUnknownLinkFails() {
        graph.signIn(email = null)
        // "not-a-token" is a token the server doesn't know, so the final send is expected to fail.
        val viewModel = recoverPasswordViewModel(token = "not-a-token")
        // Sets both fields before reading the state; flags come back as length range, contains a
        // number, contains a letter, passwords match.
        fun guidelines(password: String, confirmation: String): List<Boolean> {
            viewModel.validateNewPassword(password)
            viewModel.validateConfirmPassword(confirmation)
            val state = viewModel.recoverPasswordUiStateFlow.value as RecoverPasswordUiState.PasswordStep
            return state.passwordGuidelines.run { listOf(isValidRange, containsNumber, containsLetter, passwordsMatch) }
        }

        // Worked bounds: "abc123" has 6 characters and fails the range while 7 pass; "a1" repeated
        // 11 times has 22 characters and also fails, so the upper limit is below 22.
        assertEquals(listOf(false, true, true, true), guidelines("abc123", "abc123"))
        assertEquals(listOf(true, false, true, true), guidelines("abcdefg", "abcdefg"))
        assertEquals(listOf(true, true, false, true), guidelines("1234567", "1234567"))
        assertEquals(listOf(true, true, true, false), guidelines("abc1234", "abc1235"))
        assertEquals(listOf(false, true, true, true), guidelines("a1".repeat(11), "a1".repeat(11)))
        // Leaves a valid, matching pair in the state before sending.
        guidelines("abc1234", "abc1234")
        viewModel.sendNewPassword()
        // showError turns true once the server refuses the unknown token, and the flow stays on
        // the password step.
        assertTrue(viewModel.recoverPasswordUiStateFlow.awaitState { (it as? RecoverPasswordUiState.PasswordStep)?.showError == true }
            is RecoverPasswordUiState.PasswordStep)
    }

    @Test
    fun aPasswordChangeRefusesTheSamePasswordAndAWrongCurrentOne() {
        // A client sign-in whose default password, Lisboa#2024, is the current password used
        // below.
        graph.signIn()

        // runCatching catches what await rethrows from whileMainLooperTurns; reusing the current
        // password as the new one is expected to be refused.
        val same = runCatching { call { accessManagement.updatePassword("Lisboa#2024", "Lisboa#2024").first() } }.exceptionOrNull()
        // A current password that doesn't match the account gives WrongPasswordException.
        val wrong = runCatching { call { accessManagement.updatePassword("Porto#2024", "Cascais#2025").first() } }.exceptionOrNull()

        assertTrue(same is SamePasswordException)
        assertTrue(wrong is WrongPasswordException)
    }

}
