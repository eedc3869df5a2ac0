/*
 * Turns each accident statement id from the view into signatures-list states. Loading comes first,
 * then Success with the details fetched through the interactor, or Error if that fetch fails.
 * bindIntents passes those states to the renderer.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_signature.signatures_list

import accidentstatementmapper.AccidentStatementMapper
import io.reactivex.Observable
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import renderer.StateRenderer
import signatureslist.SignaturesListIntents
import signatureslist.SignaturesListViewState

class SignaturesListActivityPresenter(
  private val accidentStatementInteractor: AccidentStatementInteractor
) :
  BaseVVMultiservicesPresenter<SignaturesListIntents, SignaturesListViewState>() {

  private val statementMapper = AccidentStatementMapper()

  /**
   * ofType widens the Success stream to the base state type so Loading can be prepended and Error
   * returned. Catching the error inside this inner stream keeps a failed lookup from ending the
   * intent stream.
   */
  private fun getAccidentStatement(statementId: String): Observable<SignaturesListViewState> {
    return accidentStatementInteractor.getAccidentStatementDetails(statementMapper, statementId)
        .flatMapObservable { Observable.just(SignaturesListViewState.Success(it)) }
        .ofType(SignaturesListViewState::class.java)
        .startWith(SignaturesListViewState.Loading)
        .onErrorReturn(SignaturesListViewState::Error)
  }

  override fun bindIntents() {
    // flatMap starts a separate lookup for every id emitted.
    val accidentStatementIdIntent = intent(SignaturesListIntents::accidentStatementIdIntent)
        .flatMap { getAccidentStatement(it) }

    subscribeRenderer(accidentStatementIdIntent, StateRenderer<SignaturesListViewState>::render)
  }
}
