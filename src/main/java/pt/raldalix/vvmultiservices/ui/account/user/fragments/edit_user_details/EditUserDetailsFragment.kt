/*
 * Shows an editable form of the user's account details, fills it once from the first content state
 * passed to renderViewState, and builds an AccountDetails from the current field values and the
 * picked list entries. Profession, academic qualification and household are chosen in a separate
 * search screen; the choice comes back through onActivityResult and is matched by id against the
 * fragment's own lists. Field checks come from UserFormValidator and are wired in
 * bindFieldValidation, which onViewCreated calls. userInfo is lateinit, so bindUserInfo must run
 * before the click listeners, the result handler or the builders read it.
 */
package pt.raldalix.vvmultiservices.ui.account.user.fragments.edit_user_details

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import countryutils.countryCode
import dates.dateToLocalDateTime
import dates.millisToLocalDateTime
import dates.portugalZoneId
import dates.toEpochMillis
import dates.toLocalDateTimeInZone
import formvalidation.FieldValidationEvent
import formvalidation.FieldValidationState
import formvalidation.bindValidation
import formvalidation.inputValidationTriggers
import formvalidation.showValidation
import formvalidation.triggerValidation
import formvalidation.validationTriggers
import io.reactivex.rxjava3.subjects.PublishSubject
import kotlin.properties.Delegates
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.enums.VVColor
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentEditUserDetailsBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.Country
import pt.raldalix.vvmultiservices.ui.account.user.models.AcademicQualification
import pt.raldalix.vvmultiservices.ui.account.user.models.HouseHold
import pt.raldalix.vvmultiservices.ui.account.user.models.Profession
import pt.raldalix.vvmultiservices.ui.common.fragment.BaseVVMultiservicesFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.AcademicQualificationSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.HouseHoldSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ProfessionSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import pt.raldalix.vvmultiservices.utils.VVDialogUtils
import requests.AccountDetails
import userinfo.AccountContent
import userinfo.UpdateUserInfo
import validators.UserFormValidator
import views.EditUserDetailsView

/**
 * The constructor parameter defaults to the generated binding's inflate reference, so the fragment
 * can be created without arguments.
 */
class EditUserDetailsFragment(override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentEditUserDetailsBinding =
                                  FragmentEditUserDetailsBinding::inflate
) : BaseVVMultiservicesFragment<EditUserDetailsView, EditUserDetailsPresenter, FragmentEditUserDetailsBinding>(), EditUserDetailsView {
    
    private val binding get() = viewBinding

    /**
     * Must be assigned before any validation event fires, because every validation lambda in
     * bindFieldValidation reads it when it runs, not when it is bound.
     */
    lateinit var userFormValidator: UserFormValidator
    
    /**
     * Doubles as the "already bound" flag: bindUserInfo checks isInitialized, so only the first
     * account it receives is kept.
     */
    private lateinit var userInfo: AccountContent
    /**
     * Replaced by the list given on the first bind and only used to resolve selectedCountry by
     * name.
     */
    private var countries: List<Country>? = listOf()
    /**
     * Supplies the country name and initials for the update, and the country code passed to postal
     * code validation, so the postal code rules follow the chosen country.
     */
    private var selectedCountry: Country? = null
    /**
     * Assigning a non-null profession also writes its name into the field, with null names shown
     * as empty text. Assigning null leaves the field text as it was.
     */
    private var selectedProfession: Profession? by Delegates.observable<Profession?>(null) { _, _, newValue ->
        if (newValue != null) {
            binding.tiProfession.setText(newValue.name ?: "")
        }
    }
    /**
     * Same pattern as selectedProfession, writing the household name into tiHouseHolds.
     */
    private var selectedHouseHold: HouseHold? by Delegates.observable<HouseHold?>(null) { _, _, newValue ->
        if (newValue != null) {
            binding.tiHouseHolds.setText(newValue.name ?: "")
        }
    }
    /**
     * Same pattern as selectedProfession, writing the qualification name into
     * tiAcademicQualification.
     */
    private var selectedAcademicQualification: AcademicQualification? by Delegates.observable<AcademicQualification?>(null) { _, _, newValue ->
        if (newValue != null) {
            binding.tiAcademicQualification.setText(newValue.name ?: "")
        }
    }
    /**
     * Shared source of validation events for every field bound in bindFieldValidation, and the
     * target of triggerValidation in the CompletedState branch.
     */
    private val inputChangeSubject: PublishSubject<FieldValidationEvent> = FieldValidationEvent.create()
    private val updateUserInfoSubject: rj.a_2<UpdateUserInfo> = rj.a_2.Q0<UpdateUserInfo>()
    /**
     * Exposes updateUserInfoSubject through the view interface, typed only as its readable side.
     */
    override val updateRequests: wi.o_2<UpdateUserInfo>
        get() = updateUserInfoSubject

    /**
     * The lambda rebuilds the AccountDetails from the form each time it runs, so the result
     * reflects the fields at that moment rather than at load time.
     */
    override fun validateUserInfo(): wi.o_2<AccountDetails> {
        return ig.a_2.a(binding.btnUpdate).f0 {
            buildUserInfoUpdate()
        }
    }

    /**
     * Treats a missing stored value as empty text, so an empty field beside a null address counts
     * as unchanged. With no loaded account it reports a change. The first differing field returns
     * true at once.
     */
    private fun isAccountChanged(): Boolean {
        userInfo.account?.let {
            if ((it.address ?: "") != binding.etAddress.text) return true
            if ((it.postalCode ?: "") != binding.etPostalCode.text) return true
            if ((it.locality ?: "") != binding.etLocality.text) return true
            // The birthday is compared only when the stored birthdate has a non-empty string form.
            // Both sides are turned into LocalDateTime first, the stored value from millis and the
            // picker value from its date. A birthday entered where none was stored therefore is
            // not seen here.
            if (!it.birthdate?.toString().isNullOrEmpty() && it.birthdate?.let { birthdate ->
                    birthdate.millisToLocalDateTime()
                } != binding.tiBirthday.date?.dateToLocalDateTime()) {
                return true
            }
            if ((it.contactEmail ?: "") != binding.etEmail.text) return true
            if ((it.phone ?: "") != binding.etPhone.text) return true
            if ((it.landLinePhone ?: "") != binding.etLandLinePhone.text) return true
            if ((it.profession ?: "") != binding.tiProfession.text) return true
            if ((it.academicQualification ?: "") != binding.tiAcademicQualification.text) return true
            if ((it.houseHold ?: "") != binding.tiHouseHolds.text) return true
        } ?: run {
            return true
        }
        return false
    }

    /**
     * Email, the validity flags and marital status are copied from the loaded account. Contact and
     * address data come from the fields, and country, household and qualification come from the
     * selected objects, whose ids are narrowed with toInt. The birthday goes through LocalDateTime
     * to epoch millis.
     */
    private fun buildUserInfoUpdate(): AccountDetails {
        userInfo.account?.let {
            val academicQualification = selectedAcademicQualification
            val profession = selectedProfession
            val holdHolds = selectedHouseHold
            return AccountDetails(
                email = it.email,
                emailValid = it.emailValid,
                contactEmail = binding.etEmail.text,
                landLinePhone = binding.etLandLinePhone.text,
                phoneNumber = binding.etPhone.text,
                phoneNumberValid = it.phoneNumberValid,
                locality = binding.etLocality.text,
                address = binding.etAddress.text,
                postalCode = binding.etPostalCode.text,
                country = selectedCountry?.name,
                countryInitials = selectedCountry?.initials,
                maritalStatus = it.maritalStatus,
                holHolds = holdHolds?.name,
                holHoldsId = holdHolds?.id?.toInt(),
                academicQualification = academicQualification?.name,
                academicQualificationId = academicQualification?.id?.toInt(),
                profession = profession?.id?.toInt(),
                birthdate = binding.tiBirthday.date?.dateToLocalDateTime()?.toEpochMillis()
            )
        }

        // Reached only when the loaded account is null.
        return AccountDetails()

    }

    /**
     * Each field is written only when its stored value is non-null and isUserChanging() returns
     * false, so null values leave the field untouched. The multi-state view is switched to content
     * on every call, including repeated calls that skip binding.
     */
    private fun bindUserInfo(userInfo: AccountContent, countries: List<Country>) {
        // The user info is only bound the first time it arrives
        if (!this::userInfo.isInitialized) {
            this.userInfo = userInfo
            this.countries = countries
            userInfo.account?.let {
                it.address?.let { main ->
                    if (!isUserChanging())
                        binding.etAddress.setText(main)
                }
                it.postalCode?.let { main ->
                    if (!isUserChanging())
                        binding.etPostalCode.setText(main)
                }
                it.locality?.let { main ->
                    if (!isUserChanging())
                        binding.etLocality.setText(main)
                }
                // The lookup runs only when countryCode is non-null, but it matches list entries
                // by name against the stored country. For example, a stored country "Portugal"
                // selects the entry named "Portugal"; with no match, selectedCountry becomes null.
                it.countryCode?.let { _ ->
                    if (!isUserChanging())
                        selectedCountry = this.countries?.firstOrNull { country ->
                            country.name == it.country
                        }
                }
                if (!it.birthdate?.toString().isNullOrEmpty() && !isUserChanging()) {
                    // The stored birthdate is converted in the Portugal zone before it is shown.
                    // isAccountChanged later compares it through millisToLocalDateTime.
                    val date = it.birthdate?.toLocalDateTimeInZone(portugalZoneId)
                    binding.tiBirthday.setDate(date)
                }
                it.contactEmail?.let { trailer ->
                    if (!isUserChanging())
                        binding.etEmail.setText(trailer)
                }
                it.phone?.let { trailer ->
                    if (!isUserChanging())
                        binding.etPhone.setText(trailer)
                }
                it.landLinePhone?.let { trailer ->
                    if (!isUserChanging())
                        binding.etLandLinePhone.setText(trailer)
                }
            }
            // The text is set from the stored name. The object is then looked up by comparing each
            // list id, narrowed with toInt, to professionId. If nothing matches,
            // selectedProfession is null, the observer writes nothing, and the stored text stays.
            this.userInfo.account?.let { user ->
                user.profession?.let {
                    if (!isUserChanging()) {
                        binding.tiProfession.setText(it)
                        selectedProfession =
                            this.userInfo.professions?.firstOrNull { profession -> profession.id?.toInt() == user.professionId }
                    }
                }
                user.academicQualification?.let {
                    if (!isUserChanging()) {
                        binding.tiAcademicQualification.setText(it)
                        selectedAcademicQualification =
                            this.userInfo.academicQualifications?.firstOrNull { academicQualification -> academicQualification.id?.toInt() == user.academicQualificationId }
                    }
                }
            }
            // Settings can hide the household field entirely. It is filled and shown only when it
            // is not hidden.
            if (this.userInfo.settings.hideHouseHolds) {
                binding.tiHouseHolds.gone()
            } else {
                if (!isUserChanging()) {
                    val user = this.userInfo.account
                    user?.houseHold?.let {
                        binding.tiHouseHolds.setText(it)
                        selectedHouseHold =
                            this.userInfo.houseHolds?.firstOrNull { houseHold -> houseHold.id?.toInt() == user.houseHoldId }
                    }
                }
                binding.tiHouseHolds.show()
            }
        }
        binding.msv.setViewState(MultiStateView.ViewState.CONTENT)
    }

    /**
     * Taken from the error state of msv, the view that wraps the whole form.
     */
    override fun getRetryClicks(): wi.o_2<Unit> {
        return errorRetryClicks(binding.msv)

    }

    /**
     * The dialog cannot be cancelled, so one of its two buttons must close the screen. Both close
     * it with a result bundle; only the second adds EXTRA_REDIRECT_TO_MESSAGES set to true.
     */
    private fun showUpdateSuccessDialog() {
        VVDialogUtils.showAlertDialogWithDefaults(requireContext(),
                                                  requireContext().getString(R.string.success),
                                                  requireContext().getString(R.string.this_change_can_take_up_to_24_hours_check_messages),
                                                  requireContext().getString(R.string.ok),
                                                  { _, _ -> closeWithResult(Bundle()) },
                                                  requireContext().getString(R.string.show_message),
                                                  { _, _ ->
                                                      closeWithResult(Bundle().apply {
                                                          putBoolean("EXTRA_REDIRECT_TO_MESSAGES", true)
                                                      })
                                                  },
                                                  isCancelable = false)
    }

    /**
     * Two multi-state views are driven here: msv wraps the whole form and msvUpdate wraps the
     * update area, so loading one does not hide the other.
     */
    override fun renderViewState(viewState: EditUserDetailsViewState) {
        when (viewState) {
            is EditUserDetailsViewState.Charging -> {
                binding.msvUpdate.setViewState(MultiStateView.ViewState.LOADING)
            }
            is EditUserDetailsViewState.CompletedState -> {
                // Fires one event on the shared subject, which runs every field's validation
                // together.
                inputChangeSubject.triggerValidation()
            }
            is EditUserDetailsViewState.ContentState -> {
                // A null countries list is passed on as empty, so selectedCountry cannot match
                // anything.
                bindUserInfo(viewState.userInfo, viewState.countries ?: listOf())
            }
            is EditUserDetailsViewState.ErrorState -> {
                updateUserInfoSubject.d(UpdateUserInfo(buildUserInfoUpdate(),
                                                       isAccountChanged()))
            }
            is EditUserDetailsViewState.FieldsVisibleState -> {
                showErrorDialog(viewState.error)
                binding.msvUpdate.setViewState(MultiStateView.ViewState.CONTENT)
            }
            is EditUserDetailsViewState.LoadingState -> {
                binding.msv.setViewState(MultiStateView.ViewState.LOADING)
            }
            is EditUserDetailsViewState.ErrorMessageState -> {
                // Only shows the dialog and changes no multi-state view.
                showErrorDialog(viewState.error)
            }
            is EditUserDetailsViewState.SearchResultState -> {
                showUpdateSuccessDialog()
                binding.msvUpdate.setViewState(MultiStateView.ViewState.CONTENT)

            }
            is EditUserDetailsViewState.SearchRequestedState -> {
            }
        }
    }

    /**
     * Each pair joins one field's validation stream with its starting state. The landline starts
     * valid because it is optional, while every other field starts invalid until its first check.
     * The fragment and btnUpdate are passed along with the pairs.
     */
    fun bindFieldValidation() {
        // Each field is validated whenever a validation event is emitted, starting from the given state
        disposables.bindValidation(
            arrayOf(
                Pair(
                    binding.etAddress.validationTriggers(inputChangeSubject).O { trigger ->
                        userFormValidator.validateAddress(binding.etAddress.text, trigger.showErrors)
                            .showValidation(binding.etAddress)
                    },
                    FieldValidationState.invalid()
                ),
                Pair(
                    binding.etPostalCode.validationTriggers(inputChangeSubject).O { trigger ->
                        userFormValidator.validatePostalCode(binding.etPostalCode.text,
                                                             countryCode(selectedCountry),
                                                             trigger.showErrors)
                            .showValidation(binding.etPostalCode)
                    },
                    FieldValidationState.invalid()
                ),
                Pair(
                    binding.etLocality.validationTriggers(inputChangeSubject).O { trigger ->
                        userFormValidator.validateLocality(binding.etLocality.text, trigger.showErrors)
                            .showValidation(binding.etLocality)
                    },
                    FieldValidationState.invalid()
                ),
                Pair(
                    binding.etEmail.validationTriggers(inputChangeSubject).O { trigger ->
                        userFormValidator.validateEmail(binding.etEmail.text, showErrors = trigger.showErrors)
                            .showValidation(binding.etEmail)
                    },
                    FieldValidationState.invalid()
                ),
                Pair(
                    binding.etPhone.validationTriggers(inputChangeSubject).O { trigger ->
                        userFormValidator.validatePhone(binding.etPhone.text, true, showErrors = trigger.showErrors)
                            .showValidation(binding.etPhone)
                    },
                    FieldValidationState.invalid()
                ),
                Pair(
                    binding.etLandLinePhone.validationTriggers(inputChangeSubject).O { trigger ->
                        userFormValidator.validatePhone(binding.etLandLinePhone.text,
                                                        isRequired = false,
                                                        showErrors = trigger.showErrors)
                            .showValidation(binding.etLandLinePhone)
                    },
                    FieldValidationState.valid()
                ),
                Pair(
                    binding.tiBirthday.inputValidationTriggers(inputChangeSubject).O { _ ->
                        userFormValidator.validateBirthday(binding.tiBirthday.text)
                            .showValidation(binding.tiBirthday)
                    },
                    FieldValidationState.invalid()
                )
            ),
            this,
            binding.btnUpdate
        )
    }

    override fun getToolbarHome(): ToolbarHome {
        return ToolbarHome.ARROW
    }

    /**
     * Handles request code 1 with RESULT_OK only. The parcel under EXTRA_START_MODEL carries the
     * id of the view that started the search, which picks the branch, and the chosen item is cast
     * to that field's type. The item is matched by id to the entry in userInfo's own list, and
     * assigning it fires the observer that writes its name into the field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                data?.let {
                    if (it.hasExtra("EXTRA_START_MODEL")) {
                        it.getParcelableExtra<VVAutocompleteSearchResult>("EXTRA_START_MODEL")
                            ?.let { data ->
                                val model = data.model
                                when (data.viewId) {
                                    binding.tiProfession.id -> {
                                        val profession = model.item as Profession
                                        userInfo.professions
                                            ?.first { it.id == profession.id }
                                            ?.let { selProfession ->
                                                selectedProfession = selProfession
                                            }
                                    }
                                    binding.tiAcademicQualification.id -> {
                                        val academicQualification = model.item as AcademicQualification
                                        userInfo.academicQualifications
                                            ?.first { it.id == academicQualification.id }
                                            ?.let { selAcademicQualification ->
                                                selectedAcademicQualification =
                                                    selAcademicQualification
                                            }
                                    }
                                    binding.tiHouseHolds.id -> {
                                        val houseHold = model.item as HouseHold
                                        userInfo.houseHolds
                                            ?.first { it.id == houseHold.id }
                                            ?.let { selHouseHold ->
                                                selectedHouseHold = selHouseHold
                                            }
                                    }
                                }
                            }
                    }
                }
            }
        }
    }

    override fun onViewCreatedHook() {
        closeWithResult(Bundle())
    }

    override fun getTitle(): String {
        return getString(R.string.edit_profile)
    }

    override fun getToolbarColor(): VVColor.Toolbar {
        return VVColor.Toolbar.DARK_GRADIENT
    }

    /**
     * Each picker opens the search screen with its list (empty if null), its own view id so the
     * result can be routed back, and this fragment's toolbar color. These listeners read the
     * lateinit userInfo, so a tap before the first bind would throw.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tiProfession.setOnClickListener {
            VVAutocompleteSearchActivity.startForResult(
                this,
                ProfessionSearchData(
                    userInfo.professions ?: listOf(),
                    binding.tiProfession.id,
                getToolbarColor()))
        }
        binding.tiAcademicQualification.setOnClickListener {
            VVAutocompleteSearchActivity.startForResult(
                this,
                AcademicQualificationSearchData(userInfo.academicQualifications ?: listOf(),
                                                binding.tiAcademicQualification.id,
                                                getToolbarColor()))
        }
        binding.tiHouseHolds.setOnClickListener {
            VVAutocompleteSearchActivity.startForResult(this,
                                                    HouseHoldSearchData(userInfo.houseHolds
                                                                            ?: listOf(),
                                                                        binding.tiHouseHolds.id,
                                                                        getToolbarColor()))
        }
        // Runs once per view creation, after the picker listeners are set.
        bindFieldValidation()
    }

    /**
     * Reports that this fragment handles back navigation itself.
     */
    override fun usesCustomBack() = true
    /**
     * Reports that the screen is shown in landscape only.
     */
    override val landscapeOnly: Boolean
        get() = true
}
