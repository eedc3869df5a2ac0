/*
 * Starts navigation to coordinates passed as intent extras and closes itself once the user comes
 * back. When isOwnAppInstalled holds, onCreate hands a Messenger, parameters and the coordinates
 * to the WazeSDKManager instance; otherwise it opens the market page and finishes. The created
 * flag is set only on a fresh start and cleared in onPause, so the first onResume passes while any
 * later resume finishes the activity.
 */
package pt.talrezo.library.ui.waze.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.os.Messenger
import androidx.appcompat.app.AppCompatActivity
import com.waze.sdk.WazeSDKManager
import com.waze.sdk.a_2
import java.lang.ref.WeakReference
import pt.talrezo.library.ui.util.VVIntentUtils

class WazeNavigationActivity : AppCompatActivity() {

    class ActivityHandler(
        wazeNavigationActivity: WazeNavigationActivity,
        private val latitude: Double,
        private val longitude: Double
    ) : Handler() {

        /**
         * Held weakly so that a pending handler does not keep a finished activity in memory.
         */
        private val activityRef: WeakReference<WazeNavigationActivity> =
            WeakReference(wazeNavigationActivity)

        override fun handleMessage(msg: Message) {
            // Messages from the Waze SDK are not handled.
        }
    }

    private var created = false
    private val latitude: Double by lazy {
        // Defaults to 0.0 when the intent carries no coordinates, as with createIntent.
        intent.getDoubleExtra("latitude", 0.0)
    }
    private val longitude: Double by lazy {
        intent.getDoubleExtra("longitude", 0.0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After recreation from saved state, created stays false, so the next onResume finishes
        // the activity.
        if (savedInstanceState == null) {
            created = true
        }

        VVIntentUtils.apply {
            if (isOwnAppInstalled(activity = this@WazeNavigationActivity)) {
                val messenger = Messenger(
                    ActivityHandler(
                        wazeNavigationActivity = this@WazeNavigationActivity,
                        latitude = latitude,
                        longitude = longitude
                    )
                )
                // The wrapped intent comes from createIntent and targets this activity without
                // coordinates.
                val params = a_2.b_2()
                    .b(broadcast(this@WazeNavigationActivity, 1, createIntent(this@WazeNavigationActivity)))
                    .a()
                WazeSDKManager.s().t(this@WazeNavigationActivity, messenger, params, longitude, latitude)
            } else {
                VVIntentUtils.openOwnMarketPage(activity = this@WazeNavigationActivity)
                finish()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        created = false
    }

    override fun onResume() {
        super.onResume()

        // Example: a fresh create sets created and the first onResume passes; onPause then clears
        // it, so returning later finishes the activity.
        if (!created || !VVIntentUtils.isOwnAppInstalled(activity = this)) {
            if (WazeSDKManager.s().v()) {
                WazeSDKManager.s().A()
            }
            finish()
        }
    }

    companion object WazeNavigationCompanion {
        fun createIntent(context: Context): Intent {
            return Intent(context, WazeNavigationActivity::class.java)
        }

        fun createIntentWithLocation(context: Context, latitude: Double, longitude: Double): Intent {
            return createIntent(context).apply {
                putExtra("latitude", latitude)
                putExtra("longitude", longitude)
            }
        }
    }
}
