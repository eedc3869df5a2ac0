/*
 * Runs the associated-user filter screen on top of FilterFragmentPresenter. Its initial load
 * fetches five reference lists at once (users, contracts, user statuses, payment types and payment
 * references) and caches them in fields. Later intents read those caches to open selection lists,
 * or write the picked value into filterData. Both the clear action and every click intent that
 * opens a list depend on startInitialLoading having finished first.
 */
package pt.raldalix.vvmultiservices.ui.associated_user_filter.fragment

import associateduserfilter.AssociatedUserFilterSource
import associateduserfilter.AssociatedUserFilterViewState
import contract.ContractListParams
import entity.VVMVehicleRequestEntity
import mobility.AssociatedUserListParams
import mobility.AssociatedUserStatusListParams
import paymentreference.PaymentReferenceListParams
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.domain.interactors.mobility.MobilityInteractor
import pt.raldalix.domain.interactors.vehicle_identifier.VehicleIdentifierInteractor
import pt.raldalix.vvmultiservices.ui.account.model.payment.PaymentReference
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUser
import pt.raldalix.vvmultiservices.ui.associated_user.model.AssociatedUserStatus
import pt.raldalix.vvmultiservices.ui.associated_user_filter.model.AssociatedUserFilterData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragmentPresenter
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifierPaymentType
import request.RequestWrapper
import utils.ContractListUtils
import vehicleidentifier.VehicleIdentifierPaymentTypeListParams

class AssociatedUserFilterFragmentPresenter(private val mobilityInteractor: MobilityInteractor, private val vehicleIdentifierInteractor: VehicleIdentifierInteractor,private val contractInteractor: ContractInteractor ) :
    FilterFragmentPresenter<AssociatedUserFilterSource, AssociatedUserFilterViewState, AssociatedUserFilterData>() {

    /**
     * These caches are written only inside the startInitialLoading combiner. Because they are
     * lateinit, reading any of them before that runs throws UninitializedPropertyAccessException.
     */
    private lateinit var associatedUserList: List<AssociatedUser>
    private lateinit var contractList: List<Contract>
    private lateinit var associatedUserStatusList: List<AssociatedUserStatus>
    private lateinit var vehicleIdentifierPaymentTypeList: List<VehicleIdentifierPaymentType>
    private lateinit var paymentReferenceList: List<PaymentReference>

    override fun getViewStateFactory() = AssociatedUserFilterViewState()

    override fun mapAutoCompleteResult(vvAutocompleteSearchResult: VVAutocompleteSearchResult<*>): o_2<AssociatedUserFilterViewState> {

        // The chosen object's runtime type decides which filterData field is replaced. An item of
        // any other type leaves filterData unchanged, but AutoCompleteSelected is still returned
        // with the current data.
        val item = vvAutocompleteSearchResult.item.listener
        if (item is AssociatedUser) {
            filterData = filterData.copy(associatedUser = item)
        } else if (item is Contract) {
            filterData = filterData.copy(contract = item)

        }

        else if (item is PaymentReference) {
            filterData = filterData.copy(paymentReference = item)

        }


        return o_2.d0(
            AssociatedUserFilterViewState.AutoCompleteSelected(
                vvAutocompleteSearchResult, filterData
            )
        )
    }

    override fun getClearFilterState(): o_2<AssociatedUserFilterViewState> {

        // Resetting to a default AssociatedUserFilterData clears every selection. The cached
        // status and payment type lists are reused, so nothing is fetched again.
        filterData = AssociatedUserFilterData()
        return o_2.d0(
            AssociatedUserFilterViewState.Loaded(
                associatedUserStatusList,
                vehicleIdentifierPaymentTypeList,
                filterData
            )
        )

    }


    override fun startInitialLoading(u: AssociatedUserFilterData): o_2<AssociatedUserFilterViewState> {
        // The five requests go to v_2.F with a five-argument combiner. The combiner stores every
        // list in the fields above. Only statuses and payment types go into Loaded, together with
        // the incoming filter data u. Users, contracts and payment references are kept only for
        // later selection lists.
        return v_2
            .F(
                mobilityInteractor.getAssociatedUsers(
                    AssociatedUserListParams,
                    RequestWrapper.wrap(VVMVehicleRequestEntity())
                )
                    .s { response ->
                        response.copy()
                        // Only the associatedUsers list from the response is passed on to the
                        // combiner.
                        response.associatedUsers
                    },
                contractInteractor.getContracts(ContractListParams),
                mobilityInteractor.getAssociatedUserStatuses(AssociatedUserStatusListParams),
                vehicleIdentifierInteractor.getVehicleIdentifierPaymentTypes(VehicleIdentifierPaymentTypeListParams),
                vehicleIdentifierInteractor.getPaymentReferences(PaymentReferenceListParams)
            ) { associatedUserList, contractList, associatedUserStatusList, vehicleIdentifierPaymentTypeList,paymentReferenceList ->
                this@AssociatedUserFilterFragmentPresenter.associatedUserList = associatedUserList
                this@AssociatedUserFilterFragmentPresenter.contractList = contractList
                this@AssociatedUserFilterFragmentPresenter.associatedUserStatusList =
                    associatedUserStatusList
                this@AssociatedUserFilterFragmentPresenter.vehicleIdentifierPaymentTypeList =
                    vehicleIdentifierPaymentTypeList
                this@AssociatedUserFilterFragmentPresenter.paymentReferenceList = paymentReferenceList
                AssociatedUserFilterViewState.Loaded(
                    associatedUserStatusList,
                    vehicleIdentifierPaymentTypeList,
                    u
                )
            }
            .z()
            .k(AssociatedUserFilterViewState::class.java)
    }

    override fun getAdditionalIntents(
    ): List<o_2<AssociatedUserFilterViewState>> {

        // A click converts the cached user list with ContractListUtils.toTypeList and pairs it
        // with the clicked item. That lets the view open a selection list with the current choice
        // known.
        val associatedUserIntent: o_2<AssociatedUserFilterViewState> =
            intent(AssociatedUserFilterSource::associatedUserClickIntent)
                .f0 { selectedItem ->
                    val vvAutoCompleteList =
                        ContractListUtils.toTypeList(associatedUserList, AssociatedUser::class.java)
                    AssociatedUserFilterViewState.OpenSelection(vvAutoCompleteList, selectedItem)
                }


        // Works like the user click, but uses the cached contract list.
        val contractIntent: o_2<AssociatedUserFilterViewState> =
            intent(AssociatedUserFilterSource::contractClickIntent)
                .f0 { selectedItem ->
                    val vvAutoCompleteList =
                        ContractListUtils.toTypeList(contractList, Contract::class.java)
                    AssociatedUserFilterViewState.OpenSelection(vvAutoCompleteList, selectedItem)
                }

        val associatedUserStatusIntent: o_2<AssociatedUserFilterViewState> =
            intent(AssociatedUserFilterSource::associatedUserStatusSelectIntent)
                .f0 { selectedItem ->
                    filterData = filterData.copy(associatedUserStatus = selectedItem)
                    AssociatedUserFilterViewState.Selected
                }

        val vehicleIdentifierPaymentTypesIntent: o_2<AssociatedUserFilterViewState> =
            intent(AssociatedUserFilterSource::vehicleIdentifierPaymentTypeSelectIntent)
                .f0 { selectedItem ->
                    filterData = filterData.copy(vehicleIdentifierPaymentType = selectedItem)
                    AssociatedUserFilterViewState.Selected
                }

        val paymentReferencesIntent: o_2<AssociatedUserFilterViewState> =
            intent(AssociatedUserFilterSource::paymentReferenceClickIntent)
                .f0 { selectedItem ->
                    val vvAutoCompleteList =
                        ContractListUtils.toTypeList(paymentReferenceList, PaymentReference::class.java)
                    // Payment reference clicks follow the same pattern, using the cached payment
                    // reference list.
                    AssociatedUserFilterViewState.OpenSelection(vvAutoCompleteList, selectedItem)
                }

        // The five intent streams are returned in this order. Each one is given
        // AssociatedUserFilterViewState::class.java through k, just as the initial load chain is.
        return listOf(
            associatedUserIntent,contractIntent, associatedUserStatusIntent, vehicleIdentifierPaymentTypesIntent, paymentReferencesIntent
        ).map { it.k(AssociatedUserFilterViewState::class.java) }

    }
}
