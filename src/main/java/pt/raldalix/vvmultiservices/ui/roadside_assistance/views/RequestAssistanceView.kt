/*
 * Shows the roadside assistance panel: a request button plus exactly one of three messages
 * (coordinates, enable-GPS prompt, location-authorization prompt). showCoordinates and
 * showGpsPrompt each hide the other messages before showing their own, so whichever was called
 * last decides what is visible. Taps on the button and on the two prompts are exposed as
 * Observables for a caller to subscribe to.
 */
package pt.raldalix.vvmultiservices.ui.roadside_assistance.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import hq.Coordinates
import ig.clicks
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import vt.RequestAssistanceBinding
import wi.Observable

/**
 * View with the roadside assistance button and info message.
 */
class RequestAssistanceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the layout's children are attached here during
     * construction.
     */
    private val binding = RequestAssistanceBinding.inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
        )
        orientation = HORIZONTAL

        // Left, top and right share one padding value, while the bottom uses a separate dimension.
        val sidesPadding: Int =
            context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_1_5x)
        setPadding(
            sidesPadding,
            sidesPadding,
            sidesPadding,
            context.resources.getDimensionPixelOffset(R.dimen.vv_bottom_navigation_view_vv_image_top_margin)
        )
        background = ContextCompat.getDrawable(
            context,
            R.drawable.view_bottom_road_assistance_background
        )
    }

    /**
     * Shows the user coordinates if available on the UI
     * @param coordinates the user available coordinates
     */
    @SuppressLint("SetTextI18n")
    fun showCoordinates(coordinates: Coordinates? = null) {
        gone(binding.tvRequestLocationAuthorization)
        gone(binding.tvRequestGps)

        show(binding.tvCoordinates)
        // With coordinates the text has two lines, e.g. the latitude label, a space and 38.7, then
        // a newline, the longitude label, a space and -9.1; with null it falls back to the
        // getting-your-coordinates message.
        binding.tvCoordinates.text = coordinates?.let {
            context.getText(R.string.roadside_assistance_lat).toString() + " " + it.latitude + "\n" + context.getText(R.string.roadside_assistance_long).toString() + " " + it.longitude
        } ?: run {
            context.getString(R.string.getting_your_coordinates)
        }
    }

    /**
     * Shows the gps prompt message and hides the locating coordinates message
     * @param gpsPrompt true to show the prompt to enable the gps, otherwise the location authorization prompt is shown
     */
    fun showGpsPrompt(gpsPrompt: Boolean? = false) {
        gone(binding.tvCoordinates)
        // A null argument is treated like false, so it shows the location authorization prompt.
        if (gpsPrompt == true) {
            gone(binding.tvRequestLocationAuthorization)
            show(binding.tvRequestGps)
        } else {
            gone(binding.tvRequestGps)
            show(binding.tvRequestLocationAuthorization)
        }
    }

    /**Click events*/
    val requestAssistanceClicks: Observable<Unit>
        get() = binding.btnRequestAssistance.clicks()

    /**
     * Each read of these click properties calls clicks() again on the same view rather than
     * reusing one Observable.
     */
    val gpsClicks: Observable<Unit>
        get() = binding.tvRequestGps.clicks()

    val locationAuthorizationClicks: Observable<Unit>
        get() = binding.tvRequestLocationAuthorization.clicks()
}
