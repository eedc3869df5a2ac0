/*
 * Drives the edit-contract screen by turning two view intents, initial loading and update, into
 * streams of view states that are merged and rendered. Loading stores the contract being edited
 * and fetches countries, extract types and extract periods together. Updating validates the form,
 * fetches the stored contract, writes the edited fields onto a copy and saves it, then reports to
 * analytics which fields changed. Both paths share the stored original contract, so loading must
 * run before any update reaches change tracking.
 */
package pt.raldalix.vvmultiservices.ui.contract.edit.fragment

import am.ContractFormValidator
import h30.EditContractIntent
import h30.EditContractViewState
import io.AnalyticsRepository
import js.ContractMapper
import k30.ContractExtractPeriodMapper
import k30.ContractExtractTypeMapper
import nz.CountryMapper
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.account.AccountInteractor
import pt.raldalix.domain.interactors.contract.ContractInteractor
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.contract.model.Contract
import pt.raldalix.vvmultiservices.ui.validation.exception.ValidationException
import qs.GeoMapper
import s10.StateRenderer

class EditContractFragmentPresenter(
	private val contractInteractor: ContractInteractor,
	private val accountInteractor: AccountInteractor,
	private val contractFormValidator: ContractFormValidator,
	private val analyticsRepository: AnalyticsRepository
) : BaseVVMultiservicesPresenter<EditContractIntent, EditContractViewState>() {

	/**
	 * Set only by startInitialLoading; if an update reaches trackContractChanges before that,
	 * Kotlin throws UninitializedPropertyAccessException.
	 */
	private lateinit var originalContract: Contract

	override fun bindIntents() {
		// flatMap lets a repeated intent run alongside an earlier one instead of cancelling it.
		val initialLoadIntent = intent(EditContractIntent::startInitialLoadingIntent)
			.flatMap { startInitialLoading(it) }
		val updateIntent = intent(EditContractIntent::updateContractIntent)
			.flatMap { updateContract(it) }
		// Merging feeds both paths into the single state stream the renderer consumes.
		val intents = Observable.merge(initialLoadIntent, updateIntent)
		subscribeViewState(intents, StateRenderer::render)
	}

	private fun startInitialLoading(originalContract: Contract): Observable<EditContractViewState> {
		this.originalContract = originalContract
		val countriesObs = accountInteractor.getCountriesList(CountryMapper)
		val extractTypesObs =
			contractInteractor.getContractExtractTypeList(ContractExtractTypeMapper)
		val extractPeriodsObs =
			contractInteractor.getContractExtractPeriodList(ContractExtractPeriodMapper)
		// Loading is emitted first, then one LoadedState once all three lists arrive; ofType
		// widens the type so other states can join the stream. If any source fails, zip fails and
		// onErrorReturn emits InitialLoadingError instead.
		return Single.zip(
			countriesObs,
			extractTypesObs,
			extractPeriodsObs,
			{ countries, extractTypes, extractPeriods ->
				EditContractViewState.LoadedState(
					originalContract,
					countries,
					extractTypes,
					extractPeriods
				)
			})
			.toObservable()
			.ofType(EditContractViewState::class.java)
			.startWith(EditContractViewState.Loading)
			.onErrorReturn { EditContractViewState.InitialLoadingError(it) }
	}

	private fun updateContract(updatedContract: Contract): Observable<EditContractViewState> {
		val country = updatedContract.country
		val extractType = updatedContract.extractType
		val extractPeriod = updatedContract.extractPeriod

		// Each andThen starts the next check only after the previous one completes, so checks run
		// in this order and the first failing check ends the chain. The address check is told
		// whether the chosen country is national.
		val formVal = contractFormValidator.validateContractId(updatedContract.contractId)
			.andThen(contractFormValidator.validateName(updatedContract.name, strict = true))
			.andThen(
				contractFormValidator.validateAddress(
					updatedContract.address,
					GeoMapper.isNationalCountry(updatedContract.country)
				)
			)
			.andThen(contractFormValidator.validatePostalCode(updatedContract.postalCode))
			.andThen(contractFormValidator.validateCountryCode(country?.code))
			.andThen(contractFormValidator.validatePhoneNumber(updatedContract.phoneNumber, true))
			.andThen(contractFormValidator.validateEmail(updatedContract.email))
			.andThen(contractFormValidator.validateStartDate(updatedContract.startDate))
			.andThen(contractFormValidator.validateExtractType(extractType?.description))
			.andThen(contractFormValidator.validateExtractPeriod(extractPeriod?.description))

		// andThen subscribes to this fetch only after every check has passed.
		val getContractObs = contractInteractor.getContract(
			ContractMapper,
			updatedContract.id
		)

		// Starting from the stored entity keeps fields that are not on the form, and copy
		// overwrites only the form fields. A null country or extract choice writes null for both
		// its code and description.
		return formVal.andThen(getContractObs.flatMapCompletable {
			val contractEntity = it.copy(
				name = updatedContract.name,
				startDate = updatedContract.startDate,
				countryCallingCode = country?.callingCode,
				countryCode = country?.code,
				phoneNumber = updatedContract.phoneNumber,
				email = updatedContract.email,
				extractType = extractType?.description,
				extractTypeCode = extractType?.code,
				extractPeriod = extractPeriod?.description,
				extractPeriodCode = extractPeriod?.code,
				address = updatedContract.address,
				postalCode = updatedContract.postalCode,
				contractId = updatedContract.contractId
			)
			// The save must complete before analytics runs and success is emitted.
			contractInteractor.mapDeprecatedContract(contractEntity)
		})
			.andThen(Observable.fromCallable { trackContractChanges(updatedContract) })
			.ofType(EditContractViewState::class.java)
			.startWith(EditContractViewState.UpdateLoading)
			.onErrorReturn {
				// Any failed check maps to ValidationError. Other failures, including the fetch or
				// the save, keep their throwable in UpdateError.
				if (it is ValidationException) EditContractViewState.ValidationError else EditContractViewState.UpdateError(
					it
				)
			}
	}

	// Each flag is true when the field was changed and null otherwise.
	private fun trackContractChanges(updatedContract: Contract): EditContractViewState.UpdateSuccess {
		// For example, an unchanged name compares false, and takeIf turns that into null.
		val name = (originalContract.name != updatedContract.name).takeIf { it }
		val startDate = (originalContract.startDate != updatedContract.startDate).takeIf { it }
		val phone = (originalContract.phoneNumber != updatedContract.phoneNumber).takeIf { it }
		// Compares the whole country value, so a change in any of its properties counts as a
		// location change.
		val location = (originalContract.country != updatedContract.country).takeIf { it }
		val address = (originalContract.address != updatedContract.address).takeIf { it }
		val postalCode = (originalContract.postalCode != updatedContract.postalCode).takeIf { it }
		val email = (originalContract.email != updatedContract.email).takeIf { it }
		val insuranceId = (originalContract.contractId != updatedContract.contractId).takeIf { it }
		val extractType = (originalContract.extractType != updatedContract.extractType).takeIf { it }
		val extractPeriod = (originalContract.extractPeriod != updatedContract.extractPeriod).takeIf { it }
		analyticsRepository.trackContractUpdated(
			name,
			startDate,
			phone,
			location,
			address,
			postalCode,
			email,
			insuranceId,
			extractType,
			extractPeriod
		)
		// Because this runs inside fromCallable, an exception from the tracking call becomes
		// UpdateError instead of success.
		return EditContractViewState.UpdateSuccess
	}
}
