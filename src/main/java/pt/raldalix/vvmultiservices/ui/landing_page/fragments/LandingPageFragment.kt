/*
 * Runs the home screen for both signed-in and signed-out users, drawing whatever
 * LandingPageViewState the presenter emits through render. Signed-in content fills a lazily built
 * ServicesAdapter, and this fragment acts as every one of that adapter's card and list listeners.
 * Each user action takes one of three paths: it navigates with LandingPageFragmentDirections, it
 * starts an activity, or it is pushed into a PublishSubject that the presenter reads through the
 * matching get...Requests or get...Selections method. Each successful Done-style state calls
 * loadServices and emits on refreshSubject, which getLoadTriggers merges in, so the presenter
 * reloads after every completed operation.
 */
package pt.raldalix.vvmultiservices.ui.landing_page.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import externalapps.ExternalAppEntity
import favoriteedit.EditFavorite
import favoritelisteners.FavoriteServicesListener
import favoriteservices.FavoriteService
import fragmentutils.openExternalApp
import fragmentutils.openUrl
import inspectioncards.InspectionView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import landing.LandingPageView
import landingdata.ValidUserData
import pt.talrezo.clientes.R
import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.echarging.linkbeyond.models.EChargingMarker
import pt.talrezo.echarging.linkbeyond.models.EChargingOnGoingServices
import pt.talrezo.echarging.ui.map.enums.ActivityStepStatusEnum
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.setOnSingleClickListener
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.extension.showIf
import pt.talrezo.library.ui.model.Coordinates
import pt.talrezo.library.ui.model.RoutesFragmentsStartModel
import pt.talrezo.library.ui.util.VVAlertDialog
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.domain.interactors.session.enums.LanguageEnum
import pt.raldalix.domain.repositories.mobility.enums.EChargingStatus
import pt.raldalix.vvmultiservices.databinding.FragmentLandingPageBinding
import pt.raldalix.vvmultiservices.extensions.capitalizeWords
import pt.raldalix.vvmultiservices.ui.auth.AuthActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.views.map.model.Marker
import pt.raldalix.vvmultiservices.ui.conversion_plan.upgrade.activity.ConversionPlanUpgradeActivity
import pt.raldalix.vvmultiservices.ui.e_charging.echarging_sort.activities.EChargingSortActivity
import pt.raldalix.vvmultiservices.ui.e_charging.echarging_sort.models.EChargingSortStartModel
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingGenericInfo
import pt.raldalix.vvmultiservices.ui.e_charging.map.models.EChargingMarkerInfo
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.service_activation.ServiceActivationActivity
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.activity.charging_inprogress.ChargingInProgressActivity
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.activity.start_charging.StartChargingProcessActivity
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingCardsList
import pt.raldalix.vvmultiservices.ui.e_charging.start_charging.models.EChargingInProgressData
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsOverlayActivity
import pt.raldalix.vvmultiservices.ui.e_charging.warnings_overlay.WarningsTypes
import pt.raldalix.vvmultiservices.ui.e_charging.widget.custom_views.VVCardViewECharging
import pt.raldalix.vvmultiservices.ui.favorite_services.models.ServiceFragmentsStartModel
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.fragments.schedule_vehicle_inspection.ScheduleVehicleInspectionFragment
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.models.ScheduleVehicleInspectionFragmentStartModel
import pt.raldalix.vvmultiservices.ui.favorite_services.services.controlauto.views.VVCardViewControlauto
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.fragments.traffic_alerts_new_edit.TrafficAlertsNewEditFragment
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.models.TrafficAlertsFragmentsStartModel
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_alerts.views.VVCardViewTrafficAlerts
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.fragments.traffic_cameras_map.AddServiceMapFragment
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.fragments.traffic_cameras_sort.TrafficCamerasSortFragment
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCamera
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.models.TrafficCameras
import pt.raldalix.vvmultiservices.ui.favorite_services.services.traffic_cameras.views.VVCardViewTrafficCameras
import pt.raldalix.vvmultiservices.ui.landing_page.views.LandingPageNoSessionView
import pt.raldalix.vvmultiservices.ui.main.MainActivity
import pt.raldalix.vvmultiservices.ui.map.model.MapFragmentStartModel
import pt.raldalix.vvmultiservices.ui.services.adapters.views.DigitalServicesView
import pt.raldalix.vvmultiservices.ui.services.adapters.views.ServicesView
import pt.raldalix.vvmultiservices.ui.services.models.ServiceDetailsFragmentStartModel
import pt.raldalix.vvmultiservices.ui.user_qrcode.UserQRCodeOverlayActivity
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.BannerDetails
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views.IdentifierAlertBannerView
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import servicecards.ExternalServicesView
import servicecards.ServiceItemView
import servicecards.ServicesCardView
import servicesadapter.ServicesAdapter
import transitions.ViewTransitions
import vehicleinspection.InspectionCancellation
import vehicleinspection.VehicleInspection

/**
 * The inflater parameter defaults to the generated binding's inflate function and is returned
 * unchanged by getBindingInflater. The long interface list lets one instance be passed as every
 * listener that ServicesAdapter takes.
 */
class LandingPageFragment(
    viewBindingLayoutInflater: (
        LayoutInflater,
    ) -> FragmentLandingPageBinding = FragmentLandingPageBinding::inflate,
) : BaseVVMultiservicesFragment<
        LandingPageView,
        LandingPagePresenter,
        FragmentLandingPageBinding,
        >(),
    LandingPageView,
    LandingPageNoSessionView.Listener,
    FavoriteServicesListener,
    DigitalServicesView.DigitalServicesListener,
    ServiceItemView.ServiceItemListener,
    VVCardViewControlauto.CardViewListener,
    VVCardViewTrafficCameras.TrafficCamerasListener,
    VVCardViewTrafficAlerts.VVCardViewTrafficAlertsListener,
    VVCardViewECharging.CardsListener,
    InspectionView.InspectionCancelListener,
    ServicesView.ServicesAdapterListener,
    IdentifierAlertBannerView.AlertBannerListener,
    ExternalServicesView.ExternalServicesListener,
    ServicesCardView.ServicesCardListener {

    /**
     * This is assigned only by a Content render, which substitutes an empty list when the state
     * has no entities. A Content state must therefore be rendered before the STREET_PARKING or
     * VV_TRANSPORTS branch of onRoutesServiceSelected reads it, because reading an unassigned
     * lateinit property throws.
     */
    private lateinit var externalAppEntityList: List<ExternalAppEntity>
    /**
     * A non-null value means the language warning dialog has already been created.
     * showLanguageWarning checks for null, so it builds the dialog at most once for each fragment
     * instance.
     */
    private var languageWarningDialog: AlertDialog? = null
    private val viewBindingInflater = viewBindingLayoutInflater

    /**
     * All of these PublishSubjects deliver events only to observers that are already subscribed.
     * An event emitted before the presenter subscribes through the matching getter is dropped, not
     * replayed.
     */
    private val inspectionCancelSubject = PublishSubject.create<InspectionCancellation>()
    private val trafficCameraSelectSubject = PublishSubject.create<String>()
    private val reorderCamerasSubject = PublishSubject.create<TrafficCameras>()
    private val editFavoriteSubject = PublishSubject.create<EditFavorite>()
    /**
     * This subject is merged into getLoadTriggers, so each emission asks the presenter to load
     * again, exactly as the initial load does.
     */
    private val refreshSubject = PublishSubject.create<Unit>()
    private val eChargingInfoSubject = PublishSubject.create<EChargingGenericInfo>()
    /**
     * This subject emits when a Content state carries a banner that is not visible. It is exposed
     * through getFaqsRefreshSubject.
     */
    private val faqsRefreshSubject = PublishSubject.create<Unit>()
    /**
     * This subject emits once, at the moment the language warning dialog is first created.
     */
    private val languageWarningSubject = PublishSubject.create<Unit>()

    /**
     * The adapter is built on the first access to value, which happens in setupRecyclerView.
     * updateServices later reuses the same instance, so the list the RecyclerView shows is the one
     * that setServices updates.
     */
    private val servicesAdapter = lazy {
        ServicesAdapter(
            servicesCardListener = this,
            externalServicesListener = this,
            favoriteServicesListener = this,
            digitalServicesListener = this,
            cardViewControlautoListener = this,
            cvTrafficCamerasListener = this,
            cvTrafficAlertsListener = this,
            cvECharging = this,
            inspectionCancelListener = this,
            servicesAdapterListener = this,
            alertBannerListener = this,
        )
    }

    /**
     * Returns the inflater given to the constructor, so whoever builds the fragment decides which
     * binding inflater is used.
     */
    override fun getBindingInflater() = viewBindingInflater

    /**
     * The listener and the RecyclerView are wired only after super.onViewCreated, and both setup
     * calls read binding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupNoSessionView()
        // This first access to servicesAdapter.value creates the adapter and attaches it.
        setupRecyclerView()
    }

    override fun getToolbarColor(): VVColor.Toolbar = VVColor.Toolbar.TRANSPARENT

    /**
     * render has an expression body and no else branch, so the when must cover every state type. A
     * new LandingPageViewState subtype therefore needs a branch here. Every Done variant reloads
     * services and emits on refreshSubject, while every Failed variant reloads services and shows
     * the error without asking for a new load.
     */
    @SuppressLint("SetTextI18n")
    override fun render(viewState: LandingPageViewState) = when (viewState) {
        is LandingPageViewState.Loading -> binding.msv.viewState = MultiStateView.ViewState.LOADING

        is LandingPageViewState.Content -> {
            // This switches from the no-session view to the valid-user scroll view and fills it
            // before the entities and the banner are handled.
            renderValidUser(
                viewState.name,
                viewState.notifications,
                viewState.data,
            )
            // This assignment happens on every Content render, so later external-app launches use
            // the newest entity list. A null list becomes empty.
            externalAppEntityList = viewState.entities ?: listOf()
            renderBanner(viewState.banner)
            binding.msv.viewState = MultiStateView.ViewState.CONTENT
            // The warning is checked only after the state has switched to CONTENT, so the dialog
            // appears over content that is already drawn.
            showLanguageWarning(viewState.languageWarning)
        }

        is LandingPageViewState.NoSession -> {
            // Both the signed-in view and the signed-out view are hidden, so only the error and
            // the reloaded services are left on screen.
            binding.svLandindPageValidUser.gone()
            binding.landingPageNoSessionView.gone()
            showError(viewState.error)
            loadServices()
        }

        is LandingPageViewState.NoSessionContent -> {
            // The no-session list is rendered only when isNotLoggedIn() returns true. Otherwise
            // this state leaves the views unchanged.
            if (isNotLoggedIn()) {
                binding.svLandindPageValidUser.gone()
                binding.landingPageNoSessionView.apply {
                    setList(viewState.list)
                    setupFaqsButton(viewState.faqs)
                    show()
                }
                binding.msv.viewState = MultiStateView.ViewState.CONTENT
            }
        }

        is LandingPageViewState.Refresh -> showLoading()

        is LandingPageViewState.Done -> {
            loadServices()
            // The emission goes into getLoadTriggers, so a finished operation leads to a full
            // reload by the presenter.
            refreshSubject.onNext(Unit)
        }

        is LandingPageViewState.Failed -> {
            loadServices()
            showError(viewState.error)
        }

        is LandingPageViewState.OperationLoading -> showLoading()

        is LandingPageViewState.OperationDone -> {
            loadServices()
            refreshSubject.onNext(Unit)
        }

        is LandingPageViewState.OperationFailed -> {
            loadServices()
            showError(viewState.error)
        }

        is LandingPageViewState.UpdateLoading -> showLoading()

        is LandingPageViewState.UpdateDone -> {
            loadServices()
            refreshSubject.onNext(Unit)
        }

        is LandingPageViewState.UpdateFailed -> {
            loadServices()
            showError(viewState.error)
        }

        is LandingPageViewState.RequestLoading -> showLoading()

        is LandingPageViewState.RequestDone -> {
            loadServices()
            refreshSubject.onNext(Unit)
        }

        is LandingPageViewState.RequestFailed -> {
            loadServices()
            showError(viewState.error)
        }

        is LandingPageViewState.ErrorMessage -> {
            // Errors are shown only to signed-in users. A signed-out user sees no message for this
            // state.
            if (!isNotLoggedIn()) {
                showError(viewState.error)
            }
        }

        is LandingPageViewState.EChargingStatusLoaded -> {
            // For a signed-in user, the e-charging status picks exactly one next screen: a plan
            // upgrade, onboarding, an activation dialog that is given the presenter, the charging
            // start, or a warning overlay. Any status not listed does nothing.
            if (!isNotLoggedIn()) {
                when (viewState.status) {
                    EChargingStatus.CANT_HAVE_DIGITAL_ACCOUNT -> {
                        ConversionPlanUpgradeActivity.start(requireContext())
                    }

                    EChargingStatus.ONBOARDING_NOT_COMPLETED -> {
                        ServiceActivationActivity.start(requireContext())
                    }

                    EChargingStatus.ONBOARDING_COMPLETED_AND_SERVICE_NOT_ACTIVATED -> {
                        VVDialogUtils.showEChargingActivationDialog(requireActivity(), presenter)
                    }

                    EChargingStatus.ONBOARDING_COMPLETED_AND_SERVICE_ACTIVATED -> {
                        // When the info has no cards, an empty EChargingCardsList is passed
                        // instead of null.
                        StartChargingProcessActivity.start(
                            requireContext(),
                            EChargingCardsList(viewState.info.cards ?: emptyList()),
                            false,
                        )
                    }

                    EChargingStatus.USER_HAS_DEBTS_OR_INVALID_PAYMENT_REFERENCE -> {
                        WarningsOverlayActivity.start(
                            requireContext(),
                            WarningsTypes.UNAUTHORIZED_CHARGING,
                        )
                    }

                    else -> {
                        // Nothing
                    }
                }
            }
        }

        is LandingPageViewState.Ignored,
        is LandingPageViewState.Idle,
        is LandingPageViewState.Unchanged,
        is LandingPageViewState.NoChange,
        -> {
            // Ignore
        }
    }

    /**
     * The first load comes from the MultiStateView's initial-loading binding, and later loads come
     * from refreshSubject. merge forwards both sources, so either one starts a load.
     */
    override fun getLoadTriggers(): Observable<Unit> =
        Observable.merge(getInitialLoadingBinding(binding.msv), refreshSubject)

    override fun getEditFavoriteRequests(): Observable<EditFavorite> = editFavoriteSubject

    override fun getTrafficCamerasReorders(): Observable<TrafficCameras> = reorderCamerasSubject

    override fun getTrafficCameraSelections(): Observable<String> = trafficCameraSelectSubject

    override fun getInspectionCancelRequests(): Observable<InspectionCancellation> =
        inspectionCancelSubject

    override fun getEChargingInfoSelections(): Observable<EChargingGenericInfo> =
        eChargingInfoSubject

    /**
     * The return type is PublishSubject itself, not Observable, because no explicit type is
     * declared. Callers receive the subject unchanged.
     */
    override fun getFaqsRefreshSubject() = faqsRefreshSubject

    override fun onSignInClicked() {
        AuthActivity.Launcher.startFromActivity(requireActivity())
    }

    /**
     * Called only from a Content render. It makes the valid-user view visible, then sets the
     * notification count, the greeting and the click handlers before it hands the services to the
     * adapter.
     */
    private fun renderValidUser(
        name: String,
        notifications: Int,
        data: ValidUserData,
    ) {
        binding.landingPageNoSessionView.gone()
        binding.svLandindPageValidUser.show()

        binding.toolbarNotifications.setNumberOfNotifications(notifications)
        // The greeting is the localized hello string, one space, then the name after
        // capitalizeWords.
        binding.tvHello.text = getString(R.string.hello) + " " + name.capitalizeWords()
        // A tap first tells the presenter, then opens the QR code overlay. This handler is set
        // again on every Content render.
        binding.cvIdentifyMe.setOnSingleClickListener {
            presenter.onIdentifyMeClicked()
            UserQRCodeOverlayActivity.start(context)
        }
        // setOnClickListener replaces any listener set earlier, so repeated renders still leave
        // one handler on the toolbar.
        binding.toolbarNotifications.setOnClickListener { onNotificationsClick() }

        updateServices(data)
    }

    /**
     * Takes one of three paths. If the banner state is not visible, only the FAQ refresh is
     * emitted and the banner view is left as it is. If it is visible with a banner, the banner is
     * filled and shown. If it is visible with a null banner, the banner view is hidden.
     */
    private fun renderBanner(state: LandingPageViewState.Content.BannerState) {
        if (!state.isVisible) {
            faqsRefreshSubject.onNext(Unit)
        } else {
            val banner = state.banner
            if (banner != null) {
                // Glide loads the image with a center-crop transform. The request is issued even
                // when banner.image is null, and the next lines hide the image view in that case.
                val request = Glide.with(requireContext())
                    .load(banner.image)
                    .apply(RequestOptions.centerCropTransform())

                request.into(binding.vvBanner.imageView)
                binding.vvBanner.imageView.showIf(banner.image != null)

                // A null message is shown as an empty string.
                binding.vvBanner.setMessage(banner.message ?: "")
                // A click handler is attached only when the banner has a link, and it opens that
                // link with openUrl.
                banner.link?.let {
                    binding.vvBanner.setOnClickListener { _ ->
                        openUrl(it)
                    }
                }
            }
            // The transition is started just before the visibility change, so it covers showing or
            // hiding the banner.
            ViewTransitions.begin(binding.svLandindPage)
            binding.vvBanner.showIf(banner != null)
        }
    }

    /**
     * Passes the signed-in user's service list to the single adapter instance.
     */
    private fun updateServices(data: ValidUserData) {
        servicesAdapter.value.setServices(data.services)
    }

    private fun setupNoSessionView() {
        binding.landingPageNoSessionView.setListener(this)
    }

    private fun setupRecyclerView() {
        with(binding.rvServices) {
            layoutManager = LinearLayoutManager(activity)
            adapter = servicesAdapter.value
        }
    }

    /**
     * Child fragments report back here with a result Bundle. The inspection, alerts and map
     * children always trigger a reload through refreshSubject. The camera sort child triggers a
     * reorder request only when its Bundle holds the reordered cameras.
     */
    override fun onChildResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
        when (origin) {
            is ScheduleVehicleInspectionFragment -> {
                result.getBoolean("EXTRA_REFRESH_REQUIRED", false)
                // The refresh is requested whenever this child returns, whatever the Bundle holds.
                refreshSubject.onNext(Unit)
            }

            is TrafficAlertsNewEditFragment -> {
                result.getBoolean("EXTRA_REFRESH_TRAFFIC_ALERTS_REQUIRED", false)
                refreshSubject.onNext(Unit)
            }

            is TrafficCamerasSortFragment -> {
                // If the parcelable is missing, getParcelable returns null and nothing is emitted,
                // so no reorder reaches the presenter.
                result.getParcelable<TrafficCameras>(
                    "EXTRA_REORDER_CAMERAS",
                )?.let {
                    reorderCamerasSubject.onNext(it)
                }
            }

            is AddServiceMapFragment -> {
                result.getBoolean("EXTRA_UPDATE_WIDGET_TRAFFIC_CAMERAS", false)
                refreshSubject.onNext(Unit)
            }
        }
    }

    /**
     * The click is reported to the presenter before navigation. The context parameter is not
     * needed for this.
     */
    override fun openFavoritesManagement(context: Context) {
        presenter.onFavoritesManagementClicked()
        navigate(
            LandingPageFragmentDirections.actionLandingPageFragmentToFavoritesManagementFragment(),
        )
    }

    override fun onAddPostsRequested(startModel: ServiceFragmentsStartModel) {
        navigate(LandingPageFragmentDirections.actionLandingPageFragmentToAddServiceMapFragment(startModel))
    }

    override fun onConfigureNotifications(startModel: TrafficAlertsFragmentsStartModel) {
        navigate(
            LandingPageFragmentDirections.actionLandingPageFragmentToTrafficAlertsConfigure(
                startModel,
            ),
        )
    }

    override fun onScheduleInspection(startModel: ScheduleVehicleInspectionFragmentStartModel) {
        navigate(LandingPageFragmentDirections.actionLandingPageFragmentToScheduleInspection(startModel))
    }

    /**
     * Asks for confirmation before a favorite is removed. Only the POSITIVE response emits
     * anything, and only when the service has a sortPosition. Cancelling the dialog, or a null
     * sortPosition, leaves the favorites unchanged.
     */
    override fun onRemoveRequested(service: FavoriteService) {
        VVAlertDialog().createDialog(
            context = requireContext(),
            title = requireContext().getString(
                R.string.delete_service_from_favorites,
                service.title,
            ),
            message = requireContext().getString(R.string.delete_service_from_favorites_message),
            positiveBtnTxt = requireContext().getString(R.string.confirm),
            negativeBtnTxt = requireContext().getString(R.string.cancel_label),
        ) {
            when (it) {
                VVAlertDialog.Response.POSITIVE -> {
                    // The emitted EditFavorite has add set to false and carries the service's
                    // sortPosition and type code, which together describe a removal to the
                    // presenter.
                    service.sortPosition?.let { sortPosition ->
                        editFavoriteSubject.onNext(
                            EditFavorite(
                                add = false,
                                id = service.id.toInt(),
                                sortPosition = sortPosition,
                                serviceGroup = service.type.code,
                            ),
                        )
                    }
                }
                else -> {
                    // Nothing
                }
            }
        }
    }

    override fun onAddCameraRequested(startModel: ServiceFragmentsStartModel) {
        presenter.onAddCameraClicked()
        navigate(LandingPageFragmentDirections.actionLandingPageFragmentToAddServiceMapFragment(startModel))
    }

    override fun onSortRequested(startModel: ServiceFragmentsStartModel) {
        presenter.onSortClicked()
        navigate(LandingPageFragmentDirections.actionLandingPageFragmentToSort(startModel))
    }

    /**
     * Finishes the host activity after its transition and opens MainActivity on the e-charging
     * map, with a marker already selected. cardsList must not be empty, because first() throws on
     * an empty list. The marker's coordinates come from the first card, and every card becomes a
     * marker entry.
     */
    override fun onCardsLoaded(cardsList: List<EChargingCard>) {
        activity?.finishAfterTransition()
        // Launching the map with the list and showing the first element
        requireContext().startActivity(
            MainActivity.createIntent(requireContext()).apply {
                putExtra(
                    "EXTRA_START_MODEL",
                    MapFragmentStartModel(
                        serviceTypeEnum = ServiceTypeEnum.E_CHARGING,
                        markerSelected = Marker(
                            "",
                            eChargingInfo = EChargingMarkerInfo(
                                coordinates = Coordinates(
                                    latitude = cardsList.first().coordinates.latitude,
                                    longitude = cardsList.first().coordinates.longitude,
                                ),
                                cardsList = cardsList.map {
                                    // A null name, address or publisher becomes an empty string in
                                    // the marker entry.
                                    EChargingMarker(
                                        eChargingCardName = it.name ?: "",
                                        address = it.location?.address ?: "",
                                        publisher = it.publisher ?: "",
                                    )
                                },
                            ),
                        ),
                    ),
                )
            },
        )
    }

    /**
     * Picks the screen from the status of the charging activity step. INIT and PENDING_ACTIVE open
     * the start-charging flow in live mode. Any other status, and a null activityStep, opens the
     * in-progress screen. For example, with a null activityStep both comparisons are false, so the
     * else branch runs.
     */
    override fun openChargingProcess(data: EChargingOnGoingServices) {
        if (data.cardData.activityStep?.status == ActivityStepStatusEnum.INIT ||
            data.cardData.activityStep?.status == ActivityStepStatusEnum.PENDING_ACTIVE
        ) {
            StartChargingProcessActivity.Launcher.startLive(
                context = requireContext(),
                eChargingInProgressData = EChargingInProgressData(data),
            )
        } else {
            ChargingInProgressActivity.Launcher.start(
                requireContext(),
                EChargingInProgressData(data),
                false,
            )
        }
    }

    /**
     * Forwards the loaded e-charging info to the presenter through eChargingInfoSubject.
     */
    override fun onInfoLoaded(data: EChargingGenericInfo) {
        eChargingInfoSubject.onNext(data)
    }

    /**
     * The dialog message fills in the plate, the year as a string and the center. Only POSITIVE
     * emits a cancellation, which carries just the inspection id.
     */
    override fun onCancelInspection(vehicleInspection: VehicleInspection) {
        VVAlertDialog().createDialog(
            context = requireContext(),
            title = requireContext().getString(R.string.cancel_inspection),
            message = requireContext().getString(
                R.string.cancel_inspection_message,
                vehicleInspection.plate,
                vehicleInspection.year.toString(),
                vehicleInspection.center,
            ),
            positiveBtnTxt = requireContext().getString(R.string.confirm),
            negativeBtnTxt = requireContext().getString(R.string.cancel_label),
        ) {
            when (it) {
                VVAlertDialog.Response.POSITIVE -> {
                    inspectionCancelSubject.onNext(
                        InspectionCancellation(
                            id = vehicleInspection.id,
                        ),
                    )
                }

                else -> {
                    // Nothing
                }
            }
        }
    }

    override fun onSetAlert(startModel: TrafficAlertsFragmentsStartModel) {
        navigate(LandingPageFragmentDirections.actionLandingPageFragmentToSetAlert(startModel))
    }

    override fun onManageSchedules(startModel: ScheduleVehicleInspectionFragmentStartModel) {
        navigate(
            LandingPageFragmentDirections.actionLandingPageFragmentToManageSchedules(
                startModel,
            ),
        )
    }

    override fun onManageAlerts(startModel: TrafficAlertsFragmentsStartModel) {
        navigate(
            LandingPageFragmentDirections.actionLandingPageFragmentToTrafficAlertsManage(
                startModel,
            ),
        )
    }

    /**
     * The presenter is told about the click, then the e-charging sort activity starts with the
     * cards and with the service's toolbar colors used as the start and end of its gradient.
     */
    override fun onManagePostsRequested(
        service: FavoriteService,
        list: List<EChargingGenericInfo>,
    ) {
        presenter.onManagePostsClicked()
        EChargingSortActivity.Launcher.start(
            this,
            100,
            EChargingSortStartModel(
                cardList = list,
                toolbarColorStart = service.toolbarColor,
                toolbarColorEnd = service.toolbarGradientColor,
            ),
            requireActivity(),
        )
    }

    override fun openExemptionMovements() {
        navigate(LandingPageFragmentDirections.actionLandingPageFragmentToExemptionMovementsFragment())
    }

    /**
     * Only the camera id is emitted. The presenter receives no other camera fields.
     */
    override fun onCameraSelected(camera: TrafficCamera) {
        trafficCameraSelectSubject.onNext(camera.id)
    }

    override fun onCommunicationActionClick(url: String) {
        openUrl(url)
    }

    override fun onLearnMoreClicked() {
        navigate(
            LandingPageFragmentDirections.actionLandingPageFragmentToContactsFragment(),
        )
    }

    override fun onContactClicked() {
        navigate(
            LandingPageFragmentDirections.actionLandingPageFragmentToAboutAppFragment(),
        )
    }

    override fun onBannerClick(bannerDetails: BannerDetails) {
    }

    override fun onFaqsClicked(url: String) {
        openUrl(url)
    }

    override fun openFavorites() {
        navigate(
            LandingPageFragmentDirections.actionLandingPageFragmentToFavoritesManagementFragment(),
        )
    }

    override fun onServiceSelected(startModel: ServiceDetailsFragmentStartModel) {
        navigate(LandingPageFragmentDirections.actionLandingPageFragmentToServiceDetailsFragment(startModel))
    }

    override fun openExtracts() {
        navigate(LandingPageFragmentDirections.actionLandingPageFragmentToExtractsFragment())
    }

    override fun onServiceDetailsRequested(startModel: ServiceDetailsFragmentStartModel) {
        navigate(LandingPageFragmentDirections.actionLandingPageFragmentToServiceDetailsFragment(startModel))
    }

    /**
     * Dispatches on the service type. TOLL_CALCULATOR navigates with the startModel.
     * STREET_PARKING and VV_TRANSPORTS open an external app chosen from externalAppEntityList.
     * ADVANTAGE_VV opens a deep link through MainActivity without telling the presenter. Any other
     * type is ignored.
     */
    override fun onRoutesServiceSelected(
        service: FavoriteService,
        startModel: RoutesFragmentsStartModel,
    ) {
        when (service.type) {
            ServiceTypeEnum.TOLL_CALCULATOR -> {
                presenter.onTollCalculatorClicked()
                navigate(LandingPageFragmentDirections.actionLandingPageFragmentToTollCalculator(startModel))
            }

            ServiceTypeEnum.STREET_PARKING -> {
                presenter.onStreetParkingClicked()
                externalAppEntityList.openExternalApp(
                    requireContext(),
                    ServiceTypeEnum.STREET_PARKING,
                )
            }

            // The deep link URI comes from a string resource, so changing the destination only
            // needs a resource change.
            ServiceTypeEnum.ADVANTAGE_VV -> {
                MainActivity.startFromUri(
                    requireActivity(),
                    Uri.parse(getString(R.string.deep_link_trips_benefits)),
                )
            }

            ServiceTypeEnum.VV_TRANSPORTS -> {
                presenter.onTransportsClicked()
                externalAppEntityList.openExternalApp(
                    requireContext(),
                    ServiceTypeEnum.VV_TRANSPORTS,
                )
            }

            else -> {
                // Do nothing
            }
        }
    }

    /**
     * Does the same as onCardsLoaded, finishing the host activity and opening MainActivity on the
     * e-charging map, but here no marker is preselected.
     */
    override fun onSeeAllRequested() {
        presenter.onSeeAllClicked()
        activity?.finishAfterTransition()
        val context = requireContext()
        context.startActivity(
            MainActivity.createIntent(requireContext()).apply {
                putExtra(
                    "EXTRA_START_MODEL",
                    MapFragmentStartModel(serviceTypeEnum = ServiceTypeEnum.E_CHARGING),
                )
            },
        )
    }

    /**
     * A tap on the notifications toolbar is reported to the presenter as a search filter click,
     * then opens the search filter destination.
     */
    private fun onNotificationsClick() {
        presenter.onSearchFilterClicked()
        navigate(
            LandingPageFragmentDirections.actionLandingPageFragmentToLandingPageSearchFilterFragment(),
        )
    }

    /**
     * Creates the dialog only when four conditions hold: the user is signed in, the flag is true,
     * the language is not PT, and no dialog exists yet. For example, (true, ES) uses the Spanish
     * texts, (true, null) uses the English texts, and (true, PT) does nothing. The subject emits
     * only on the first creation.
     */
    private fun showLanguageWarning(languageWarning: Pair<Boolean, LanguageEnum?>) {
        if (!isNotLoggedIn()) {
            if (languageWarning.first && languageWarning.second != LanguageEnum.PT &&
                languageWarningDialog == null
            ) {
                languageWarningDialog = VVDialogUtils.createAlertDialog(
                    requireContext(),
                    title = if (languageWarning.second == LanguageEnum.ES) {
                        getString(R.string.language_warning_title_es)
                    } else {
                        getString(R.string.language_warning_title_en)
                    },
                    body = if (languageWarning.second == LanguageEnum.ES) {
                        getString(R.string.language_warning_explanation_es)
                    } else {
                        getString(R.string.language_warning_explanation_en)
                    },
                    secondaryBtnString = if (languageWarning.second == LanguageEnum.ES) {
                        // secondaryBtnString receives a resource id, not a resolved string, unlike
                        // the title and the body.
                        R.string.language_warning_action_btn_es
                    } else {
                        R.string.language_warning_action_btn_en
                    },
                )
                languageWarningSubject.onNext(Unit)
            }
        }
    }

    /**
     * The presenter observes this to learn that the language warning was created. Emissions made
     * before it subscribes are lost.
     */
    override fun getLanguageWarningRequests(): Observable<Unit> = languageWarningSubject
}
