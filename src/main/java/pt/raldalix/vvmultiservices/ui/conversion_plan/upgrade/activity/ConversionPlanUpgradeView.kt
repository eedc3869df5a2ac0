/*
 * Inflates a ConstraintLayout-based screen and, through setupLayout, fills its title, explanation,
 * lead text, action button label and FAQ row according to a ConversionPlanType. The split-billing
 * types also reveal an additive section with an underlined, pressable terms link and a vehicle
 * dropdown preselected with the first vehicle, while the other types show the lead text instead.
 * setupLayout hides the optional views first, so calling it again with another type resets their
 * visibility rather than stacking states. The services list is filled separately by
 * setRecyclerViewAndAdapter, and getters hand the button, multi-state view and dropdown to the
 * host for wiring actions.
 */
package pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.UnderlineSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.properties.Delegates

import adapters.ConversionPlanRecyclerViewServiceAdapter
import browser.BrowserNavigator
import bullets.BulletService
import databinding.ViewConversionPlanUpgradeBinding
import links.ConversionPlanUrls
import movement.PressableLinkMovementMethod
import navigation.openWebView
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.talrezo.library.ui.view.button.VVGradientButton
import pt.talrezo.library.ui.view.input.VVTextInputButton
import pt.raldalix.vvmultiservices.ui.conversion_plan.model.ConversionPlanType
import pt.raldalix.vvmultiservices.ui.vehicle_identifier.model.VehicleIdentifier
import recycler.RecyclerViewHelper
import spans.PressableClickableSpan
import strings.toDisplayName

class ConversionPlanUpgradeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this view as parent puts the layout's views inside it at construction, so
     * every binding field is usable before any setup call.
     */
    private val binding: ViewConversionPlanUpgradeBinding =
        ViewConversionPlanUpgradeBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Created on the first setRecyclerViewAndAdapter call and reused afterwards, so repeated calls
     * replace items on the same adapter instance.
     */
    private val conversionPlanRecyclerViewServiceAdapter: ConversionPlanRecyclerViewServiceAdapter by lazy { ConversionPlanRecyclerViewServiceAdapter() }

    /**
     * Set only by the split-billing branch of setupLayout and assigned after the selection, so it
     * stays null for other plan types.
     */
    var splitBillingVehicles: List<VehicleIdentifier>? = null

    // Shows the chosen vehicle in the vehicle dropdown.
    var selectedSplitBillingVehicle: VehicleIdentifier? by Delegates.observable(
        null
    ) { _, _, selectedVehicle: VehicleIdentifier? ->
        selectedVehicle?.let { vehicle ->
            getSplitBillingVehiclesDD().setText(vehicle.getFullLabel())
        }
    }

    /**
     * Runs at the start of every setupLayout call; only the branches that need the lead or
     * additive views show them again.
     */
    private fun hideAdditiveViews() {
        binding.tvLead.gone()
        binding.llAdditive.gone()
    }

    private fun setupAdditiveExplanation(
        activity: Activity,
        splitBillingTermsAndConditionsUrl: String
    ) {
        // The text is built from three string parts, and the middle one becomes the link; start is
        // taken before the middle is appended so both spans cover exactly it, e.g. a 20-character
        // first part and 10-character middle give spans over 20..30.
        val spannable = SpannableStringBuilder(context.getString(R.string.split_additive_explanation_1))
        val start = spannable.length

        // If the colour state list resolves to null, the middle part is never appended, leaving
        // parts one and three joined with no link.
        ContextCompat.getColorStateList(context, R.color.pressed_html)?.let { colorStateList ->
            val defaultColor = colorStateList.defaultColor
            // Uses black when the pressed state has no colour entry in the list.
            val pressedStateColor = colorStateList.getColorForState(
                intArrayOf(android.R.attr.state_pressed),
                Color.BLACK
            )

            spannable.append(context.getString(R.string.split_additive_explanation_2))
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the underline and click spans from growing over the
            // third part appended afterwards.
            spannable.setSpan(
                UnderlineSpan(),
                start,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            spannable.setSpan(
                object : PressableClickableSpan(
                    defaultColor,
                    pressedStateColor
                ) {
                    override fun onClick(widget: View) {
                        activity.openWebView(splitBillingTermsAndConditionsUrl, context.getString(R.string.terms_and_conditions))
                    }
                },
                start,
                spannable.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        spannable.append(context.getString(R.string.split_additive_explanation_3))

        binding.tvAdditiveExplanation.apply {
            text = spannable
            // Without a link movement method the TextView does not dispatch touches to the
            // clickable span, so the terms link would not respond.
            movementMethod = PressableLinkMovementMethod()
        }
    }

    /**
     * Shares the clFaqs row with setSplitBillingFaqsSection; whichever runs last owns its click
     * listener and texts.
     */
    private fun setMobilityFaqsSection(mobilityFaqsUrl: String) {
        binding.clFaqs.setOnClickListener {
            BrowserNavigator.openUrl(
                context,
                mobilityFaqsUrl,
                context.getString(R.string.modality_faqs_title)
            )
        }
        binding.tvFaqsTitle.text = context.getString(R.string.still_have_question_modalities)
        binding.tvFaqsDescription.text = context.getString(R.string.check_faqs_modalities)
    }

    private fun setSplitBillingFaqsSection(splitBillingFaqsUrl: String) {
        binding.clFaqs.setOnClickListener {
            BrowserNavigator.openUrl(
                context,
                splitBillingFaqsUrl,
                context.getString(R.string.modality_faqs_title)
            )
        }
        binding.tvFaqsTitle.text = context.getString(R.string.still_have_question_additive)
        binding.tvFaqsDescription.text = context.getString(R.string.check_faqs_additive)
    }

    fun setupLayout(
        urls: ConversionPlanUrls,
        conversionPlanType: ConversionPlanType,
        mobilityOperatorName: String?,
        activity: Activity,
        splitBillingVehiclesList: List<VehicleIdentifier>
    ) {
        hideAdditiveViews()

        // Every branch sets the title, explanation, button label and FAQ row, so no stale text
        // from a previous type survives these fields.
        when (conversionPlanType) {
            ConversionPlanType.MODALITY_NOT_ALLOW_CHANGES -> {
                binding.tvTitleExplanation.text = context.getString(R.string.conversion_plan_title_explanation_one)
                binding.tvLead.text = context.getString(R.string.conversion_plan_lead_two)
                binding.tvLead.show()
                binding.btnAction.text = context.getString(R.string.subscribe_via_verde_mobility)
                setMobilityFaqsSection(urls.modalityFaqsUrl)
                setTalreZoMobilityTitle(mobilityOperatorName)
            }

            ConversionPlanType.DIGITAL_SERVICES_WITHOUT_IDENTIFIERS -> {
                binding.tvTitleExplanation.text = context.getString(R.string.conversion_plan_title_explanation_two)
                binding.tvLead.text = context.getString(R.string.conversion_plan_lead_three)
                binding.tvLead.show()
                binding.btnAction.text = context.getString(R.string.subscribe_via_verde_mobility)
                setMobilityFaqsSection(urls.modalityFaqsUrl)
                setTalreZoMobilityTitle(mobilityOperatorName)
            }

            // Both split-billing types share this branch; tvLead stays hidden here because
            // hideAdditiveViews already hid it.
            ConversionPlanType.SPLIT_BILLING_SINGLE_VEHICLE, ConversionPlanType.SPLIT_BILLING_MULTIPLE_VEHICLES -> {
                binding.tvTitleExplanation.text =
                    context.getString(R.string.conversion_plan_title_explanation_three)
                binding.btnAction.text = context.getString(R.string.activate_additive)
                binding.tvIncludedServices.text = context.getString(R.string.additive_included_services)
                setSplitBillingFaqsSection(urls.splitBillingFaqsUrl)
                setSplitBillingTitle(mobilityOperatorName)

                // The vehicle chooser appears only for multiple vehicles, yet a single-vehicle
                // plan still gets its vehicle selected below.
                binding.tvChooseVehicle.visibility = if (conversionPlanType == ConversionPlanType.SPLIT_BILLING_MULTIPLE_VEHICLES) View.VISIBLE else View.GONE
                binding.ddVehicle.visibility = if (conversionPlanType == ConversionPlanType.SPLIT_BILLING_MULTIPLE_VEHICLES) View.VISIBLE else View.GONE

                setupAdditiveExplanation(activity, splitBillingTermsAndConditionsUrl = urls.splitBillingTermsUrl)
                // Assigning the property triggers its observer, which writes the vehicle label
                // into ddVehicle; an empty list yields null, the observer skips it, and the
                // dropdown keeps whatever text it had.
                selectedSplitBillingVehicle = splitBillingVehiclesList.firstOrNull()
                this.splitBillingVehicles = splitBillingVehiclesList
                binding.llAdditive.show()
            }

            else -> {
                // Fallback for any other plan type, offering a modality change with the first lead
                // text.
                binding.tvTitleExplanation.text = context.getString(R.string.conversion_plan_title_explanation_one)
                binding.tvLead.text = context.getString(R.string.conversion_plan_lead_one)
                binding.tvLead.show()
                binding.btnAction.text = context.getString(R.string.change_modality)
                setMobilityFaqsSection(urls.modalityFaqsUrl)
                setTalreZoMobilityTitle(mobilityOperatorName)
            }
        }
    }

    /**
     * Items are set before the adapter is attached, so the list draws its data on first layout.
     */
    fun setRecyclerViewAndAdapter(listBulletServices: List<BulletService>) {
        conversionPlanRecyclerViewServiceAdapter.setItems(listBulletServices)
        binding.rvServices.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.rvServices.adapter = conversionPlanRecyclerViewServiceAdapter
        RecyclerViewHelper().attach(binding.rvServices)
    }

    /**
     * A null operator name becomes an empty string before formatting, so the format argument is
     * never null.
     */
    private fun setSplitBillingTitle(mobilityOperatorName: String?) {
        binding.tvTitle.text = context.getString(
            R.string.split_billing_conversion_plan_title,
            (mobilityOperatorName ?: "").toDisplayName()
        )
    }

    private fun setTalreZoMobilityTitle(mobilityOperatorName: String?) {
        binding.tvTitle.text = context.getString(
            R.string.conversion_plan_title,
            (mobilityOperatorName ?: "").toDisplayName()
        )
    }

    /**
     * These getters let the host attach button clicks, switch loading states and open the vehicle
     * picker without reaching into the binding.
     */
    fun getButtonAction(): VVGradientButton = binding.btnAction

    fun getMsv(): MultiStateView = binding.msvConversionPlan

    fun getSplitBillingVehiclesDD(): VVTextInputButton = binding.ddVehicle

}
