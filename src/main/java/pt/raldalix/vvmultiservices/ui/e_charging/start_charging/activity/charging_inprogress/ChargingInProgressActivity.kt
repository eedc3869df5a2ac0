/*
 * Shows an electric-vehicle charge that is in progress. It reads the session data and a
 * first-charge flag from the launching intent, fills the location and name labels, blinks an
 * indicator and runs a chronometer counted from the step start date. The chronometer runs only
 * between onResume and onPause. Each Charging state passed to render records that a state arrived
 * and whether finishing is allowed; the toolbar back action checks the second to decide whether to
 * open the tutorial after closing. Sliding to unlock records today's date for analytics, opens the
 * finish-charging screen with the same data and closes this one.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.start_charging.activity.charging_inprogress

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.Chronometer
import charginginprogress.ChargingInProgressView
import duration.DurationFormatter
import pt.talrezo.echarging.ui.slide_to_unlock.CustomSlideToUnlock
import pt.raldalix.vvmultiservices.databinding.ActivityChargingInProgressBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.e_charging.finish_charging.activities.finish_charging.FinishChargingActivity
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingInProgressData
import pt.raldalix.vvmultiservices.ui.e_charging.tutorial.TutorialActivity
import utils.DateUtils
import wi.o_2

class ChargingInProgressActivity(
    override val viewBindingInflater: (LayoutInflater) -> ActivityChargingInProgressBinding =
        ActivityChargingInProgressBinding::inflate
) : BaseVVMultiservicesActivity<ChargingInProgressView, AddAssociatedUserPresenter, ActivityChargingInProgressBinding>(),
    ChargingInProgressView, CustomSlideToUnlock.OnUnlockListener {

    companion object Launcher {

        /**
         * Does nothing when context is null; the data and the flag travel as intent extras that
         * info and firstCharge read back lazily.
         */
        fun start(
            context: Context?,
            eChargingInProgressData: EChargingInProgressData,
            firstCharge: Boolean
        ) {
            context?.run {
                startActivity(
                    Intent(this, ChargingInProgressActivity::class.java)
                        .putExtra(CHARGE_INFO_EXTRA, eChargingInProgressData)
                        .putExtra(FIRST_CHARGE_EXTRA, firstCharge)
                )
            }
        }

        private const val CHARGE_INFO_EXTRA = "EXTRA_INFO"
        private const val FIRST_CHARGE_EXTRA = "IS_FIRST_CHARGE"
    }

    /**
     * Null when the activity was started without the extra: the location label is then empty, the
     * name labels get null, and onUnlock does nothing.
     */
    val info: EChargingInProgressData? by lazy {
        intent?.getParcelableExtra(CHARGE_INFO_EXTRA)
    }

    private val firstCharge: Boolean by lazy {
        intent.getBooleanExtra(FIRST_CHARGE_EXTRA, false)
    }

    /**
     * Set once a Charging state is rendered and never reset here; startInitialization reads it.
     */
    private var stateReceived = false
    /**
     * Overwritten by every Charging state; when true, leaving through the toolbar also launches
     * the tutorial.
     */
    private var finishAllowed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.toolbar, getString(pt.talrezo.clientes.R.string.via_verde_electric))
        setupViews()

        // finish runs before the tutorial launch, so leaving the tutorial does not come back to
        // this screen.
        viewBinding.toolbar.setNavigationOnClickListener {
            finish()
            if (finishAllowed)
                TutorialActivity.launch(this)
        }
    }

    private fun setupViews() {
        viewBinding.chargingIndicator.startAnimation(AnimationUtils.loadAnimation(applicationContext, pt.talrezo.clientes.R.anim.blink))
        viewBinding.locationText.text = info?.onGoingServices?.serviceData?.location.orEmpty()
        viewBinding.nameSuffixText.text = info?.onGoingServices?.serviceData?.nameSuffix
        viewBinding.nameNumberText.text = info?.onGoingServices?.serviceData?.nameNumber

        viewBinding.slideToUnlock.setOnListener(this)

        setupChronometer()
    }

    private fun setupChronometer() {
        // Using the step start date as the base makes elapsed time count from when charging began;
        // without a date the base keeps its default.
        info?.onGoingServices?.serviceData?.activityStep?.startActivityStepDate?.let {
            viewBinding.chronometer.base = it.toLong()
        }

        // Each tick replaces the chronometer's own text with the formatted duration.
        viewBinding.chronometer.setOnChronometerTickListener { chronometer ->
            updateChronometerText(chronometer)
        }
    }

    override fun render(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.ErrorMessageState -> {}
            is AddAssociatedUserViewState.FieldsVisibleState -> {}
            is AddAssociatedUserViewState.Charging -> {
                stateReceived = true
                finishAllowed = viewState.find()
            }
        }
    }

    override fun onUnlock() {
        info?.let {
            try {
                // Saves the current date in the Portugal time zone as a two-digit day, two-digit
                // month and four-digit year.
                analyticsRepository.saveLastChargingDate(
                    DateUtils.format(
                        DateUtils.now(DateUtils.portugalZoneId()),
                        "dd/MM/yyyy"
                    )
                )
            } catch (e: Exception) {
                // a failure here does not stop the finish flow
            }
            // Hands the same session data to the finish screen, then closes this one with its exit
            // transition.
            FinishChargingActivity.start(this, it)
            finishAfterTransition()
        }
    }

    override fun onResume() {
        super.onResume()
        // Ticking, and with it the text refresh, happens only while the screen is visible.
        viewBinding.chronometer.start()
    }

    override fun onPause() {
        super.onPause()
        viewBinding.chronometer.stop()
    }

    /**
     * Measures against the wall clock rather than the elapsed-realtime clock that Chronometer uses
     * by default, so it suits an epoch-millisecond base; e.g. a base set 90000 ms before now
     * passes 90000 to the formatter.
     */
    private fun updateChronometerText(chronometer: Chronometer) {
        chronometer.text =
            DurationFormatter().format(System.currentTimeMillis() - chronometer.base)
    }

    /**
     * Chains observeInitialState with two lambdas: one reads whether a Charging state has yet
     * arrived, and the other reads the first-charge flag from the intent.
     */
    override fun startInitialization(): o_2<Boolean> {
        return observeInitialState()
            .L { !stateReceived }
            .f0 { firstCharge }
    }
}
