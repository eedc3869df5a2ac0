/*
 * Shows the summary of a finished charging session: the service's location and name, the energy
 * consumed with a kWh unit, and the duration between the step's start and stop dates. It then
 * sends a Qualtrics intercept for the charging-resume popup. All input comes from intent extras
 * that launch writes and that are read lazily, so every value is nullable, and location and name
 * fall back to empty text.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.finish_charging.activities.finish_charging_success

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import pt.talrezo.clientes.R
import pt.talrezo.echarging.linkbeyond.models.EChargingActivityStep
import pt.talrezo.echarging.linkbeyond.models.EChargingServiceData
import pt.raldalix.vvmultiservices.databinding.ActivityFinishChargingSuccessBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.utils.QualtricsUtils
import successview.ActivityViewState
import successview.ActivityViewStateModel
import successview.ActivityViewStateRenderer
import textformat.ScoreTextFormatter
import timeformat.DurationFormatter

class FinishChargingSuccessActivity(override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityFinishChargingSuccessBinding = ActivityFinishChargingSuccessBinding::inflate) :
    BaseVVMultiservicesActivity<Any, ActivityViewState, ActivityFinishChargingSuccessBinding>(),
    ActivityViewStateRenderer {

    companion object {
        private const val EXTRA_UPDATED_INFO = "UPDATED_INFO"
        private const val EXTRA_GENERIC_INFO = "GENERIC_INFO"
        private const val EXTRA_QUALTRICS_INFO = "QUALTRICS_INFO"

        /**
         * genericInfo and qualtricsData may be null and are then stored as null extras. Nothing
         * happens when context is null.
         */
        fun launch(
            context: Context?,
            genericInfo: EChargingServiceData?,
            updatedInfo: EChargingActivityStep,
            qualtricsData: QualtricsUtils.QualtricsData?
        ) {
            context?.apply {
                startActivity(
                    Intent(
                        this,
                        FinishChargingSuccessActivity::class.java
                    ).putExtra(EXTRA_GENERIC_INFO, genericInfo)
                        .putExtra(EXTRA_UPDATED_INFO, updatedInfo)
                        .putExtra(EXTRA_QUALTRICS_INFO, qualtricsData)
                )
            }
        }
    }

    /**
     * Each value is null when the intent or the extra is absent, and each is read only once, on
     * first access.
     */
    private val genericInfo by lazy { intent?.getParcelableExtra<EChargingServiceData>(EXTRA_GENERIC_INFO) }
    private val updatedInfo by lazy { intent?.getParcelableExtra<EChargingActivityStep>(EXTRA_UPDATED_INFO) }
    private val qualtricsData by lazy { intent?.getParcelableExtra<QualtricsUtils.QualtricsData>(EXTRA_QUALTRICS_INFO) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Views are filled before the toolbar is set up, and populateViews does not read the
        // toolbar.
        populateViews()
        viewBinding.toolbar.initAsBack(getString(R.string.via_verde_electric))
    }

    @SuppressLint("SetTextI18n")
    private fun populateViews() {
        viewBinding.location.text = genericInfo?.location ?: ""
        viewBinding.longName.text = genericInfo?.longName ?: ""
        // The consumption text goes through ScoreTextFormatter, and the kWh unit string is
        // appended to it as-is.
        viewBinding.consumption.text =
            ScoreTextFormatter.format(updatedInfo?.consumption.toString()) + this.getString(R.string.kwh_unit)
        // Either date may be null, and how that case is shown is left to DurationFormatter.
        viewBinding.duration.text =
            DurationFormatter().formatDuration(
                updatedInfo?.startActivityStepDate,
                updatedInfo?.stopActivityStepDate
            )
        // Runs on every onCreate, so recreating the activity, for example on rotation, sends the
        // intercept again.
        QualtricsUtils().sendIntercept(qualtricsData, QualtricsUtils.OperationType.CHARGING_RESUME_POPUP)
    }

    override fun renderState(viewState: ActivityViewStateModel) {

    }
}
