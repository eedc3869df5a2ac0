/*
 * Hosts the occurrence-location map screen as a navigation-host activity whose content comes from
 * the fragment in occurrenceLocationMapHostFragment. onCreate must call super first so that
 * binding is inflated before the toolbar gets its title and back arrow. render ignores every view
 * state, so the activity keeps no UI state of its own. The companion start method hands an
 * explicit intent for this activity to ActivityNavigator, which is the usual way in.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_location_map

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.navigation.fragment.NavHostFragment
import locationmapactivity.ActivityViewState
import locationmapactivity.ActivityViewStateModel
import locationmapactivity.ActivityViewStateRenderer
import navigation.ActivityNavigator
import pt.talrezo.clientes.R
import pt.raldalix.vvmultiservices.databinding.ActivityAccidentStatementOccurrenceLocationMapBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome

/**
 * The inflater defaults to the generated binding's inflate and can be replaced through the
 * constructor to supply a different binding.
 */
class OccurrenceLocationMapActivity(
    viewBindingLayoutInflater: (LayoutInflater) -> ActivityAccidentStatementOccurrenceLocationMapBinding =
        ActivityAccidentStatementOccurrenceLocationMapBinding::inflate
) :
    BaseVVMultiservicesActivity<Any, ActivityViewState, ActivityAccidentStatementOccurrenceLocationMapBinding>(),
    ActivityViewStateRenderer {

    override val viewBindingInflater: (LayoutInflater) -> ActivityAccidentStatementOccurrenceLocationMapBinding =
        viewBindingLayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(
            binding.tbAccidentMap,
            getString(R.string.set_location)
        )

        setupHomeButton(ToolbarHome.ARROW)
    }

    override val navHostFragment: NavHostFragment
        get() = findNavHostFragment(R.id.occurrenceLocationMapHostFragment)

    /**
     * The body is empty, so no view state changes anything at activity level.
     */
    override fun render(viewState: ActivityViewStateModel) {
    }

    companion object {
        fun start(activity: Activity) {
            ActivityNavigator.start(
                activity,
                Intent(activity, OccurrenceLocationMapActivity::class.java)
            )
        }
    }

}
