/*
 * A bottom bar that shows the purchase totals and a buy button. It keeps two sets of totals: base
 * values passed to setTotals and extra values pushed by ProgramComplementaryView through
 * onTotalsChanged. Each display shows the sum of the two in ticker text views. The buy button
 * starts disabled, and setTotals enables it. setBuyEnabled sets both the button's state and its
 * label, so a setBuyEnabled(false) call must come after setTotals to take effect.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.program_trip_detail.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.res.ResourcesCompat
import com.jakewharton.rxbinding4.view.clicks
import com.robinhood.ticker.TickerUtils
import databinding.SummaryBarViewBinding
import io.reactivex.rxjava3.core.Observable
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.setVisible
import ticker.TickerCharacterLists

class ProgramSummaryBarView(
    context: Context,
    attributes: AttributeSet?
) : LinearLayoutCompat(context, attributes), ProgramComplementaryView.TotalsListener {

    val binding: SummaryBarViewBinding = SummaryBarViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Base totals from setTotals, which replaces them on each call rather than adding to them.
     */
    private var oldPrice = 0.0
    private var retailPrice = 0.0
    private var points = 0

    /**
     * Totals of the complementaries, also replaced on each callback, so the displayed value is the
     * base plus the latest extra.
     */
    private var extraOldPrice = 0.0
    private var extraRetailPrice = 0.0
    private var extraPoints = 0


    init {
        orientation = VERTICAL
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // Runs after the fields above are initialised, so the initial texts show zeros.
        initViews()
    }

    fun setBuyEnabled(enabled: Boolean) {
        binding.btnBuy.isEnabled = enabled
        binding.btnBuy.text = context.getString(if (enabled) R.string.buy else R.string.unavailable)
    }

    fun setTotals(oldPriceTotal: Double, retailPriceTotal: Double, pointsTotal: Int) {
        // Enables buying whenever totals arrive, which overrides an earlier setBuyEnabled(false).
        binding.btnBuy.isEnabled = true
        oldPrice = oldPriceTotal
        retailPrice = retailPriceTotal
        points = pointsTotal
        refreshPrices()
    }

    override fun onTotalsChanged(oldPriceTotal: Double, retailPriceTotal: Double, pointsTotal: Int) {
        extraOldPrice = oldPriceTotal
        extraRetailPrice = retailPriceTotal
        extraPoints = pointsTotal
        refreshPrices()
    }

    /**
     * Each call returns a new RxBinding observable over the button's clicks.
     */
    fun buyClicks(): Observable<Unit> = binding.btnBuy.clicks()

    private fun initViews() {
        bindOldPrice()
        bindRetailPrice()
        bindPoints()
        // Stays disabled until setTotals or setBuyEnabled(true) is called.
        binding.btnBuy.isEnabled = false
    }

    private fun bindOldPrice() {
        binding.tvOldPrice.typeface = ResourcesCompat.getFont(context, R.font.prometo_regular)
        binding.tvOldPrice.setCharacterLists(TickerCharacterLists.integerPriceList())
        // Hidden at start; updateOldPrice shows it once the combined old price is positive.
        binding.tvOldPrice.setVisible(false)
        // Passing false sets the text without the ticker animation, while the update methods pass
        // true to animate.
        binding.tvOldPrice.setText(context.getString(R.string.old_price_formatted, oldPrice.toInt()), false)
    }
    private fun bindPoints() {
        binding.tvPoints.typeface = ResourcesCompat.getFont(context, R.font.prometo_medium)
        binding.tvPoints.setCharacterLists(TickerUtils.provideNumberList())
        binding.tvPoints.setText("$points", false)
    }
    private fun bindRetailPrice() {
        binding.tvRetailPrice.typeface = ResourcesCompat.getFont(context, R.font.prometo_medium)
        binding.tvRetailPrice.setCharacterLists(TickerCharacterLists.decimalPriceList())
        binding.tvRetailPrice.setText(context.getString(R.string.retail_price_formatted, retailPrice), false)
    }

    private fun updateOldPrice() {
        // The old price is formatted as an integer, so the fraction is cut off: 80.0 plus 19.9
        // gives 99.9, which is shown as 99.
        val totalOldPrice = oldPrice + extraOldPrice
        binding.tvOldPrice.setVisible(totalOldPrice > 0)
        binding.tvOldPrice.setText(
            context.getString(R.string.old_price_formatted, totalOldPrice.toInt()),
            true
        )
    }

    private fun updatePoints() {
        binding.tvPoints.setText("${points + extraPoints}", true)
    }

    private fun updateRetailPrice() {
        binding.tvRetailPrice.setText(
            context.getString(R.string.retail_price_formatted, retailPrice + extraRetailPrice),
            true
        )
    }

    /**
     * Called after either set of totals changes, so all three displays are updated together.
     */
    private fun refreshPrices() {
        updateOldPrice()
        updateRetailPrice()
        updatePoints()
    }
}
