/*
 * Keeps the message filter screen's state. On the initial load it fetches the message type list
 * and the message state list from CustomerCareInteractor together, stores both in fields, and
 * emits a Loaded state holding them and the given filter data. Each later choice of a type, a
 * state or a date range replaces the stored filter data with a modified copy and emits Content.
 * Clearing resets the filter data and rebuilds Loaded from the stored lists, so the initial load
 * must have stored them before a clear is requested.
 */
package pt.raldalix.vvmultiservices.ui.message.filter

import dates.toMillis
import messagefilter.MessageFilterFragmentView
import messagefilter.MessageFilterFragmentViewState
import messageoptions.MessageStateListMapper
import messageoptions.MessageTypeListMapper
import pg.o_2
import pg.v_2
import java.util.Date
import pt.raldalix.domain.interactors.customer_care.CustomerCareInteractor
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragmentPresenter
import pt.raldalix.vvmultiservices.ui.message.common.model.MessageState
import pt.raldalix.vvmultiservices.ui.message.common.model.MessageType
import pt.raldalix.vvmultiservices.ui.message.filter.model.MessageFilterData

class MessageFilterFragmentPresenter(private val customerCareInteractor: CustomerCareInteractor) :
    FilterFragmentPresenter<MessageFilterFragmentView, MessageFilterFragmentViewState, MessageFilterData>() {

    /**
     * Both fields are set only inside the combiner in startInitialLoading. getClearFilterState
     * reads both, so it throws UninitializedPropertyAccessException if it runs before that.
     */
    private lateinit var messageTypeList: List<MessageType>
    private lateinit var messageStateList: List<MessageState>

    override fun startInitialLoading(filterData: MessageFilterData): o_2<MessageFilterFragmentViewState> {
        return v_2.I(
            customerCareInteractor.getMessageTypeList(MessageTypeListMapper),
            customerCareInteractor.getMessageStateList(MessageStateListMapper)
        ) { messageTypeList: List<MessageType>, messageStateList: List<MessageState> ->
            this.messageTypeList = messageTypeList
            this.messageStateList = messageStateList
            MessageFilterFragmentViewState.Loaded(
                messageTypeList,
                messageStateList,
                filterData
            )
        }.z().k(MessageFilterFragmentViewState::class.java)
    }

    override fun getClearFilterState(): o_2<MessageFilterFragmentViewState> {
        // The filter data is reset to a default-constructed MessageFilterData first, so
        // getFilterData() below returns that reset value.
        setFilterData(MessageFilterData())

        return o_2.d0(
            MessageFilterFragmentViewState.Loaded(
                messageTypeList,
                messageStateList,
                getFilterData()
            )
        )
    }

    override fun getViewStateFactory() = MessageFilterFragmentViewState()

    override fun getFilterViewClickAndSelectIntentList(): List<o_2<MessageFilterFragmentViewState>> =
        listOf(
            intentStream { it.messageTypeSelectedIntent() }.f0 { type: MessageType ->
                setFilterData(getFilterData().copy(messageType = type))
                MessageFilterFragmentViewState.Content
            },
            intentStream { it.messageStateSelectedIntent() }.f0 { state: MessageState ->
                setFilterData(getFilterData().copy(messageState = state))
                MessageFilterFragmentViewState.Content
            },
            intentStream { it.dateRangeSelectedIntent() }.f0 { dates: Pair<Date, Date> ->
                setFilterData(
                    getFilterData().copy(
                        startDate = dates.first.toMillis(),
                        endDate = dates.second.toMillis()
                    )
                )
                MessageFilterFragmentViewState.Content
            }
        ).map { it.k(MessageFilterFragmentViewState::class.java) }

    /**
     * Autocomplete results leave the filter data unchanged and only produce Content.
     */
    override fun mapAutoCompleteResult(vvAutocompleteSearchResult: VVAutocompleteSearchResult<*>): o_2<MessageFilterFragmentViewState> =
        o_2.d0(MessageFilterFragmentViewState.Content)
}
