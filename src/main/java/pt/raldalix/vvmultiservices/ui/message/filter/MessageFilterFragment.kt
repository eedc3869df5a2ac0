/*
 * Binds the message filter screen's form to its view state and turns user edits into streams for
 * the presenter. When a completed state arrives, renderViewState fills the type and state pickers
 * and the period field, then shows the content. The three *Changes methods build on the binding's
 * connectable sources: period edits become a start–end pair, and picker selections become
 * MessageType or MessageState values. bindDateRange writes the period field's selected dates and
 * messagePeriodChanges reads them, resetting them to the default range when the text is cleared.
 */
package pt.raldalix.vvmultiservices.ui.message.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import databinding.LayoutMessageFilterBinding

import java.util.Date

import messagefilter.MessageFilterView

import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.ui.filter.fragment.FilterFragment
import pt.raldalix.vvmultiservices.ui.message.common.model.MessageState
import pt.raldalix.vvmultiservices.ui.message.common.model.MessageType
import pt.raldalix.vvmultiservices.ui.message.filter.model.MessageFilterData

import util.toDate

import wi.o_2

/**
 * Presentation for Filters.
 */
class MessageFilterFragment : FilterFragment<MessageFilterView, MessageFilterPresenter,
    MessageFilterViewState, LayoutMessageFilterBinding, MessageFilterData>(),
    MessageFilterView {

    override val toolbarColor = VVColor.Toolbar.DARK_GRADIENT

    override fun createBinding(layoutInflater: LayoutInflater, rootViewGroup: ViewGroup): LayoutMessageFilterBinding = LayoutMessageFilterBinding.inflate(
        layoutInflater,
        rootViewGroup
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragmentManager getter is nullable, so it is read into a local to make the null
        // check hold; the period field gets it only when it is non-null.
        val fragmentManager = fragmentManager
        if (fragmentManager != null) {
            layoutBinding.tiMessagePeriod.fragmentManager = fragmentManager
        }
    }

    override fun renderViewState(viewState: MessageFilterViewState) {
        super.renderViewState(viewState)
        // Other states are handled only by the superclass; the form is filled solely from a
        // completed state.
        if (viewState is MessageFilterViewState.CompletedState) {
            val filterData = viewState.filterData
            bindMessageType(viewState.messageTypes, filterData.messageType)
            bindMessageState(viewState.messageStates, filterData.messageState)
            bindDateRange(viewState.filterData)

            // Content is shown only after every field is bound, so a half-filled form is never
            // displayed.
            binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
        }
    }

    override fun messagePeriodChanges(): o_2<Pair<Date, Date>> = layoutBinding
        .tiMessagePeriod
        .textChangesConnectable
        .f0 {
            // A cleared period falls back to the default date range
            if (it.isEmpty()) {
                layoutBinding
                    .tiMessagePeriod
                    .selectedStartDate = MessageFilterData.DEFAULT_START_DATE.toDate()

                layoutBinding
                    .tiMessagePeriod
                    .selectedEndDate = MessageFilterData.DEFAULT_END_DATE.toDate()
            }

            // The !! assumes both selected dates were set by bindDateRange or by the branch above;
            // if neither has run, this throws NullPointerException.
            val startDate: Date = layoutBinding
                .tiMessagePeriod
                .selectedStartDate!!

            val endDate: Date = layoutBinding
                .tiMessagePeriod
                .selectedEndDate!!

            Pair(startDate, endDate)
        }

    /**
     * The cast assumes each selectable item's value is a MessageType; any other value throws
     * ClassCastException.
     */
    override fun messageTypeChanges(): o_2<MessageType> = layoutBinding
        .tiMessageType
        .selectedItemChangesConnectable
        .f0 { it.value as MessageType }

    override fun messageStateChanges(): o_2<MessageState> = layoutBinding
        .tiMessageState
        .selectedItemChangesConnectable
        .f0 { it.value as MessageState }

    /**
     * Bounds the picker to the default range, which runs from 365 days before the companion's
     * initialisation up to that moment, and then selects the filter's own dates inside it.
     */
    private fun bindDateRange(filterData: MessageFilterData) {
        layoutBinding.tiMessagePeriod
            .minDate = MessageFilterData.DEFAULT_START_DATE.toDate()

        layoutBinding.tiMessagePeriod
            .maxDate = MessageFilterData.DEFAULT_END_DATE.toDate()

        val startDate = filterData.startDate.toDate()
        val endDate = filterData.endDate.toDate()
        layoutBinding.tiMessagePeriod
            .selectedStartDate = startDate
        layoutBinding.tiMessagePeriod
            .selectedEndDate = endDate

        layoutBinding.tiMessagePeriod
            .u0(startDate, endDate)

        // A default range leaves the field text empty, so the period reads as unset, which matches
        // the empty-text check in messagePeriodChanges.
        if (filterData.isDefaultDateRange()) {
            layoutBinding.tiMessagePeriod
                .text = ""
        } else {
            layoutBinding.tiMessagePeriod
                .u0(startDate, endDate)
        }
    }

    private fun bindMessageType(messageTypes: List<MessageType>?, selectedMessageType: MessageType?) {
        if (messageTypes != null) {
            layoutBinding.tiMessageType
                .p0(requireContext(), messageTypes!!)
        }

        // A null selection sets null text, which clears any earlier description.
        layoutBinding.tiMessageType
            .text = selectedMessageType?.description
    }

    private fun bindMessageState(messageStates: List<MessageState>?, selectedMessageState: MessageState?) {
        if (messageStates != null) {
            layoutBinding.tiMessageState
                .p0(requireContext(), messageStates!!)
        }

        layoutBinding.tiMessageState
            .text = selectedMessageState?.description
    }
}
