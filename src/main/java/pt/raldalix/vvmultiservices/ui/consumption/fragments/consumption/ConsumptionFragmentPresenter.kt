/*
 * Turns the consumption screen's user-type and chart intents into view states and passes them to
 * the renderer. Chart loads use the dates in filterData, swap an empty result for one placeholder
 * chart, and keep the result in chartSuccess so later cached requests can reuse it. Loading the
 * user type first marks the in-app review to be shown, then pairs the session user type with the
 * FAQ URL. Set filterData before a chart request for its dates to apply.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption

import consumptionview.ConsumptionFragmentViewState
import consumptionview.ConsumptionIntents
import mappers.ChartMapper
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.consumptions.ConsumptionInteractor
import pt.raldalix.domain.interactors.review.ReviewInteractor
import pt.raldalix.domain.interactors.session.SessionInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption.models.ConsumptionChart
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter.model.ConsumptionFilterData
import requests.ChartRequest
import views.StateRenderer

class ConsumptionFragmentPresenter(
    private val reviewInteractor: ReviewInteractor,
    private val sessionInteractor: SessionInteractor,
    private val accountInteractor: AccountInteractor,
    private val consumptionInteractor: ConsumptionInteractor
) : BaseVVMultiservicesPresenter<ConsumptionIntents, ConsumptionFragmentViewState>() {

    /**
     * Assigned only after a chart loads; loadChart checks isInitialized first, because reading it
     * before then throws.
     */
    lateinit var chartSuccess: ConsumptionFragmentViewState.ChartSuccessState
    /**
     * Read again on every chart fetch, so later changes apply to the next non-cached request.
     */
    var filterData = ConsumptionFilterData()

    /**
     * Both intent streams are combined and handed to subscribeRendered with StateRenderer.render.
     */
    override fun bindIntents() {
        val userType = intent(ConsumptionIntents::userType)
            .F0 { loadUserType() }
        val chart = intent(ConsumptionIntents::chart)
            .F0 { loadChart(it) }

        val stateObservable = o_2.h0(userType, chart)

        subscribeRendered(stateObservable, StateRenderer<ConsumptionFragmentViewState>::render)
    }

    /**
     * The last chart is reused only when the request is cached and a load has succeeded, so a
     * cached first request still fetches. Failures become ChartError carrying the throwable.
     */
    private fun loadChart(request: ChartRequest): o_2<ConsumptionFragmentViewState> =
        if (request.isCached && ::chartSuccess.isInitialized) o_2.d0(chartSuccess) else {
            consumptionInteractor.getConsumptionsChart(
                mapper = ChartMapper,
                startDate = filterData.startDate,
                endDate = filterData.endDate
            ).s {
                // An empty result is shown as a single placeholder chart
                val list = if (it.isEmpty()) listOf(
                    ConsumptionChart(
                        title = "",
                        items = listOf(ConsumptionChart.Item()),
                        isEmpty = true
                    )
                ) else it
                // Stored with its request so a later cached request gets both back.
                chartSuccess = ConsumptionFragmentViewState.ChartSuccessState(list, request)
                chartSuccess
            }.z()
                .k(ConsumptionFragmentViewState::class.java)
                .z0(ConsumptionFragmentViewState.ChartLoadingState)
                .p0 { ConsumptionFragmentViewState.ChartError(it) }
        }

    /**
     * setShowInAppReview runs before the user type and FAQ URL are fetched and joined into
     * UserTypeState; failures become Error.
     */
    private fun loadUserType(): o_2<ConsumptionFragmentViewState> =
        reviewInteractor.setShowInAppReview()
            .d(
                v_2.I(
                    sessionInteractor.getUserType(),
                    accountInteractor.getFaqsUrl(),
                    ConsumptionFragmentViewState::UserTypeState
                ).z()
            )
            .k(ConsumptionFragmentViewState::class.java)
            .withLoadingState(
                ConsumptionFragmentViewState.UserTypeLoadingState,
                ConsumptionFragmentViewState.UserTypeEmptyState
            )
            .p0 { ConsumptionFragmentViewState.Error(it) }

    /**
     * Returns the UserTypeState class, not its ConsumptionFragmentViewState parent.
     */
    override fun viewStateClass(): Class<ConsumptionFragmentViewState.UserTypeState> =
        ConsumptionFragmentViewState.UserTypeState::class.java
}
