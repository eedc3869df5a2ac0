/*
 * Drives the accident statement data screen through three intents: submitting a statement to the
 * backend, saving it to the local database, and deleting a local item. Submit and save both
 * convert the screen's AccidentStatementData with StatementMapper. The view states from all three
 * intents are merged and rendered together.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data

import accidentmappers.FifthSectionMapper
import accidentmappers.FirstSectionMapper
import accidentmappers.FourthSectionMapper
import accidentmappers.SecondSectionMapper
import accidentmappers.StatementMapper
import accidentmappers.ThirdSectionMapper
import pg.r_2
import pt.raldalix.domain.interactors.accident_statement.AccidentStatementInteractor
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pg.o_2
import views.StateRenderer
import accidentstatementdata.AccidentStatementDataIntent
import accidentstatementdata.AccidentStatementDataViewState

class AccidentStatementDataActivityPresenter(
        private val accidentStatementInteractor: AccidentStatementInteractor
) : BaseVVMultiservicesPresenter<AccidentStatementDataIntent, AccidentStatementDataViewState>() {
    /**
     * Set only when a submit returns an id; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var newAccidentStatementId: String

    private val firstSectionMapper = FirstSectionMapper()
    private val secondSectionMapper = SecondSectionMapper()
    private val thirdSectionMapper = ThirdSectionMapper()
    private val fourthSectionMapper = FourthSectionMapper()
    private val fifthSectionMapper = FifthSectionMapper()

    /**
     * Combines the five section mappers into the single StatementMapper that both submit and save
     * use, so both paths build statements the same way.
     */
    private val statementMapper = StatementMapper(
            firstSectionMapper,
            secondSectionMapper,
            fourthSectionMapper,
            thirdSectionMapper,
            fifthSectionMapper)

    /**
     * Emits the Delete variants of the view state, and any failure is wrapped in DeleteError.
     */
    private fun deleteAccidentStatementBd(id: String): o_2<AccidentStatementDataViewState> = accidentStatementInteractor.removeLocalAccidentStatementItem(id)
            .d(o_2.d0(AccidentStatementDataViewState.DeleteLoading))
            .k(AccidentStatementDataViewState::class.java)
            .z0(AccidentStatementDataViewState.DeleteCompleted)
            .p0(AccidentStatementDataViewState::DeleteError)

    /**
     * toStatement runs as soon as this function is called, before the save request is made; the
     * emitted states mirror the delete path, using the Save variants.
     */
    private fun saveAccidentStatementBd(data: AccidentStatementData): o_2<AccidentStatementDataViewState> = accidentStatementInteractor.saveAccidentStatementToDatabase(statementMapper.toStatement(data))
            .d(o_2.d0(AccidentStatementDataViewState.SaveLoading))
            .k(AccidentStatementDataViewState::class.java)
            .z0(AccidentStatementDataViewState.SaveCompleted)
            .p0(AccidentStatementDataViewState::SaveError)

    /**
     * A submit reports its outcome with SaveCompleted or SaveError rather than with
     * submit-specific states; SubmitLoading is produced only after an id has been returned.
     */
    private fun submitAccidentStatement(data: AccidentStatementData): o_2<AccidentStatementDataViewState> {
        // Keeps the id returned for the submitted statement
        val submitIntent: (String) -> r_2<out AccidentStatementDataViewState> = {
            newAccidentStatementId = it
            o_2.d0(AccidentStatementDataViewState.SubmitLoading)
        }

        return accidentStatementInteractor
                .submitAccidentStatement(statementMapper.toStatement(data))
                .n(submitIntent)
                .k(AccidentStatementDataViewState::class.java)
                .z0(AccidentStatementDataViewState.SaveCompleted)
                .p0(AccidentStatementDataViewState::SaveError)
    }

    override fun e() {
        val submitAccidentStatementViewState = g(AccidentStatementDataIntent::submitAccidentStatementIntent)
                .F0 { submitAccidentStatement(it) }
        val saveAccidentStatementDbViewState = g(AccidentStatementDataIntent::saveAccidentStatementDbIntent)
                .F0 { saveAccidentStatementBd(it) }
        val deleteAccidentStatementDbViewState = g(AccidentStatementDataIntent::deleteAccidentStatementDbIntent)
                .F0 { deleteAccidentStatementBd(it) }
        // All three intent streams feed a single render call, so the states from submit, save and
        // delete reach StateRenderer.render by the same path.
        i(
                o_2.i0(
                        submitAccidentStatementViewState,
                        saveAccidentStatementDbViewState,
                        deleteAccidentStatementDbViewState
                ),
                StateRenderer::render
        )
    }
}
