/*
 * Hosts the change-modality flow. Launcher.start puts an optional VehicleIdentifier into the
 * intent. onCreate sets up the toolbar, then builds the conversion-plan navigation graph so it
 * starts at the modality fragment, passing that identifier and a from-conversion-plan flag as
 * arguments. Back finishes the activity.
 */
package pt.raldalix.vvmultiservices.ui.cancel_modality_change.downgrade_modality

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import s20.ActivityViewState
import s20.ActivityViewStateModel
import s20.ActivityViewStateRenderer
import vt.ActivityDowngradeModalityBinding

/**
 * The inflater is a constructor parameter that defaults to the binding's inflate function;
 * getViewBindingInflater returns it.
 */
class DowngradeModalityActivity(
    private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityDowngradeModalityBinding =
        ActivityDowngradeModalityBinding::inflate
): BaseVVMultiservicesActivity<Any, ActivityViewStateModel, ActivityDowngradeModalityBinding>(),
        ActivityViewStateRenderer {

    override fun getViewBindingInflater() = viewBindingLayoutInflater

    companion object Launcher {
        fun start(context: Context, startModel: VehicleIdentifier?) {
            val intent = Intent(context, DowngradeModalityActivity::class.java)
            // This key must match the one vehicleIdentifier reads back and the one put into the
            // graph arguments.
            intent.putExtra("EXTRA_START_MODEL", startModel)

            context.startActivity(intent)
        }
    }

    // Intent startModel
    private val vehicleIdentifier by lazy {
        // Lazy, so the intent is read only on first use, in openConversionPlan; the cast gives
        // null when the extra is absent.
        intent.getParcelableExtra("EXTRA_START_MODEL") as VehicleIdentifier?
    }

    private fun openConversionPlan() {
        val navController = getNavHostFragment().navController
        val inflater = navController.navInflater
        val graph = inflater.inflate(R.navigation.navigation_conversion_plan)
        val arguments = Bundle()
        // Replaces the graph's declared start so the flow opens on the modality screen.
        graph.setStartDestination(R.id.modalityFragment)


        // Throws NullPointerException if start was given a null startModel or the intent lacks the
        // extra.
        val vehicleIdentifier = this.vehicleIdentifier!!
        arguments.putParcelable("EXTRA_START_MODEL", vehicleIdentifier)
        arguments.putBoolean("EXTRA_IS_FROM_CONVERSION_PLAN", true)
        setNavGraph(graph, arguments)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val toolbar = binding.downgradeToolbar
        setupToolbar(toolbar, getString(R.string.change_modality))
        setToolbarHomeIcon(ToolbarHome.ARROW)

        // Runs after super.onCreate and the toolbar setup, and uses the nav host fragment found by
        // getNavHostFragment.
        openConversionPlan()
    }

    override fun getNavHostFragment() =
        findNavHostFragment(R.id.downgradeHostFragment)

    override fun renderState(viewState: ActivityViewState) {
        // Nothing to render for this screen.
    }

    /**
     * Finishes the whole activity instead of stepping back through the navigation graph.
     */
    override fun onBackPressed() {
        finish()
    }
}
