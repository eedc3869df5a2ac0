/*
 * A vertical compound view that inflates its child sections once and fills them from a
 * VehicleIdentifier when bind is called. bind shows the details section first, then either a call
 * to action for requesting an identifier or the identifier section. After that it shows one
 * section per known access item type and finally the action buttons. Listeners passed to bind are
 * handed straight to the child sections. The ask-identifier click is routed through two private
 * helpers to UrlLauncher.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import callbacks.IdentifierServiceCallback
import databinding.VehicleIdentifierBinding
import extensions.defaultValue
import navigation.UrlLauncher
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.show
import pt.raldalix.domain.interactors.vehicle_identifier.models.AccessItemType
import pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules.cross_selling.ServiceActionWithCTAView
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.DeprecatedService

class VehicleIdentifierView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {
    /**
     * Inflating with this as the parent attaches the layout's views directly to this
     * LinearLayoutCompat, so the binding's sections are its children.
     */
    val binding: VehicleIdentifierBinding =
        VehicleIdentifierBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Exposed so callers can reach the identifier and button sections directly, as
     * showDeprecatedService does.
     */
    val sectionIdentifier: SectionIdentifierView = binding.sectionIdentifier
    val sectionButtons: SectionActionButtons = binding.svActionButtons

    /**
     * Full width, content height and vertical orientation stack the sections in the order the
     * layout declares them.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        orientation = VERTICAL
    }

    /**
     * bind only ever calls show() on sections and never hides one. A section is made visible only
     * when its data is present; otherwise it keeps whatever visibility it already had.
     */
    fun bind(
        vehicleIdentifierDetails: VehicleIdentifier,
        isAutomaticFilingService: Boolean,
        idClickListener: SectionVehicleIdentifierDetailsView.ClickListener?,
        actionListener: SectionActionButtons.ActionListener?,
        identifierServiceCallback: IdentifierServiceCallback,
        identifierAlertBanner: IdentifierAlertBannerView.AlertBannerListener?,
        accessItemListener: VehicleIdentifierSectionView.ItemListener?
    ) {
        binding.sectionVehicleDetails.apply {
            setVehicleIdentifier(vehicleIdentifierDetails, idClickListener)
            show()
        }

        // Exactly one branch runs: a null request or a request flag that is null or false falls
        // through to the identifier section.
        if (vehicleIdentifierDetails.request?.request == true) {
            binding.serviceActionCta.apply {
                setAction(context.getString(R.string.ask_for_your_identifier))
                setCTAText(context.getString(R.string.ask_for_identifier))
                show()

                // The click listener is attached only when askIdentifierUrl is non-null; otherwise
                // the call to action is shown without a listener set here.
                vehicleIdentifierDetails.request?.askIdentifierUrl?.let { askIdentifierUrl ->
                    serviceActionButton.setOnClickListener {
                        onAskIdentifierClick(
                            this,
                            askIdentifierUrl,
                            it
                        )
                    }
                }
            }
        } else {
            binding.sectionIdentifier.apply {
                showVehicleIdentifier(
                    vehicleIdentifier = vehicleIdentifierDetails,
                    identifierServiceCallback = identifierServiceCallback,
                    listener = identifierAlertBanner,
                )
                show()
            }
        }

        // Only the first MODALITY item is used, so later items of the same type are ignored. A
        // null accessItems list skips this and every later access item section.
        vehicleIdentifierDetails.accessItems?.firstOrNull { it.accessItemType == AccessItemType.MODALITY }
            ?.let { item ->
                if (isAutomaticFilingService) {
                    // clickable is true only when endTime is non-null and differs from
                    // Long.defaultValue(). For example, a null endTime gives false.
                    binding.sectionModality.apply {
                        setAccessItem(
                            item.copy(
                                isDigitalService = false,
                                secondSubTitle = vehicleIdentifierDetails.externalCode,
                                clickable = vehicleIdentifierDetails.endTime != null &&
                                    vehicleIdentifierDetails.endTime != Long.defaultValue()
                            ),
                            accessItemListener,
                            true
                        )
                        show()
                    }
                } else if (vehicleIdentifierDetails.isCompleted == true) {
                    binding.sectionModality.apply {
                        setAccessItem(
                            item.copy(
                                isDigitalService = false,
                                secondSubTitle = vehicleIdentifierDetails.externalCode,
                                clickable = vehicleIdentifierDetails.endTime != null &&
                                    vehicleIdentifierDetails.endTime != Long.defaultValue()
                            ),
                            accessItemListener
                        )
                        show()
                    }
                } else {
                    binding.sectionModality.apply {
                        setAccessItem(item, accessItemListener)
                        show()
                    }
                }
            }

        // The contract, payment method, billing agreement and movement sections repeat one
        // pattern. Each takes the first matching item unchanged and shows its section only if such
        // an item exists.
        vehicleIdentifierDetails.accessItems?.firstOrNull { it.accessItemType == AccessItemType.CONTRACT }
            ?.let { item ->
                binding.sectionContract
                    .apply {
                        setAccessItem(item, accessItemListener)
                        show()
                    }
            }

        vehicleIdentifierDetails.accessItems?.firstOrNull { it.accessItemType == AccessItemType.PAYMENT_METHOD }
            ?.let { item ->
                binding.sectionPaymentMethod
                    .apply {
                        setAccessItem(item, accessItemListener)
                        show()
                    }
            }

        vehicleIdentifierDetails.accessItems?.firstOrNull { it.accessItemType == AccessItemType.BILLING_AGREEMENT }
            ?.let { item ->
                binding.sectionBillingAgreement
                    .apply {
                        setAccessItem(item, accessItemListener)
                        show()
                    }
            }

        vehicleIdentifierDetails.accessItems?.firstOrNull { it.accessItemType == AccessItemType.MOVEMENT }
            ?.let { item ->
                binding.sectionMovement
                    .apply {
                        setAccessItem(item, accessItemListener)
                        show()
                    }
            }

        // The action buttons are bound and shown on every call, whatever the request and access
        // item data.
        binding.svActionButtons.apply {
            bindVehicleIdentifier(vehicleIdentifierDetails, actionListener)
            show()
        }
    }

    /**
     * This works independently of bind and only forwards the deprecated service to the identifier
     * section.
     */
    fun showDeprecatedService(deprecatedService: DeprecatedService) {
        sectionIdentifier.addDeprecatedService(deprecatedService)
    }

    /**
     * The clicked view is received but not used; the URL is opened with the call to action view's
     * context.
     */
    private fun onAskIdentifierClick(
        serviceAction: ServiceActionWithCTAView,
        askIdentifierUrl: String,
        view: View
    ) {
        openAskIdentifierUrl(serviceAction, askIdentifierUrl)
    }

    private fun openAskIdentifierUrl(
        serviceAction: ServiceActionWithCTAView,
        askIdentifierUrl: String
    ) {
        // Opens the request URL with the call to action view's context. The ask_for_identifier
        // string is passed as the third argument.
        UrlLauncher
            .openUrl(
                serviceAction.context,
                askIdentifierUrl,
                serviceAction.context.getString(R.string.ask_for_identifier)
            )
    }
}
