/*
 * Lists benefits in a RecyclerView whose adapter shows a loading indicator and tracks whether the
 * end of the list is reached. A MultiStateView switches between loading, error and content as view
 * states arrive in showViewState. Page requests reach the presenter through two streams:
 * getInitialPage turns every emission of createStateObservable into page 0, and getPages exposes a
 * subject that emitPage feeds with later page numbers. Tapping an item opens BenefitDetailActivity
 * with fields copied from the clicked list item.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefits_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import benefitsitem.BenefitItemListener
import benefitsitem.BenefitsListItem
import benefitslist.BenefitsListView
import databinding.FragmentBenefitsListBinding
import io.reactivex.rxjava3.subjects.PublishSubject
import paging.PageModel
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.BenefitDetailActivity
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.model.BenefitDetailModel
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefits_list.adapter.BenefitsAdapter
import sectioned.SectionedAdapter
import util.RecyclerViewUtils
import wi.o_2

class BenefitsListFragment(
    override val bindingInflater: (LayoutInflater) -> FragmentBenefitsListBinding = FragmentBenefitsListBinding::inflate
) : BaseVVMultiservicesFragment<BenefitsListView, AddAssociatedUserPresenter, FragmentBenefitsListBinding>(),
    BenefitsListView,
    BenefitItemListener, SectionedAdapter.Listener {

    private val adapter: BenefitsAdapter by lazy { BenefitsAdapter(this) }
    /**
     * A PublishSubject delivers only to current subscribers, so pages emitted before getPages is
     * subscribed to are dropped.
     */
    private val pageSubject: PublishSubject<PageModel> = PublishSubject.create()

    override fun showViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.Charging -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.LOADING

                adapter.setLoading(loading = true, showEmptyState = true)
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                // When handleError returns true, nothing else changes here, so the adapter and
                // MultiStateView keep their previous state.
                if (handleError(failure = viewState.error, isLastPage = false)) {
                    // User should see nothing
                } else {
                    adapter.setLoadingVisible(isVisible = false)
                    binding.multiStateView.viewState = MultiStateView.ViewState.ERROR
                }
            }
            is AddAssociatedUserViewState.CompletedState -> {
                // Completion turns the loading indicator on; the next FieldsVisibleState or an
                // unhandled error turns it off again.
                adapter.setLoadingVisible(isVisible = true)
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                adapter.setLoadingVisible(isVisible = false)
                adapter.setItems(viewState.items)
                // currentPage is read after setItems has run; for example, currentPage 3 against
                // viewState.page 3 marks the end, while 2 against 3 does not.
                adapter.setEndReached(adapter.currentPage == viewState.page)
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
        }
    }

    override fun onItemClicked(
        itemClicked: BenefitsListItem,
        position: Int,
        viewClicked: View
    ) {

        BenefitDetailActivity.start(requireActivity(), BenefitDetailModel(
            benefitId = itemClicked.id,
            title = itemClicked.name,
            image = itemClicked.image,
            partnerLogo = itemClicked.partnerLogo,
            partnerLogoLink = itemClicked.urlShare
        ))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lazy adapter is first created here, with this fragment as its argument, after
        // super.onViewCreated has run.
        binding.rvAdvantagesList.adapter = adapter
        RecyclerViewUtils.applyDefaults(binding.rvAdvantagesList)
    }

    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW

    override fun getPages(): o_2<PageModel> = pageSubject

    override fun getInitialPage(): o_2<PageModel> {
        // Every emission, whatever its value, restarts loading from page 0.
        return createStateObservable().map { PageModel(0) }
    }

    override fun emitPage(page: Int) {
        pageSubject.onNext(PageModel(page))
    }

    override val toolbarColor: VVColor.Toolbar
        get() = VVColor.Toolbar.TRANSPARENT_GREEN
    override val title2: String
        get() = getString(R.string.advantages)
    override val isLandscapeOnly: Boolean
        get() = true
}
