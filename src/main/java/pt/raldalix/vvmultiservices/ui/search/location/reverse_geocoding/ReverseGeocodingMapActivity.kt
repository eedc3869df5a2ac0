/*
 * Hosts the reverse-geocoding map screen, which opens with a reveal animation and returns the
 * chosen location to its caller as an activity result. Callers start it through Launcher, which
 * hands the origin view and an optional GeocodingStartModel to ActivityRevealAnimation. The
 * navigation graph passed to the base class supplies the screen's content. When the map fragment
 * reports a pick through ResultListener, the activity stores RESULT_OK with the location and
 * target view key, then runs the same hide reveal used for back presses.
 */
package pt.raldalix.vvmultiservices.ui.search.location.reverse_geocoding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.fragment.app.Fragment

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.model.GeocodingStartModel
import pt.raldalix.vvmultiservices.ui.common.activity.wrapper.BaseVVWrapperActivity
import pt.raldalix.vvmultiservices.ui.common.animation.ActivityRevealAnimation
import pt.raldalix.vvmultiservices.ui.search.location.reverse_geocoding.fragments.reverse_geocoding_fragment.ReverseGeocodingMapFragment

import reversegeocodingactivity.ActivityViewState
import reversegeocodingactivity.ActivityViewStateModel
import reversegeocodingactivity.ActivityViewStateRenderer

class ReverseGeocodingMapActivity :
    BaseVVWrapperActivity<Any, ActivityViewState>(R.navigation.navigation_reverse_geocoding_map),
    ActivityViewStateRenderer,
    ReverseGeocodingMapFragment.ResultListener
{

    private lateinit var activityRevealAnimation: ActivityRevealAnimation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // removes activity transition animation
        overridePendingTransition(0, 0)
        // Created after super.onCreate from the launch intent, and both onBackPressed and
        // onLocationSelected depend on it being set here.
        activityRevealAnimation = ActivityRevealAnimation(intent, this)
    }

    override fun render(viewState: ActivityViewStateModel) {
    }

    // Back skips super and only runs hideWithReveal, so no result is set on this path.
    override fun onBackPressed() {
        activityRevealAnimation.hideWithReveal()
    }

    override fun onLocationSelected(locationData: Parcelable, viewToUpdate: String?) {
        // setResult runs before hideWithReveal, so the result is already stored whatever the
        // animation does next.
        setResult(Activity.RESULT_OK, Intent().also {
            it.putExtra(Launcher.EXTRA_ITEM_CLICKED, locationData)
            it.putExtra(Launcher.EXTRA_VIEW_TO_UPDATE, viewToUpdate)
        })
        activityRevealAnimation.hideWithReveal()
    }

    companion object Launcher {

        private const val EXTRA_ITEM_CLICKED = "EXTRA_ITEM_CLICKED"
        private const val EXTRA_VIEW_TO_UPDATE = "EXTRA_VIEW_TO_UPDATE"

        /**
         * Both launchers start for a result, so the caller gets the pick back under its
         * requestCode.
         */
        fun launchFromActivity(activity: Activity, requestCode: Int, view: View, model: GeocodingStartModel?) {
            ActivityRevealAnimation.startForResult(activity, requestCode, ReverseGeocodingMapActivity::class.java, view, model)
        }

        fun launchFromFragment(fragment: Fragment, requestCode: Int, view: View, model: GeocodingStartModel?) {
            // Unlike the activity path, this passes three extra nulls to the fragment variant of
            // the reveal starter.
            ActivityRevealAnimation.startForResultFromFragment(fragment, requestCode, ReverseGeocodingMapActivity::class.java, view, null, null, null, model)
        }

    }

}
