/*
 * Turns each confirm-NIF intent from the view into InsertNifViewState values, which
 * StateRenderer::render draws. For every NifInput, UserFormValidator first checks the NIF against
 * the input's reference date as an optional field. That check is chained with a SessionInteractor
 * username-recovery request for the same NIF, whose result becomes NifConfirmed. Loading is
 * supplied as a state, and any throwable reaching the final handler is turned into a state instead
 * of being passed on raw.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.forgot_email.insert_nif

import insertnif.InsertNifIntent
import insertnif.InsertNifViewState
import models.NifInput
import pg.o_2
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.account.user.models.RecoverUserNameData
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import sources.NifType
import validators.UserFormValidator
import views.StateRenderer

class InsertNifFragmentPresenter(
    private val sessionInteractor: SessionInteractor,
    private val userFormValidator: UserFormValidator
) : BaseVVMultiservicesPresenter<InsertNifIntent, InsertNifViewState>() {

    /**
     * Fixed kind of identifier sent with every recovery request, so the input only supplies the
     * value.
     */
    private val nifType = NifType.NIF

    override fun initialIntentFilters() {

        // 1. Intent transformation
        val confirmNifIntent: o_2<NifInput> =
            intent(InsertNifIntent::confirmNifIntent)

        // 2. Intent -> ViewState
        val confirmNifViewState: o_2<InsertNifViewState> =
            confirmNifIntent.F0(::confirmNif)

        subscribeViewState(confirmNifViewState, StateRenderer::render)
    }

    private fun confirmNif(nifInput: NifInput): o_2<InsertNifViewState> {
        // The validator is told the NIF is optional, and the same unchanged nifInput.nif is then
        // used as the recovery value.
        return userFormValidator
            .validateNif(
                nif = nifInput.nif,
                referenceDate = nifInput.referenceDate,
                isRequired = false
            )
            .d(
                sessionInteractor
                    .recoverUserName(
                        nifType = nifType,
                        nifValue = nifInput.nif
                    )
                    // the recovered data is passed on with its two values in swapped order
                    .s { InsertNifViewState.NifConfirmed(RecoverUserNameData(it.email, it.userName)) }
                    .z()
            )
            .k(InsertNifViewState::class.java)
            .z0(InsertNifViewState.Loading)
            .p0 {
                // Validation failures get their own state carrying the exception, so the view can
                // tell them apart from every other error, which becomes Error.
                when (it) {
                    is ValidationException -> InsertNifViewState.ValidationError(it)
                    else -> InsertNifViewState.Error(it)
                }
            }
    }
}
