/*
 * Builds a swipeable walkthrough from a fixed one-page list, with a dots indicator tied to the
 * pager. Page changes and "learn more" clicks are forwarded to a listener. The listener must be
 * assigned right after construction, before any page event or click, or reading it throws.
 */
package pt.raldalix.vvmultiservices.ui.loyalty.walkthrough.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import databinding.ViewLoyaltyWalkthroughActivationBinding
import loyaltywalkthrough.LoyaltyWalkthroughListener
import pt.talrezo.clientes.R
import walkthroughadapter.WalkthroughAdapter
import walkthroughitem.WalkthroughItem

class LoyaltyWalkthroughActivationView(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     * LoyaltyWalkthroughActivity sets it in apply immediately after constructing the view.
     */
    lateinit var listener: LoyaltyWalkthroughListener

    private val binding = ViewLoyaltyWalkthroughActivationBinding.inflate(LayoutInflater.from(context), this)

    private val walkthroughItems: List<WalkthroughItem> by lazy {
        listOf(
            WalkthroughItem(
                pageTitle = R.string.loyalty_walkthrough_one_title,
                pageText = R.string.loyalty_walkthrough_one_info,
                pageImage = R.drawable.ic_reactivate_vv_step_one
            )
        )
    }

    /**
     * Created on first access, inside init, from the single-item list above.
     */
    private val walkthroughAdapter: WalkthroughAdapter by lazy {
        WalkthroughAdapter(walkthroughItems = walkthroughItems)
    }

    init {
        // Full width, with the height sized to the content.
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        binding.apply {
            vpLoyaltyWalkthrough.adapter = walkthroughAdapter
            vpLoyaltyWalkthrough.g(object : ViewPager2.OnPageChangeCallback() {
                override fun c(position: Int) {
                    super.c(position)
                    // Passes the page index up. In LoyaltyWalkthroughActivity it becomes a tracked
                    // screen, for example index 0 for the only page.
                    listener.onPageSelected(position)
                }
            })

            dotsIndicator.f(vpLoyaltyWalkthrough)
            btnLearnMore.setOnClickListener { listener.onLearnMoreClicked() }
        }
    }
}
