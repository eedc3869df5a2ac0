/*
 * Hosts the conversion plan navigation flow and picks its first screen from the ConversionPlanType
 * given to start. The companion start writes the type's ordinal and an optional vehicle identifier
 * into the intent, and the lazy properties read them back. onCreate then calls navigateToPlan,
 * which inflates the graph, chooses the start destination and arguments, and passes them to
 * setNavGraph.
 */
package pt.raldalix.vvmultiservices.ui.conversion_plan.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.wrapper.BaseVVWrapperActivity
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import viewmodel.RouteViewModel

class ConversionPlanActivity :
    BaseVVWrapperActivity<Any, RouteViewModel>(
        R.navigation.navigation_conversion_plan
    ) {

    private val conversionPlanType: ConversionPlanType? by lazy {
        // The type travels as its ordinal, keyed by the enum class name. A value of -1 marks a
        // missing extra and yields null; any other value indexes the constants, so sender and
        // receiver rely on the same constant order.
        val enumIndex = intent.getIntExtra(ConversionPlanType::class.java.name, -1)
        if (enumIndex == -1) null else ConversionPlanType::class.java.enumConstants?.get(enumIndex)
    }

    private val vehicleIdentifier: VehicleIdentifier? by lazy {
        intent.getParcelableExtra("EXTRA_VEHICLE_IDENTIFIER")
    }

    private fun navigateToPlan() {
        val navController = getNavHostFragment().navController
        val navInflater = navController.navInflater
        // Inflate the dynamic navigation
        val navGraph = navInflater.inflate(R.navigation.navigation_conversion_plan)
        val bundle = Bundle()

        when (conversionPlanType) {
            ConversionPlanType.DEEPLINK -> {
                navGraph.setStartDestination(R.id.conversionPlanFragment)
            }
            ConversionPlanType.DIGITAL_SERVICES_SINGLE_IDENTIFIER -> {
                navGraph.setStartDestination(R.id.modalityFragment)
                // This type needs a vehicle identifier passed to start; with none, the !! throws
                // here.
                bundle.putParcelable("EXTRA_START_MODEL", vehicleIdentifier!!)
                bundle.putBoolean("EXTRA_IS_FROM_CONVERSION_PLAN", true)
            }
            ConversionPlanType.DIGITAL_SERVICES_MULTIPLE_IDENTIFIERS -> {
                navGraph.setStartDestination(R.id.vehicleIdentifierSearchFilterFragment)
                bundle.putBoolean("EXTRA_IS_FROM_CONVERSION_PLAN", true)
            }
            // With no type, the graph keeps the start destination declared in the navigation
            // resource, and the bundle stays empty.
            null -> Unit
        }

        setNavGraph(navGraph, bundle = bundle)
    }

    companion object {
        fun start(
            context: Context,
            conversionPlanType: ConversionPlanType,
            vehicleIdentifier: VehicleIdentifier? = null
        ) {
            val intent = Intent(context, ConversionPlanActivity::class.java)
            intent.putExtra(ConversionPlanType::class.java.name, conversionPlanType.ordinal)
            intent.putExtra("EXTRA_VEHICLE_IDENTIFIER", vehicleIdentifier)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        navigateToPlan()
    }
}
