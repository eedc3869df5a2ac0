/*
 * Shows one set of digital services passed in through the fragment arguments, and relays user
 * actions to its presenter as Rx streams. The service set is read lazily from the arguments and
 * emitted as the start value of startInitialization; a later fragment result emits an empty
 * Optional through unitSubject. The presenter's view states come back through renderViewState,
 * which switches the outer multi-state view and the inner services view and shows or hides the
 * payment method section. Selections from the services list and the payment section are pushed
 * into PublishSubjects that the contract exposes as event streams.
 */
package pt.raldalix.vvmultiservices.ui.digital_service.detail.fragment

import digitalservices.DigitalServicesDetailContract
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView.ViewState
import pt.raldalix.domain.interactors.vehicle_identifier.models.AccessItemType
import pt.raldalix.vvmultiservices.databinding.FragmentDigitalServicesDetailBinding
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalService
import pt.raldalix.vvmultiservices.ui.digital_service.model.DigitalServices
import pt.raldalix.vvmultiservices.ui.digital_service.view.DigitalServiceAdapter
import pt.raldalix.vvmultiservices.ui.e_charging.onboarding.activities.service_activation.ServiceActivationActivity
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.models.AccessItem
import pt.raldalix.vvmultiservices.ui.vehicle_identifier_details.views.VehicleIdentifierSectionView
import results.SearchResultListener

/**
 * Shows the details of a set of digital services and their payment method
 */
class DigitalServicesDetailFragment(

	override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentDigitalServicesDetailBinding =
		FragmentDigitalServicesDetailBinding::inflate

) :
	BaseVVMultiservicesFragment<DigitalServicesDetailContract, DigitalServicesDetailPresenter, FragmentDigitalServicesDetailBinding>(),
	DigitalServicesDetailContract,
	DigitalServiceAdapter.ServiceListener,
	VehicleIdentifierSectionView.SectionListener,
	SearchResultListener
{

	private val _digitalServices: DigitalServices by lazy {
		// Reads the "EXTRA_START_MODEL" parcelable on first access: the non-null assertion throws
		// if that argument is absent, and the cast throws if it is not a DigitalServices. Because
		// the value is lazy, getTitle and startInitialization both need the arguments set before
		// they run.
		requireArguments().getParcelable<Parcelable>("EXTRA_START_MODEL")!! as DigitalServices
	}

	// PublishSubjects emit only to current subscribers, so any event pushed before the presenter
	// subscribes is lost.
	private val accessItemTypeSubject: PublishSubject<AccessItemType> = PublishSubject.create()
	private val digitalServiceSubject: PublishSubject<DigitalService> = PublishSubject.create()
	// Fires once for each fragment result delivered to onFragmentResult.
	private val unitSubject: PublishSubject<Unit> = PublishSubject.create()

	override fun getToolbarColor(): VVColor.Toolbar {
		return VVColor.Toolbar.DARK_GRADIENT
	}

	override fun getTitle(): String? {
		return _digitalServices.title
	}

	override fun shouldUseCustomBack(): Boolean {
		return true
	}

	override fun isToolbarVisible(): Boolean {
		return true
	}

	override fun getToolbarHome(): ToolbarHome {
		return ToolbarHome.ARROW
	}

	override fun onActionClicked() {
	}

	override fun startInitialization(): Observable<Optional<DigitalServices>> {
		// Merges two sources: each emission of the loading-state observable maps to the argument
		// services, and each unitSubject emission maps to an empty Optional, so downstream can
		// tell an initial start from a return with a result.
		return Observable.merge(
			createLoadingStateObservable(binding.msv)
				.map {
					Optional.of(
						_digitalServices
					)
				},
			unitSubject
				.map {
					Optional.empty<DigitalServices>()
				}
		)
	}

	override fun renderViewState(viewState: DigitalServicesDetailViewState) {
		when (viewState) {
			is DigitalServicesDetailViewState.Loading -> {
				binding.msv.viewState = ViewState.LOADING
			}
			is DigitalServicesDetailViewState.Error -> {
				binding.msv.viewState = ViewState.ERROR
				handleErrorOrLogin(viewState.throwable)
			}
			is DigitalServicesDetailViewState.Content -> {
				binding.msv.viewState = ViewState.CONTENT
			}
			is DigitalServicesDetailViewState.Loaded -> {
				val services = viewState.services

				// Passes the services with this fragment as listener, then hides the title, makes
				// the arrow invisible so it keeps its space, and disables clicks, so the embedded
				// view acts as a static detail list.
				binding.digitalServicesView.setServices(services, listener = this)

				binding.digitalServicesView.title.gone()
				binding.digitalServicesView.arrow.invisible()
				binding.digitalServicesView.isClickable = false

				// firstOrNull picks the first PAYMENT_METHOD item; if there is none, or the
				// services are inactive, the section is hidden.
				updatePaymentMethod(
					services.isActive,
					services.accessItemList.firstOrNull { accessItem ->
						accessItem.accessItemType == AccessItemType.PAYMENT_METHOD
					}
				)

				// Both the inner and outer state views go to CONTENT, clearing either loading
				// state.
				binding.digitalServicesView.multiStateView.viewState = ViewState.CONTENT
				binding.msv.viewState = ViewState.CONTENT
			}
			is DigitalServicesDetailViewState.ServicesLoading -> { //Service are loading
				binding.digitalServicesView.multiStateView.viewState = ViewState.LOADING
			}
			is DigitalServicesDetailViewState.ServiceToggled -> {
				// Ends the inner loading state set by ServicesLoading, flips the cached service
				// and passes viewState.error to handleErrorOrLogin.
				binding.digitalServicesView.multiStateView.viewState = ViewState.CONTENT

				//Toggle local service cached
				binding.digitalServicesView.toggleService(viewState.service)
				handleErrorOrLogin(viewState.error)
			}
			is DigitalServicesDetailViewState.NavigateToAssociatedUser -> {
				// Navigation is skipped while isNavigationSuppressed is true; after navigating,
				// the outer view is set to LOADING.
				if (!isNavigationSuppressed) {
					val control = DigitalServicesDetailFragmentDirections.actionToAssociatedUserUpdate(
						viewState.accessItem
					)
					navigate(control)
					binding.msv.viewState = ViewState.LOADING
				}
			}
			is DigitalServicesDetailViewState.ActivateService -> {
				if (!isNavigationSuppressed) {
					ServiceActivationActivity.start(requireContext())
				}
			}
		}
	}

	/**
	 * Shows the payment method section only when the services are active and a payment method exists
	 */
	private fun updatePaymentMethod(visible: Boolean, item: AccessItem?) {
		// For example, visible = true with item = null still hides the section.
		if (!visible || item == null) {
			binding.svPaymentMethod.gone()
		} else {
			binding.svPaymentMethod.setAccessItemWithDefaults(
				accessItem = item,
				listener = this
			)
			binding.svPaymentMethod.show()
		}
	}

	// Forward selected access item types to the event stream
	override fun onAccessTypeSelected(accessItemType: AccessItemType) {
		accessItemTypeSubject.onNext(accessItemType)
	}

	// Forward selected digital services to the event stream
	override fun onDigitalServiceSelected(digitalService: DigitalService) {
		digitalServiceSubject.onNext(digitalService)
	}

	override val digitalServiceEvents: Observable<DigitalService>
		get() {
			return digitalServiceSubject
		}

	override fun onViewCreatedHook() {
		navigateBackWithResult(Bundle())
	}

	override fun onFragmentResult(result: Bundle, origin: BaseVVMultiservicesFragment<*, *, *>) {
		// The result bundle and its origin are ignored; only the fact that a result arrived is
		// emitted.
		unitSubject.onNext(Unit)
	}

	override fun getAccessItemTypeEvents(): Observable<AccessItemType> {
		return accessItemTypeSubject
	}
}
