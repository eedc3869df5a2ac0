/*
 * Turns each send-e-mail click, which carries an address, into a request for a confirmation
 * e-mail, rendering Loading, EmailSent or Error states through StateRenderer.render.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.change_email_check_email

import changeemailcheck.ChangeEmailCheckEmailIntent
import changeemailcheck.ChangeEmailCheckEmailViewState
import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import render.StateRenderer

class ChangeEmailCheckEmailFragmentPresenter(
        private val sessionInteractor: SessionInteractor
) : BaseVVMultiservicesPresenter<ChangeEmailCheckEmailIntent, ChangeEmailCheckEmailViewState>() {

    /**
     * Loading and EmailSent are both attached to the send request here; a throwable anywhere in
     * the chain becomes Error carrying it.
     */
    private fun sendEmail(email: String) =
            sessionInteractor.sendEmailConfirmation(email)
                    .d(o_2.d0(ChangeEmailCheckEmailViewState.Loading))
                    .k(ChangeEmailCheckEmailViewState::class.java)
                    .z0(ChangeEmailCheckEmailViewState.EmailSent)
                    .p0 { ChangeEmailCheckEmailViewState.Error(it) }

    override fun bindIntents() {
        // Each click value is the address handed to sendEmail.
        val sendEmailStateView = intentOf(ChangeEmailCheckEmailIntent::sendEmailClicks)
                .F0 { sendEmail(it) }

        renderStates(sendEmailStateView, StateRenderer::render)
    }
}
