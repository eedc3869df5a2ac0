/*
 * A layout for the empty history state whose action button forwards each click to a listener
 * supplied by the caller.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.toll_balance.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import databinding.TollBalanceNoDataViewBinding

class TollBalanceNoDataView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = TollBalanceNoDataViewBinding.inflate(LayoutInflater.from(context), this)

    fun setupView(listener: Listener) {
        // Calling setupView again replaces the previous click listener, so only the latest
        // listener is notified.
        binding.btnAction.setOnClickListener { handleClick(listener, it) }
    }

    private companion object {
        private fun handleClick(listener: Listener, v: View) = notifyListener(listener)

        private fun notifyListener(listener: Listener) {
            listener.onActionClick()
        }
    }

    /**
     * Being a fun interface, it can be supplied as a lambda.
     */
    fun interface Listener {
        fun onActionClick()
    }
}
