/*
 * Renders one contract as a full-width row with a title, an optional current-contract subtitle and
 * a check box. setContract binds the data and the listener. A click, a long press and
 * selectContract all work by checking the box, so the check box listener is the only place that
 * notifies the caller.
 */
package pt.raldalix.vvmultiservices.ui.contract.transfer.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ContractViewBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.contract.model.Contract

class ContractView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    ContextThemeWrapper(
        context,
        R.style.VV_Ripple
    ), attrs, defStyleAttr
) {

    /**
     * Inflates the layout with this view as its parent, so its children belong directly to this
     * ConstraintLayout.
     */
    private val binding: ContractViewBinding = ContractViewBinding
        .inflate(LayoutInflater.from(context), this)

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        setOnClickListener { gotoDetail(it) }
        // A long press also selects the contract, without consuming the event
        setOnLongClickListener {
            selectContract()
            false
        }
    }

    @SuppressLint("SetTextI18n")
    fun setContract(contract: Contract, listener: ContractSelectionListener?) {
        binding.tvTitle.text = contract.resolveName(context)

        // Detaches the previous listener first, because this view may be rebound to another
        // contract. Without this, setting isChecked below would notify the old contract's
        // listener.
        binding.checkBox.setOnCheckedChangeListener(null)
        if (contract.currentContract == true) {
            binding.tvSubTitle.text = context.getString(R.string.current_contract)
            binding.tvSubTitle.show()
            binding.checkBox.isChecked = true
        } else {
            binding.tvSubTitle.gone()
            binding.checkBox.isChecked = false
        }

        // Only a change to checked is reported, while unchecking through deselectContract is
        // ignored. Re-checking a box that is already checked fires nothing, because the listener
        // runs only when the state actually changes.
        binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) listener?.onSelectionChanged(contract.number)
        }
    }

    private fun gotoDetail(view: View) {
        selectContract()
    }

    fun selectContract() {
        binding.checkBox.isChecked = true
    }

    fun deselectContract() {
        binding.checkBox.isChecked = false
    }

    interface ContractSelectionListener {
        fun onSelectionChanged(number: Int?)
    }
}
