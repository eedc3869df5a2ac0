/*
 * Shows the waiting screen while a charging session is being closed. A chronometer runs from the
 * session's start date, and the screen moves to the success screen once the step reaches a final
 * status. updateState turns each trigger into a request to mark the current activity step
 * TERMINATED, and chargingInfo replays the launch data on every resume. View states come back
 * through renderState. A completed state with a final status schedules navigation 3 seconds later,
 * and onPause and onResume cancel and re-post that pending Runnable so that it fires only after a
 * resume with no pause in between.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.finish_charging.activities.finish_charging

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.Chronometer
import chargingmodel.FinishChargingStepModel
import chargingview.FinishChargingView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.echarging.ui.map.enums.ActivityStepStatusEnum
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.ActivityFinishChargingBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.FragmentDialogs
import pt.raldalix.vvmultiservices.ui.e_charging.finish_charging.activities.finish_charging_success.FinishChargingSuccessActivity
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingInProgressData
import pt.raldalix.vvmultiservices.utils.QualtricsUtils
import timeformat.DurationFormatter

class FinishChargingActivity(override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityFinishChargingBinding = ActivityFinishChargingBinding::inflate) :
    BaseVVMultiservicesActivity<FinishChargingView, FinishChargingPresenter, ActivityFinishChargingBinding>(),
    FinishChargingView {

    /**
     * Set only from a DataState while Qualtrics is enabled. Otherwise it stays null, and its
     * current value is forwarded as-is to the success screen.
     */
    private var qualtricsData: QualtricsUtils.QualtricsData? = null
    private val repeatSubject by lazy { PublishSubject.create<Unit>() }
    /**
     * Emits the launch data on every onResume. As a PublishSubject it keeps no value, so only
     * subscribers present at that moment receive it.
     */
    private val stateSubject: PublishSubject<EChargingInProgressData> = PublishSubject.create()
    private val navigationHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the scheduled jump to the success screen. It is non-null only between scheduling in
     * renderState and the run, so onPause can cancel it and onResume can post it again.
     */
    private var pendingNavigation: Runnable? = null
    /**
     * Read lazily from the extra written by launch. The !! makes the first access throw if the
     * activity was started without that extra.
     */
    val info by lazy { intent.getParcelableExtra<EChargingInProgressData>(EXTRA_INFO)!! }

    companion object {
        private const val EXTRA_INFO = "EXTRA_INFO"

        /**
         * Does nothing when context is null.
         */
        fun launch(context: Context?, data: EChargingInProgressData) {
            context?.apply {
                startActivity(
                    Intent(
                        this,
                        FinishChargingActivity::class.java
                    ).putExtra(EXTRA_INFO, data)
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewBinding.toolbar.initAsBack(getString(R.string.via_verde_electric))
        setupViews()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.chronometer.stop()
        // Cancels the scheduled navigation but keeps the reference, so onResume can post it again.
        pendingNavigation?.let { navigationHandler.removeCallbacks(it) }
    }

    override fun onResume() {
        super.onResume()
        viewBinding.chronometer.start()
        pendingNavigation?.let {
            navigationHandler.removeCallbacks(it)
            // Re-posting restarts the full 3000 ms delay. For example, pausing 2 s into the wait
            // and then resuming means another 3 s before navigating. Removing first keeps a second
            // copy from being queued.
            navigationHandler.postDelayed(it, 3000L)
        }
        stateSubject.onNext(info)
    }

    private fun Chronometer.updateChronometerText() {
        // The base is treated as wall-clock epoch milliseconds, as set from startActivityStepDate,
        // rather than as elapsedRealtime. For a start 330000 ms ago, the text is
        // formatElapsed(330000).
        val period = (System.currentTimeMillis() - this.base)
        this.text = DurationFormatter().formatElapsed(period)
    }

    @SuppressLint("SimpleDateFormat")
    private fun setupChronometer() {
        // Without a start date, the chronometer keeps its default base.
        info.onGoingServices.serviceData.activityStep?.startActivityStepDate?.let {
            viewBinding.chronometer.base = it.toLong()
        }
        // On each tick, the listener replaces the default text with the epoch-based elapsed time.
        viewBinding.chronometer.setOnChronometerTickListener {
            it.updateChronometerText()
        }
    }

    private fun setupViews() {
        setupChronometer()
    }

    override fun initialState(): Observable<Unit> {
        return observeInitialState()
    }

    override fun chargingInfo(): Observable<EChargingInProgressData> {
        return stateSubject
    }

    override fun updateState(): Observable<FinishChargingStepModel> {
        // Each emission, from either source, becomes a request to set the current activity step to
        // TERMINATED. A missing step yields an empty id.
        return Observable.merge(observeInitialState(), repeatSubject).map {
            FinishChargingStepModel(
                info.onGoingServices.serviceData.activityStep?.activityStepId
                    ?: "",
                ActivityStepStatusEnum.TERMINATED.code
            )
        }
    }

    private fun navigateToSuccess(
        viewState: FinishChargingViewState
    ) = run {
        // The cast holds because this is called only from the CompletedState branch of
        // renderState.
        FinishChargingSuccessActivity.launch(
            this,
            info.onGoingServices.serviceData,
            (viewState as FinishChargingViewState.CompletedState).activityStep,
            qualtricsData
        )
        // Finishing removes this screen, so Back from the success screen does not return here.
        finishAfterTransition()
    }

    override fun renderState(viewState: FinishChargingViewState) {

        when (viewState) {
            is FinishChargingViewState.ContentState -> {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }
            is FinishChargingViewState.ErrorState -> {
                // Keeps the content visible behind the error dialog.
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                FragmentDialogs.show(this@FinishChargingActivity, viewState.error)
            }
            is FinishChargingViewState.LoadingState -> {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }
            is FinishChargingViewState.CompletedState -> {
                viewBinding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
                // Only final statuses trigger the unplug prompt and navigation. Other statuses
                // leave the screen as it is.
                when (viewState.activityStep.status) {
                    ActivityStepStatusEnum.TERMINATED,
                    ActivityStepStatusEnum.CLOSED,
                    ActivityStepStatusEnum.ABORTED -> {
                        viewBinding.sectionWaitForCharging.gone()
                        viewBinding.sectionUnplugVehicle.show()
                        val activity = this
                        // Cancelling any earlier Runnable means that repeated completed states
                        // lead to a single navigation.
                        pendingNavigation?.let { navigationHandler.removeCallbacks(it) }
                        val navigation = Runnable {
                            // Cleared before navigating, so a later onResume does not post it
                            // again.
                            pendingNavigation = null
                            activity.navigateToSuccess(viewState)
                        }
                        pendingNavigation = navigation
                        navigationHandler.postDelayed(navigation, 3000L)
                    }
                    else -> {
                    }
                }

            }
            is FinishChargingViewState.DataState -> {
                // When Qualtrics is disabled, the previous value is kept, which is null unless it
                // was set earlier.
                when (isQualtricsDisabled()) {
                    false -> {
                        qualtricsData = viewState.qualtricsData
                    }
                }
            }
            is FinishChargingViewState.FlagState -> {

            }
            is FinishChargingViewState.EmptyState -> {

            }
            is FinishChargingViewState.IdleState -> {
            }
        }
    }
}
