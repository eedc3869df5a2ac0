/*
 * Drives the start of a charging session. A 60-second countdown runs next to a start button, and
 * each button click or repeat emission is turned into a ChargingRequest through prepare(). The
 * presenter answers through renderState. A search result publishes an activation update on
 * activateSubject, and a visible-fields or charging state builds in-progress data and publishes it
 * on its own subject. An error state whose activity step is ACTIVE or PENDING_TERMINATE opens
 * ChargingInProgressActivity and finishes the host. renderState shares the in-progress data and
 * the started flag across calls.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.fragments.start_charging_process

import android.content.Context
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import charginglistener.StartChargingProcessView
import basefragment.BaseBindingFragment
import chargingview.StartChargingFragmentView
import pt.talrezo.clientes.R
import pt.talrezo.echarging.linkbeyond.models.EChargingOnGoingServices
import pt.talrezo.echarging.ui.map.enums.ActivityStepStatusEnum
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingStartChargingData
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.activity.charging_inprogress.ChargingInProgressActivity
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingInProgressData
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsOverlayActivity
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsTypes
import chargingrequests.ActivityStepStatusUpdate
import chargingrequests.ChargingRequest
import databinding.FragmentStartChargingProcessBinding

/**
 * Fragment that starts the charging process.
 * Activates and waits for confirmation, then sends to in progress screen.
 */
class StartChargingProcessFragment(
    private val viewBindingLayoutInflater: (LayoutInflater) -> FragmentStartChargingProcessBinding = FragmentStartChargingProcessBinding::inflate
) : BaseBindingFragment<StartChargingFragmentView, StartChargingProcessPresenter, FragmentStartChargingProcessBinding>(),
    StartChargingFragmentView {

    /**
     * Set only when the host context implements StartChargingProcessView; prepare() reads it on
     * every click, so hosts must implement that interface before any click arrives.
     */
    private lateinit var chargingListener: StartChargingProcessView
    private val repeatSubject by lazy { PublishSubject.create<Unit>() }
    private val activateSubject by lazy { PublishSubject.create<ActivityStepStatusUpdate>() }
    private val eChargingInProgressDataPublishSubject by lazy { PublishSubject.create<EChargingInProgressData>() }
    /**
     * Read lazily from the "EXTRA_START_MODEL" argument on first use; it may be null, so every
     * read goes through safe calls and blank fallbacks.
     */
    private val initialModel by lazy { requireArguments().getParcelable<EChargingStartChargingData>("EXTRA_START_MODEL") }
    /**
     * Holds the latest in-progress data, which ErrorState copies with a new activity step; while
     * it is null, the ACTIVE/PENDING_TERMINATE branch does nothing.
     */
    private var inProgressData: EChargingInProgressData? = null
    /**
     * Updated only by the Charging state and passed on to ChargingInProgressActivity.
     */
    private var chargingStarted = false

    /**
     * Gives the user 60 seconds to start, ticking every second; showStartingLayout, onBackClicked
     * and onDestroyView cancel it.
     */
    private val timeoutTimer =
        object : CountDownTimer(60000L, 1000L) {

            override fun onTick(millisUntilFinished: Long) {
                try {
                    // Any exception from updating the timer view is swallowed, so a late tick
                    // cannot crash the fragment.
                    binding.timerView.updateRemainingTime(millisUntilFinished)
                } catch (e: Exception) {
                    // Ignore
                }
            }

            override fun onFinish() {
                // requireActivity() throws when the fragment is detached, so the timeout only
                // presses back while it is still added.
                if (isAdded) {
                    requireActivity().onBackPressed()
                }
            }
        }

    override fun getLogoDrawableRes() = R.drawable.ic_via_verde_electric_logo

    override fun getBindingInflater() = viewBindingLayoutInflater

    override fun renderState(viewState: AddAssociatedUserViewState) {

        when (viewState) {
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                // Shows the waiting layout first, which also cancels the countdown, so the timeout
                // cannot send the user back while the start is being processed.
                showStartingLayout()
                inProgressData =
                    EChargingInProgressData(EChargingOnGoingServices(viewState.data.serviceData!!))
                inProgressData?.run {
                    eChargingInProgressDataPublishSubject.onNext(this)
                }
            }
            is AddAssociatedUserViewState.SearchRequestedState -> {
                WarningsOverlayActivity.start(
                    requireContext(),
                    WarningsTypes.MOBI_E_SERVICE_NOT_ACTIVATED
                )
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                WarningsOverlayActivity.start(requireContext(), WarningsTypes.CHARGER_UNAVAILABLE)
            }
            is AddAssociatedUserViewState.ContentState -> {
            }
            is AddAssociatedUserViewState.ErrorState -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                // The view is switched to content first, so a previous LOADING spinner is cleared
                // whatever the status turns out to be.
                when (viewState.activityStep.status) {
                    ActivityStepStatusEnum.ACTIVE, ActivityStepStatusEnum.PENDING_TERMINATE -> {
                        inProgressData?.onGoingServices?.run {
                            // Rebuilds the in-progress data with the step from the state through
                            // three nested copies; if any link in the chain is null, no navigation
                            // happens.
                            serviceData?.copy(activityStep = viewState.activityStep)
                                ?.let { newData ->
                                    inProgressData?.onGoingServices?.copy(serviceData = newData)
                                        ?.let { newInProgressServices ->
                                            inProgressData?.copy(onGoingServices = newInProgressServices)
                                                ?.let {
                                                    ChargingInProgressActivity.start(
                                                        requireContext(),
                                                        it,
                                                        chargingStarted
                                                    )
                                                    // Finishing the host activity keeps back navigation
                                                    // from returning to this start screen.
                                                    requireActivity().finishAfterTransition()
                                                }
                                        }
                                }
                        }
                    }
                    ActivityStepStatusEnum.TERMINATED, ActivityStepStatusEnum.CLOSED, ActivityStepStatusEnum.ABORTED -> {
                        //When charging is terminated/closed/aborted, warning user that we had connection issues
                        WarningsOverlayActivity.start(
                            requireContext(),
                            WarningsTypes.CHARGER_COMMUNICATION_FAILURES
                        )
                    }

                    else -> {
                    }
                }
            }
            is AddAssociatedUserViewState.SearchResultState -> {
                // Asks for the current activity step to be set to ACTIVE; a missing step id is
                // sent as an empty string.
                activateSubject.onNext(
                    ActivityStepStatusUpdate(
                        (viewState.data.serviceData?.activityStep?.activityStepId).orEmpty(),
                        ActivityStepStatusEnum.ACTIVE.code
                    )
                )
            }
            is AddAssociatedUserViewState.CompletedState -> {
                binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }
            is AddAssociatedUserViewState.LoadingState -> {
                // Only a carried error is acted upon, via handleErrorOrLogin.
                viewState.error?.run {
                    handleErrorOrLogin(this)
                }
            }
            is AddAssociatedUserViewState.Charging -> {
                chargingStarted = viewState.started
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                // Runs only when the start model already carries on-going service data and
                // isChargingStartPending() is false. It builds the in-progress data from that
                // model, shows the waiting layout, rebinds the service view and publishes the
                // data.
                if (initialModel?.initServiceOnGoingData != null && isChargingStartPending().not()) {
                    inProgressData =
                        EChargingInProgressData(EChargingOnGoingServices(initialModel?.initServiceOnGoingData!!))
                    showStartingLayout()
                    bindServiceView()
                    inProgressData?.run {
                        eChargingInProgressDataPublishSubject.onNext(this)
                    }
                }
            }
            else -> {
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the interface, chargingListener stays uninitialised.
        if (context is StartChargingProcessView) {
            chargingListener = context
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    override fun onDestroyView() {
        // The timer is cancelled before the view is torn down, so no tick or finish fires against
        // a destroyed view.
        cancelTimer()
        super.onDestroyView()
    }

    private fun setupViews() {
        // Binds the service, sets up the footer and starts the countdown, then shows the title,
        // timer message and starting layout.
        bindServiceView()
        setupFooter()
        // The countdown runs from view creation until the starting layout appears, the user goes
        // back or the view is destroyed.
        startTimer()
        binding.tvTitle.show()
        binding.tvStartTimerMessage.show()
        binding.clStartingLayout.show()
    }

    private fun bindServiceView() {
        initialModel?.selectedService?.let { binding.serviceView.setupView(it) }
    }

    private fun setupFooter() {
        // Configures the footer with an enabled start button labelled with the start-charging
        // text.
        stepFooter.run {
            show()
            setup(true, true)
            with(button) {
                isEnabled = true
                text = context.getString(R.string.init_charging)
            }
            initialModel?.run {
                // When a charger is already selected, the back button is made invisible;
                // otherwise, or when there is no start model, back cancels the timer and navigates
                // back.
                if (isChargerAlreadySelected) {
                    backButton.invisible()
                } else {
                    backButton.setOnClickListener { onBackClicked() }
                }
            } ?: backButton.setOnClickListener { onBackClicked() }
        }
    }

    private fun onBackClicked() {
        // Cancelling first keeps the timer's onFinish from pressing back a second time.
        cancelTimer()
        requireActivity().onBackPressed()
    }

    private fun startTimer() {
        timeoutTimer.start()
    }

    private fun cancelTimer() {
        timeoutTimer.cancel()
    }

    /**
     * Switches from the countdown screen to the waiting view and disables the start button, so no
     * further request can be sent from it.
     */
    private fun showStartingLayout() {
        cancelTimer()
        binding.tvTitle.gone()
        binding.tvStartTimerMessage.gone()
        binding.clStartingLayout.gone()
        binding.llError.gone()
        binding.svWait.show()
        stepFooter.button.isEnabled = false
        binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
    }

    /**
     * Each footer click or repeat emission records an analytics event and then builds a
     * ChargingRequest from the start model, with any missing field sent as an empty string.
     */
    override fun prepare(): Observable<ChargingRequest> = Observable.merge(
        stepFooter.buttonClicks,
        repeatSubject
    ).map {
        //Analytics
        if (chargingListener.isAlreadyBooked()) {
            // The analytics event depends on whether the listener reports an existing booking.
            analyticsRepository.startChargingBooked()
        } else {
            analyticsRepository.startChargingNow()
        }
        ChargingRequest(
            initialModel?.offerId.orEmpty(),
            offerLocationId = initialModel?.locationId.orEmpty(),
            groupId = initialModel?.groupId.orEmpty(),
            vvMobiOperatorId = initialModel?.operatorId.orEmpty(),
            evseId = initialModel?.code.orEmpty()
        )
    }

    /**
     * The presenter subscribes here to receive the activation update emitted for
     * SearchResultState.
     */
    override fun observeActivateSubject() = activateSubject

    /**
     * Emits in-progress data built by the FieldsVisibleState and Charging states.
     */
    override fun observeInProgressData() = eChargingInProgressDataPublishSubject

    /**
     * Repeat clicks come from retryClicks().
     */
    override fun observeRepeatClicks(): Observable<Unit> = retryClicks()
}
