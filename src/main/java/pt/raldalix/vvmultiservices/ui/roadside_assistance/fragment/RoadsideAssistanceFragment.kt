/*
 * Shows four roadside assistance instructions in a swipeable pager and lets the user request help
 * by phone. View states arrive through render, which switches the request view between loading,
 * coordinates, a GPS prompt and location unavailable, or shows an error. The fragment sends events
 * back through two relays, one fired on every resume and one fired whenever a state asks to retry
 * location. GPS requests come from two click streams merged together, and the request assistance
 * button dials the customer support number.
 */
package pt.raldalix.vvmultiservices.ui.roadside_assistance.fragment

import adapter.RoadsideAssistanceAdapter
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import model.RoadsideAssistanceItem
import observer.DisposableConsumer
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.raldalix.vvmultiservices.databinding.FragmentRoadsideAssistanceBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import roadside.RoadsideAssistanceView

/**
 * The binding inflater is a constructor parameter with a default, so another inflater can be
 * supplied; getBindingInflater hands it to the base fragment.
 */
class RoadsideAssistanceFragment constructor(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentRoadsideAssistanceBinding = FragmentRoadsideAssistanceBinding::inflate
) : BaseVVMultiservicesFragment<RoadsideAssistanceView, RoadsideAssistancePresenter,
        FragmentRoadsideAssistanceBinding>(), RoadsideAssistanceView {

    /**
     * Loading, Idle, Completed, SearchRequested and FieldsVisible states leave the view unchanged.
     */
    override fun render(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.LoadingState -> {

            }
            is AddAssociatedUserViewState.SearchResultState -> {
                binding.requestAssistanceView.showLocationUnavailable()
            }
            is AddAssociatedUserViewState.ContentState -> {
                // A shown content state restarts location by showing loading and emitting a retry;
                // otherwise location is reported unavailable.
                if (viewState.isShown) {
                    binding.requestAssistanceView.showLocationLoading()
                    retryRelay.accept(Unit)
                } else {
                    binding.requestAssistanceView.showLocationUnavailable()
                }
            }
            is AddAssociatedUserViewState.CoordinatesState -> {
                // Without coordinates the GPS prompt is shown instead.
                if (viewState.coordinates != null) {
                    binding.requestAssistanceView.showCoordinates(viewState.coordinates)
                } else {
                    binding.requestAssistanceView.showGpsPrompt(true)
                }
            }
            is AddAssociatedUserViewState.IdleState -> Unit
            is AddAssociatedUserViewState.ErrorMessageState -> {
                showError(viewState.message)
            }
            is AddAssociatedUserViewState.ErrorState -> {
                // An error shows no message; it shows loading again and emits a retry, so each
                // ErrorState adds one more emission on getRetryObservable.
                binding.requestAssistanceView.showLocationLoading()
                retryRelay.accept(Unit)
            }
            is AddAssociatedUserViewState.CompletedState -> Unit
            is AddAssociatedUserViewState.GpsPromptState -> {
                binding.requestAssistanceView.showGpsPrompt(true)
            }
            is AddAssociatedUserViewState.SearchRequestedState -> Unit
            is AddAssociatedUserViewState.GpsErrorState -> {
                // GPS errors appear as a dialog rather than inside the request view.
                showMessageDialog(
                    R.string.information,
                    R.string.error_check_gps_state
                )
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Emits on every resume, including the first, so subscribers to getResumeObservable can
        // recheck location whenever the screen returns.
        resumeRelay.accept(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }

    /**
     * A PublishRelay delivers only to current subscribers and never errors or completes, so values
     * emitted before anyone subscribes are lost.
     */
    private val retryRelay: PublishRelay<Unit> = PublishRelay.create()
    private val resumeRelay: PublishRelay<Unit> = PublishRelay.create()

    override fun getRetryObservable(): Observable<Unit> {
        return retryRelay
    }

    override fun getResumeObservable(): Observable<Unit> = resumeRelay

    /**
     * Runs from onViewCreated, so binding exists here; the adapter and its items are built lazily
     * on this first access.
     */
    private fun setupViewPager() {
        binding.vpAssistance.adapter = roadsideAssistanceAdapter
        binding.vpAssistance.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                // Reports the selected page index, 0 to 3 for the four items, to analytics.
                analyticsRepository.trackPageSelected(this@RoadsideAssistanceFragment.javaClass, position)
            }
        })
        binding.dotsIndicator.attachTo(binding.vpAssistance)
        binding.requestAssistanceView
            .requestAssistanceClicks()
            .subscribe(
                object : DisposableConsumer<Unit>(compositeDisposable) {
                    // Each click dials customer support; the consumer is given compositeDisposable
                    // so the subscription is tied to it.
                    override fun onNext(t: Unit) {
                        super.onNext(t)
                        dialCustomerSupport()
                    }

                }
            )
    }

    private val roadsideAssistanceAdapter: RoadsideAssistanceAdapter by lazy {
        RoadsideAssistanceAdapter(items)
    }

    /**
     * List order is the page order; each item pairs a drawable with its instruction text.
     */
    private val items: List<RoadsideAssistanceItem> by lazy {
        listOf(
            RoadsideAssistanceItem(
                image = R.drawable.ic_road_assistance_first_instruction,
                text = R.string.roadside_assistance_first_instruction
            ),
            RoadsideAssistanceItem(
                image = R.drawable.ic_road_assistance_second_instruction,
                text = R.string.roadside_assistance_second_instruction
            ),
            RoadsideAssistanceItem(
                image = R.drawable.ic_road_assistance_third_instruction,
                text = R.string.roadside_assistance_third_instruction
            ),
            RoadsideAssistanceItem(
                image = R.drawable.ic_road_assistance_fourth_instruction,
                text = R.string.roadside_assistance_four_instruction
            )
        )
    }

    /**
     * isAnalyticsEnabled returns this flag, which starts false.
     */
    private var analyticsEnabled: Boolean = false

    override fun isAnalyticsEnabled(): Boolean = analyticsEnabled

    override fun isLandscapeOnly(): Boolean = true

    override fun getToolbarHome(): ToolbarHome = ToolbarHome.ARROW

    override fun getToolbarColor(): Toolbar {
        return Toolbar.GREEN_GRADIENT
    }

    override fun getBindingInflater(): (LayoutInflater) -> FragmentRoadsideAssistanceBinding {
        return viewBindingLayoutInflater
    }

    override fun getTitle(): String {
        return getString(R.string.roadside_assistance)
    }

    /**
     * Either the location authorization click or the GPS click counts as a GPS request, so the
     * merged stream emits for both.
     */
    override fun requestGpsClicks(): Observable<Unit> {
        return binding.requestAssistanceView
            .locationAuthorizationClicks()
            .mergeWith(binding.requestAssistanceView.requestGpsClick())
    }

    companion object

    override fun onViewCreatedHook() {
        super.onViewCreatedHook()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // Results for request code 300 are not passed on to the base fragment
            300 -> {

            }
            else -> {
                // The branch depends only on requestCode, so resultCode and data for code 300 are
                // never read.
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    private fun dialCustomerSupport() {
        // Takes the support number from string resources; requireContext throws if the fragment is
        // no longer attached.
        VVIntentUtils.dial(requireContext(), getString(R.string.customer_support_contact_number))
    }
}
