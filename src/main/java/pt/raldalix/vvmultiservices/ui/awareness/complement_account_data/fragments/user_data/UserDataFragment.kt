/*
 * Shows a step form where the user fills in only the account fields that are still missing, then
 * turns the form into a UserInfoUpdate when the screen button is pressed. onViewCreated toggles
 * each field pair from the entity's unset flags, starts the text-change stream that enables the
 * button, and sets click listeners. render reacts to presenter states; a search result state
 * copies the option lists and gives the date inputs a fragment manager. Tapping a list field opens
 * the autocomplete search activity with the loaded options, and onActivityResult matches the
 * returned pick against those lists to store the selection and fill the input. updateUserInfo maps
 * each button click to an update built from form and stored values.
 */
package pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.fragments.user_data

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import content.AccountContent
import datetime.toEpochMillis
import datetime.toLocalDateTime
import observers.CompositeObserver
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.setVisibilityState
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.vvmultiservices.databinding.FragmentUserDataBinding
import pt.raldalix.vvmultiservices.ui.account.user.models.AcademicQualification
import pt.raldalix.vvmultiservices.ui.account.user.models.HouseHold
import pt.raldalix.vvmultiservices.ui.account.user.models.Profession
import pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.activity.ComplementAccountDataActivity
import pt.raldalix.vvmultiservices.ui.awareness.complement_account_data.fragments.common.CommunicationScreenStepFragment
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.activity.VVAutocompleteSearchActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.AcademicQualificationSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.HouseHoldSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.ProfessionSearchData
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data.VVAutocompleteSearchResult
import reactive.Observable
import userinfo.UserInfoUpdate
import views.ScheduleVehicleInspectionView

/**
 * Overrides the base class's inflater property, defaulting to FragmentUserDataBinding::inflate,
 * and also serves as the click listener for the list inputs.
 */
class UserDataFragment(
    override val viewBindingLayoutInflater: (LayoutInflater) -> FragmentUserDataBinding =
        FragmentUserDataBinding::inflate,
) : CommunicationScreenStepFragment<ScheduleVehicleInspectionView, AddAssociatedUserPresenter, FragmentUserDataBinding>(),
    ScheduleVehicleInspectionView,
    View.OnClickListener {

    /**
     * Stays null until onActivityResult matches a pick from the search screen; buildUserInfoUpdate
     * then sends a null id and label for any unset field that was never picked.
     */
    private var selectedProfession: Profession? = null
    private var selectedHouseHold: HouseHold? = null
    private var selectedAcademicQualification: AcademicQualification? = null
    /**
     * Starts empty and is replaced in renderContent; it becomes null when the content's list is
     * null, and onClick passes an empty list in that case.
     */
    private var professions: List<Profession>? = emptyList()
    private var academicQualifications: List<AcademicQualification>? = emptyList()
    private var houseHolds: List<HouseHold>? = emptyList()

    /**
     * Each label and input pair is toggled by the entity's matching unset flag, so only missing
     * data is asked for; with a null entity nothing is toggled and the layout defaults stay.
     */
    private fun bindEntityFields() {
        complementAccountData.entity?.run {
            binding.tvBirthday.setVisibilityState(isBirthDateUnset)
            binding.tiBirthday.setVisibilityState(isBirthDateUnset)
            binding.tvHouseHolds.setVisibilityState(isHouseHoldUnset)
            binding.tiHouseHolds.setVisibilityState(isHouseHoldUnset)
            binding.tvProfession.setVisibilityState(isProfessionUnset)
            binding.tiProfession.setVisibilityState(isProfessionUnset)
            binding.tvAcademicQualifications.setVisibilityState(isAcademicQualificationUnset)
            binding.tiAcademicQualifications.setVisibilityState(isAcademicQualificationUnset)
            binding.tvDriverLicense.setVisibilityState(isDriveLicenseIssueDateUnset)
            binding.tiDriverLicense.setVisibilityState(isDriveLicenseIssueDateUnset)
        }
    }

    // Fields the user had to fill in come from the form, the rest from the stored account.
    private fun buildUserInfoUpdate(): UserInfoUpdate {
        // Without an entity the update is a default-constructed UserInfoUpdate, with no form value
        // read.
        val entity = complementAccountData.entity ?: return UserInfoUpdate()
        return UserInfoUpdate(
            name = entity.name,
            doc = entity.doc,
            phone = entity.phone,
            mobile = entity.mobile,
            address = entity.address,
            postalCode = entity.postalCode,
            place = entity.place,
            countryId = entity.country,
            countryDescription = entity.countryDescription,
            accountId = entity.accountId,
            houseHoldDescription = if (entity.isHouseHoldUnset) {
                // Example: household unset and nothing picked gives null here and null for
                // houseHoldId below; once picked, the label and the id converted by toInt are
                // sent.
                selectedHouseHold?.label
            } else {
                complementAccountData.entity?.houseHoldDescription
            },
            houseHoldId = if (entity.isHouseHoldUnset) {
                selectedHouseHold?.id?.toInt()
            } else {
                complementAccountData.entity?.houseHold
            },
            academicQualificationDescription = if (entity.isAcademicQualificationUnset) {
                selectedAcademicQualification?.label
            } else {
                complementAccountData.entity?.academicQualificationDescription
            },
            academicQualificationId = if (entity.isAcademicQualificationUnset) {
                selectedAcademicQualification?.id?.toInt()
            } else {
                complementAccountData.entity?.academicQualification
            },
            professionId = if (entity.isProfessionUnset) {
                selectedProfession?.id?.toInt()
            } else {
                complementAccountData.entity?.profession
            },
            birthDate =
                if (entity.isBirthDateUnset) {
                    // The picked birth date goes through LocalDateTime to epoch milliseconds; an
                    // input with no date gives null.
                    binding.tiBirthday.date?.toLocalDateTime()?.toEpochMillis()
                } else {
                    complementAccountData.entity?.birthDate
                },
            drivingLicenseIssueDate =
                if (entity.isDriveLicenseIssueDateUnset) {
                    // Reads getDateWithoutDay rather than date, then converts the same way as the
                    // birth date.
                    binding.tiDriverLicense.getDateWithoutDay()?.toLocalDateTime()?.toEpochMillis()
                } else {
                    complementAccountData.entity?.driveLicenseIssueDate
                },
            hasDrivingLicense = entity.licenseIsDriver
        )
    }

    /**
     * A field is valid when it is not asked for, or when its input text is non-empty; a null
     * entity counts as valid, because null == true is false.
     */
    private fun isAcademicQualificationValid(): Boolean =
        if (complementAccountData.entity?.isAcademicQualificationUnset == true) {
            binding.tiAcademicQualifications.text.isNullOrEmpty().not()
        } else {
            true
        }

    private fun isBirthDateValid(): Boolean =
        if (complementAccountData.entity?.isBirthDateUnset == true) {
            binding.tiBirthday.text.isNullOrEmpty().not()
        } else {
            true
        }

    /**
     * Only text is checked, not whether the input holds a parseable date.
     */
    private fun isDriveLicenseValid(): Boolean =
        if (complementAccountData.entity?.isDriveLicenseIssueDateUnset == true) {
            binding.tiDriverLicense.text.isNullOrEmpty().not()
        } else {
            true
        }

    private fun isHouseHoldValid(): Boolean =
        if (complementAccountData.entity?.isHouseHoldUnset == true) {
            binding.tiHouseHolds.text.isNullOrEmpty().not()
        } else {
            true
        }

    private fun isProfessionValid(): Boolean =
        if (complementAccountData.entity?.isProfessionUnset == true) {
            binding.tiProfession.text.isNullOrEmpty().not()
        } else {
            true
        }

    /**
     * Example: prefix "A," and content "B" give "A, B", with the span starting at the prefix
     * length, so the added space and "B" are bold. SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at
     * either edge from becoming bold.
     */
    private fun buildBoldSuffixText(prefix: String, content: String): SpannableStringBuilder {
        val ssb = SpannableStringBuilder(SpannableString(prefix))
        val start = ssb.length
        ssb.append(SpannableString(" $content"))
        ssb.setSpan(StyleSpan(Typeface.BOLD), start, ssb.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return ssb
    }

    /**
     * Keeps only id and label from each content item; a null list in the content sets the field to
     * null.
     */
    private fun copyAcademicQualifications(content: AccountContent) {
        academicQualifications = content.academicQualifications?.map { academicQualification ->
            AcademicQualification(
                id = academicQualification.id,
                label = academicQualification.label
            )
        }
    }

    private fun attachBirthdayFragmentManager() {
        // The fragment's fragmentManager is nullable; when it is null the birthday input is left
        // without one.
        fragmentManager?.let { fragmentManager ->
            binding.tiBirthday.fragmentManager = fragmentManager
        }
    }

    /**
     * Merges the five inputs' text changes, so any edit re-runs all five checks and the button is
     * enabled only while every field that is asked for has text. The observer is bound to
     * compositeDisposable.
     */
    private fun observeFormChanges() {
        Observable.merge(
            binding.tiBirthday.textChangesConnectable,
            binding.tiHouseHolds.textChangesConnectable,
            binding.tiProfession.textChangesConnectable,
            binding.tiAcademicQualifications.textChangesConnectable,
            binding.tiDriverLicense.textChangesConnectable,
        ).subscribe(object : CompositeObserver<CharSequence>(disposable = compositeDisposable) {
            override fun onNext(t: CharSequence) {
                super.onNext(t)
                screen.button.isEnabled =
                    isBirthDateValid() && isHouseHoldValid() && isProfessionValid() && isAcademicQualificationValid() && isDriveLicenseValid()
            }
        })
    }

    private fun setClickListeners() {
        // Listeners go on each input's root view, so onClick must match on root ids; the two date
        // inputs are not listed here.
        binding.tiHouseHolds.root.setOnClickListener(this)
        binding.tiProfession.root.setOnClickListener(this)
        binding.tiAcademicQualifications.root.setOnClickListener(this)
    }

    private fun attachDriveLicenseFragmentManager() {
        fragmentManager?.let { fragmentManager ->
            binding.tiDriverLicense.fragmentManager = fragmentManager
        }
    }

    /**
     * The subtitle is the first string plus a comma, followed by the profile edit string in bold.
     */
    @SuppressLint("SetTextI18n")
    private fun setHeaderTexts() {
        binding.tvTitle.text = requireContext().getString(R.string.tell_us_more_complete_your_data)

        binding.tvSubtitle.text = buildBoldSuffixText(
            prefix = "${requireContext().getString(R.string.can_change_data_any_time_in_your_account_area)},",
            content = requireContext().getString(R.string.profile_edit)
        )
    }

    private fun copyHouseHolds(content: AccountContent) {
        houseHolds = content.houseHolds?.map { house ->
            HouseHold(
                id = house.id,
                label = house.label
            )
        }
    }

    private fun renderContent(content: AccountContent) {
        // When the fragment comes back from the back stack, the lists keep their in-memory values,
        // so picks made earlier still match them. The fragment managers and header texts are set
        // again every time.
        if (isRestoredFromBackstack().not()) {
            copyHouseHolds(content)
            copyProfessions(content)
            copyAcademicQualifications(content)
        }
        attachBirthdayFragmentManager()
        attachDriveLicenseFragmentManager()
        setHeaderTexts()
    }

    private fun copyProfessions(content: AccountContent) {
        professions = content.professions?.map { profession ->
            Profession(
                id = profession.id,
                label = profession.label
            )
        }
    }

    /**
     * The button label depends on whether the host activity has a further step.
     */
    private fun setupView() {
        // Subscribes to the form changes before the screen content is set up and shown.
        observeFormChanges()
        screen.setupContent()
        screen.show()
        screen.button.text =
            requireContext().getString(if (complementActivity().hasNextStep()) R.string.save_and_conclude else R.string.conclude)
    }

    override fun render(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.CompletedState -> {
                // Completion switches to the loading state rather than moving on; only the two
                // states below call goToNextStep.
                binding.multiStateView.viewState = MultiStateView.ViewState.LOADING
            }

            is AddAssociatedUserViewState.SearchResultState -> {
                // The content is rendered before the view switches to CONTENT, so the lists and
                // header are ready when the form appears.
                renderContent(viewState.content)
                binding.multiStateView.viewState = MultiStateView.ViewState.CONTENT
            }

            is AddAssociatedUserViewState.ErrorMessageState -> {
                handleErrorOrLogin(viewState.error)
            }

            is AddAssociatedUserViewState.Charging -> {
                screen.showCharging()
            }

            is AddAssociatedUserViewState.SearchRequestedState -> {
                proceedToNextStep()
            }

            is AddAssociatedUserViewState.FieldsVisibleState -> {
                proceedToNextStep()
            }

        }
    }

    /**
     * Only request code 1 with RESULT_OK and non-null data is handled; any other result leaves the
     * form unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            if (data.hasExtra("EXTRA_START_MODEL")) {
                val searchResult =
                    data.getParcelableExtra<VVAutocompleteSearchResult>("EXTRA_START_MODEL")

                searchResult?.let { result ->
                    val id = result.modelId()
                    // This local shadows the intent parameter of the same name from here on.
                    val data = result.data()

                    // A picked item that is not one of the loaded options leaves the field as it was.
                    if (id == binding.tiProfession.id) {
                        // The item is cast to the model type for this field; an item of another
                        // type would throw ClassCastException.
                        val picked = data.listener() as Profession
                        professions?.firstOrNull {
                            it.id == picked.id
                        }?.let {
                            selectedProfession = it
                            // A null label writes empty text, which then makes this field fail its
                            // validity check.
                            binding.tiProfession.text = it.label ?: ""
                        }
                    } else if (id == binding.tiAcademicQualifications.id) {
                        val picked = data.listener() as AcademicQualification
                        academicQualifications?.firstOrNull {
                            it.id == picked.id
                        }?.let {
                            selectedAcademicQualification = it
                            binding.tiAcademicQualifications.text = it.label ?: ""
                        }
                    } else if (id == binding.tiHouseHolds.id) {
                        val picked = data.listener() as HouseHold
                        houseHolds?.firstOrNull {
                            it.id == picked.id
                        }?.let {
                            selectedHouseHold = it
                            binding.tiHouseHolds.text = it.label ?: ""
                        }
                    }
                }
            }
        }
    }

    /**
     * Dispatches on root view ids, matching setClickListeners. Each launch sends the current list,
     * or an empty one when it is null, together with the input's own id, which comes back as
     * modelId in onActivityResult.
     */
    override fun onClick(v: View) {
        when (v.id) {
            binding.tiProfession.root.id -> {
                VVAutocompleteSearchActivity.LAUNCHER.launch(
                    fragment = this,
                    data = ProfessionSearchData(
                        data = professions ?: emptyList(),
                        id = binding.tiProfession.id,
                        toolbarColor = toolbarColor
                    )
                )
            }

            binding.tiAcademicQualifications.root.id -> {
                VVAutocompleteSearchActivity.LAUNCHER.launch(
                    fragment = this,
                    data = AcademicQualificationSearchData(
                        data = academicQualifications ?: emptyList(),
                        id = binding.tiAcademicQualifications.id,
                        toolbarColor = toolbarColor
                    )
                )
            }

            binding.tiHouseHolds.root.id -> {
                VVAutocompleteSearchActivity.LAUNCHER.launch(
                    fragment = this,
                    data = HouseHoldSearchData(
                        data = houseHolds ?: emptyList(),
                        id = binding.tiHouseHolds.id,
                        toolbarColor = toolbarColor
                    )
                )
            }
        }
    }

    /**
     * Fields are toggled before setupView, so the button state and labels apply to a layout that
     * already shows only the missing fields.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindEntityFields()
        setupView()
        setClickListeners()
    }

    private fun proceedToNextStep() {
        complementActivity().goToNextStep()
    }

    /**
     * Assumes the host is ComplementAccountDataActivity; any other host throws ClassCastException.
     */
    private fun complementActivity() = activity as ComplementAccountDataActivity

    /**
     * Delegates to the base class's createStateObservable.
     */
    override fun buttonClicks(): Observable<Unit> {
        return createStateObservable()
    }

    /**
     * The update is built at the moment of each click, so it reflects the form text and selections
     * at that time, not the values when the stream was created.
     */
    override fun updateUserInfo(): Observable<UserInfoUpdate> {
        return screen.buttonClicks.map { buildUserInfoUpdate() }
    }
}
