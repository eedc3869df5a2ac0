/*
 * Header for the map bottom sheet that shows a charging location's availability status, speed
 * tier, score and favorite toggle, plus route and charge actions in its detailed mode. Callers
 * fill it with bindLocationDetails for the full layout or bindLocationSummary for the compact one.
 * Both store the Listener, wire the favorite checkbox, tint the status icon, set the speed icons
 * and bind the score view. User actions go back out through the Listener: tapping details asks for
 * routes, the charge button asks to charge, the checkbox reports favorite changes and score card
 * changes are forwarded. The listener field is shared state that every bind replaces.
 */
package pt.talrezo.echarging.ui.map.custom_views

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import databinding.BottomSheetHeaderBinding
import details.EChargingLocationDetails
import helpers.ScheduleVehicleInspectionView
import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.echarging.linkbeyond.models.EChargingLocationMetadata
import pt.talrezo.echarging.linkbeyond.models.EChargingMarker
import pt.talrezo.echarging.ui.filters.custom_views.ScoreView
import pt.talrezo.echarging.ui.filters.enums.PowerChargingLocationTypeEnum
import pt.talrezo.echarging.ui.filters.enums.PowerVelocityEnum
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel

class BottomSheetHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr), ScoreView.OnScoreCardsClickListener {

    /**
     * Until a bind or the public property sets it, every listener call through this field does
     * nothing.
     */
    private var listener: Listener? = null
    /**
     * Assigned once in init by inflating the layout into this view, and every UI update goes
     * through it.
     */
    private val binding: BottomSheetHeaderBinding

    var eChargingMapHeaderListener: Listener?
        get() = this.listener
        set(value) {
            this.listener = value
        }

    private fun handleRouteClick(
        locationDetailsECharging: EChargingLocationDetails,
        latitude: Double,
        longitude: Double,
        cardsList: List<EChargingCard>,
        address: String
    ) {
        // cardsList.first() throws on an empty list, so a details tap needs at least one card. The
        // street is null when that card has no location or address.
        listener?.onRoutesRequested(
            routesFragmentsStartModel = RoutesFragmentsStartModel(
                toolbarColor = locationDetailsECharging.toolbarColor,
                toolbarGradientColor = locationDetailsECharging.toolbarGradientColor,
                utilCoordinatesDestiny = Coordinates(latitude, longitude),
                totalDistance = address,
                totalTime = cardsList.first().location?.address?.street,
                serviceId = locationDetailsECharging.serviceId
            )
        )
    }

    val titleTextView: AppCompatTextView
        get() = binding.tvTitle

    /**
     * Shows or hides the details container and the charge button together, and blocks clicks on
     * the container while it is hidden. It then passes the same flag to the charge group and
     * favorite checkbox.
     */
    private fun setupDetailsInfoGroupVisibility(visibility: Boolean) {
        val viewVisibility = if (visibility) VISIBLE else GONE
        binding.apply {
            detailsContainer.visibility = viewVisibility
            detailsContainer.isClickable = visibility
            detailsContainer.isEnabled = visibility
            chargeButton.visibility = viewVisibility
        }
        // Hiding here also makes the favorite checkbox invisible and unclickable, which is why
        // bindLocationSummary calls setupDetailsChargeComponent(true) right afterwards.
        setupDetailsChargeComponent(isDetailsHorizontal = visibility)
    }

    fun setupDetailsChargeComponent(isDetailsHorizontal: Boolean) {
        // INVISIBLE keeps these views' layout space when they are hidden, unlike the GONE used for
        // the details container.
        val visible = if (isDetailsHorizontal) VISIBLE else INVISIBLE
        binding.apply {
            chargeGroup.visibility = visible
            favoriteCheckBox.visibility = if (isDetailsHorizontal) VISIBLE else INVISIBLE
            favoriteCheckBox.isClickable = isDetailsHorizontal
            favoriteCheckBox.isEnabled = isDetailsHorizontal
        }
    }

    /**
     * Shows one icon per speed level: NORMAL shows one, SEMI_FAST two, FAST three and ULTRA_FAST
     * all four. The label is the tier's localized name.
     */
    fun setupPowerVelocity(cardsList: List<EChargingCard>) {
        val powerVelocity = ScheduleVehicleInspectionView().getPowerVelocity(cardsList)

        // Each branch sets all four icons, so a tier left from an earlier bind never leaves extra
        // icons showing.
        when (powerVelocity) {
            PowerVelocityEnum.NORMAL -> {
                binding.ivTypeOne.show()
                binding.ivTypeTwo.gone()
                binding.ivTypeThree.gone()
                binding.ivTypeFour.gone()
                binding.velocityText.text = powerVelocity.getLocalizedName(context)
            }

            PowerVelocityEnum.SEMI_FAST -> {
                binding.ivTypeOne.show()
                binding.ivTypeTwo.show()
                binding.ivTypeThree.gone()
                binding.ivTypeFour.gone()
                binding.velocityText.text = powerVelocity.getLocalizedName(context)
            }

            PowerVelocityEnum.FAST -> {
                binding.ivTypeOne.show()
                binding.ivTypeTwo.show()
                binding.ivTypeThree.show()
                binding.ivTypeFour.gone()
                binding.velocityText.text = powerVelocity.getLocalizedName(context)
            }

            PowerVelocityEnum.ULTRA_FAST -> {
                binding.ivTypeOne.show()
                binding.ivTypeTwo.show()
                binding.ivTypeThree.show()
                binding.ivTypeFour.show()
                binding.velocityText.text = powerVelocity.getLocalizedName(context)
            }
        }
    }

    /**
     * Passes this view as the score click listener, so card changes come back through
     * onCardsChanged.
     */
    private fun setScore(cardsList: List<EChargingCard>) {
        binding.scoreView.bindCards(
            cardsList = cardsList,
            onUserCompletionCardsClickListener = this,
            showScore = true
        )
    }

    private fun handleFavoriteClick(
        latitude: Double,
        longitude: Double,
        markersList: List<EChargingMarker>
    ) {
        // The checkbox state is read when the click listener runs, after the platform has already
        // toggled it, so checked is the new value.
        listener?.onFavoriteChanged(
            latitude = latitude,
            longitude = longitude,
            markersList = markersList,
            checked = binding.favoriteCheckBox.isChecked
        )
    }

    fun setupFavoriteCheckBox(
        latitude: Double,
        longitude: Double,
        markersList: List<EChargingMarker>,
        checked: Boolean
    ) {
        binding.favoriteCheckBox.apply {
            // The listener captures this call's coordinates and markers, and a later call replaces
            // it with new ones.
            setOnClickListener {
                handleFavoriteClick(latitude, longitude, markersList)
            }
            // Setting isChecked in code does not fire the click listener, so restoring the saved
            // state sends no favorite event.
            isChecked = checked
        }.show()
    }

    fun bindLocationDetails(
        locationDetailsECharging: EChargingLocationDetails,
        listener: Listener,
        latitude: Double,
        longitude: Double,
        address: String,
        cardsList: List<EChargingCard>,
        checkedValue: Boolean,
        markersList: List<EChargingMarker>,
    ) {
        // Stores the listener first so that the handlers wired below report to it.
        this.setInterface(listener)

        binding.detailsContainer.setOnClickListener {
            handleRouteClick(locationDetailsECharging, latitude, longitude, cardsList, address)
        }
        setupFavoriteCheckBox(latitude, longitude, markersList, checkedValue)
        // The status decides the icon tint, the status label and the charge button color.
        val availabilityStatus =
            ScheduleVehicleInspectionView().getAvailabilityStatus(
                chargingCard = cardsList
            )
        // SRC_IN paints the status color over the icon's opaque pixels and keeps its shape.
        binding.statusIcon.setColorFilter(
            ContextCompat.getColor(context, availabilityStatus.statusColor),
            PorterDuff.Mode.SRC_IN
        )
        binding.statusText.text = availabilityStatus.getLabel(context)
        binding.chargeButton.apply {
            // The button turns grey when charging is unavailable and green otherwise. It stays
            // enabled and clickable in both cases, so a tap always calls onChargeRequested.
            val color = if (ScheduleVehicleInspectionView().isChargingUnavailable(
                    vehicleStatus = availabilityStatus
                )
            ) {
                VVColor.Button.DISABLED_GREY
            } else {
                VVColor.Button.GREEN
            }
            applyColor(color, showBorder = false)
            setOnClickListener {
                // Uses the listener parameter captured here, not the field, so changing
                // eChargingMapHeaderListener later does not redirect this button.
                listener.onChargeRequested(
                    chargingCard = cardsList
                )
            }
            this.isEnabled = true
            this.isClickable = true
        }
        setupPowerVelocity(cardsList)
        // Makes the details container, charge button, charge group and favorite checkbox visible
        // and clickable.
        setupDetailsInfoGroupVisibility(visibility = true)
        setScore(cardsList)
    }

    fun bindLocationSummary(
        listener: Listener,
        latitude: Double,
        longitude: Double,
        cardsList: List<EChargingCard>,
        checkedValue: Boolean,
        markersList: List<EChargingMarker>
    ) {
        // Unlike the detailed bind, this one wires neither a details tap nor the charge button.
        this.setInterface(listener)
        setupFavoriteCheckBox(latitude, longitude, markersList, checkedValue)
        val availabilityStatus =
            ScheduleVehicleInspectionView().getAvailabilityStatus(
                chargingCard = cardsList
            )
        binding.statusIcon.setColorFilter(
            ContextCompat.getColor(context, availabilityStatus.statusColor),
            PorterDuff.Mode.SRC_IN
        )
        binding.statusText.text = availabilityStatus.getLabel(context)
        setupPowerVelocity(cardsList)
        // Hiding the details group also makes the charge group and checkbox invisible, and the
        // next line shows them again. The result is a compact header that keeps the favorite
        // toggle.
        setupDetailsInfoGroupVisibility(visibility = false)
        setupDetailsChargeComponent(true)
        setScore(cardsList)
    }

    /**
     * Forwards score card changes from the score view to the current listener. Nothing happens if
     * no listener is set.
     */
    override fun onCardsChanged(cardsList: List<EChargingCard>) {
        listener?.onCardsChanged(cardsList)
    }

    fun showLoadingState() {
        // Hides the details group, and with it the charge group and checkbox, before showing the
        // spinner. hideLoading removes only the spinner and does not bring these views back.
        hideDetails()
        binding.viewLoading.show()
    }

    fun hideDetails() {
        setupDetailsInfoGroupVisibility(visibility = false)
    }

    fun hideLoading() {
        binding.viewLoading.gone()
    }

    fun showSeparator() {
        binding.viewSeparator.show()
    }

    fun uncheckFavorite() {
        binding.favoriteCheckBox.isChecked = false
    }

    private fun setInterface(listener: Listener) {
        this.listener = listener
    }

    init {
        // Passing this view as the parent attaches the inflated layout's views directly to this
        // ConstraintLayout.
        this.binding = BottomSheetHeaderBinding.inflate(LayoutInflater.from(context), this)
    }

    interface Listener {
        fun onFavoriteChanged(
            latitude: Double,
            longitude: Double,
            markersList: List<EChargingMarker>,
            checked: Boolean
        )

        fun onChargeRequested(chargingCard: List<EChargingCard>)
        fun onCardsChanged(cardsList: List<EChargingCard>)
        fun onRoutesRequested(routesFragmentsStartModel: RoutesFragmentsStartModel)
    }

    fun setDistanceAndTime(formattedText: String) {
        binding.distanceText.text = formattedText
    }
    fun setLocationType(locationMetadata: EChargingLocationMetadata) {
        // A null or unknown parkingType gives a null name, which clears the text view.
        binding.locationTypeText.text = PowerChargingLocationTypeEnum.fromValue(locationMetadata.parkingType)?.getLocalizedName(context)
    }
    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }
}
