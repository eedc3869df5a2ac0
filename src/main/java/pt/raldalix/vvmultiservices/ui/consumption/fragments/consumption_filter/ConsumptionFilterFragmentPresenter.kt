/*
 * Presenter behind the consumption filter screen. It turns the user's choices into a
 * ConsumptionFilterData value and answers each one with a ConsumptionViewState.
 * startInitialLoading fetches vehicle identifiers, contracts, services, payment methods and
 * statuses, keeps them in fields and emits FiltersLoaded. Later selections each replace filterData
 * through setFilterData with a copied value and emit a state, while clearing rebuilds filterData
 * from its date bounds and re-emits the kept lists. Clearing and contract clicks read those kept
 * lists, so the initial load must deliver its result before either runs.
 */
package pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter

import consumptionmapper.MethodPaymentMapper
import consumptionmapper.ServiceMapper
import consumptionmapper.StatusMapper

import contractmapper.ContractMapper

import pg.o_2
import pg.v_2

import pt.raldalix.domain.interactors.consumptions.ConsumptionInteractor
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.consumption.fragments.consumption_filter.model.ConsumptionFilterData
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragmentPresenter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier

import consumptionfilter.ConsumptionEvents
import consumptionfilter.ConsumptionViewState

import utils.ContractListUtils
import utils.toTimestamp

import vehiclemapper.VehicleIdentifierMapper

class ConsumptionFilterFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val consumptionInteractor: ConsumptionInteractor,
    private val contractInteractor: ContractInteractor
) :
    FilterFragmentPresenter<ConsumptionEvents, ConsumptionViewState, ConsumptionFilterData>() {
    /**
     * These are set only inside the startInitialLoading combiner. Because they are lateinit,
     * reading any of them before that result arrives throws UninitializedPropertyAccessException.
     */
    private lateinit var vehicleIdentifierList: List<VehicleIdentifier>
    /**
     * This list is not part of FiltersLoaded; only the contract click intent reads it.
     */
    private lateinit var contractList: List<Contract>
    private lateinit var serviceList: List<ConsumptionFilterData.Service>
    private lateinit var methodPaymentList: List<ConsumptionFilterData.MethodPayment>
    private lateinit var statusList: List<ConsumptionFilterData.Status>

    /**
     * The filterData argument, not the field, goes into FiltersLoaded. The lists are stored before
     * that state is built, so anything it triggers can already read them.
     */
    override fun startInitialLoading(filterData: ConsumptionFilterData): o_2<ConsumptionViewState> {

        // Vehicle identifiers and contracts come from their own interactors, while services,
        // payment methods and statuses are all requested from consumptionInteractor. Each call
        // gets a mapper object for its item type.
        val vehicleIdentifierObservable = vehicleIdentifierInteractor.getVehicleIdentifiers(VehicleIdentifierMapper)
        val contractObservable = contractInteractor.getContracts(ContractMapper)
        val serviceObservable = consumptionInteractor.getLocalServices(ServiceMapper)
        val methodPaymentObservable = consumptionInteractor.getLocalMethodsPayment(MethodPaymentMapper)
        val statusObservable = consumptionInteractor.getLocalStatus(StatusMapper)

        // Loads every filter option at once and keeps the lists for later clears and contract picks
        return v_2.F(
            vehicleIdentifierObservable, contractObservable, serviceObservable, methodPaymentObservable,
            statusObservable
        ) { vehicleIdentifierList: List<VehicleIdentifier>,
            contractList: List<Contract>,
            serviceList: List<ConsumptionFilterData.Service>,
            methodPaymentList: List<ConsumptionFilterData.MethodPayment>,
            statusList: List<ConsumptionFilterData.Status> ->

            this.vehicleIdentifierList = vehicleIdentifierList
            this.contractList = contractList
            this.serviceList = serviceList
            this.methodPaymentList = methodPaymentList
            this.statusList = statusList

            ConsumptionViewState.FiltersLoaded(
                vehicleIdentifierList,
                serviceList,
                methodPaymentList,
                statusList,
                filterData
            )
        }.z().k(ConsumptionViewState::class.java)
    }

    /**
     * Returns a new instance on every call, so calls never share a state object.
     */
    override fun getViewStateFactory(): ConsumptionViewState {
        return ConsumptionViewState()
    }

    /**
     * Only a Contract payload changes filterData. Any other payload passes through unchanged in
     * the AutocompleteResult.
     */
    override fun mapAutoCompleteResult(vvAutocompleteSearchResult: VVAutocompleteSearchResult<*>): o_2<ConsumptionViewState> {
        val data = vvAutocompleteSearchResult.item.listener
        if (data is Contract) {
            setFilterData(
                filterData.copy(
                    contract = data
                )
            )
        }
        // Built after setFilterData, so the state carries filterData with the new contract when
        // one was picked.
        return o_2.d0(ConsumptionViewState.AutocompleteResult(vvAutocompleteSearchResult, filterData))
    }

    /**
     * Resets every choice and keeps only the date bounds.
     */
    override fun getClearFilterState(): o_2<ConsumptionViewState> {
        // Reads minDate and maxDate, not the selected dates, so a picked range is dropped. With
        // bounds 100 and 500 and a selection of 200 to 300, both the selected and search dates
        // become 100 and 500 again. All other fields take the constructor defaults.
        val min = filterData.minDate
        val max = filterData.maxDate
        setFilterData(
            ConsumptionFilterData(
                minDateSelected = min,
                maxDateSelected = max,
                minDateSearch = min,
                maxDateSearch = max
            )
        )
        // Reuses the lists from the initial load instead of fetching them again.
        return o_2.d0(
            ConsumptionViewState.FiltersLoaded(
                vehicleIdentifierList,
                serviceList,
                methodPaymentList,
                statusList,
                filterData
            )
        )
    }

    override fun getAdditionalIntents(): List<o_2<ConsumptionViewState>> {
        return listOf(
            intent {
                // Each selection handler below follows one pattern: copy filterData with one field
                // changed, store it, then emit FilterUpdated. FilterUpdated carries no data, so
                // the new choice lives only in filterData.
                it.dateRangeSelectedIntent()
            }.f0 { dateRange ->
                ConsumptionViewState.FilterUpdated.also {
                    // Both ends of the picked range are converted with toTimestamp before being
                    // stored.
                    setFilterData(
                        filterData.copy(
                            minDateSelected = dateRange.first.toTimestamp(),
                            maxDateSelected = dateRange.second.toTimestamp()
                        )
                    )
                }
            },
            intent {
                it.serviceSelectedIntent()
            }.f0 { service ->
                ConsumptionViewState.FilterUpdated.also {
                    setFilterData(
                        filterData.copy(
                            selectedService = service
                        )
                    )
                }
            },
            intent {
                it.vehicleIdentifierSelectedIntent()
            }.f0 { vehicleIdentifier ->
                ConsumptionViewState.FilterUpdated.also {
                    setFilterData(
                        filterData.copy(
                            vehicleIdentifier = vehicleIdentifier
                        )
                    )
                }
            },
            intent {
                // Leaves filterData unchanged and emits the kept contracts, converted to Contract
                // by ContractListUtils.toTypeList, together with the clicked position. The
                // contract field itself is set only in mapAutoCompleteResult.
                it.contractClickIntent()
            }.f0 { position ->
                ConsumptionViewState.ContractSelected(
                    ContractListUtils.toTypeList(contractList, Contract::class.java),
                    position
                )
            },
            intent {
                it.methodPaymentSelectedIntent()
            }.f0 { methodPayment ->
                ConsumptionViewState.FilterUpdated.also {
                    setFilterData(
                        filterData.copy(
                            selectedMethodPayment = methodPayment
                        )
                    )
                }
            },
            intent {
                it.statusSelectedIntent()
            }.f0 { status ->
                ConsumptionViewState.FilterUpdated.also {
                    setFilterData(
                        filterData.copy(
                            selectedStatus = status
                        )
                    )
                }
            })
            .map {
                // Applied to all six streams so each entry matches the declared element type of
                // the returned list.
                it.k(ConsumptionViewState::class.java)
            }
    }
}
