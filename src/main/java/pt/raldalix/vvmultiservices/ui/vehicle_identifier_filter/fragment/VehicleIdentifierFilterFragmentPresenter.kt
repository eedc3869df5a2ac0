/*
 * Presents the vehicle identifier filter: it fetches seven lists through the two interactors,
 * keeps them in fields, and maps each view intent to a view state. Every selection rebuilds the
 * shared filterData with copy, changing one field at a time. startInitialLoading's lambda must
 * have run before getClearFilterState or the vehicle identifier, contract and payment reference
 * click intents are handled, because those read lateinit fields set only there.
 * getClearFilterState puts a fresh VehicleIdentifierFilterData in place of every selection.
 */
package pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.fragment

import vehicleidentifiermappers.VehicleIdentifierClassTypeMapper
import vehicleidentifiermappers.VehicleIdentifierMapper
import vehicleidentifiermappers.VehicleIdentifierModalityTypeMapper
import vehicleidentifiermappers.VehicleIdentifierPaymentTypeMapper
import vehicleidentifiermappers.VehicleIdentifierTagTypeMapper

import contractmappers.ContractMapper

import paymentreferencemappers.PaymentReferenceMapper

import pg.o_2
import pg.v_2

import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragmentPresenter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierClassType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierModalityType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierPaymentType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierTagType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_filter.model.VehicleIdentifierFilterData

import typelistextensions.toTypeList

import vehicleidentifierfilterview.VehicleIdentifierFilterView
import vehicleidentifierfilterview.VehicleIdentifierFilterViewState

class VehicleIdentifierFilterFragmentPresenter(
    private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,
    private val contractInteractor: ContractInteractor
) :
    FilterFragmentPresenter<VehicleIdentifierFilterView, VehicleIdentifierFilterViewState, VehicleIdentifierFilterData>() {


    /**
     * Assigned only inside the lambda of startInitialLoading; reading any of these seven fields
     * before then throws UninitializedPropertyAccessException.
     */
    private lateinit var vehicleIdentifierList: List<VehicleIdentifier>
    private lateinit var contractList: List<Contract>
    /**
     * These four type lists are also kept so getClearFilterState can build Loaded again without
     * calling the interactors.
     */
    private lateinit var vehicleIdentifierTagTypeList: List<VehicleIdentifierTagType>
    private lateinit var vehicleIdentifierModalityTypeList: List<VehicleIdentifierModalityType>
    private lateinit var vehicleIdentifierPaymentTypeList: List<VehicleIdentifierPaymentType>
    private lateinit var paymentReferenceList: List<PaymentReference>
    private lateinit var vehicleIdentifierClassTypeList: List<VehicleIdentifierClassType>

    override fun mapAutoCompleteResult(vvAutocompleteSearchResult: VVAutocompleteSearchResult<*>): o_2<VehicleIdentifierFilterViewState> {

        // The data may be null or of some type not checked below.
        val item: Any? = vvAutocompleteSearchResult.item.data

        // A null item or an item of another type leaves filterData as it was, but
        // AutoCompleteSelected is still returned with the current filterData.
        item?.let {
            if (item is VehicleIdentifier) {
                // Each branch replaces a single field, so earlier picks survive: choosing a
                // Contract after a VehicleIdentifier keeps both in filterData.
                filterData = filterData.copy(vehicleIdentifier = item)
            } else if (item is Contract) {
                filterData = filterData.copy(contract = item)
            } else if (item is PaymentReference) {
                filterData = filterData.copy(paymentReference = item)
            }
        }

        return o_2.d0(
            VehicleIdentifierFilterViewState.AutoCompleteSelected(vvAutocompleteSearchResult, filterData)
        )
    }

    /**
     * The getter builds a new VehicleIdentifierFilterViewState on every access.
     */
    override val viewStateFactory: VehicleIdentifierFilterViewState
        get() = VehicleIdentifierFilterViewState()

    /**
     * The filterData parameter shadows the inherited property, so the Loaded state built below
     * carries this argument, not the field.
     */
    override fun startInitialLoading(filterData: VehicleIdentifierFilterData): o_2<VehicleIdentifierFilterViewState> {

        // Seven requests, each given its own mapper object; the lambda below takes their results
        // in this same argument order.
        val vehicleIdentifierList1 = vehicleIdentifierInteractor.getVehicleIdentifiers(VehicleIdentifierMapper)
        val contractList = contractInteractor.getContracts(ContractMapper)
        val vehicleIdentifierTagTypeList = vehicleIdentifierInteractor.getTagTypes(VehicleIdentifierTagTypeMapper)
        val vehicleIdentifierModalityTypeList = vehicleIdentifierInteractor.getModalityTypes(VehicleIdentifierModalityTypeMapper)
        val vehicleIdentifierPaymentTypeList = vehicleIdentifierInteractor.getPaymentTypes(VehicleIdentifierPaymentTypeMapper)
        // Payment references come from vehicleIdentifierInteractor, not from contractInteractor.
        val paymentReferenceList = vehicleIdentifierInteractor.getPaymentReferences(PaymentReferenceMapper)
        val vehicleIdentifierClassTypeList = vehicleIdentifierInteractor.getClassTypes(VehicleIdentifierClassTypeMapper)

        return v_2.D(
            vehicleIdentifierList1,
            contractList,
            vehicleIdentifierTagTypeList,
            vehicleIdentifierModalityTypeList,
            vehicleIdentifierPaymentTypeList,
            paymentReferenceList,
            vehicleIdentifierClassTypeList
        ) { vehicleIdentifierList,
            contractList,
            vehicleIdentifierTagTypeList,
            vehicleIdentifierModalityTypeList,
            vehicleIdentifierPaymentTypeList,
            paymentReferenceList,
            vehicleIdentifierClassTypeList ->

            this@VehicleIdentifierFilterFragmentPresenter.vehicleIdentifierList = vehicleIdentifierList
            // The this@ label is needed because each lambda parameter shadows the field of the
            // same name, and an unqualified name would mean the parameter, which cannot be
            // reassigned.
            this@VehicleIdentifierFilterFragmentPresenter.contractList = contractList
            this@VehicleIdentifierFilterFragmentPresenter.vehicleIdentifierTagTypeList = vehicleIdentifierTagTypeList
            this@VehicleIdentifierFilterFragmentPresenter.vehicleIdentifierModalityTypeList = vehicleIdentifierModalityTypeList
            this@VehicleIdentifierFilterFragmentPresenter.vehicleIdentifierPaymentTypeList = vehicleIdentifierPaymentTypeList
            this@VehicleIdentifierFilterFragmentPresenter.paymentReferenceList = paymentReferenceList
            this@VehicleIdentifierFilterFragmentPresenter.vehicleIdentifierClassTypeList = vehicleIdentifierClassTypeList

            // Vehicle identifiers, contracts and payment references are left out of Loaded; they
            // reach the view only through ListSelection when the matching click intent fires.
            VehicleIdentifierFilterViewState.Loaded(vehicleIdentifierTagTypeList, vehicleIdentifierModalityTypeList, vehicleIdentifierPaymentTypeList, vehicleIdentifierClassTypeList, filterData)
        }.z().k(VehicleIdentifierFilterViewState::class.java)
    }

    override fun getClearFilterState(): o_2<VehicleIdentifierFilterViewState> {
        // Also drops selections made through autocomplete, since the whole object is replaced with
        // constructor defaults.
        filterData = VehicleIdentifierFilterData()

        return o_2.d0(VehicleIdentifierFilterViewState.Loaded(vehicleIdentifierTagTypeList, vehicleIdentifierModalityTypeList, vehicleIdentifierPaymentTypeList, vehicleIdentifierClassTypeList, filterData))
    }


    /**
     * Each entry ties one view intent to the state it produces; three open a selection list and
     * four update a single filterData field.
     */
    override fun getAdditionalIntents(): MutableList<o_2<VehicleIdentifierFilterViewState>> {
        val list: MutableList<o_2<VehicleIdentifierFilterViewState>> = ArrayList()

        // ListSelection gets the whole cached list, converted with toTypeList for the given class,
        // together with the value the intent emitted.
        list.add(g(VehicleIdentifierFilterView::vehicleIdentifierClickIntent).f0 { VehicleIdentifierFilterViewState.ListSelection(vehicleIdentifierList.toTypeList(VehicleIdentifier::class.java), it) })
        list.add(g(VehicleIdentifierFilterView::contractClickIntent).f0 { VehicleIdentifierFilterViewState.ListSelection(contractList.toTypeList(Contract::class.java), it) })
        list.add(g(VehicleIdentifierFilterView::tagTypeSelectedIntent).f0 {

            // FilterUpdated holds no data, so the chosen tag type is kept only in filterData.
            filterData = filterData.copy(tagType = it)

            VehicleIdentifierFilterViewState.FilterUpdated
        })
        list.add(g(VehicleIdentifierFilterView::modalityTypeSelectedIntent).f0 {

            filterData = filterData.copy(modalityType = it)

            VehicleIdentifierFilterViewState.FilterUpdated
        })
        list.add(g(VehicleIdentifierFilterView::paymentTypeSelectedIntent).f0 {

            filterData = filterData.copy(paymentType = it)

            VehicleIdentifierFilterViewState.FilterUpdated
        })
        // Throws if clicked before startInitialLoading has assigned paymentReferenceList.
        list.add(g(VehicleIdentifierFilterView::paymentReferenceClickIntent).f0 { VehicleIdentifierFilterViewState.ListSelection(paymentReferenceList.toTypeList(PaymentReference::class.java), it) })
        list.add(g(VehicleIdentifierFilterView::classTypeSelectedIntent).f0 {

            // Same pattern as the other type selections: the class type is copied into filterData
            // and FilterUpdated is returned.
            filterData = filterData.copy(classType = it)

            VehicleIdentifierFilterViewState.FilterUpdated
        })


        // Every stream gets the same k call with the base state class, as the result of
        // startInitialLoading does, and the mapped list is copied into a new MutableList.
        return list.map { observable -> observable.k(VehicleIdentifierFilterViewState::class.java) }.toMutableList()
    }


}
