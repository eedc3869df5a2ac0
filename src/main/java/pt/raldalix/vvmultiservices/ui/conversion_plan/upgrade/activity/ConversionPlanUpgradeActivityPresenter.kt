/*
 * Drives the conversion plan upgrade screen by turning two user intents into streams of
 * ConsumptionViewState values that StateRenderer renders. On initial loading it reads the user's
 * vehicles and picks a ConversionPlanType. The choice depends on whether an identifier was passed
 * in, how many vehicles are eligible, and the split billing rules. It then joins that choice with
 * bullet service info, URLs, a session id, an identifier URL and mobility add-on info into one
 * InitialDataLoaded state. A split bill change submits a SplitBillRequest and reports the
 * identifier back. The presenter holds no state of its own, and every result flows from the
 * interactors through these chains.
 */
package pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity

import contract.ConsumptionIntents
import contract.ConsumptionViewState
import model.StartInitialLoadingIntent
import pg.o_2
import pg.v_2
import presenter.BasePresenter
import pt.raldalix.domain.deprecated.repositories.vehicle.enums.SplitBillingHolderModalityType
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.conversion_plan_interactor.ConversionPlanInteractor
import pt.raldalix.domain.interactors.split_bill.SplitBillInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType.DIGITAL_SERVICES_MULTIPLE_IDENTIFIERS
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType.DIGITAL_SERVICES_SINGLE_IDENTIFIER
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType.DIGITAL_SERVICES_WITHOUT_IDENTIFIERS
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType.MODALITY_NOT_ALLOW_CHANGES
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType.SPLIT_BILLING_MULTIPLE_VEHICLES
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType.SPLIT_BILLING_SINGLE_VEHICLE
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import request.SplitBillRequest
import splitbill.MobilityAddOnQuery
import urls.UrlsRequest
import utils.ContractListUtils
import vehicles.VehiclesQuery
import view.StateRenderer

class ConversionPlanUpgradeActivityPresenter(
    private val conversionPlanInteractor: ConversionPlanInteractor,
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val accountInteractor: AccountInteractor,
    private val splitBillInteractor: SplitBillInteractor
) : BasePresenter<ConsumptionIntents, ConsumptionViewState>() {

    override fun bindIntents() {
        val startInitialLoadingIntent = intent(ConsumptionIntents::startInitialLoadingIntent)
            .F0 {
                startInitialLoading(it)
            }
        val splitBillMobilityAddOnChangeIntent = intent(ConsumptionIntents::splitBillMobilityAddOnChangeIntent)
            .F0 {
                // The intent payload is a triple of add-on type, private flag and optional vehicle
                // identifier, passed on in that order.
                splitBillMobilityAddOnChange(it.first, it.second, it.third)
            }
        // Both intent chains go together into o_2.h0, and the result is subscribed with
        // StateRenderer::render, so the view gets states from both flows.
        subscribeViewState(
            o_2.h0(
                startInitialLoadingIntent,
                splitBillMobilityAddOnChangeIntent
            ),
            StateRenderer::render
        )
    }

    /**
     * The plan choice comes first, and the five data requests build on it; their results fill
     * InitialDataLoaded by position. LoadingInitialData and the ErrorReceivingData constructor are
     * handed to the chain for the loading and failure states.
     */
    private fun startInitialLoading(intent: StartInitialLoadingIntent): o_2<ConsumptionViewState>  =
        getConversionPlanStartFrom(intent.vehicleIdentifier())
            .k {
                // Two flags go to the bullet services request: whether the type is
                // DIGITAL_SERVICES_WITHOUT_IDENTIFIERS, and whether the chosen type allows
                // changes. MODALITY_NOT_ALLOW_CHANGES arrives here when neither the type nor any
                // modality allowed changes.
                v_2.F(
                    conversionPlanInteractor.getBulletServicesInfo(
                        it.first == DIGITAL_SERVICES_WITHOUT_IDENTIFIERS,
                        it.first.allowsChanges()
                    ),
                    conversionPlanInteractor.mapUrls(UrlsRequest),
                    conversionPlanInteractor.getSessionId(),
                    accountInteractor.getNewIdentifierUrl().w(""),
                    splitBillInteractor.getMobilityAddOnInfo(MobilityAddOnQuery)
                ) { bulletServicesInfo, urls, subscribeIdentifierUrl, askIdentifierUrl, splitRequestInfo ->
                    ConsumptionViewState.InitialDataLoaded(
                        it.first, it.second, bulletServicesInfo,
                        urls, subscribeIdentifierUrl, askIdentifierUrl, it.third, splitRequestInfo
                    )
                }
            }
            .z()
            .k(ConsumptionViewState::class.java)
            .z0(ConsumptionViewState.LoadingInitialData)
            .p0(ConsumptionViewState::ErrorReceivingData)

    /**
     * Failures map to UserTypeErrorState rather than ErrorReceivingData, and the changed state
     * carries the identifier it was called with, which may be null.
     */
    private fun splitBillMobilityAddOnChange(
        mobilityAddOnType: String, private: Boolean, vehicleIdentifier: VehicleIdentifier?
    ) =
        splitBillInteractor.submitSplitBill(SplitBillRequest(mobilityAddOnType, private))
            .d(o_2.d0(ConsumptionViewState.SplitBillMobilityAddOnChanged(vehicleIdentifier)))
            .k(ConsumptionViewState::class.java)
            .z0(ConsumptionViewState.SplitBillLoading)
            .p0(ConsumptionViewState::UserTypeErrorState)

    /**
     * Returns the plan type, the leading identifier (null when there are several vehicles or none)
     * and the vehicle list that goes with it.
     */
    private fun getConversionPlanStartFrom(vehicleIdentifier: VehicleIdentifier?): v_2<Triple<ConversionPlanType, VehicleIdentifier?, List<VehicleIdentifier>?>> {
        return vehicleIdentifierInteractor.getVehicles(VehiclesQuery)
            .k {
                // Eligibility here uses isEligible alone, while the split bill list below is
                // filtered from the full vehicle list, not from this one.
                val eligibleVehiclesList = it.filter { vehicleIdentifier -> vehicleIdentifier.isEligible() }
                // Computed over all vehicles, not only eligible ones. An empty vehicle list counts
                // as allowing changes, and a vehicle with no modality counts as not allowing them.
                val allowsModalityChanges = it.isEmpty() || it.any {vehicleIdentifier ->
                    vehicleIdentifier.modalityType()?.let { modality ->
                        // Changes are allowed for digital highway annual/monthly modalities and for purchase modalities
                        (modality.isHighwayAnnualOrMonthly() && vehicleIdentifier.isDigital()) || (modality.isPurchase())

                    } ?: false
                }
                val eligibleSplitBillVehicles = filterEligibleVehicles(it)
                // Receives the eligible list, the split bill list and the identifier passed in, so
                // a passed identifier switches isSplitBillingEnabled to its identifier branch.
                val enableSplitBilling = isSplitBillingEnabled(eligibleVehiclesList, eligibleSplitBillVehicles, vehicleIdentifier)
                //In case we open the app from an identifier, this identifier will lead the flow
                val conversionPlan = vehicleIdentifier?.let { vehicleIdentifierSelected ->
                    ConversionPlanInfo(
                        conversionPlanType = if (enableSplitBilling) {
                            SPLIT_BILLING_SINGLE_VEHICLE
                        } else {
                            DIGITAL_SERVICES_SINGLE_IDENTIFIER
                        },
                        vehicleIdentifier = vehicleIdentifierSelected,
                        modalityAllowsChanges = allowsModalityChanges,
                        vehicleIdentifierList = listOf(vehicleIdentifierSelected)
                    )
                } ?: run {
                    // Without a passed identifier, the count of eligible vehicles picks the case:
                    // none, one, or more.
                    when (eligibleVehiclesList.size) {
                        0 -> ConversionPlanInfo(
                            conversionPlanType = DIGITAL_SERVICES_WITHOUT_IDENTIFIERS,
                            vehicleIdentifier = null,
                            modalityAllowsChanges = allowsModalityChanges,
                            vehicleIdentifierList = null
                        )

                        // The identifier is the single eligible vehicle, but the list holds the
                        // first split bill vehicle, or is null when no vehicle passes the split
                        // bill filter.
                        1 -> ConversionPlanInfo(
                            conversionPlanType = if (enableSplitBilling) {
                                SPLIT_BILLING_SINGLE_VEHICLE
                            } else {
                                DIGITAL_SERVICES_SINGLE_IDENTIFIER
                            },
                            vehicleIdentifier = eligibleVehiclesList.first(),
                            modalityAllowsChanges = allowsModalityChanges,
                            vehicleIdentifierList = eligibleSplitBillVehicles.firstOrNull()?.let { vehicleIdentifierList ->
                                listOf(vehicleIdentifierList)
                            }
                        )
                        else -> ConversionPlanInfo(
                            conversionPlanType = if (enableSplitBilling) {
                                // Example: with three eligible vehicles and split billing enabled,
                                // the type is SPLIT_BILLING_SINGLE_VEHICLE if
                                // ContractListUtils.isSingleVehicle accepts the split bill list,
                                // otherwise SPLIT_BILLING_MULTIPLE_VEHICLES.
                                if (ContractListUtils.isSingleVehicle(eligibleSplitBillVehicles)) {
                                    SPLIT_BILLING_SINGLE_VEHICLE
                                } else {
                                    SPLIT_BILLING_MULTIPLE_VEHICLES
                                }
                            } else {
                                DIGITAL_SERVICES_MULTIPLE_IDENTIFIERS
                            },
                            vehicleIdentifier = null,
                            modalityAllowsChanges = allowsModalityChanges,
                            vehicleIdentifierList = eligibleSplitBillVehicles
                        )
                    }
                }
                v_2.r(conversionPlan)
            }
            .s {
                // A type whose allowsChanges is false survives only if some vehicle's modality
                // allowed changes. For example, a non-empty vehicle list where no vehicle has a
                // modality turns any such type into MODALITY_NOT_ALLOW_CHANGES.
                Triple(if(it.conversionPlanType.allowsChanges() || it.modalityAllowsChanges) {
                    it.conversionPlanType
                } else {
                    MODALITY_NOT_ALLOW_CHANGES
                }, it.vehicleIdentifier, it.vehicleIdentifierList)
            }
    }

    /**
     * Keeps vehicles that are digital, primary and not transferred and that have split billing.
     * These checks compare with true or false, so a null answer from any of them drops the
     * vehicle.
     */
    private fun filterEligibleVehicles(it: List<VehicleIdentifier>) =
        it.filter { vehicleIdentifier ->
            vehicleIdentifier.isDigital() && vehicleIdentifier.hasSplitBilling() == true && vehicleIdentifier.isPrimary() == true && vehicleIdentifier.isTransferred() == false
        }

    // Split billing is enabled when every eligible split bill vehicle is shared,
    // or when the holder's modality combined with the listed vehicles allows it
    private fun isSplitBillingEnabled(
        listAllVehicles: List<VehicleIdentifier>,
        listFilterVehicles: List<VehicleIdentifier>,
        identifier: VehicleIdentifier?
    ) =
        identifier?.let {
            // With an identifier given, transferred vehicles are left out before the counts are
            // compared. Example: eligible A, B and C with C transferred, and a split bill list of
            // A and B both shared, gives 2 == 2 and enables split billing.
            val validVehicles = listAllVehicles.filter {
                it.isTransferred() == false
            }
            (
                (validVehicles.size == listFilterVehicles.size) && listFilterVehicles.filter {
                    it.splitBillingHolderModalityType()?.isShared() == true
                }.size == listFilterVehicles.size
            ) || {
                (it.hasSplitBilling() == true) && it.splitBillingHolderModalityType()?.let {
                    it.isShared() && listAllVehicles.any { it.splitBillingHolderModalityType()?.let {
                        it.isShared() || it.isOwner() || it.isCompany() } == true }
                } ?: false
            }()
        } ?: run {
            (
                (listAllVehicles.size == listFilterVehicles.size) && listFilterVehicles.filter {
                    // Without an identifier the counts are compared with no transfer filter, so a
                    // transferred eligible vehicle missing from the split bill list makes this
                    // clause false. With both lists empty it holds, since every count is 0.
                    it.splitBillingHolderModalityType()?.isShared() == true
                }.size == listFilterVehicles.size
            ) || {
                (listAllVehicles.firstOrNull()?.hasSplitBilling() == true) && listAllVehicles.firstOrNull()?.splitBillingHolderModalityType()?.let {
                    it.isShared() && listAllVehicles.any { it.splitBillingHolderModalityType() == SplitBillingHolderModalityType.COMPRAAUTOESTRADA }
                } ?: false
            }()
        }

    /**
     * Holds the plan choice before the final mapping collapses it into a Triple;
     * modalityAllowsChanges is read only there, to decide whether the type is kept.
     */
    data class ConversionPlanInfo(
        val conversionPlanType: ConversionPlanType,
        val vehicleIdentifier: VehicleIdentifier?,
        val modalityAllowsChanges: Boolean,
        val vehicleIdentifierList: List<VehicleIdentifier>?)
}
