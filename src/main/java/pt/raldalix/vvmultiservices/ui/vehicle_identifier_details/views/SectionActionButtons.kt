/*
 * Shows the action buttons that fit a vehicle identifier's state and reports the chosen action as
 * an ActionType. All seven buttons start hidden in init, and bindVehicleIdentifier then reveals a
 * subset through the setBtn helpers. Each helper sets the label, makes the button visible and
 * routes its click through a companion notify function to the ActionListener. After each measure
 * pass, onMeasure queues a step that gives every button the widest button's width and sizes the
 * MultiStateView to the buttons container.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.isVisible
import databinding.SectionActionButtonsBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.view.MultiStateView
import pt.talrezo.library.ui.view.button.VVButton
import pt.raldalix.domain.interactors.vehicle_identifier.enums.VehicleIdentifierType
import pt.raldalix.domain.interactors.vehicle_identifier.models.VehiclePreventionType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.ActionType

/**
 * Only the two-argument constructor exists, the one used when the view is inflated from XML.
 */
class SectionActionButtons
    constructor(context: Context, attrs: AttributeSet?) : LinearLayoutCompat(context, attrs) {
        // Inflating with this as the parent attaches the layout's views directly to this
        // LinearLayoutCompat.
        private val binding = SectionActionButtonsBinding.inflate(LayoutInflater.from(context), this)
        // Exposed so callers can switch the state of the MultiStateView that holds the buttons.
        val msvButtons: MultiStateView
            get() = binding.msvButtons

        init {
            orientation = VERTICAL
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_HORIZONTAL
            // Top padding uses the 2.5x grid dimension and bottom padding the 4x one.
            // bindVehicleIdentifier zeroes both when it hides the section.
            setPadding(
                0,
                context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2_5x),
                0,
                context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_4x),
            )
            // Hiding everything first means only the buttons that bindVehicleIdentifier turns on
            // become visible. Nothing in this class hides a button again once it has been shown.
            initButtons()
        }

        fun bindVehicleIdentifier(
            vehicleIdentifierDetails: VehicleIdentifier,
            listener: ActionListener?,
        ) {
            // A vehicle without an identifier always gets only the associate-identifier button,
            // whatever its prevention type or split billing.
            if (vehicleIdentifierDetails.identifierType == VehicleIdentifierType.VEHICLE_WITHOUT_IDENTIFIER) {
                setBtnAssociateIdentifier(listener)
            } else if (vehicleIdentifierDetails.preventionType != VehiclePreventionType.ON_GOING_REPLACEMENT &&
                vehicleIdentifierDetails.isSplitBilling != true
            ) {
                // Reached only when no replacement is in progress and isSplitBilling is false or
                // null. For example, VEHICLE_WITH_IDENTIFIER_ACTIVE with CAN_BE_REPLACED and
                // isSplitBilling null shows remove plate and disable identifier. Any other type
                // leaves all buttons hidden while the section itself stays visible.
                when (vehicleIdentifierDetails.identifierType) {
                    VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_ACTIVE -> {
                        setBtnRemovePlate(listener)
                        setBtnDisableIdentifier(listener)
                    }
                    VehicleIdentifierType.VEHICLE_WITH_IDENTIFIER_INACTIVE -> {
                        setBtnActivateIdentifier(listener)
                    }
                    VehicleIdentifierType.IDENTIFIER_INACTIVE -> {
                        setBtnActivateIdentifier(listener)
                    }
                    VehicleIdentifierType.IDENTIFIER_ACTIVE -> {
                        setBtnAssociatePlate(listener)
                        setBtnDisableIdentifier(listener)
                    }
                    else -> { }
                }
            } else {
                // An ongoing replacement or split billing hides the whole section and drops its
                // padding, so it takes no vertical space.
                setPadding(0, 0, 0, 0)
                gone()
            }
        }

        private fun initButtons() {
            binding.btnAssociatePlate.gone()
            binding.btnAssociateIdentifier.gone()
            binding.btnDisableIdentifier.gone()
            binding.btnUnlinkIdentifier.gone()
            binding.btnDeleteVehicle.gone()
            binding.btnRemovePlate.gone()
            binding.btnActivateIdentifier.gone()
        }

        // Each setBtn helper follows this pattern: a label from a string resource, visibility, and
        // a click that the companion turns into one ActionType.
        private fun setBtnDisableIdentifier(listener: ActionListener?) {
            with(binding.btnDisableIdentifier) {
                text = context.getString(R.string.disable_identifier)
                isVisible = true
                setOnClickListener { notifyDisableIdentifier(listener, it) }
            }
        }

        private fun setBtnActivateIdentifier(listener: ActionListener?) {
            with(binding.btnActivateIdentifier) {
                text = context.getString(R.string.activate_identifier)
                isVisible = true
                setOnClickListener { notifyActivateIdentifier(listener, it) }
            }
        }

        private fun setBtnUnlinkIdentifier(listener: ActionListener?) {
            with(binding.btnUnlinkIdentifier) {
                text = context.getString(R.string.unlink_identifier)
                isVisible = true
                setOnClickListener { notifyUnlinkIdentifier(listener, it) }
            }
        }

        private fun setBtnRemovePlate(listener: ActionListener?) {
            with(binding.btnRemovePlate) {
                text = context.getString(R.string.remove_plate)
                isVisible = true
                setOnClickListener { notifyRemovePlate(listener, it) }
            }
        }

        private fun setBtnDeleteVehicle(listener: ActionListener?) {
            with(binding.btnDeleteVehicle) {
                text = context.getString(R.string.deletes_vehicle)
                isVisible = true
                setOnClickListener { notifyDeleteVehicle(listener, it) }
            }
        }

        private fun setBtnAssociateIdentifier(listener: ActionListener?) {
            with(binding.btnAssociateIdentifier) {
                text = context.getString(R.string.associate_identifier)
                isVisible = true
                setOnClickListener { notifyAssociateIdentifier(listener, it) }
            }
        }

        private fun setBtnAssociatePlate(listener: ActionListener?) {
            with(binding.btnAssociatePlate) {
                text = context.getString(R.string.associate_plate)
                isVisible = true
                setOnClickListener { notifyAssociatePlate(listener, it) }
            }
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            // Runs the normal LinearLayoutCompat measure first, so each button's measuredWidth is
            // current before it is read.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)

            // Hidden buttons are in the list too, so they also receive the shared width.
            val buttons =
                listOf(
                    binding.btnAssociatePlate,
                    binding.btnAssociateIdentifier,
                    binding.btnDisableIdentifier,
                    binding.btnUnlinkIdentifier,
                    binding.btnDeleteVehicle,
                    binding.btnRemovePlate,
                    binding.btnActivateIdentifier,
                )

            // Posting defers the resize until after the current measure pass, instead of changing
            // layout params while measuring is still under way. Every later measure posts the step
            // again.
            binding.btnAssociatePlate.post {
                equalizeButtonWidths(buttons, this)
            }
        }

        // Declared as a fun interface so callers can pass a lambda that takes the ActionType.
        fun interface ActionListener {
            fun onActionSelected(actionType: ActionType)
        }

        // Each notify function maps one button to its ActionType and does nothing when listener is
        // null.
        private companion object {
            fun notifyActivateIdentifier(
                listener: ActionListener?,
                view: View,
            ) {
                listener?.onActionSelected(ActionType.ACTIVATE_IDENTIFIER)
            }

            fun notifyAssociateIdentifier(
                listener: ActionListener?,
                view: View,
            ) {
                listener?.onActionSelected(ActionType.ASSOCIATE_IDENTIFIER)
            }

            fun notifyAssociatePlate(
                listener: ActionListener?,
                view: View,
            ) {
                listener?.onActionSelected(ActionType.ASSOCIATE_PLATE)
            }

            fun notifyDeleteVehicle(
                listener: ActionListener?,
                view: View,
            ) {
                listener?.onActionSelected(ActionType.DELETE_VEHICLE)
            }

            fun notifyDisableIdentifier(
                listener: ActionListener?,
                view: View,
            ) {
                listener?.onActionSelected(ActionType.DISABLE_IDENTIFIER)
            }

            fun notifyRemovePlate(
                listener: ActionListener?,
                view: View,
            ) {
                listener?.onActionSelected(ActionType.REMOVE_PLATE)
            }

            fun notifyUnlinkIdentifier(
                listener: ActionListener?,
                view: View,
            ) {
                listener?.onActionSelected(ActionType.UNLINK_IDENTIFIER)
            }

            fun equalizeButtonWidths(
                buttonsList: List<VVButton>,
                sectionActionButtons: SectionActionButtons,
            ) {
                // Example: measured widths of 300, 420 and 360 give every button a width of 420.
                // maxByOrNull returns null only for an empty list, and the seven-button list
                // passed from onMeasure is never empty.
                buttonsList.maxByOrNull { it.measuredWidth }?.let { maxWidthButton ->
                    val maxWidth = maxWidthButton.measuredWidth
                    buttonsList.forEach { button ->
                        button.layoutParams.width = maxWidth
                        // requestLayout makes the new width take effect in the next layout pass.
                        button.requestLayout()
                    }
                }
                // Sets the MultiStateView's height to the buttons container's measured height, so
                // it matches the buttons' current size.
                sectionActionButtons.binding.msvButtons.layoutParams.height =
                    sectionActionButtons.binding.buttonsContainer.measuredHeight
            }
        }
    }
