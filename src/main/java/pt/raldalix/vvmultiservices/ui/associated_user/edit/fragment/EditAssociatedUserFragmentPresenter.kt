/*
 * Drives the screen for editing an associated user by turning two view intents into
 * EditAssociatedUserViewState values for ConsumptionViewState::render. One intent carries the user
 * to load and the other carries the edited user to save. The save path gathers the full-name
 * check, the email check and the mobility update, and maps failures into view states. A
 * ValidationException becomes ValidationError, and any other throwable becomes UpdateError.
 */
package pt.raldalix.vvmultiservices.ui.associated_user.edit.fragment

import editassociateduser.ConsumptionViewState
import editassociateduser.EditAssociatedUserViewState
import mapper.VVMAccountUpdateMapper
import pg.o_2
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import validator.AssociatedUserFormValidator

class EditAssociatedUserFragmentPresenter(
    private val mobilityInteractor: MobilityInteractor,
    private val associatedUserFormValidator: AssociatedUserFormValidator
) :
    BaseVVMultiservicesPresenter<ConsumptionViewState, EditAssociatedUserViewState>() {

    override fun bindIntents() {
        val startInitialLoadingIntent = intent(ConsumptionViewState::getAssociatedUser)
            .F0 { associatedUser -> startInitialLoading(associatedUser) }

        val updateContractIntent = intent(ConsumptionViewState::getVvmAccountEntity)
            .F0 { associatedUser -> updateAssociatedUser(associatedUser) }

        // Both intent chains are handed to o_2.h0 together, so the load and save results both
        // reach the same render call.
        subscribeViewState(o_2.h0(startInitialLoadingIntent, updateContractIntent), ConsumptionViewState::render)
    }

    private fun startInitialLoading(
        associatedUser: AssociatedUser
    ): o_2<EditAssociatedUserViewState> {
        return o_2.d0(EditAssociatedUserViewState.StartLoading(associatedUser))
            .k(EditAssociatedUserViewState::class.java)
            .z0(EditAssociatedUserViewState.InitialLoadingDone)
            .p0 { throwable -> EditAssociatedUserViewState.InitialLoadingError(throwable) }
    }

    private fun updateAssociatedUser(
        associatedUser: AssociatedUser
    ): o_2<EditAssociatedUserViewState> {

        // All three sources are created before chaining, so VVMAccountUpdateMapper.map runs on the
        // form values at this point, whether or not they later pass validation.
        val nameValidation = associatedUserFormValidator.validateFullNameObservable(associatedUser.fullName)
        val emailValidation = associatedUserFormValidator.validateEmailObservable(associatedUser.email)
        val apiUpdate = mobilityInteractor.updateAssociatedUser(VVMAccountUpdateMapper.map(associatedUser))

        return nameValidation.c(emailValidation)
            .c(apiUpdate)
            .d(o_2.d0(EditAssociatedUserViewState.UpdateStarted))
            .k(EditAssociatedUserViewState::class.java)
            .z0(EditAssociatedUserViewState.UpdateDone)
            .p0 { throwable ->
                if (throwable is ValidationException) {
                    EditAssociatedUserViewState.ValidationError
                } else {
                    EditAssociatedUserViewState.UpdateError(throwable)
                }
            }
    }
}
