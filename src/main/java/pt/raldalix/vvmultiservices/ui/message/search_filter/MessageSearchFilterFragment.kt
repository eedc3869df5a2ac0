/*
 * Provides the message search and filter screen on top of the generic SearchFilterFragment. The
 * base class is given a SearchFilterAdapter, but the list itself is shown through a
 * MessageRecyclerViewAdapter that is set on rv once the view exists. Each completed view state
 * passes its items and hasMore flag to that adapter and switches the multi-state view to content.
 * Tapping a row opens the message's detail activity.
 */
package pt.raldalix.vvmultiservices.ui.message.search_filter

import android.os.Bundle
import android.view.View
import extensions.configure
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.message.common.model.Message
import pt.raldalix.vvmultiservices.ui.message.detail.MessageDetailActivity
import pt.raldalix.vvmultiservices.ui.message.filter.model.MessageFilterData
import pt.raldalix.vvmultiservices.ui.message.search_filter.adapter.MessageRecyclerViewAdapter
import pt.raldalix.vvmultiservices.ui.search_filter.SearchFilterFragment
import searchadapter.SearchFilterAdapter
import searchmodel.SearchFilterRecyclerModel

class MessageSearchFilterFragment :
        SearchFilterFragment<Any, SearchFilterPresenter, SearchFilterViewState, Message, MessageFilterData>(),
        MessageRecyclerViewAdapter.OnMessageClickListener {

    /**
     * Created on first access, which is through the adapter getter below.
     */
    private val searchFilterAdapter by lazy { SearchFilterAdapter<Message>(this) }
    /**
     * Passes this fragment as the click listener, so row taps come back to onMessageClicked.
     */
    private val messageAdapter by lazy { MessageRecyclerViewAdapter(this) }

    private fun setupRecyclerView() = with(binding) {
        rv.adapter = messageAdapter
        rv.setupDivider()
        rv.configure()
    }

    override val adapter: SearchFilterAdapter<Message>
        get() = searchFilterAdapter

    override fun onMessageClicked(message: Message) {
        MessageDetailActivity.start(requireContext(), message)
    }

    /**
     * The base class renders first, and this method only adds list handling for completed states.
     */
    override fun renderViewState(viewState: SearchFilterViewState) {
        super.renderViewState(viewState)

        // If navigation is suppressed, or the state is not a completed one, the message list and
        // the multi-state view are left as they are.
        if (viewState is SearchFilterViewState.CompletedState &&
            !isSuppressNavigation) {
            messageAdapter.populateAdapter(
                listData = viewState.items,
                nextPage = viewState.hasMore
            )

            binding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after super.onViewCreated, so binding is available and the message adapter is set
        // after the base class's own setup.
        setupRecyclerView()
    }

    override fun getDefaultFilterData() = MessageFilterData()

    override fun getTitleString() = getString(R.string.screen_message_search_filter_title)

    /**
     * Left empty on purpose: the list is filled only from renderViewState, not from recycler model
     * updates.
     */
    override fun onRecyclerModelUpdated(recyclerModel: SearchFilterRecyclerModel<Message>) {
        // do nothing
    }

    companion object
}
