/*
 * Presenter for the services screen that turns two view intents into a stream of ServicesViewState
 * values for the StateRenderer. Initial loading reads the user type from the account interactor,
 * then builds a Loaded state from the services, categories and additional services lists, the
 * remote config and an optional highlight for a preselected service type. The purchase-accessories
 * intent wraps the account result in a PurchaseAccessories state. The two state holders are
 * fields, so they live across repeated loads and get new categories each time.
 */
package pt.raldalix.vvmultiservices.ui.services

import kotlin.collections.h_2
import pg.o_2
import pg.v_2
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.services.ServicesInteractor
import pt.raldalix.domain.interactors.services.enums.ServiceTypeEnum
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import remoteconfig.RemoteConfigInteractor
import render.StateRenderer
import servicesmappers.AdditionalServicesMapper
import servicesmappers.CategoriesMapper
import servicesmappers.CategorySectionMapper
import servicesmappers.CategoryState
import servicesmappers.ServiceHighlightMapper
import servicesmappers.ServiceTypeState
import servicesmappers.ServicesListMapper
import servicesmodels.AdditionalServicesList
import servicesmodels.CategoryList
import servicesmodels.ServiceSections
import servicesmodels.ServiceTypeList
import servicesview.ServicesIntent
import servicesview.ServicesViewState

internal class ServicesFragmentPresenter(
	private val servicesInteractor: ServicesInteractor,
	private val accountInteractor: AccountInteractor,
	private val remoteConfigInteractor: RemoteConfigInteractor,
) : BaseVVMultiservicesPresenter<ServicesIntent, ServicesViewState>() {

	/**
	 * Receives the latest category list before toSection is called on it during each load.
	 */
	private val serviceTypeState = ServiceTypeState()
	private val categoryState = CategoryState()

	override val viewStateClass = ServicesViewState.Loaded::class.java

	override fun bindIntents() {

		val startInitialLoading = intent(ServicesIntent::startInitialLoadingIntent).F0 { userType ->
			startInitialLoading(userType)
		}

		val fetchPurchaseAccessories = intent(ServicesIntent::purchaseAccessoriesIntent).F0 {
			purchaseAccessories()
		}

		// Both intent pipelines feed one stream, so the renderer receives states from either.
		val loadActions = o_2.k0(startInitialLoading, fetchPurchaseAccessories)

		subscribeViewState(loadActions, StateRenderer::render)
	}

	private fun purchaseAccessories(): o_2<ServicesViewState> {

		// The accessories result becomes a PurchaseAccessories state before startWithLoadedState
		// wraps it.
		return startWithLoadedState(
			accountInteractor.getPurchaseAccessories().s {
				ServicesViewState.PurchaseAccessories(it)
			}.z().k(ServicesViewState::class.java)
		)
	}

	/**
	 * The parameter only picks a preselected service type, while the user type for additional
	 * services comes from the account interactor.
	 */
	private fun startInitialLoading(userTypeForDevelopers: String): o_2<ServicesViewState> {
		return accountInteractor.getUserType().n { userType ->
			val getServicesList = servicesInteractor.getServicesListMapped(ServicesListMapper)

			val getCategoriesList = servicesInteractor.getCategoriesList(CategoriesMapper)

			val getAdditionalServices = servicesInteractor.getAdditionalServicesList(AdditionalServicesMapper, userType)

			val dataLoadingWeight = v_2.H(
				getServicesList,
				getCategoriesList,
				getAdditionalServices
			) { serviceTypeList: ServiceTypeList, categoryList: CategoryList, additionalServices: AdditionalServicesList ->

				categoryState.updateCategories(categoryList)
				serviceTypeState.updateCategories(categoryList)

				// Sections are ordered as service types, then categories, then additional
				// services, and the last one is added only when the list is non-empty.
				val sections = mutableListOf<ServiceBaseSection>().apply {
					add(serviceTypeState.toSection(serviceTypeList))

					add(
						CategorySectionMapper.map(
							filterCategoriesByServiceTypes(
								categories = categoryList,
								serviceTypeList = serviceTypeList
							)
						)
					)

					if (additionalServices.services.isNotEmpty()) {
						add(h_2.O(additionalServices.services))
					}
				}

				// The default service type means that no service type is preselected.
				val userTypeDeeplink = ServiceTypeEnum.fromString(userTypeForDevelopers).takeUnless {
					it == ServiceTypeEnum.DEFAULT
				}

				// Service types with a null type string never match, and only the first match is
				// used.
				val userTypePreselected = serviceTypeList.serviceTypes.firstOrNull { serviceType ->
					userTypeDeeplink != null &&
						serviceType.type?.let { ServiceTypeEnum.fromString(it) } == userTypeDeeplink
				}

				ServicesViewState.Loaded(
					servicesLists = ServiceSections(sections),
					remoteConfig = remoteConfigInteractor.getRemoteConfig(),
					servicesHighlight = userTypePreselected?.let { serviceTypePreselected ->
						ServiceHighlightMapper(categoryList)
							.map(serviceTypePreselected)
					}
				)
			}.z().k(ServicesViewState::class.java)
				.withLoadingStates(ServicesViewState.Loading, ServicesViewState.LoadingFinished)

			dataLoadingWeight.p0 {
				ServicesViewState.Error(it)
			}
		}
	}

	/**
	 * Keeps only categories whose id is some service type's categoryId. For example, ids 1, 2 and
	 * 3 with service types pointing at 1 and 3 keep 1 and 3, and an empty service type list keeps
	 * none.
	 */
	private fun filterCategoriesByServiceTypes(
		categories: CategoryList,
		serviceTypeList: ServiceTypeList
	): CategoryList {
		val filteredCategories = categories.categories.filter { category ->
			serviceTypeList.serviceTypes.any { serviceType -> serviceType.categoryId == category.id }
		}

		return categories.withCategories(filteredCategories)
	}
}
