/*
 * Hosts the traffic alerts navigation graph over the map, opening it at the new/edit alert screen
 * with toolbar colours taken from the launching intent. start puts the two colour strings into the
 * intent. onCreate reads them lazily, wraps them in a TrafficAlertsFragmentsStartModel stored
 * under EXTRA_START_MODEL, and hands that bundle to setNavGraph together with the graph. render
 * ignores every model.
 */
package pt.raldalix.vvmultiservices.ui.map.map_overlay

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import databinding.ActivityMapTrafficAlertsOverlayBinding
import mapoverlay.ActivityViewState
import mapoverlay.ActivityViewStateModel
import mapoverlay.ActivityViewStateRenderer
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlertsFragmentsStartModel

class MapTrafficAlertsOverlayActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityMapTrafficAlertsOverlayBinding =
            ActivityMapTrafficAlertsOverlayBinding::inflate
) : BaseVVMultiservicesActivity<Any, ActivityViewState, ActivityMapTrafficAlertsOverlayBinding>(), ActivityViewStateRenderer {
    override fun getViewBindingInflater() = viewBindingLayoutInflater
    /**
     * Lazy, so the intent is read only on first use in onCreate. The !! throws if the extra is
     * absent, so start needs non-null colours even though it accepts nullable ones.
     */
    private val serviceColor by lazy { intent.getStringExtra("TOOLBAR_COLOR")!! }
    private val gradientColor by lazy { intent.getStringExtra("TOOLBAR_GRADIENT")!! }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(viewBinding.overlayToolbar)
        // Both lazy colours are resolved here.
        val bundle = Bundle().apply {
            putParcelable(
                    "EXTRA_START_MODEL",
                    TrafficAlertsFragmentsStartModel(
                            serviceColor,
                            gradientColor
                    )
            )
        }
        // The graph is inflated by hand so its start destination can be switched to the new/edit
        // fragment before it is set.
        val navGraph = getNavHostFragment().navController.navInflater.inflate(R.navigation.navigation_alerts)
        navGraph.setStartDestination(R.id.trafficAlertsNewEditFragment)
        setNavGraph(navGraph, bundle)
    }

    companion object {
        fun start(context: Context, color: String?, gradientColor: String?) {
            val intent = Intent(context, MapTrafficAlertsOverlayActivity::class.java)
            intent.putExtra("TOOLBAR_COLOR", color)
            intent.putExtra("TOOLBAR_GRADIENT", gradientColor)
            context.startActivity(intent)
        }
    }

    /**
     * onCreate depends on this lookup to reach the navController.
     */
    override fun getNavHostFragment(): NavHostFragment = findNavHostFragment(R.id.hostFragment)

    override fun render(model: ActivityViewStateModel) {}
}
