/*
 * Shows one vehicle identifier record in an inflated layout, in one of three modes: split billing,
 * identifier without a vehicle, or vehicle. setVehicleIdentifier is the entry point. It picks the
 * mode, and a private setter then sets each row's text and visibility on the shared binding. Text
 * is assigned only when the source value is non-empty, so a missing value leaves a text view with
 * whatever it held before. Taps on the info text go to the ClickListener passed in.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.extension.show
import pt.raldalix.domain.interactors.vehicle_identifier.enums.VehicleIdentifierType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

import databinding.SectionVehicleIdentifierDetailsBinding

class SectionVehicleIdentifierDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with this view as parent, so the bound rows are placed inside this
     * ConstraintLayout. The field is public, so callers can reach the rows directly.
     */
    val binding: SectionVehicleIdentifierDetailsBinding =
        SectionVehicleIdentifierDetailsBinding.inflate(LayoutInflater.from(context), this)

    init {
        val verticalPadding = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_4x)
        val horizontalPadding = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_3x)
        // Padding is four grid units at the top and bottom and three at the sides, read from
        // dimension resources in pixels.
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        setBackgroundResource(R.drawable.background_transparent_bottom_divider)
    }

    fun setVehicleIdentifier(
        vehicleIdentifier: VehicleIdentifier,
        clickListener: ClickListener?,
        hidePlateNumberAndModel: Boolean = false
    ) {
        // Split billing is checked first and overrides identifierType, and a null flag counts as
        // false. hidePlateNumberAndModel is used only in this mode.
        if (vehicleIdentifier.isSplitBilling == true) {
            setSplitBillingInfo(vehicleIdentifier, hidePlateNumberAndModel)
            return
        }
        when (vehicleIdentifier.identifierType) {
            VehicleIdentifierType.IDENTIFIER_ACTIVE, VehicleIdentifierType.IDENTIFIER_INACTIVE -> {
                setIdentifierInfo(vehicleIdentifier, clickListener)
            }
            VehicleIdentifierType.VEHICLE_WITHOUT_IDENTIFIER, VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_ACTIVE, VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_INACTIVE -> {
                setVehicleInfo(vehicleIdentifier, clickListener)
            }
            else -> {
                // Unknown or missing type: nothing is shown.
            }
        }
    }

    /**
     * Identifier-only mode: the name row shows a fixed no-associated-vehicle message and the
     * vehicle rows are hidden. classNumber, when non-null, is used as the drawable resource for
     * the main icon. When it is null, the icon keeps its previous image.
     */
    private fun setIdentifierInfo(vehicleIdentifier: VehicleIdentifier, clickListener: ClickListener?) {
        with(binding) {
            vehicleIdentifier.classNumber?.let { ivIdentifier.setImageResource(it) }
            ivSmallIdentifier.invisible()
            tvName.text = tvName.context.getString(R.string.no_associated_vehicle)
            tvName.show()
            ivSplitBilling.invisible()
            tvVehiclePlate.gone()
            tvVehicleBrandModel.gone()
            tvVehicleClass.gone()
            tvVehicleChassisNumberTitle.invisible()
            tvVehicleChassisNumber.invisible()
            tvPlateDateTitle.invisible()
            tvPlateDate.invisible()
            // The listener is attached even when the info text ends up hidden. The text is shown
            // only when isAutoPayment is exactly true, so null hides it.
            tvInfo.setOnClickListener { clickListener?.onInfoClicked() }
            if (vehicleIdentifier.isAutoPayment == true) {
                tvInfo.show()
            } else
                tvInfo.invisible()
        }
    }

    /**
     * Split billing mode uses hidePlateNumberAndModel to swap two rows. When the flag is true, the
     * name shows displayName and the brand/model row shows plate and model. When it is false, the
     * name shows plate and model and the brand/model row is hidden. Example: plate 12-AB-34 and
     * model M1 give "12-AB-34 M1". If either value is null or empty, the text is left unchanged.
     */
    private fun setSplitBillingInfo(vehicleIdentifier: VehicleIdentifier, hidePlateNumberAndModel: Boolean) {
        with(binding) {
            vehicleIdentifier.classNumber?.let { ivIdentifier.setImageResource(it) }
            // The small icon is shown only when a resource is given; otherwise it is made
            // invisible.
            if (vehicleIdentifier.smallIconRes != null) {
                vehicleIdentifier.smallIconRes?.let { ivSmallIdentifier.setImageResource(it) }
                ivSmallIdentifier.show()
            } else
                ivSmallIdentifier.invisible()
            ivSplitBilling.show()
            if (hidePlateNumberAndModel) {
                if (vehicleIdentifier.displayName.isNullOrEmpty().not()) {
                    tvName.text = vehicleIdentifier.displayName
                }
            } else if (vehicleIdentifier.plateNumber.isNullOrEmpty().not() && vehicleIdentifier.model.isNullOrEmpty().not()) {
                tvName.text = vehicleIdentifier.plateNumber + " " + vehicleIdentifier.model
            }
            tvName.show()
            if (vehicleIdentifier.alias.isNullOrEmpty().not()) {
                tvVehiclePlate.text = vehicleIdentifier.alias
            }
            tvVehiclePlate.show()
            // Falls back to the long dash string when vehicleClass is null.
            tvVehicleClass.text = vehicleIdentifier.vehicleClass?.getLabel(tvVehicleClass.context)
                ?: tvVehicleClass.context.getString(R.string.long_dash)
            tvVehicleClass.show()
            if (hidePlateNumberAndModel) {
                if (vehicleIdentifier.plateNumber.isNullOrEmpty().not() && vehicleIdentifier.model.isNullOrEmpty().not()) {
                    tvVehicleBrandModel.text = vehicleIdentifier.plateNumber + " " + vehicleIdentifier.model
                }
                tvVehicleBrandModel.show()
            } else
                tvVehicleBrandModel.invisible()
            // The chassis, plate date and info rows are all hidden, and this mode sets no info
            // click listener.
            tvVehicleChassisNumberTitle.invisible()
            tvVehicleChassisNumber.invisible()
            tvPlateDate.invisible()
            tvInfo.invisible()
            tvPlateDateTitle.invisible()
        }
    }

    /**
     * Vehicle mode fills the name from displayName, the plate row from alias, brand/model from
     * plate plus model, the class label, and the chassis row from remark under a fixed title. The
     * plate date rows are not touched here. SetTextI18n is suppressed because plate and model are
     * joined by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    private fun setVehicleInfo(vehicleIdentifier: VehicleIdentifier, clickListener: ClickListener?) {
        binding.apply {
            vehicleIdentifier.classNumber?.let { ivIdentifier.setImageResource(it) }
            if (vehicleIdentifier.smallIconRes != null) {
                vehicleIdentifier.smallIconRes?.let { ivSmallIdentifier.setImageResource(it) }
                ivSmallIdentifier.show()
            } else
                ivSmallIdentifier.invisible()
            ivSplitBilling.invisible()
            if (vehicleIdentifier.displayName.isNullOrEmpty().not()) {
                tvName.text = vehicleIdentifier.displayName
            }
            tvName.show()
            if (vehicleIdentifier.alias.isNullOrEmpty().not()) {
                tvVehiclePlate.text = vehicleIdentifier.alias
            }
            tvVehiclePlate.show()
            if (vehicleIdentifier.plateNumber.isNullOrEmpty().not() && vehicleIdentifier.model.isNullOrEmpty().not()) {
                tvVehicleBrandModel.text = vehicleIdentifier.plateNumber + " " + vehicleIdentifier.model
            }
            tvVehicleBrandModel.show()
            tvVehicleClass.text = vehicleIdentifier.vehicleClass?.getLabel(tvVehicleClass.context)
                ?: tvVehicleClass.context.getString(R.string.long_dash)
            tvVehicleClass.show()
            tvVehicleChassisNumberTitle.text = tvVehicleChassisNumberTitle.context.getText(R.string.chassis_number)
            tvVehicleChassisNumberTitle.show()
            if (vehicleIdentifier.remark.isNullOrEmpty().not()) {
                tvVehicleChassisNumber.text = vehicleIdentifier.remark
            }
            tvVehicleChassisNumber.show()
            tvInfo.setOnClickListener { clickListener?.onInfoClicked() }
            if (vehicleIdentifier.isAutoPayment == true) {
                tvInfo.show()
            } else
                tvInfo.invisible()
        }
    }

    /**
     * Receives taps on the info text in identifier and vehicle modes.
     */
    interface ClickListener {
        fun onInfoClicked()
    }
}
