/*
 * Lets the user set the date, hour and location of an accident occurrence, then returns them to
 * the screen that opened it. The OccurrenceLocation from the start intent is read lazily and
 * changed in place: text changes rewrite its dateTime, and the picker result or view state
 * rewrites its location. On confirm the hour is checked against the current time, and a new
 * OccurrenceLocation built from the parsed inputs is set as the result under the same extra key
 * that start uses.
 */
package pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_location

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import dates.nowIn
import dates.portugalZoneId
import dates.toLocalDateTime
import dates.toPortugalDateTime
import forms.FieldEvent
import forms.FieldValidationResult
import forms.observeFormValidation
import forms.toValidationResult
import forms.validationEvents
import forms.withFormEvents
import io.reactivex.rxjava3.subjects.PublishSubject
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Locale
import javax.inject.Inject
import navigation.ActivityNavigator
import observers.SafeObserver
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.model.Coordinates
import pt.raldalix.vvmultiservices.databinding.ActivityAccidentStatementOccurrenceLocationBinding
import pt.raldalix.vvmultiservices.ui.accident_statement_data.activities.occurrence_location_map.OccurrenceLocationMapActivity
import pt.raldalix.vvmultiservices.ui.accident_statement_data.models.AccidentStatementData.OccurrenceLocation
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.common.fragment.ToolbarHome
import validators.FormValidator
import views.OccurrenceLocationView
import vi.b_2
import wi.o_2

/**
 * The binding inflater defaults to the generated inflate function and is what
 * getViewBindingInflater returns, so another binding can be supplied here.
 */
class OccurrenceLocationActivity(private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityAccidentStatementOccurrenceLocationBinding = ActivityAccidentStatementOccurrenceLocationBinding::inflate) : BaseVVMultiservicesActivity<OccurrenceLocationView, AddAssociatedUserPresenter, ActivityAccidentStatementOccurrenceLocationBinding>(), OccurrenceLocationView {
    /**
     * Parses the date text and the hour text joined by one space, so the date input must match
     * dd/MM/yyyy and the hour input HH:mm.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())

    /**
     * One subject shared by all three fields' validation streams in setupValidation.
     */
    private val fieldEvents: PublishSubject<FieldEvent> = FieldEvent.create()

    @Inject
    lateinit var formValidator: FormValidator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupToolbar(binding.tbAccidentOccurrenceLocation, getString(R.string.date_location))
        setNavigationIcon(ToolbarHome.ARROW)

        setupViewClicks()
        observeInputChanges()
        setupValidation()

        populateDateTime()
    }

    private fun populateDateTime() {
        // With a stored dateTime both inputs are filled. Otherwise only the date gets today's date
        // in the Portugal zone and the hour stays blank, so parseDateTime yields null until an
        // hour is entered.
        occurrenceLocation.dateTime?.let {
            binding.tibDate.setDate(it)
            binding.tibHour.setTime(it)
        } ?: run {
            binding.tibDate.setDate(nowIn(portugalZoneId))
        }

        updateLocationField()
    }

    private fun parseDateTime(): LocalDateTime? {
        return if (binding.tibDate.text?.isEmpty() == true ||
            binding.tibHour.text?.isEmpty() == true) {
            null
        } else {
            // Text that does not fit the pattern makes parse throw ParseException; a successful
            // parse is converted to LocalDateTime in the Portugal zone.
            dateFormat
                .parse("${binding.tibDate.text} ${binding.tibHour.text}")
                ?.toLocalDateTime(portugalZoneId)
        }
    }

    // Only a date of today needs its hour checked against the current time
    private fun validateHourNotInFuture(): Boolean {
        val date = binding.tibDate.date?.toPortugalDateTime()
        if (date != null &&
            date.year == LocalDateTime.now().year &&
            date.month == LocalDateTime.now().month &&
            date.dayOfMonth == LocalDateTime.now().dayOfMonth
        ) {
            binding.tibHour.time?.let {
                // Example: with the clock at 14:30, an hour of 14:45 fails because the hours are
                // equal and 45 > 30, 15:00 fails on the hour alone, and 14:30 passes. A null hour
                // also passes.
                if (it.hours > LocalDateTime.now().hour ||
                    (
                        it.hours == LocalDateTime.now().hour &&
                            it.minutes > LocalDateTime.now().minute
                        )
                ) {
                    // The error is shown on the hour input, and false stops the confirm handler
                    // from setting a result.
                    binding.tibHour.setErrorMessage(
                        getString(R.string.invalid_hour_future_time),
                    )
                    return false
                }
            }
        }
        return true
    }

    // Keeps the stored date and time in sync with the inputs
    private fun observeInputChanges() {
        o_2.h0(
            binding.tibDate.textChangesConnectable.m0(b_2.g()),
            binding.tibHour.textChangesConnectable.m0(b_2.g()),
        ).b(object : SafeObserver<CharSequence>(compositeDisposable) {
            // The emitted text is not used; saveOccurrenceLocation re-reads both inputs, so a
            // change in either one rewrites the whole dateTime.
            override fun onNext(t: CharSequence) {
                super.onNext(t)
                saveOccurrenceLocation()
            }
        })
    }

    private fun setupViewClicks() {
        // The location shown here changes only through onActivityResult or renderViewState.
        binding.tibLocation.setOnClickListener {
            OccurrenceLocationMapActivity.start(this)
        }

        binding.btnConfirm.setOnClickListener {
            // A future hour on today's date leaves the screen open with nothing returned.
            if (validateHourNotInFuture()) {
                setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putExtra(
                            "EXTRA_OCCURRENCE_LOCATION",
                            OccurrenceLocation(
                                parseDateTime(),
                                occurrenceLocation.location,
                            ),
                        )
                    },
                )
                finishAfterTransition()
            }
        }
    }

    private val occurrenceLocation by lazy {
        // The !! throws on first access if the screen was opened without this extra. The same
        // instance is then changed by saveOccurrenceLocation, onActivityResult and
        // renderViewState.
        intent.getParcelableExtra<OccurrenceLocation>("EXTRA_OCCURRENCE_LOCATION")!!
    }

    private fun saveOccurrenceLocation() {
        // An empty input sets dateTime to null instead of keeping the previous value.
        occurrenceLocation.dateTime = parseDateTime()
    }

    private fun updateLocationField() {
        // Clearing first makes a null location leave the field empty instead of showing an older
        // address.
        binding.tibLocation.setText("")
        occurrenceLocation.location?.also {
            binding.tibLocation.setText(it.address)
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        // Request code 1 is the location picker
        if (requestCode == 1 &&
            resultCode == Activity.RESULT_OK &&
            data != null
        ) {
            // extras!! throws if the result intent has no extras, and the cast fails if the value
            // under EXTRA_SELECTED_LOCATION is not an OccurrenceLocation.Location.
            occurrenceLocation.location =
                data.extras!!["EXTRA_SELECTED_LOCATION"] as OccurrenceLocation.Location
            updateLocationField()
        } else {
            // Other request codes, cancelled results and missing data go to the superclass.
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    companion object {
        fun start(
            activity: Activity,
            requestCode: Int,
            occurrenceLocation: OccurrenceLocation,
        ) {
            // The same key carries the input here and the result set on confirm, so the caller
            // uses EXTRA_OCCURRENCE_LOCATION for both.
            ActivityNavigator.navigateTo(
                activity,
                Intent(activity, OccurrenceLocationActivity::class.java).apply {
                    putExtra(
                        "EXTRA_OCCURRENCE_LOCATION",
                        occurrenceLocation,
                    )
                },
                requestCode,
            )
        }
    }

    fun setupValidation() {
        // Each field starts from FieldValidationResult.initial(). The same formValidator checks
        // each field's current text, and the result is tied to that field's view. The three pairs
        // are passed along with this and btnConfirm.
        observeFormValidation(
            compositeDisposable,
            arrayOf(
                Pair(
                    binding.tibDate.validationEvents()
                        .withFormEvents(fieldEvents)
                        .O { formValidator.validate(binding.tibDate.text).toValidationResult(binding.tibDate) },
                    FieldValidationResult.initial(),
                ),
                Pair(
                    binding.tibHour.validationEvents()
                        .withFormEvents(fieldEvents)
                        .O { formValidator.validate(binding.tibHour.text).toValidationResult(binding.tibHour) },
                    FieldValidationResult.initial(),
                ),
                Pair(
                    binding.tibLocation.validationEvents()
                        .withFormEvents(fieldEvents)
                        .O { formValidator.validate(binding.tibLocation.text).toValidationResult(binding.tibLocation) },
                    FieldValidationResult.initial(),
                ),
            ),
            this,
            binding.btnConfirm,
        )
    }

    override fun renderViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.Charging -> {
            }

            is AddAssociatedUserViewState.FieldsVisibleState -> {
                // While navigation is suppressed the state is ignored. Otherwise the address is
                // shown and stored as a Location built from address, latitude and longitude,
                // replacing any earlier pick.
                if (!isNavigationSuppressed) {
                    binding.tibLocation.setText(viewState.addressEntity.address)

                    occurrenceLocation.location =
                        OccurrenceLocation.Location(
                            viewState.addressEntity.address,
                            viewState.addressEntity.latitude,
                            viewState.addressEntity.longitude,
                        )
                }
            }
        }
    }

    override fun observeCoordinates(): o_2<Coordinates> {
        return observeInitialState()
            .L { occurrenceLocation.location != null }
            .f0 {
                // The !! throws if location is null when this lambda runs; the lambda just before
                // it tests exactly that condition.
                occurrenceLocation.location!!.let {
                    Coordinates(
                        it.latitude,
                        it.longitude,
                    )
                }
            }
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivityAccidentStatementOccurrenceLocationBinding = viewBindingLayoutInflater
}
