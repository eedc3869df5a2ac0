/*
 * Loads the full detail for a travel tip that the view sends and turns it into view states. The
 * incoming TravelTipsDetail supplies the ids for the interactor request, which always uses the
 * same context. The fetched detail fills only summary, location, the three link fields and ad into
 * a copy of the incoming one, so every other field keeps the value the view sent. The chain also
 * passes Empty to z0. The error lambda builds Error from its argument.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips_detail

import pg.o_2
import pt.raldalix.domain.interactors.travel_tips.TravelTipsInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.travel_tips_detail.models.TravelTipsDetail
import staterender.StateRenderer
import traveltipsdetail.TravelTipsDetailView
import traveltipsdetail.TravelTipsDetailViewState
import traveltipsdetailcontext.TravelTipsDetailRequestContext

class TravelTipsDetailActivityPresenter(private val travelTipsInteractor: TravelTipsInteractor) :
    BaseVVMultiservicesPresenter<TravelTipsDetailView, TravelTipsDetailViewState>() {

    /**
     * This single context is reused for every detail request this presenter makes.
     */
    private val requestContext = TravelTipsDetailRequestContext()

    /**
     * cityId and categoryId must be non-null on the incoming detail, because !! throws
     * NullPointerException while the arguments are evaluated, before the interactor is called.
     * tagId and fileType may be null.
     */
    private fun loadTravelTipDetail(travelTipsDetail: TravelTipsDetail): o_2<TravelTipsDetailViewState> {
        return travelTipsInteractor.getTravelTipsDetail(
            requestContext,
            cityId = travelTipsDetail.cityId!!,
            categoryId = travelTipsDetail.categoryId!!,
            tagId = travelTipsDetail.tagId,
            fileType = travelTipsDetail.fileType,
        ).n {
            // Keep the given detail and fill in the fields from the fetched one
            o_2.d0(
                TravelTipsDetailViewState.Loaded(
                    travelTipsDetail.copy(
                        summary = it.summary,
                        location = it.location,
                        externalUrl = it.externalUrl,
                        countryUrl = it.countryUrl,
                        linkToSeePlace = it.linkToSeePlace,
                        ad = it.ad
                    )
                )
            )
        }.k(TravelTipsDetailViewState::class.java)
            .z0(TravelTipsDetailViewState.Empty)
            .p0 {
                TravelTipsDetailViewState.Error(it)
            }
    }

    /**
     * There is only one intent here, so its state stream goes straight to render without being
     * combined with another stream, as the list presenter does.
     */
    override fun bindIntents() {
        val loadDetailTravelTipsState =
            intent(TravelTipsDetailView::loadTravelTipDetailIntent)
                .F0 { travelTipsDetail ->
                    loadTravelTipDetail(travelTipsDetail)
                }
        render(loadDetailTravelTipsState, StateRenderer::renderState)
    }
}
