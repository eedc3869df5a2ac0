/*
 * Plays a circular reveal when an activity opens and a shrinking circle when it closes, both
 * centred on the point of the view that launched it. The Launcher builds the start intent, storing
 * that centre under the two reveal extras plus any optional screen settings, and hands it to
 * ActivityNavigator with a request code. In the started activity, constructing this class reads
 * the centre back, hides the content root and grows it into view after its first layout.
 * hideWithReveal shrinks it back to the same point and then finishes the activity.
 */
package pt.raldalix.vvmultiservices.ui.common.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import hn.ActivityNavigator
import pt.talrezo.library.ui.model.GeocodingStartModel
import rk.d_2

/**
 * The lazy properties are first read in init, so the intent extras and the content root are
 * resolved as soon as the object is constructed.
 */
class ActivityRevealAnimation(
    private val intent: Intent,
    private val activity: Activity
) {

    /**
     * When the extras are missing, both coordinates fall back to 0, which centres the circle on
     * the root's top-left corner.
     */
    private val revealX: Int by lazy {
        intent.getIntExtra(Launcher.EXTRA_CIRCULAR_REVEAL_X, 0)
    }
    private val revealY: Int by lazy {
        intent.getIntExtra(Launcher.EXTRA_CIRCULAR_REVEAL_Y, 0)
    }

    private val rootView: View by lazy {
        activity.findViewById(android.R.id.content)
    }

    /**
     * The root starts out invisible, and the reveal waits for a global layout because the radius
     * depends on the root's width and height, which are only known after layout. The listener
     * removes itself after the first call, so the reveal runs once.
     */
    init {
        rootView.visibility = View.INVISIBLE

        val viewTreeObserver = rootView.viewTreeObserver
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    startReveal(revealX, revealY)
                    rootView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }
    }

    fun startReveal(x: Int, y: Int) {
        val finalRadius = d_2.d(rootView.width, rootView.height) * 1.1f
        val circularReveal = ViewAnimationUtils.createCircularReveal(rootView, x, y, 0f, finalRadius)
        // The duration is in milliseconds, and the accelerating interpolator makes the circle
        // start slowly and speed up toward full size.
        circularReveal.duration = 300
        circularReveal.interpolator = AccelerateInterpolator()
        // Visibility is restored only as the animation starts, which begins at radius 0, so the
        // growing circle is what first appears.
        rootView.visibility = View.VISIBLE
        circularReveal.start()
    }

    /**
     * Runs the opening animation in reverse, from the full radius down to 0 around the stored
     * centre, and finishes the activity only when it ends. Passing 0 and 0 to
     * overridePendingTransition suppresses the window's own exit animation, so the circle is the
     * only transition.
     */
    fun hideWithReveal() {
        val finalRadius = d_2.d(rootView.width, rootView.height) * 1.1f
        val circularReveal =
            ViewAnimationUtils.createCircularReveal(rootView, revealX, revealY, finalRadius, 0f)
        circularReveal.duration = 300
        circularReveal.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // This keeps the content hidden between the end of the animation and the activity
                // closing.
                rootView.visibility = View.INVISIBLE
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        })
        circularReveal.start()
    }

    /**
     * Only the two reveal keys are internal, so FragmentRevealAnimation can read the same
     * coordinates. The option keys stay private to these launchers.
     */
    companion object Launcher {

        internal const val EXTRA_CIRCULAR_REVEAL_X = "EXTRA_CIRCULAR_REVEAL_X"
        internal const val EXTRA_CIRCULAR_REVEAL_Y = "EXTRA_CIRCULAR_REVEAL_Y"
        private const val EXTRA_SHOW_MY_LOCATION_OPTION = "EXTRA_SHOW_MY_LOCATION_OPTION"
        private const val EXTRA_SHOW_PICK_FROM_MAP_OPTION = "EXTRA_SHOW_PICK_FROM_MAP_OPTION"
        private const val EXTRA_SHOW_SERVICES_RESULTS = "EXTRA_SHOW_SERVICES_RESULTS"
        private const val EXTRA_FILTER_BY_SERVICE_TYPE_RESULTS = "EXTRA_FILTER_BY_SERVICE_TYPE_RESULTS"
        private const val EXTRA_SHOW_CATEGORIES_RESULTS = "EXTRA_SHOW_CATEGORIES_RESULTS"
        private const val EXTRA_TITLE = "EXTRA_TITLE"
        private const val EXTRA_START_MODEL = "EXTRA_START_MODEL"
        private const val EXTRA_VIEW_TO_UPDATE = "EXTRA_VIEW_TO_UPDATE"

        private fun <T : AppCompatActivity> createIntent(
                context: Context,
                cls: Class<T>,
                x: Int,
                y: Int
        ): Intent {
            val intent = Intent(context, cls)
            intent.putExtra(EXTRA_CIRCULAR_REVEAL_X, x)
            intent.putExtra(EXTRA_CIRCULAR_REVEAL_Y, y)
            return intent
        }

        private fun <T : AppCompatActivity> createIntentFromView(
                context: Context,
                cls: Class<T>,
                view: View
        ): Intent {
            // view.x and view.y are relative to the view's parent, and the result is truncated.
            // For example, x = 100 and width = 200 give 100 + 200 / 2 = 200.
            val revealX = (view.x + view.width / 2f).toInt()
            val revealY = (view.y + view.height / 2f).toInt()
            return createIntent(context, cls, revealX, revealY)
        }

        /**
         * Each nullable option is written only when it is non-null, so the started activity sees
         * the key as absent rather than as false.
         */
        fun <T : AppCompatActivity> startLocationPicker(
                activity: Activity,
                requestCode: Int,
                cls: Class<T>,
                view: View,
                showMyLocation: Boolean?,
                showPickFromMap: Boolean?
        ) {
            val intent = createIntentFromView(activity, cls, view)
            showMyLocation?.let { intent.putExtra(EXTRA_SHOW_MY_LOCATION_OPTION, it) }
            showPickFromMap?.let { intent.putExtra(EXTRA_SHOW_PICK_FROM_MAP_OPTION, it) }
            ActivityNavigator.startForResult(activity, intent, requestCode)
        }

        fun <T : AppCompatActivity> startWithModel(
                activity: Activity,
                requestCode: Int,
                cls: Class<T>,
                view: View,
                startModel: GeocodingStartModel?
        ) {
            val intent = createIntentFromView(activity, cls, view)
            startModel?.let { intent.putExtra(EXTRA_START_MODEL, it) }
            ActivityNavigator.startForResult(activity, intent, requestCode)
        }

        /**
         * requireContext throws IllegalStateException if the fragment is not attached. The
         * nullable options follow the same rule as the activity launchers: a null argument leaves
         * its key out of the intent.
         */
        fun <T : AppCompatActivity> startFromFragment(
                fragment: Fragment,
                requestCode: Int,
                cls: Class<T>,
                view: View,
                showServicesResults: Boolean?,
                showCategoriesResults: Boolean?,
                filterServicesByType: String?,
                toolbarTitle: String?
        ) {
            val intent = createIntentFromView(fragment.requireContext(), cls, view)
            showServicesResults?.let { intent.putExtra(EXTRA_SHOW_SERVICES_RESULTS, it) }
            showCategoriesResults?.let { intent.putExtra(EXTRA_SHOW_CATEGORIES_RESULTS, it) }
            filterServicesByType?.let {
                intent.putExtra(
                        EXTRA_FILTER_BY_SERVICE_TYPE_RESULTS,
                        it
                )
            }
            toolbarTitle?.let { intent.putExtra(EXTRA_TITLE, it) }
            ActivityNavigator.startForResultFromFragment(fragment, intent, requestCode)
        }

        /**
         * Combines the location-picker options with a start model and a view name. Any null
         * argument leaves its key out of the intent.
         */
        fun <T : AppCompatActivity> startFragmentWithModel(
                fragment: Fragment,
                requestCode: Int,
                cls: Class<T>,
                view: View,
                viewToUpdate: String?,
                showMyLocation: Boolean?,
                showPickFromMap: Boolean?,
                startModel: GeocodingStartModel?
        ) {
            val intent = createIntentFromView(fragment.requireContext(), cls, view)
            viewToUpdate?.let { intent.putExtra(EXTRA_VIEW_TO_UPDATE, it) }
            showMyLocation?.let { intent.putExtra(EXTRA_SHOW_MY_LOCATION_OPTION, it) }
            showPickFromMap?.let { intent.putExtra(EXTRA_SHOW_PICK_FROM_MAP_OPTION, it) }
            startModel?.let { intent.putExtra(EXTRA_START_MODEL, it) }
            ActivityNavigator.startForResultFromFragment(fragment, intent, requestCode)
        }

    }
}
