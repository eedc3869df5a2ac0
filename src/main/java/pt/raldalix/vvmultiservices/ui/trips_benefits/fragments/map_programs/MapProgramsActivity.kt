/*
 * Opens the trip tips programs map screen and passes it the points to show and a title as intent
 * extras; the activity itself only hands its navigation graph to the base wrapper class.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs

import android.content.Context
import android.content.Intent
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.ui.common.activity.wrapper.BaseVVWrapperActivity
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.map_programs.model.POIModel
import routes.RouteViewModel

class MapProgramsActivity : BaseVVWrapperActivity<Any, RouteViewModel>(R.navigation.navigation_trip_tips_programs_map) {

    companion object {
        /**
         * Does nothing when context is null. The list goes as an array under EXTRA_START_MODEL and
         * the title under EXTRA_TITLE, the same keys the map fragment reads from its arguments.
         */
        fun start(context: Context?, poiModelList: List<POIModel>, title: String) {
            if (context != null) {
                val i = Intent(context, MapProgramsActivity::class.java)
                i.putExtra("EXTRA_START_MODEL", poiModelList.toTypedArray())
                i.putExtra("EXTRA_TITLE", title)
                context.startActivity(i)
            }
        }
    }
}
