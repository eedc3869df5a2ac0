/*
 * Shows a favorite service's vehicle inspections on a card in one of three states: no inspections,
 * a single inspection, or several. bindInspections stores the service and listener, then calls
 * exactly one setup method based on the list size. Each setup method sets the visibility of all
 * three sections and both buttons and rebinds the click handlers. The click handlers either wrap
 * the service's toolbar colours and type id in a ScheduleVehicleInspectionFragmentStartModel or
 * pass the inspection to the stored listener. The listener is read when a click happens, not when
 * the card is bound.
 */
package pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cardview.BaseCardView

import inspections.VehicleInspection
import inspections.VehicleInspectionList

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.models.ScheduleVehicleInspectionFragmentStartModel

import favorites.FavoriteService

import databinding.CardViewControlautoBinding

class VVCardViewControlauto @JvmOverloads constructor(
    context: Context
    , attr: AttributeSet? = null
    , style: Int = 0
) : BaseCardView<CardViewControlautoBinding>(
        context
        , attr
        , style
) {


    /**
     * Replaced on every bindInspections. When it is null, the handlers' safe calls make every
     * button click do nothing.
     */
    private var listener: CardViewListener? = null

    override fun inflateBinding(layoutInflater: LayoutInflater, container: ViewGroup): CardViewControlautoBinding {
        return CardViewControlautoBinding.inflate(layoutInflater, container)
    }

    override fun onBindView(responseData: View?, extraData: FavoriteService?) {

    }


    // Shows the section that matches the number of scheduled inspections
    fun bindInspections(
            vehicleInspections: VehicleInspectionList,
            listener: CardViewListener?,
            service: FavoriteService
    ) {
        setService(service)
        this.listener = listener

        // For example, an empty list gives the no-schedules state, one inspection shows its
        // details, and three inspections give the counter state showing "3".
        when (vehicleInspections.inspections.size) {
            0 -> setupNoInspections(service)
            1 -> setupSingleInspection(vehicleInspections.inspections.first(), service)
            else -> setupMultipleInspections(vehicleInspections.inspections, service)
        }

    }

    /**
     * This is the only state that uses both buttons: the left one cancels the shown inspection and
     * the right one schedules another.
     */
    private fun setupSingleInspection(inspection: VehicleInspection, service: FavoriteService) {
        with(containerBinding) {
            llSectionMultipleSchedules.gone()
            llSectionNoSchedules.gone()
            llSectionSingleSchedule.show()

            tvReferenceLabel.text = context.getString(R.string.reference) + ": "
            tvPlateLabel.text = context.getString(R.string.plate) + ": "
            tvDateLabel.text = context.getString(R.string.car_inspection_date) + ": "
            tvCenterLabel.text = context.getString(R.string.car_inspection_center) + ": "

            tvReference.text = inspection.reference
            tvPlate.text = inspection.plate
            tvDate.text = inspection.date.toString()
            tvCenter.text = inspection.center

            btnLeft.run {
                show()
                text = context.getString(R.string.cancel_inspection)
                // The lambda captures this inspection, so the cancel request targets the
                // inspection bound last.
                setOnClickListener { handleCancelInspection(inspection) }
            }

            btnRight.run {
                show()
                text = context.getString(R.string.card_view_new_inspection)
                setOnClickListener { handleNewInspection(service) }
            }

        }
    }

    /**
     * The right button is hidden here and in the multiple state. The single state shows it again,
     * so moving between states leaves no stale button visible.
     */
    private fun setupNoInspections(service: FavoriteService) {
        with(containerBinding) {
            llSectionSingleSchedule.gone()
            llSectionMultipleSchedules.gone()
            llSectionNoSchedules.show()
            tvNoSchedulesInfo.text = context.getString(R.string.card_view_no_schedules_information)
            btnRight.gone()
            btnLeft.run {
                show()
                text = context.getString(R.string.schedule_inspection)
                setOnClickListener { handleScheduleInspection(service) }
            }
        }
    }

    private fun setupMultipleInspections(inspections: List<VehicleInspection>, service: FavoriteService) {
        with(containerBinding) {
            llSectionSingleSchedule.gone()
            llSectionNoSchedules.gone()
            llSectionMultipleSchedules.show()
            // The count is passed to the format string as text, so four inspections fill the
            // placeholder with "4".
            tvSchedulesCounter.text = context.getString(
                    R.string.card_view_schedules_counter_label,
                    inspections.size.toString()
            )
            btnRight.gone()
            btnLeft.run {
                show()
                text = context.getString(R.string.card_view_manage_schedules)
                setOnClickListener { handleManageSchedules(service) }
            }
        }
    }

    /**
     * Builds the start model from the service bound in the same setup call and hands it to
     * onManageSchedules.
     */
    private fun handleManageSchedules(service: FavoriteService) {
        listener?.onManageSchedules(
                ScheduleVehicleInspectionFragmentStartModel(
                        service.toolbarColor,
                        service.toolbarGradientColor,
                        service.serviceTypeId
                )
        )
    }

    /**
     * Builds the same model as the other handlers but routes it to onScheduleInspection.
     */
    private fun handleScheduleInspection(service: FavoriteService) {
        listener?.onScheduleInspection(
                ScheduleVehicleInspectionFragmentStartModel(
                        service.toolbarColor,
                        service.toolbarGradientColor,
                        service.serviceTypeId
                )
        )
    }

    /**
     * Passes the inspection straight through without a confirmation step.
     */
    private fun handleCancelInspection(inspection: VehicleInspection) {
        listener?.onCancelInspection(inspection)
    }

    /**
     * The single-state right button reaches the same onScheduleInspection callback as the
     * no-schedules left button, with an identical model.
     */
    private fun handleNewInspection(service: FavoriteService) {
        listener?.onScheduleInspection(
                ScheduleVehicleInspectionFragmentStartModel(
                        service.toolbarColor,
                        service.toolbarGradientColor,
                        service.serviceTypeId
                )
        )
    }

    /**
     * Two callbacks take a start model built from the service, and one takes the affected
     * inspection.
     */
    interface CardViewListener {
        fun onScheduleInspection(model: ScheduleVehicleInspectionFragmentStartModel)
        fun onManageSchedules(model: ScheduleVehicleInspectionFragmentStartModel)
        fun onCancelInspection(inspection: VehicleInspection)
    }


}
