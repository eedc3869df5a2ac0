/*
 * Shows a paged list of benefits near the user. Each page request first gets the user's location,
 * then asks the benefits interactor for the page at an offset. The initial-load and load-more
 * intents each produce view states; these are merged and passed to the state renderer. The
 * benefits field is shared between the two: an initial load replaces it with the first page, and
 * each later page is added to the end of whatever was stored last.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefits_list

import benefits_mapping.BenefitsMapper
import benefits_paging.BenefitsRequest
import optional_extensions.toNullable
import pg.o_2
import pt.raldalix.domain.interactors.benefits.BenefitsInteractor
import pt.raldalix.domain.interactors.device_state.GpsStateInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import state_rendering.StateRenderer
import benefits_list_mvi.BenefitsListIntent
import benefits_list_mvi.BenefitsListViewState
import benefits_model.Benefit

class BenefitsListFragmentPresenter(
    private val gpsStateInteractor: GpsStateInteractor,
    private val benefitsInteractor: BenefitsInteractor
) :
    BaseVVMultiservicesPresenter<BenefitsListIntent, BenefitsListViewState>() {
    /**
     * Written by the initial load; loadMoreBenefits appends each new page to it.
     */
    private var benefits = listOf<Benefit>()

    private fun loadBenefits(): o_2<BenefitsListViewState> {
        // keeps the first page so later pages can be appended to it
        return getBenefitsList(0).s {
            benefits = it.benefits
            // The count shown here is the total that came with the page, while loadMoreBenefits
            // reports how many benefits are held.
            BenefitsListViewState.Loaded(0, it.total, it.benefits)
        }
            .z()
            .k(BenefitsListViewState::class.java)
            .z0(BenefitsListViewState.Loading)
            .p0 {
                BenefitsListViewState.Error(it)
            }
    }

    private fun loadMoreBenefits(request: BenefitsRequest): o_2<BenefitsListViewState> {
        // the loaded state carries the already loaded benefits followed by the new page
        return getBenefitsList(request.offset).s {
            // Pages are added in arrival order with no check for repeats. For example, 20 held
            // plus a page of 10 gives 30, which becomes the count below.
            benefits = benefits + it.benefits
            BenefitsListViewState.Loaded(request.offset, benefits.size, benefits.toList())
        }
            .z()
            .k(BenefitsListViewState::class.java)
            .z0(BenefitsListViewState.LoadingMore)
            .p0 {
                BenefitsListViewState.Error(it)
            }
    }

    override fun bindIntents() {
        val startInitialLoadingViewState = intent(BenefitsListIntent::startInitialLoading)
            .F0 { loadBenefits() }

        val loadMoreViewState = intent(BenefitsListIntent::loadMore)
            .F0 { loadMoreBenefits(it) }

        // Both state streams go through a single render binding.
        val states = o_2.h0(startInitialLoadingViewState, loadMoreViewState)

        bind(states, StateRenderer::renderViewState)
    }

    /**
     * The benefits request is built from the location result, and an empty optional is passed on
     * as a null location.
     */
    private fun getBenefitsList(offset: Int) =
        gpsStateInteractor.getUserLocation().k { optional ->
            this.benefitsInteractor.getBenefitsList(BenefitsMapper, offset,
                optional.toNullable())
        }
}
