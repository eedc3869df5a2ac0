package pt.raldalix.vvmultiservices.ui.accident_statement_data.common.accident_statement_option_adapter

import adapters.OptionAdapterBase
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import options.AccidentStatementOption
import pt.talrezo.library.ui.extension.setOnSingleClickListener
import viewholders.AccidentStatementOptionViewHolder
import views.AccidentStatementOptionView

/**
 * An adapter for options of base type `AccidentStatementOption`.
 */
class AccidentStatementOptionAdapter(
    private val listener: OptionListener
) : OptionAdapterBase<AccidentStatementOption>() {

    /**
     * Every row uses the same view type, so the viewType argument is ignored.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = AccidentStatementOptionViewHolder(AccidentStatementOptionView(parent.context))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // let is used below because getItem returns an optional and might be null.
        val item = getItem(position)
        // A null item leaves the holder without new data or a click listener, so it keeps whatever
        // it showed before.
        item?.let { option ->
            (holder as AccidentStatementOptionViewHolder).bind(option)
            // The click reports the position captured at bind time.
            holder.optionView.setOnSingleClickListener {
                listener.onOptionSelected(option, position)
            }
        }
    }

    /**
     * Selects an option by position without a view click. An empty slot is ignored.
     */
    fun onItemClicked(position: Int) {
        // let is used below because getItem returns an optional and might be null.
        getItem(position)?.let { option ->
            listener.onOptionSelected(option, position)
        }
    }

    /**
     * Gets both the option and its adapter position.
     */
    interface OptionListener {

        fun onOptionSelected(option: AccidentStatementOption, position: Int)
    }
}
