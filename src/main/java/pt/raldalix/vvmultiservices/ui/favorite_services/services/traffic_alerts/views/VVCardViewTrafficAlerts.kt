/*
 * A card view that shows a horizontal pager of traffic alerts and two buttons whose clicks are
 * forwarded to a listener. The pager and its adapter are wired once at construction. bindAlerts
 * then submits the incidents, switches between the pager and the empty-state text, stores the
 * listener, and sets the button labels and click handlers from the same emptiness check. Every
 * click hands the listener a TrafficAlertsFragmentsStartModel that holds only the service's
 * toolbar colours.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewpager2.widget.CompositePageTransformer
import androidx.viewpager2.widget.ViewPager2

import base.BaseCardView

import pager.pageFadeTransformer
import pager.pageMarginTransformer

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.Incidents
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlertsFragmentsStartModel

import favorites.FavoriteService
import adapters.TrafficAlertsAdapter

import databinding.VvCardViewTrafficAlertsBinding

class VVCardViewTrafficAlerts @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    BaseCardView<VvCardViewTrafficAlertsBinding>(
        context,
        attrs,
        defStyleAttr
    ) {

    /**
     * This is set on each bindAlerts call and read only when a button is clicked. Clicks made
     * while it is null do nothing.
     */
    private var listener: VVCardViewTrafficAlertsListener? = null

    /**
     * A single adapter instance is attached to the pager once in setupPager, and later binds only
     * replace its list.
     */
    private val adapter = TrafficAlertsAdapter()

    /**
     * This runs after the property initialisers above, so adapter already exists when setupPager
     * attaches it.
     */
    init {
        setupPager()
    }

    /**
     * Shows the traffic alerts list. Enables the configuration of the notifications
     * and hides the message that informs the absence of alerts
     */
    private fun showAlerts() {
        containerBinding.apply {
            tvNoTrafficAlerts.gone()
            vpTrafficAlerts.show()
            btnNotificationsSettings.show()
        }
    }

    /**
     * Hides the traffic alerts list. Disables the configuration of the notifications
     * and shows the message that informs the absence of alerts
     */
    private fun showNoAlerts() {
        containerBinding.apply {
            vpTrafficAlerts.gone()
            tvNoTrafficAlerts.show()
            btnNotificationsSettings.gone()
        }
    }

    /**
     * Configures the pager view
     */
    private fun setupPager() {
        containerBinding.vpTrafficAlerts.apply {
            orientation = ViewPager2.ORIENTATION_HORIZONTAL
            // Keeps up to three pages on each side of the current one laid out, so neighbouring
            // alerts are ready while paging.
            offscreenPageLimit = 3
            // Combines the margin and fade effects so both are applied to each page as it scrolls.
            val pagerPixelTransformer = CompositePageTransformer().apply {
                addTransformer(pageMarginTransformer(context = context))
                addTransformer(pageFadeTransformer())
            }
            setPageTransformer(pagerPixelTransformer)
            // Qualified with the outer class because inside apply the bare name refers to the
            // ViewPager2's own adapter property.
            adapter = this@VVCardViewTrafficAlerts.adapter
        }
    }

    private fun updateAlertsVisibility(isListEmpty: Boolean) {
        if (isListEmpty) {
            showNoAlerts()
        } else {
            showAlerts()
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater, container: ViewGroup): VvCardViewTrafficAlertsBinding {
        return VvCardViewTrafficAlertsBinding.inflate(layoutInflater, container)
    }


    /**
     * Calling this again replaces the list, the listener and the click handlers. The emptiness
     * check drives both the visibility and the mode of btnSetAlert. For example, an empty list
     * shows the set-alert text and clicks call onSetAlert.
     */
    fun bindAlerts(
        trafficAlerts: Incidents,
        fragmentListener: VVCardViewTrafficAlertsListener?,
        service: FavoriteService
    ) {
        adapter.submitList(trafficAlerts.list)
        updateAlertsVisibility(trafficAlerts.list.isEmpty())
        this.listener = fragmentListener
        setService(service = service)
        bindActions(service = service, isListEmpty = trafficAlerts.list.isEmpty())
    }

    /**
     * Configures the texts and click actions of the card's buttons
     */
    private fun bindActions(service: FavoriteService, isListEmpty: Boolean) {
        containerBinding.apply {
            btnSetAlert.apply {
                // isListEmpty is captured by the click listener below, so the label and the
                // callback chosen stay in step until the next bind.
                text = if (isListEmpty) {
                    context.getString(R.string.vv_card_view_traffic_alerts_set_alert)
                } else {
                    context.getString(R.string.vv_card_view_traffic_alerts_manage_alerts)
                }
                setOnClickListener {
                    if (isListEmpty) {
                        // Neither branch passes the alerts or an alert to edit. Only the colours
                        // are set, so trafficAlertsList and trafficAlertToEdit stay null.
                        listener?.onSetAlert(
                            TrafficAlertsFragmentsStartModel(
                                toolbarColor = service.toolbarColor,
                                toolbarGradientColor = service.toolbarGradientColor
                            )
                        )
                    } else {
                        listener?.onManageAlerts(
                            TrafficAlertsFragmentsStartModel(
                                toolbarColor = service.toolbarColor,
                                toolbarGradientColor = service.toolbarGradientColor
                            )
                        )
                    }
                }
            }

            btnNotificationsSettings.apply {
                text = context.getString(R.string.configure_traffic_alerts_notifications_settings)
                setOnClickListener {
                    listener?.onConfigureNotifications(
                        TrafficAlertsFragmentsStartModel(
                            toolbarColor = service.toolbarColor,
                            toolbarGradientColor = service.toolbarGradientColor
                        )
                    )
                }
            }

            tvNoTrafficAlerts.text = tvNoTrafficAlerts.context.getString(R.string.vv_card_view_traffic_alerts_no_alerts)
        }
    }

    /**
     * Does nothing here, because all content arrives through bindAlerts.
     */
    override fun onBindExtras(view: View, favoriteService: FavoriteService) {}

    /**
     * onSetAlert or onManageAlerts comes from btnSetAlert depending on whether the list is empty.
     * onConfigureNotifications comes from the settings button, which is shown only when alerts
     * exist.
     */
    interface VVCardViewTrafficAlertsListener {
        fun onManageAlerts(model: TrafficAlertsFragmentsStartModel)
        fun onSetAlert(model: TrafficAlertsFragmentsStartModel)
        fun onConfigureNotifications(model: TrafficAlertsFragmentsStartModel)
    }
}
