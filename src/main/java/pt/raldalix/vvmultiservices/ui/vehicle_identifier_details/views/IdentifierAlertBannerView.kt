/*
 * Renders a vehicle identifier's banner or a communication banner in the inherited banner layout,
 * and forwards taps to an AlertBannerListener. setBannerDetails picks a banner style from the
 * prevention type and hands off to bindBanner or bindAlertBanner. Each of those sets the text and
 * can attach a click handler to the shared bannerContainer. setCommunicationBanner instead shows
 * an image with text and reports the banner's URL when it is tapped.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import communication.CommunicationBanner
import pt.raldalix.domain.interactors.vehicle_identifier.models.VehiclePreventionType
import pt.raldalix.vvmultiservices.ui.common.views.VVAlertBannerView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.BannerDetails

class IdentifierAlertBannerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : VVAlertBannerView(context, attrs, defStyleAttr) {
    /**
     * Callers implement this to receive taps. Banner taps carry the whole BannerDetails, while
     * communication taps carry only the URL.
     */
    interface AlertBannerListener {
        fun onBannerClick(bannerDetails: BannerDetails)

        fun onCommunicationActionClick(url: String)
    }

    /**
     * Nothing is shown when image is null, or when the prevention type is none of the four handled
     * ones. For example, CAN_BE_REPLACED shows the link text and is tappable. ON_GOING_REPLACEMENT
     * shows the message without link text and gets no click handler.
     */
    fun setBannerDetails(bannerDetails: BannerDetails, image: Int?, listener: AlertBannerListener?) {
        image?.let {
            when (bannerDetails.vehiclePreventionType) {
                VehiclePreventionType.CAN_BE_REPLACED -> bindBanner(bannerDetails, it, listener, true)
                VehiclePreventionType.ON_GOING_REPLACEMENT -> bindBanner(bannerDetails, it, listener, false)
                VehiclePreventionType.INACTIVE,
                VehiclePreventionType.ABNORMALITY,
                -> bindAlertBanner(bannerDetails, it, listener)
                else -> {}
            }
        }
    }

    fun setCommunicationBanner(
        communicationBanner: CommunicationBanner,
        listener: AlertBannerListener?,
    ) {
        // showImage comes from the inherited VVAlertBannerView and receives the image URL and the
        // text.
        showImage(communicationBanner.imageUrl, communicationBanner.text)
        binding.bannerContainer.setOnClickListener {
            notifyCommunicationClicked(communicationBanner, listener, it)
        }
    }

    private fun bindBanner(
        bannerDetails: BannerDetails,
        image: Int,
        listener: AlertBannerListener?,
        isClickable: Boolean,
    ) {
        // takeIf turns the link text into null when the banner is not clickable, so showInfo then
        // gets no link text.
        showInfo(image, bannerDetails.bannerMessage, bannerDetails.bannerUrlText.takeIf { isClickable })
        // When isClickable is false no handler is set here, so bannerContainer keeps whatever
        // handler it already had.
        if (isClickable) {
            binding.bannerContainer.setOnClickListener {
                notifyBannerActionClicked(listener, bannerDetails, it)
            }
        }
    }

    private fun bindAlertBanner(
        bannerDetails: BannerDetails,
        image: Int,
        listener: AlertBannerListener?,
    ) {
        showAlert(image, bannerDetails.bannerMessage, bannerDetails.bannerUrlText)
        binding.bannerContainer.setOnClickListener {
            notifyBannerClicked(listener, bannerDetails, it)
        }
    }

    private fun notifyBannerClicked(
        listener: AlertBannerListener?,
        bannerDetails: BannerDetails,
        view: View,
    ) {
        listener?.onBannerClick(bannerDetails)
    }

    /**
     * Reports the same callback as notifyBannerClicked, so both banner styles end in onBannerClick
     * with the details.
     */
    private fun notifyBannerActionClicked(
        listener: AlertBannerListener?,
        bannerDetails: BannerDetails,
        view: View,
    ) {
        listener?.onBannerClick(bannerDetails)
    }

    private fun notifyCommunicationClicked(
        communicationBanner: CommunicationBanner,
        listener: AlertBannerListener?,
        view: View,
    ) {
        val url = communicationBanner.url
        // A communication banner without a URL still takes the tap but reports nothing to the
        // listener.
        if (url != null) {
            listener?.onCommunicationActionClick(url)
        }
    }
}
