/*
 * Shows one saved traffic alert as a row and forwards the user's actions on it. Each call to bind
 * refills the freeway, direction, week-day and time texts and swaps both click handlers, so a
 * reused row acts only on the last alert bound to it. Change reaches the listener at once, while
 * cancel first needs the user to confirm in a dialog.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.fragments.traffic_alerts_list.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import databinding.TrafficAlertsRowBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.raldalix.vvmultiservices.extensions.capitalizeFirst
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.enums.WeekDay
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlert

class TrafficAlertsRowView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent set to true, so the row's layout becomes this view's own
     * content.
     */
    private val binding = TrafficAlertsRowBinding.inflate(LayoutInflater.from(context), this, true)

    interface AlertListener {
        fun onChangeAlert(alert: TrafficAlert)
        fun onCancelAlert(alert: TrafficAlert)
    }

    init {
        layoutParams = LinearLayoutCompat.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    /**
     * Every call overwrites the texts and click handlers. An empty alertWeekDays list still gets
     * the postfix, so the days text reads ".".
     */
    @SuppressLint("SetTextI18n")
    fun bind(alert: TrafficAlert, listener: AlertListener?) {
        binding.freewayText.text = alert.freeway
        binding.directionText.text = alert.freewayDirectionDescription
        // Three-letter day abbreviations, e.g. "Mon. Tue."
        binding.weekDaysText.text = alert.alertWeekDays.joinToString(prefix = "", separator = ". ", postfix = ".", transform = {
            WeekDay.getLocalizedName(context, it).take(3).capitalizeFirst()
        })
        // Times are shown as stored, e.g. "08:00" and "09:00" give "08:00 - 09:00".
        binding.timeText.text = "${alert.alertTimeStart} - ${alert.alertTimeFinish}"

        // Change
        binding.changeButton.text = binding.changeButton.context.getString(R.string.change_alert)
        binding.changeButton.setOnClickListener {
            notifyChange(listener, alert)
        }

        // Cancel
        binding.cancelText.text = binding.cancelText.context.getString(R.string.cancel_alert)
        binding.cancelText.setOnClickListener {
            binding.cancelText.showCancelDialog(listener, alert)
        }
    }

    private fun notifyChange(listener: AlertListener?, alert: TrafficAlert) {
        listener?.onChangeAlert(alert)
    }

    /**
     * As an extension on the text view, context here is the tapped view's context, not the row's.
     */
    private fun AppCompatTextView.showCancelDialog(listener: AlertListener?, alert: TrafficAlert) {
        VVAlertDialog().createDialog(
            context = context,
            title = context.getString(R.string.cancel_alert),
            message = context.getString(R.string.cancel_alert_confirmation_message),
            positiveButton = context.getString(R.string.confirm),
            negativeButton = context.getString(R.string.cancel_label)
        ) {
            // Only a positive answer fires onCancelAlert; any other response leaves the alert
            // alone and no callback runs.
            when (it) {
                VVAlertDialog.Response.POSITIVE -> listener?.onCancelAlert(alert)
                else -> Unit
            }
        }
    }
}
