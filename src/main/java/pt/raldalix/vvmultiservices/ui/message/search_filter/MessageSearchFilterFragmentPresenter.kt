/*
 * Loads pages of messages that match a MessageFilterData and turns each response into a search
 * filter view state. Initial loads and later loads share one path. A request built from the filter
 * fields and the page number goes to CustomerCareInteractor. The response becomes NoResults when
 * its total is zero, or Results holding a page built from its messages.
 */
package pt.raldalix.vvmultiservices.ui.message.search_filter

import messages.MessagesResponse
import messages.toSearchItem
import messagesearch.MessageSearchFilterViewState
import messagesmapper.MessagesResponseMapper
import messagesrequest.MessagesRequest
import pg.o_2
import requests.withDefaults
import searchfilter.SearchFilterLoadMore
import searchpage.MessageSearchPage
import searchpagemapper.MessageSearchPageMapper
import pt.raldalix.domain.interactors.customer_care.CustomerCareInteractor
import pt.raldalix.vvmultiservices.ui.message.common.model.Message
import pt.raldalix.vvmultiservices.ui.message.filter.model.MessageFilterData
import pt.raldalix.vvmultiservices.ui.search_filter.SearchFilterFragmentPresenter

class MessageSearchFilterFragmentPresenter(
    private val customerCareInteractor: CustomerCareInteractor
) : SearchFilterFragmentPresenter<Any, MessageSearchFilterViewState, MessageFilterData>() {

    override fun getStateProvider() = MessageSearchFilterViewState()

    /**
     * Starts from a default SearchFilterLoadMore, so the first request uses whatever page that
     * default holds.
     */
    override fun loadInitial(filterData: MessageFilterData): o_2<MessageSearchFilterViewState> = loadMore(
        searchFilterLoadMore = SearchFilterLoadMore(),
        filterData = filterData
    )

    override fun loadMore(
        searchFilterLoadMore: SearchFilterLoadMore,
        filterData: MessageFilterData
    ): o_2<MessageSearchFilterViewState> =
        loadMore(searchFilterLoadMore.page, filterData).f0 { result: MessagesResponse ->
            if (result.total == 0) MessageSearchFilterViewState.NoResults
            else MessageSearchFilterViewState.Results(buildPageFor(result.messages, result.total), searchFilterLoadMore.page > 0)
        }.k(MessageSearchFilterViewState::class.java)

    private fun loadMore(page: Int, filterData: MessageFilterData): o_2<MessagesResponse> =
        customerCareInteractor.getMessages(
            MessagesResponseMapper,
            MessagesRequest().withDefaults().apply {
                query = filterData.query
                type = filterData.type
                state = filterData.state
                startDate = filterData.startDate
                endDate = filterData.endDate
                this.page = page
            }
        ).z()

    private fun buildPageFor(messages: List<Message>?, total: Int): MessageSearchPage =
        MessageSearchPageMapper.map(messages?.map { it.toSearchItem() } ?: emptyList(), total)
}
