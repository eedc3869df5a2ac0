/*
 * Builds a vertical contacts panel. At construction it fills two schedule lines, each a title
 * followed by a grey, regular-font description, and wires the call button to dial the support
 * number from resources. The host must assign listener, then call setupClientSupportUrl and
 * setupSocialNetworkRecyclerView. Clicks on the client-support button and on social-network items
 * are passed to listener with the matching URL. The view registers itself as the adapter's
 * selection listener, so item clicks come back through onSocialNetworkClicked.
 */
package pt.raldalix.vvmultiservices.ui.common.views

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.y_2
import databinding.ContactsViewBinding
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.util.VVIntentUtils
import snaphelper.ItemSnapHelper
import socialnetwork.SocialNetworkAdapter
import socialnetwork.SocialNetworkSelection
import socialnetworkmodel.SocialNetworkItem
import spans.CustomTypefaceSpan

class ContactsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayoutCompat(context, attrs, defStyleAttr), SocialNetworkSelection.Listener {
    private val binding = ContactsViewBinding.inflate(LayoutInflater.from(context), this)
    private val socialNetworkAdapter = SocialNetworkAdapter()
    /**
     * Created lazily on first access, which happens inside setupSocialNetworkRecyclerView.
     */
    private val socialNetworkSnapHelper: y_2 by lazy { ItemSnapHelper() }
    /**
     * Must be assigned before a social-network item or the client-support button is clicked;
     * reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var listener: ContactsListener

    init {
        orientation = VERTICAL
        // Both schedule lines are set once here from string resources; nothing else in the class
        // updates them.
        binding.tvSchedule.text = context.formatSchedule(
                R.string.customer_support_schedule,
                R.string.customer_support_schedule_desc,
                context
        )
        binding.tvRouteService.text = context.formatSchedule(
                R.string.customer_support_route_service,
                R.string.customer_support_route_service_schedule,
                context
        )
        // Unlike the other click paths, dialing does not go through listener, so it works even if
        // listener was never assigned.
        binding.btnCall.setOnClickListener { onCallSupportClicked(context) }
    }

    /**
     * Reached because setupSocialNetworkRecyclerView registers this view with the adapter; only
     * the item's url is passed on.
     */
    override fun onSocialNetworkClicked(socialNetWork: SocialNetworkItem) {
        listener.onSocialNetworkSelected(socialNetWork.url)
    }

    /**
     * Until this is called the button has no handler from this class; a later call replaces the
     * handler, so the last URL given wins.
     */
    fun setupClientSupportUrl(clientSupportUrl: String) {
        binding.btnClientSupport.setOnClickListener { onClientSupportClicked(clientSupportUrl) }
    }

    /**
     * Each call reuses the same adapter, replaces its items and assigns a fresh horizontal
     * LinearLayoutManager.
     */
    fun setupSocialNetworkRecyclerView(socialNetworkList: List<SocialNetworkItem>) {
        socialNetworkAdapter.setListener(this)
        socialNetworkAdapter.setItems(socialNetworkList)

        binding.rvSocialNetworks.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = socialNetworkAdapter
        }
        // This is the first access of socialNetworkSnapHelper, so its lazy creation happens here.
        socialNetworkSnapHelper.b(binding.rvSocialNetworks)
    }

    fun hideDivider() {
        binding.divider.visibility = View.GONE
    }

    // Appends the schedule text to the title, coloured grey and in the regular font.
    private fun Context.formatSchedule(hoursRes: Int, scheduleRes: Int, context: Context): SpannableStringBuilder {
        // The receiver Context and the context parameter are the same object at both call sites:
        // getString uses the receiver, while the colour and font lookups use the parameter.
        return SpannableStringBuilder(SpannableString(getString(hoursRes))).apply {
            // idx marks where the title ends, so both spans cover only the appended space and
            // description; for example, a 10-character title and a 12-character description give
            // spans from 10 to 23.
            val idx = length
            append(SpannableString(" " + getString(scheduleRes)))
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted later at either edge from taking on the
            // grey colour or the font.
            setSpan(
                    ForegroundColorSpan(
                            ContextCompat.getColor(
                                    context,
                                    R.color.vv_grey_4
                            )
                    ), idx, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            setSpan(
                    CustomTypefaceSpan(ResourcesCompat.getFont(context, R.font.roboto_regular)),
                    idx,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }

    /**
     * The number is read from resources on every tap and handed to VVIntentUtils.dial.
     */
    private fun callCustomerSupport(context: Context) {
        context.getString(R.string.customer_support_contact_number).let {
            VVIntentUtils.dial(context, it)
        }
    }

    private fun onCallSupportClicked(context: Context) {
        callCustomerSupport(context)
    }

    /**
     * The URL is only forwarded to listener through openClientSupport; the host decides how to
     * open it.
     */
    private fun onClientSupportClicked(clientSupportUrl: String) {
        openClientSupport(clientSupportUrl)
    }

    private fun openClientSupport(clientSupportUrl: String) {
        listener.onClientSupportUrlOpened(clientSupportUrl)
    }

    /**
     * Implemented by the host; both methods receive a raw URL string.
     */
    interface ContactsListener {
        fun onSocialNetworkSelected(url: String)
        fun onClientSupportUrlOpened(url: String)
    }
}
