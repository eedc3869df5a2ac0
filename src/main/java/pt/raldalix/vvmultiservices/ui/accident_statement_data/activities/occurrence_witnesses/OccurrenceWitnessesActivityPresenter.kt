/*
 * Turns each witness-submit intent into a stream of view states and renders them. On every
 * submission it checks each witness's name, address and phone rules in list order, then emits
 * Validating followed by Complete or Incomplete. A ValidationException from any rule becomes
 * InvalidWitnesses, and any other error becomes Error.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_witnesses

import am.WitnessFormValidator
import eo.WitnessesFormData
import gw.OccurrenceWitnessesView
import gw.OccurrenceWitnessesViewState
import pg.Completable
import pg.Observable
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException

class OccurrenceWitnessesActivityPresenter(
    private val witnessFormValidator: WitnessFormValidator
) : BaseVVMultiservicesPresenter<OccurrenceWitnessesView, OccurrenceWitnessesViewState>() {

    override fun bindIntents() {
        val witnessesSubmitIntent = intent(OccurrenceWitnessesView::witnessesSubmitIntent)

        // switchMap drops the chain of an earlier submission once a new one arrives, so an older
        // result cannot render after a newer one.
        val validateWitnessesData = witnessesSubmitIntent.switchMap(::validateWitnessesList)

        bindStateRenderer(validateWitnessesData) { view, viewState -> view.render(viewState) }
    }

    /**
     * onErrorReturn ends the stream with a single failure state in place of the error, so the
     * bound stream keeps running.
     */
    private fun validateWitnessesList(
        witnessesData: WitnessesFormData,
    ): Observable<OccurrenceWitnessesViewState> {

        // The states come only after every rule passes: first Validating (from startWithItem),
        // then Complete or Incomplete.
        return buildValidationCompletable(witnessesData)
            .andThen(Observable.just(
                    if (witnessesData.isComplete) OccurrenceWitnessesViewState.Complete
                    else OccurrenceWitnessesViewState.Incomplete
                )
                .cast(OccurrenceWitnessesViewState::class.java)
                .startWithItem(OccurrenceWitnessesViewState.Validating)
            )
            .onErrorReturn { error ->
                if (error is ValidationException)
                    OccurrenceWitnessesViewState.InvalidWitnesses
                else
                    OccurrenceWitnessesViewState.Error
            }
    }

    /**
     * Builds one chain per witness, name then address then phone, and concat runs the witnesses
     * one after another, so the first failing rule stops the rest. With zero witnesses it
     * completes at once, and the caller shows Validating and then Complete or Incomplete from
     * isComplete alone.
     */
    private fun buildValidationCompletable(witnessesData: WitnessesFormData): Completable {
        val validationCompletableList = witnessesData.witnesses.map { witness ->
            witnessFormValidator.validateNameRules(witness.name)
                .andThen(witnessFormValidator.validateAddressRules(witness.address))
                .andThen(witnessFormValidator.validatePhoneRules(witness.phoneNumber))
        }
        return if (validationCompletableList.isNotEmpty()) Completable.concat(validationCompletableList)
        else Completable.complete()
    }
}
