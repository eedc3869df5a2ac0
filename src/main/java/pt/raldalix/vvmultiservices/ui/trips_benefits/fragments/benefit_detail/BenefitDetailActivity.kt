/*
 * Shows one benefit's details in a collapsing-toolbar screen with header, content and footer
 * bindings. The model comes from the intent extra written by start. onCreate binds the image, logo
 * and state from it at once, tracks the screen against the matching remote-config service, and
 * wires share and cross-sell. Later updates arrive through showViewState, which fills the content
 * and stores the benefit items that onActionSelected needs to open deep-linked services.
 */
package pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import extensions.ContextColors
import extensions.Mappers
import extensions.ModelObservables
import model.BenefitItem
import model.BenefitItemModel
import mvp.BenefitDetailView
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.util.VVIntentUtils
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.databinding.ViewBenefitDetailContentBinding
import pt.raldalix.vvmultiservices.databinding.ViewBenefitDetailFooterBinding
import pt.raldalix.vvmultiservices.databinding.ViewBenefitDetailHeaderBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVCollapsingToolbarActivity
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.generic.view.GenericBenefitView
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.model.BenefitDetailModel
import pt.raldalix.vvmultiservices.ui.trips_benefits.fragments.benefit_detail.view.cross_sell.CrossSellView
import repository.RemoteConfigRepository
import util.PaymentTextFormatter
import util.UrlValidator
import wi.o_2

/**
 * Every inflater parameter has a default, so Kotlin also emits a no-argument constructor, which
 * the system needs to create the activity; the parameters allow other inflaters to be passed in.
 */
class BenefitDetailActivity(
    headerViewBindingLayoutInflater: (LayoutInflater) -> ViewBenefitDetailHeaderBinding = ViewBenefitDetailHeaderBinding::inflate,
    contentViewBindingLayoutInflater: (LayoutInflater) -> ViewBenefitDetailContentBinding = ViewBenefitDetailContentBinding::inflate,
    footerViewBindingLayoutInflater: (LayoutInflater) -> ViewBenefitDetailFooterBinding = ViewBenefitDetailFooterBinding::inflate,
) : BaseVVCollapsingToolbarActivity<BenefitDetailView, BenefitDetailPresenter, ViewBenefitDetailHeaderBinding, ViewBenefitDetailContentBinding, ViewBenefitDetailFooterBinding>(), BenefitDetailView, View.OnClickListener, GenericBenefitView.OnUrlClickListener, CrossSellView.ActionListener {

	override val headerBindingInflater = headerViewBindingLayoutInflater
	override val contentBindingInflater = contentViewBindingLayoutInflater
	override val footerBindingInflater = footerViewBindingLayoutInflater
	/**
	 * Analytics follows footerVisible, which starts false.
	 */
	override val analyticsEnabled get() = footerVisible

	private var footerVisible = false

	/**
	 * Must be assigned before onCreate reads it, or that read throws
	 * UninitializedPropertyAccessException.
	 */
	lateinit var remoteConfigRepository: RemoteConfigRepository

	/**
	 * Read from the intent on first use and then cached. It is null when the extra is absent, and
	 * then bindModel, the share action and the service lookup do nothing.
	 */
	private val initialModel by lazy {
		intent.getParcelableExtra<BenefitDetailModel>(EXTRA_BENEFITS_DETAIL_MODEL)
	}

	/**
	 * Combines getInitialLoading() and initialModel through ModelObservables.mapNotNull, then
	 * applies BenefitDetailModelMapper, which casts each value back to BenefitDetailModel.
	 */
	override fun createModelObservable(): o_2<BenefitDetailModel> {
		return ModelObservables
			.mapNotNull(getInitialLoading(), initialModel)
			.f0(BenefitDetailModelMapper)
	}

	/**
	 * Uses the model already in the intent to show the header state and load the benefit image and
	 * partner logo with Glide, before any view state arrives.
	 */
	private fun bindModel() {
		initialModel?.run {
			headerBinding.stateView.setState(state)
			Glide
				.with(this@BenefitDetailActivity)
				.load(image)
				.f()
				.d0(R.drawable.background_gradient_green)
				.n(R.drawable.background_gradient_green)
				.into(headerBinding.ivBenefitImage)

			Glide
				.with(this@BenefitDetailActivity)
				.load(partnerLogo)
				.into(contentBinding.ivPartnerLogo)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setLayout(
			R.layout.view_benefit_detail_header,
			R.layout.view_benefit_detail_content,
			R.layout.view_benefit_detail_footer,
		)

		setHomeIndicator(drawable = ContextCompat.getDrawable(this, R.drawable.ic_cross))

		viewBinding.toolbar.setToolbarTitle(getString(R.string.advantages))

		contentBinding.benefitsBoardView.setIsNestedScrollingEnabled(false)
		footerBinding.crossSellView.setListener(this)
		contentBinding.ivShare.setOnClickListener(this)

		// Finds the first remote-config service whose id equals the model id after toInt(). For
		// example, a model id of 12 matches a service with id 12 and the loop stops. With no match
		// or no model, no screen is tracked.
		val services = remoteConfigRepository.getServices()
		var service: BenefitItem? = null
		for (svc in services) {
			if (initialModel?.id != null && initialModel?.id?.let { svc.id == it.toInt() } == true) {
				service = svc
				break
			}
		}
		service?.let { analyticsRepository.trackScreen(javaClass, it) }
		bindModel()
	}

	override fun onClick(v: View) {
		when (v.id) {
			R.id.ivShare -> {
				initialModel?.run {
					// The shared text is the name, a CRLF line break, then urlShare; the name is
					// also passed on its own as the first text argument.
					VVIntentUtils.shareText(this@BenefitDetailActivity, name, "$name\r\n$urlShare")
				}
			}
		}
	}

	@SuppressLint("SetTextI18n")
	override fun showViewState(viewState: AddAssociatedUserViewState) {
		// Charging shows the loading state, FieldsVisibleState fills the content and then shows
		// it, and ErrorMessageState shows the error state only when showErrorDialog returns false.
		when (viewState) {
			is AddAssociatedUserViewState.Charging -> {
				contentBinding.multiStateView.setViewState(MultiStateView.ViewState.LOADING)
			}
			is AddAssociatedUserViewState.FieldsVisibleState -> {
				contentBinding.tvBenefitState.text = viewState.benefitDetail.state
				contentBinding.tvBenefitName.text = viewState.benefitDetail.name
				contentBinding.tvAdvantagesTitle.text = "${getString(R.string.advantages)} ${viewState.benefitDetail.urlShare}"
				contentBinding.faqView.setActionText("${getString(R.string.screen_benefit_detail_faq)} ${viewState.benefitDetail.partnerLogo}")

				footerBinding.crossSellView.bindItem(viewState.benefitDetail.image, viewState.crossSellData)

				// Only the first true flag counts, checked in this order: booking, insurance,
				// renting, used car, smart drive. When none is set, the benefits board is filled
				// from the benefit id.
				if (viewState.isBookingBenefit) {
					contentBinding.genericBenefitView.showBookingBenefit(this, viewState.bookingUrl)
				} else if (viewState.isInsuranceBenefit) {
					contentBinding.genericBenefitView.showFidelidadeBenefit()
				} else if (viewState.isRentingBenefit) {
					contentBinding.genericBenefitView.showLeasePlanRentingBenefit()
				} else if (viewState.isUsedCarBenefit) {
					contentBinding.genericBenefitView.showLeasePlanUsedBenefit()
				} else if (viewState.isSmartDriveBenefit) {
					contentBinding.genericBenefitView.setupSmartDriveBenefitView(viewState.smartDriveData)
				} else {
					contentBinding.benefitsBoardView.setBenefitsBoard(viewState.benefitDetail.id)
				}

				// Stored before the content is shown so that onActionSelected can open deep-linked
				// services from these items.
				storeBenefitItems(viewState.benefitItems)

				contentBinding.multiStateView.setViewState(MultiStateView.ViewState.CONTENT)
			}
			is AddAssociatedUserViewState.ErrorMessageState -> {
				if (!showErrorDialog(viewState.error, false)) {
					contentBinding.multiStateView.setViewState(MultiStateView.ViewState.ERROR)
				}
			}
		}
	}

	private var benefitItems: List<BenefitItemModel>? = null

	/**
	 * Keeps the previous list when the new one is null or when isStateLost() returns true.
	 */
	private fun storeBenefitItems(benefitItems: List<BenefitItemModel>?) {
		if (isStateLost().not() && benefitItems != null) {
			this.benefitItems = benefitItems
		}
	}

	override fun onUrlClicked(url: String) {
		ContextColors.openUrl(this, url)
	}

	/**
	 * handled is null when url is null or when no items are stored yet, because let then gives
	 * null, so control falls through to openLink. A non-deep link goes to openLink inside, whose
	 * Unit result is non-null, so the method returns without opening twice. A null service type
	 * goes straight to openLink.
	 */
	override fun onActionSelected(url: String?, serviceTypeEnum: ServiceTypeEnum?) {
		if (serviceTypeEnum != null) {
			val handled = if (url != null) {
				if (UrlValidator.isDeepLink(url)) {
					benefitItems?.let { Mappers.openService(it, this, serviceTypeEnum, false) }
				} else {
					openLink(url)
				}
			} else {
				null
			}
			// Falls back to opening the link when the action was not handled
			if (handled != null) {
				return
			}
		}
		openLink(url)
	}

	/**
	 * Opens the URL only when PaymentTextFormatter.isNotNullOrEmpty accepts it and it is non-null;
	 * otherwise nothing happens.
	 */
	private fun openLink(url: String?) {
		if (PaymentTextFormatter.isNotNullOrEmpty(url) && url != null) {
			ContextColors.openUrl(this, url)
		}
	}

	companion object {

		/**
		 * Does nothing when context is null; otherwise starts this activity with the model stored
		 * under the key that initialModel reads.
		 */
		fun start(
			context: Context?,
			benefitDetail: BenefitDetailModel
		) {
			context?.let { startIntent ->
				val intent = Intent(startIntent, BenefitDetailActivity::class.java).apply {
					putExtra(EXTRA_BENEFITS_DETAIL_MODEL, benefitDetail)
				}
				startIntent.startActivity(intent)
			}
		}

		private const val EXTRA_BENEFITS_DETAIL_MODEL = "EXTRA_START_MODEL"
	}
}
