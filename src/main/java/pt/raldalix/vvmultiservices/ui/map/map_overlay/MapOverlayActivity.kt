/*
 * Shows a screen that hosts the alerts navigation graph and passes two toolbar color strings into
 * that graph. start packs the colors as intent extras, and the lazy fields read them back on first
 * use. onCreate then wraps them in a TrafficAlertsFragmentsStartModel bundle and hands it to
 * setNavigationGraph.
 */
package pt.raldalix.vvmultiservices.ui.map.map_overlay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import mapoverlay.MapOverlayPresenter
import mapoverlay.MapOverlayViewState
import mvi.StateRenderer
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityMapOverlayBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlertsFragmentsStartModel

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the system needs to create the activity.
 */
class MapOverlayActivity(
    override val viewBindingLayoutInflater: (LayoutInflater) -> ActivityMapOverlayBinding = ActivityMapOverlayBinding::inflate
) : BaseVVMultiservicesActivity<Any, MapOverlayPresenter, ActivityMapOverlayBinding>(),
    StateRenderer<MapOverlayViewState> {

    companion object {

        fun start(context: Context, toolbarColor: String?, toolbarGradient: String?) {
            val intent = Intent(context, MapOverlayActivity::class.java)
            intent.putExtra("TOOLBAR_COLOR", toolbarColor)
            intent.putExtra("TOOLBAR_GRADIENT", toolbarGradient)
            context.startActivity(intent)
        }
    }

    /**
     * Reads the extra that start writes under the same key. The !! throws if the launching intent
     * lacks a non-null value, and the first read happens in onCreate.
     */
    private val serviceColor by lazy { intent.getStringExtra("TOOLBAR_COLOR")!! }
    private val gradientColor by lazy { intent.getStringExtra("TOOLBAR_GRADIENT")!! }

    override fun getNavHostFragment() = findNavHostFragment(R.id.hostFragment)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.overlayToolbar)
        val traffic = Bundle().apply {
            putParcelable(
                "EXTRA_START_MODEL",
                TrafficAlertsFragmentsStartModel(serviceColor, gradientColor)
            )
        }
        setNavigationGraph(R.navigation.navigation_alerts, traffic)
    }

    override fun render(viewState: MapOverlayViewState) {
    }
}
