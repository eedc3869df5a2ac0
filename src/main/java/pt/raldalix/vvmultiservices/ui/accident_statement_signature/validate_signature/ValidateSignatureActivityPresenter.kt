/*
 * Handles two view intents for signature validation: a summary request fetches vehicle and driver
 * info by plate and driver id, and a sign request is mapped and sent to get the statement PDF URL.
 * Each yields a progress state, then a result or error state, and both are merged into one stream
 * for the renderer.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_signature.validate_signature

import io.reactivex.Observable
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer
import signaturemapper.SignatureMapper
import signaturerequests.ReportSummaryRequest
import signaturerequests.SignRequest
import validatesignature.ValidateSignatureIntents
import validatesignature.ValidateSignatureViewState

class ValidateSignatureActivityPresenter(
  private val accidentStatementInteractor: AccidentStatementInteractor
) :
  BaseVVMultiservicesPresenter<ValidateSignatureIntents, ValidateSignatureViewState>() {

  private val signatureMapper = SignatureMapper()

  /**
   * Emits Loading, then SummaryLoaded with the fetched info. A failure becomes ErrorValidate
   * inside this inner stream, so the intent stream stays alive for later requests.
   */
  private fun getAccidentReportSummary(reportSummaryRequest: ReportSummaryRequest):
      Observable<ValidateSignatureViewState> {

    return accidentStatementInteractor.getVehicleDriverInfo(
        plate = reportSummaryRequest.plate,
        driverId = reportSummaryRequest.driverId)
        .flatMapObservable { Observable.just(ValidateSignatureViewState.SummaryLoaded(it)) }
        .ofType(ValidateSignatureViewState::class.java)
        .startWith(ValidateSignatureViewState.Loading)
        .onErrorReturn(ValidateSignatureViewState::ErrorValidate)
  }

  /**
   * SignatureMapper converts the request before it reaches the interactor. A failure becomes
   * ErrorSubmit, distinct from ErrorValidate, so the view can tell which step failed.
   */
  private fun signAccidentReport(signRequest: SignRequest): Observable<ValidateSignatureViewState> {
    return accidentStatementInteractor.getStatementPdfUrl(signatureMapper.map(signRequest))
        .flatMapObservable { Observable.just(ValidateSignatureViewState.Signed(it)) }
        .ofType(ValidateSignatureViewState::class.java)
        .startWith(ValidateSignatureViewState.Submitting)
        .onErrorReturn(ValidateSignatureViewState::ErrorSubmit)
  }

  override fun bindIntents() {
    val getAccidentReportSummaryIntent =
        intent(ValidateSignatureIntents::getAccidentReportSummaryIntent)
        .flatMap { getAccidentReportSummary(it) }

    val signAccidentReportIntent =
        intent(ValidateSignatureIntents::signAccidentReportIntent)
        .flatMap { signAccidentReport(it) }

    // Both flows feed one renderer, so their states arrive in emission order and can interleave.
    val totalIntent = Observable.merge(getAccidentReportSummaryIntent, signAccidentReportIntent)
    subscribeRenderer(totalIntent, StateRenderer<ValidateSignatureViewState>::render)
  }
}
