/*
 * Renders a service type's detail screen as a vertical stack of sections and exposes button and
 * favorite events as typed view states. Assigning a non-null serviceTypeDetails runs
 * bindServiceTypeDetails through a property delegate, which shows or hides each section from the
 * details and the compact flag. The compact flag is read once from XML attributes during
 * construction, and in compact mode the children are also put into a fixed order. Click handlers
 * notify the optional listener. The lambdas in activateAccessButtonObservable and
 * getFavoriteCheckedChangesObservable read serviceTypeDetails with !!, so details must be assigned
 * before their buttons are used.
 */
package pt.raldalix.vvmultiservices.ui.common.views.service_type_detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.LinearLayoutCompat

import g30.AddAssociatedUserViewState
import g30.FavoriteCheckedState
import g30.ServiceTypeDetails

import ig.a_2

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.setVisible
import pt.talrezo.library.ui.extension.withStyledAttributes
import pt.talrezo.library.ui.view.button.VVButton
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.modules.ServiceAddToFavoritesView
import pt.raldalix.vvmultiservices.ui.e_charging.self_care.activities.charging_history.ChargingHistoryActivity

import vt.ServiceTypeDetailsBinding

import wi.o_2

import vi.b_2

import r20.UrlLauncher

import ut.ContactFaqStyleable

class ServiceTypeDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr), ServiceAddToFavoritesView.FavoritesListener {

    /**
     * Set only in readAttributes from styleable index 0 and false when the attribute is absent;
     * when true, most sections stay hidden whatever the details say, and the children are
     * reordered.
     */
    private var isCompact: Boolean = false
    /**
     * Inflated with this view as parent, so the layout's sections become this view's children,
     * which reorderChildren then reads with getChildAt.
     */
    private val binding: ServiceTypeDetailsBinding =
        ServiceTypeDetailsBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Both footer fields must be non-null before details are bound; the inline access-service
     * section is then hidden and these take its place.
     */
    var flFooterAccessServiceButton: FrameLayout? = null
    var footerAccessServiceButton: VVButton? = null

    /**
     * Rebinds on every non-null assignment, even when the same value is set again; assigning null
     * leaves the current UI as it was.
     */
    private class ServiceTypeDetailsProperty(
        initialValue: ServiceTypeDetails?,
        private val view: ServiceTypeDetailsView
    ) : ObservableProperty<ServiceTypeDetails?>(initialValue) {
        override fun afterChange(
            property: KProperty<*>,
            oldValue: ServiceTypeDetails?,
            newValue: ServiceTypeDetails?
        ) {
            if (newValue != null) {
                view.bindServiceTypeDetails(newValue)
            }
        }
    }

    /**
     * Starts at null, so nothing is bound during construction.
     */
    private val serviceTypeDetailsDelegate = ServiceTypeDetailsProperty(null, this)
    var serviceTypeDetails: ServiceTypeDetails? by serviceTypeDetailsDelegate

    var listener: ServiceTypeDetailsListener? = null

    /**
     * Runs after the field initializers above, so binding already exists; readAttributes must come
     * first because reorderChildren only acts once isCompact is known.
     */
    init {
        orientation = LinearLayoutCompat.VERTICAL
        readAttributes(attrs)
        reorderChildren()
    }

    private fun applyFooterPadding() {
        setPadding(0, 0, 0, resources.getDimensionPixelSize(R.dimen.footer_fade_edge_margin))
    }

    private fun resetPadding() {
        setPadding(0, 0, 0, 0)
    }

    /**
     * In compact mode the what-is-it, manage, charging and FAQ sections are forced hidden, and
     * favorite changes depend on canChangeFavoriteWhenCompact.
     */
    private fun bindServiceTypeDetails(details: ServiceTypeDetails) {
        // For example, with isCompact false the favorite can always be changed; with isCompact
        // true and canChangeFavoriteWhenCompact false it cannot.
        binding.serviceTypeAddToFavorites.bindFavorite(
            shouldDisplayAddToFavoritesFeature = isServiceTypeSupported(details.serviceType),
            favoriteStatus = details.favoriteStatus,
            canChangeFavoriteStatus = !isCompact || details.canChangeFavoriteWhenCompact,
            refreshStateOnNextBind = details.isActivationAvailable
        )

        // Registers this view as the FavoritesListener, so onFavoriteChecked below runs when the
        // module reports a check.
        binding.serviceTypeAddToFavorites.setInterface(this)

        binding.serviceTypeWhatIsIt.bindDetails(details, details.isActivationAvailable)

        binding.serviceTypeWhatIsIt.setVisible(
            details.description.isNotEmpty() && !isCompact
        )
        binding.serviceTypeManageVehiclesAndIdentifiers.setVisible(
            if (!isCompact) details.showManageVehiclesAndIdentifiers else false
        )

        // Click lambdas are replaced on each bind and read listener at click time, so a listener
        // set later still receives events.
        binding.serviceTypeManageVehiclesAndIdentifiers.setOnClickListener { view ->
            listener?.onManageVehiclesClicked()
        }

        // The first argument is not gated by compact, but the second is, so in compact mode the
        // manage bottom line is always hidden.
        updateManageBottomLine(
            details.showManageVehiclesAndIdentifiers,
            if (!isCompact) details.faq.isAvailable else false
        )

        binding.chargingHistorySection.setVisible(
            if (!isCompact) details.showChargingSections else false
        )

        binding.chargingHistorySection.setBottomLineVisibility(true)

        // Notifies the listener and then also starts ChargingHistoryActivity itself.
        binding.chargingHistorySection.setOnClickListener { view ->
            listener?.onChargingHistoryClicked()
            ChargingHistoryActivity.launcher.start(view.context)
        }

        binding.chargingServiceDataSection.setVisible(
            if (!isCompact) details.showChargingSections else false
        )

        binding.chargingServiceDataSection.setBottomLineVisibility(true)

        binding.chargingServiceDataSection.setOnClickListener { view ->
            listener?.onServiceActivationClicked()
        }

        binding.serviceTypeFAQs.setVisible(
            if (!isCompact) details.faq.isAvailable else false
        )

        binding.serviceTypeFAQs.setOnClickListener { view ->
            listener?.onFaqClicked()
            // When the FAQ URL is null, the listener is still notified but nothing is opened.
            details.faq.url?.let {
                UrlLauncher.openUrl(context, it, details.name)
            }
        }

        // A title with no steps shows the section with its title only; this branch leaves the
        // instructions bottom line as it was.
        if (details.instructions.steps.isEmpty() && details.instructions.title.isNotEmpty()) {
            binding.serviceTypeInstructions.setVisible(true)
            binding.serviceTypeInstructions.setTitleAndRemoveSpacing(details.instructions.title)
        } else {
            binding.serviceTypeInstructions.setVisible(details.instructions.steps.isNotEmpty())
            binding.serviceTypeInstructions.setInstructions(details.instructions)

            // Hidden only when manage, FAQ and charging are all off and, in compact mode,
            // activation is also unavailable. For example, compact with activation available
            // passes (false, false, true, true, false) and the line shows; non-compact with only
            // FAQ available shows it as well.
            updateInstructionsBottomLine(
                if (!isCompact) details.showManageVehiclesAndIdentifiers else false,
                if (!isCompact) details.faq.isAvailable else false,
                isCompact,
                details.isActivationAvailable,
                if (!isCompact) details.showChargingSections else false
            )
        }


        // Visible when activation is available and either the view is not compact or
        // showActivationWhenCompact is true.
        binding.serviceTypeActivateService.setVisibility(if (details.isActivationAvailable && if (isCompact) { details.showActivationWhenCompact } else true) View.VISIBLE else View.GONE)
        binding.serviceTypeActivateService.setAction(details.activation.action)
        binding.serviceTypeActivateService.setCTAText(details.activation.ctaText)

        val showAccessServiceButton = details.showAccessService
        val buttonText = details.accessService.buttonText

        if (flFooterAccessServiceButton != null && footerAccessServiceButton != null) {
            binding.serviceTypeAccessService.visibility = View.GONE
            // A hidden footer button clears the padding, and a shown one in non-compact mode
            // restores the footer margin; a shown one in compact mode leaves the padding
            // unchanged.
            if (!showAccessServiceButton) { resetPadding()} else if (!isCompact) { applyFooterPadding() }
            flFooterAccessServiceButton?.setVisible(showAccessServiceButton)
            footerAccessServiceButton?.text = buttonText
        } else {

            binding.serviceTypeAccessService.setVisible(
                if (!details.isAccessServiceEnabled) {
                    false
                } else {
                    showAccessServiceButton
                }
            )

            binding.serviceTypeAccessService.setButtonText(buttonText)
        }
    }

    /**
     * The first lambda builds a state from the activation link for the activation action button.
     * The second builds one from the access-service link for accessButton if given, otherwise for
     * the inline access button.
     */
    fun activateAccessButtonObservable(
        accessButton: VVButton? = null
    ): o_2<AddAssociatedUserViewState> = o_2.h0(
        a_2.a(binding.serviceTypeActivateService.getServiceActionButton())
            .f0 {
                listener?.onServiceActivationRequested(
                    serviceTypeDetails!!.activationDesignation(
                        serviceTypeDetails!!.activation
                            .ctaText
                    )
                )
                AddAssociatedUserViewState(
                    serviceTypeDetails!!.localizedName(context) ?: serviceTypeDetails!!.name,
                    serviceTypeDetails!!.activation.link,
                    serviceTypeDetails!!.associationType,
                    serviceTypeDetails!!.noLoyaltyUserException,
                    serviceTypeDetails!!.loyaltyInfo
                )
            },
        a_2.a(accessButton ?: binding.serviceTypeAccessService.getAccessServiceButton())
            .f0 {
                // Reports the given button's text when it exists, otherwise the inline access
                // button's text.
                listener?.onAccessServiceClicked(
                    (accessButton?.text?.toString())
                        ?: binding.serviceTypeAccessService.getAccessServiceButton().text.toString()
                )
                // Unlike the activation state, the association type is null for supported service
                // types.
                AddAssociatedUserViewState(
                    serviceTypeDetails!!.localizedName(context) ?: serviceTypeDetails!!.name,
                    serviceTypeDetails!!.accessService.link,
                    if (isServiceTypeSupported(serviceTypeDetails!!.serviceType)) null else serviceTypeDetails!!.associationType,
                    serviceTypeDetails!!.noLoyaltyUserException,
                    serviceTypeDetails!!.loyaltyInfo
                )
            }
    ).m0(b_2.g())

    /**
     * The first lambda tests that details are set, and the second dereferences them with !!. The
     * listener is notified only when the favorite becomes checked, not when it is unchecked.
     */
    fun getFavoriteCheckedChangesObservable(): o_2<FavoriteCheckedState> {
        return binding.serviceTypeAddToFavorites.getFavoriteCheckedChangesObservable()
            .L { serviceTypeDetails != null }
            .f0 { checked ->
                if (checked) {
                    listener?.onFavoriteChecked()
                }
                FavoriteCheckedState(
                    checked,
                    serviceTypeDetails!!.id,
                    serviceTypeDetails!!.code,
                    serviceTypeDetails!!.serviceType
                )
            }
    }

    private fun readAttributes(attrs: AttributeSet?) {
        context.withStyledAttributes(attrs, ContactFaqStyleable.ServiceTypeDetailsView) {
            isCompact = it.getBoolean(0, false)
            // serviceTypeDetails is still null during construction, so this always hides the
            // what-is-it section until details are bound.
            binding.serviceTypeWhatIsIt.setVisible(!isCompact && serviceTypeDetails?.description?.isNotEmpty() == true)

            if (!isCompact) { applyFooterPadding() }
        }
    }

    /**
     * Only in compact mode: snapshots the children, detaches them all, and re-adds them in the
     * fixed order below. A child whose id is not listed is not re-added, and only the first child
     * with each id is kept.
     */
    private fun reorderChildren() {
        if (!isCompact) return
        val childCount = childCount
        val views = arrayOfNulls<View>(childCount)
        for (i in 0 until childCount) views[i] = getChildAt(i)
        // Children must be detached before addView, because Android refuses to add a view that
        // still has a parent.
        removeAllViews()
        (views.firstOrNull { it?.id == R.id.serviceTypeAddToFavorites })?.let { addView(it) }
        (views.firstOrNull { it?.id == R.id.serviceTypeWhatIsIt })?.let { addView(it) }
        (views.firstOrNull { it?.id == R.id.serviceTypeInstructions })?.let { addView(it) }
        (views.firstOrNull { it?.id == R.id.serviceTypeManageVehiclesAndIdentifiers })?.let {
            addView(
                it
            )
        }
        (views.firstOrNull { it?.id == R.id.chargingHistorySection })?.let { addView(it) }
        (views.firstOrNull { it?.id == R.id.chargingServiceDataSection })?.let { addView(it) }
        (views.firstOrNull { it?.id == R.id.serviceTypeFAQs })?.let { addView(it) }
        (views.firstOrNull { it?.id == R.id.serviceTypeActivateService })?.let { addView(it) }
        (views.firstOrNull { it?.id == R.id.serviceTypeAccessService })?.let { addView(it) }
    }

    private fun updateInstructionsBottomLine(
        isManageVisible: Boolean,
        isFaqVisible: Boolean,
        isCompact: Boolean,
        shouldRefreshOption: Boolean,
        isAdvantageVessel: Boolean
    ) {
        if (!isManageVisible && !isFaqVisible && (!isCompact || !shouldRefreshOption) && !isAdvantageVessel) {
            binding.serviceTypeInstructions.setBottomLineVisibility(false)
        } else {
            binding.serviceTypeInstructions.setBottomLineVisibility(true)
        }
    }

    private fun updateManageBottomLine(isManageVisible: Boolean, isSupported: Boolean) {
        if (isManageVisible && isSupported) {
            binding.serviceTypeManageVehiclesAndIdentifiers.setBottomLineVisibility(true)
        } else {
            binding.serviceTypeManageVehiclesAndIdentifiers.setBottomLineVisibility(false)
        }
    }

    fun setFavoriteSelected(isFavorite: Boolean) {
        binding.serviceTypeAddToFavorites.setCheckedSilently(isFavorite)
    }

    fun setInstructionsNestedScrollingEnabled(enabled: Boolean) {
        binding.serviceTypeInstructions.isNestedScrollingEnabled = enabled
    }

    /**
     * Clicks the activation action button programmatically, so checking a favorite runs the same
     * click handling as tapping activate.
     */
    override fun onFavoriteChecked() {
        binding.serviceTypeActivateService.getServiceActionButton().performClick()
    }

    /**
     * Decides both whether the favorites feature is shown and whether the access-service state
     * drops its association type.
     */
    private fun isServiceTypeSupported(serviceType: String?): Boolean {
        return ServiceTypeEnum.fromApiName(serviceType).isAdvantageVv
    }

    interface ServiceTypeDetailsListener {
        fun onFaqClicked()

        fun onServiceActivationRequested(serviceTypeDesignation: String)

        fun onServiceActivationClicked()

        fun onChargingHistoryClicked()

        fun onManageVehiclesClicked()

        fun onAccessServiceClicked(accessButtonText: String)

        fun onFavoriteChecked()
    }

}
