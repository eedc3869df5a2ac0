/*
 * Shows the details of one service type as an MVP view and reports user actions to analytics.
 * onCreate copies the start-model arguments into fields that drive the title, the toolbar colours
 * and the analytics labels. The presenter reads the service id from observeServiceTypeId, which
 * merges the initial-state stream with refreshSubject. It then pushes states into renderViewState.
 * A Completed state binds the details and subscribes to the access button's activation results.
 * ActionCompleted, or a resume with a pending flag, emits on refreshSubject so the id is sent
 * again and the data reloads.
 */
package pt.raldalix.vvmultiservices.ui.service_type_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import views.ServiceTypeDetailsMvpView
import models.FavoriteChangeEvent
import models.ServiceActivationResult
import models.ServiceTypeDetails
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor.Toolbar
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.databinding.FragmentServiceDetailsBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.views.service_type_detail.ServiceTypeDetailsView
import pt.raldalix.vvmultiservices.ui.e_charging.self_care.activities.data_service.DataServiceActivity
import pt.raldalix.vvmultiservices.ui.services.models.ServiceDetailsFragmentStartModel
import extensions.CertificateMapper
import extensions.ContextColors
import observers.SafeObserver

class ServiceTypeDetailsFragment(override val bindingInflater: (LayoutInflater) -> FragmentServiceDetailsBinding) :
    BaseVVMultiservicesFragment<ServiceTypeDetailsMvpView, ServiceTypeDetailsPresenter, FragmentServiceDetailsBinding>(),
    ServiceTypeDetailsMvpView, ServiceTypeDetailsView.ServiceTypeDetailsListener {

    /**
     * Fields 31–34 are filled in onCreate from the start model, and missing values become empty
     * strings.
     */
    private lateinit var serviceTypeName: String
    private lateinit var serviceTypeId: String
    private lateinit var toolbarColor: String
    private lateinit var toolbarGradientColor: String
    /**
     * Assigned only when a Completed state is rendered.
     */
    private lateinit var serviceType: String
    /**
     * Copied from the start model's echargingService flag. It picks the title style and which
     * activation event is tracked.
     */
    private var loyaltyUser = false
    private var favorite = false
    /**
     * A PublishSubject keeps no value, so a refresh emitted before the presenter subscribes to
     * observeServiceTypeId is lost.
     */
    private val refreshSubject = PublishSubject.create<Unit>()

    /**
     * The no-argument constructor passes FragmentServiceDetailsBinding.inflate as the
     * bindingInflater.
     */
    constructor(): this({ binding -> FragmentServiceDetailsBinding.inflate(binding)})

    override fun onFavoriteChecked() {
        analyticsRepository.trackFavoriteClick(serviceTypeName)
    }

    override fun onAccessServiceClicked(typeLabel: String) {
        analyticsRepository.trackAccessService(serviceTypeName, typeLabel)
    }

    override fun onFaqClicked() {
        analyticsRepository.trackFaqClick(serviceTypeName)
    }

    override fun onServiceActivationRequested(typeLabel: String) {
        // The loyalty event also carries the last rendered favorite state as the text "true" or
        // "false".
        if (loyaltyUser) {
            analyticsRepository.trackLoyaltyActivation(
                serviceTypeName,
                typeLabel,
                favorite.toString()
            )
        } else {
            analyticsRepository.trackActivation(serviceTypeName, typeLabel)
        }
    }

    override fun onManageVehiclesClicked() {
        ContextColors.openDeepLink(
            this,
            getString(R.string.deep_link_account)
        )
        analyticsRepository.trackManageVehicles(serviceType)
    }

    override fun onChargingHistoryClicked() {
    }

    override fun onServiceActivationClicked() {
        DataServiceActivity.launcher.launch(requireContext())
    }

    override fun getTitleResId(): Int? {
        // Together with getTitle, a loyalty user gets the icon resource and an empty text title,
        // while everyone else gets no resource and the service name.
        return if (loyaltyUser) R.drawable.ic_via_verde_electric else null
    }

    override fun getTitle() = if (loyaltyUser.not()) {
        serviceTypeName
    } else {
        ""
    }

    override fun getToolbarHome() = ToolbarHome.ARROW

    override fun isLandscapeOnly() = true

    /**
     * Each emission, whether initial or a refresh, is mapped to the same id. An id that is empty
     * or not numeric throws NumberFormatException here.
     */
    override fun observeServiceTypeId(): Observable<Int> = createInitialStateObservable(binding.msv)
        .mergeWith(refreshSubject)
        .map {
            serviceTypeId.toInt()
        }

    override fun getToolbarColor(): Toolbar {
        // Both colours come from the start model. Either one is an empty string if it was absent.
        return Toolbar.CUSTOM_GRADIENT.fromCustomColors(
            toolbarColor,
            toolbarGradientColor
        )
    }

    override fun observeFavoriteChanges(): Observable<FavoriteChangeEvent> {
        // When favorites are enabled and the service is not an Advantage type, the checkbox is
        // updated locally and the event is dropped. Only events where favorites are disabled, or
        // where the type is Advantage, reach the presenter. If no details are bound yet, both
        // comparisons with true and false fail, so only Advantage events pass.
        return binding.serviceTypeDetails.favoriteCheckedChangesObservable
            .doOnNext {
                if (binding.serviceTypeDetails.serviceTypeDetails?.isFavoriteEnabled == true &&
                    ServiceTypeEnum.fromApiName(it.serviceTypeCode).isAdvantageVv.not()
                ) {
                    // This throws if the event has no checked value.
                    binding.serviceTypeDetails.setFavoriteSelected(it.isChecked!!)
                }
            }.filter {
                binding.serviceTypeDetails.serviceTypeDetails?.isFavoriteEnabled == false ||
                    ServiceTypeEnum.fromApiName(it.serviceTypeCode).isAdvantageVv
            }
            .map { it }
    }

    override fun renderViewState(state: ServiceTypeDetailsViewState) {
        when (state) {
            is ServiceTypeDetailsViewState.Loading -> {
                binding.msv.viewState = MultiStateView.ViewState.LOADING
            }
            is ServiceTypeDetailsViewState.Error -> {
                showError(state.error)
                binding.msv.viewState = MultiStateView.ViewState.ERROR
            }
            is ServiceTypeDetailsViewState.Completed -> {
                serviceType = state.details.serviceType
                favorite = state.details.favorite
                // Each Completed render subscribes again. The observer is given
                // compositeDisposable.
                binding.serviceTypeDetails.activateAccessButtonObservable(binding.footerAccessServiceButton)
                    .subscribe(object : SafeObserver<ServiceActivationResult>(compositeDisposable) {
                        override fun onSafeNext(t: ServiceActivationResult) {
                            val startModel = readStartModel()
                            // The checks run in a fixed order: redirect, then activation error,
                            // then the no-loyalty case. If none of these match, the activation
                            // screen opens only when isServiceAvailable returns false.
                            if (t.redirect != null) {
                                ContextColors.showActivationRedirect(
                                    this@ServiceTypeDetailsFragment,
                                    t.redirect!!,
                                    analyticsRepository
                                )
                            } else if (t.activationError != null) {
                                ContextColors.showActivationError(
                                    this@ServiceTypeDetailsFragment,
                                    t.activationError!!
                                )
                            } else if (t.noLoyaltyUserException != null) {
                                ContextColors.showNoLoyaltyUser(
                                    this@ServiceTypeDetailsFragment,
                                    t.noLoyaltyUserException!!
                                )
                            } else if (CertificateMapper.isServiceAvailable(
                                    state.vehicles,
                                    requireContext(),
                                    ServiceTypeEnum.fromApiName(state.details.serviceType),
                                    state.isEnabled
                                ).not()
                            ) {
                                // Inside with, the names toolbarColor, toolbarGradientColor and
                                // serviceId resolve to the start model's own values, not to the
                                // fragment's fields that default to empty strings.
                                with(startModel) {
                                    ContextColors.showServiceActivation(
                                        this@ServiceTypeDetailsFragment,
                                        t.activationUrl,
                                        t.requestId,
                                        toolbarColor,
                                        toolbarGradientColor,
                                        serviceId
                                    )
                                }
                            }
                        }
                    })
                bindServiceTypeDetails(state.details)
                binding.msv.viewState = MultiStateView.ViewState.CONTENT

                // The flag is set only after a restore from the back stack while an action is
                // still pending. onResume then triggers the reload.
                if (isRestoredFromBackstack() && state.details.pendingAction != null) {
                    setPendingFlag(true)
                }

            }
            is ServiceTypeDetailsViewState.ActionError -> {
                hideLoading()
                showError(state.error)
            }
            is ServiceTypeDetailsViewState.ActionCompleted -> {
                hideLoading()
                // A finished action emits on refreshSubject so the details load again.
                refreshSubject.onNext(Unit)
            }
        }
    }

    private fun bindServiceTypeDetails(serviceTypeDetails: ServiceTypeDetails) {
        binding.serviceTypeDetails.setFlFooterAccessServiceButton(binding.flFooterAccessServiceButton)
        binding.serviceTypeDetails.setFooterAccessServiceButton(binding.footerAccessServiceButton)
        binding.serviceTypeDetails.serviceTypeDetails = serviceTypeDetails
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        with(readStartModel()) {
            // Missing values become empty strings, which avoids nulls in the lateinit fields.
            serviceTypeName = this.serviceName.orEmpty()
            serviceTypeId = this.serviceId.orEmpty()
            this@ServiceTypeDetailsFragment.toolbarColor = this.toolbarColor.orEmpty()
            this@ServiceTypeDetailsFragment.toolbarGradientColor = this.toolbarGradientColor.orEmpty()
            loyaltyUser = this.echargingService
        }
        analyticsRepository.trackScreenView(serviceTypeName)
    }

    /**
     * This throws if the fragment has no arguments or if nothing is stored under
     * "EXTRA_START_MODEL".
     */
    private fun readStartModel() = requireArguments().getParcelable<ServiceDetailsFragmentStartModel>(
        "EXTRA_START_MODEL"
    )!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.serviceTypeDetails.setInstructionsNestedScrollingEnabled(false)
        // The fragment receives the view's callbacks: analytics events, deep links and activation.
        binding.serviceTypeDetails.setListener(this)
    }

    override fun onResume() {
        super.onResume()
        // This reloads once when the pending flag set during a Completed render is consumed.
        if (consumePendingFlag()) {
            refreshSubject.onNext(Unit)
        }
    }
}
