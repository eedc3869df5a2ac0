/*
 * Provides a labelled text field that works either as plain input or as a button that opens a
 * date, month-year, date-range or time picker and writes the chosen value back as formatted text.
 * The init block reads the type and options from XML attributes, fills in type-based defaults, and
 * then lets setupTextInputLayout attach the matching picker to either the whole view or only the
 * end icon. Every picker callback ends in setText, setTime or setSelectedRange. The date, time and
 * dateWithoutDay getters parse that text back, so the field's text is the main shared state. Any
 * text change clears an error set by setError, and limits, picker style and text survive state
 * saving through a Bundle.
 */
package pt.talrezo.library.ui.view.input

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import bn.bind
import bn.focusLostChanges
import bn.formatDate
import bn.formatDateTime
import bn.parseDate
import bn.textChanges
import bn.toDate
import bn.toLocalDateTime
import bn.toLocalDateTimeAt
import com.google.android.material.textfield.TextInputEditText
import en.ScheduleVehicleInspectionView
import ig.a_2
import java.text.ParseException
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import pt.talrezo.library.ui.extension.getEnumAttribute
import pt.talrezo.library.ui.extension.withStyledAttributesDefStyle
import pt.talrezo.library.ui.picker.VVMaterialDatePicker
import tm.TextInputButtonTexts
import um.ColorRes
import um.StringRes
import um.StyleRes
import um.StyleableRes
import wi.o_2
import ym.VVTextInputButtonBinding

class VVTextInputButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflating with this as the parent attaches the binding's views straight into this
     * ConstraintLayout.
     */
    private val binding = VVTextInputButtonBinding
        .inflate(LayoutInflater.from(context), this)

    private var tintEndIconWhenDisabled = false
    /**
     * Read once in init and used later by openDatePicker to choose between the range picker and
     * the single-date picker. Null when the attribute is absent, which behaves like STANDARD
     * except that no focus settings are applied.
     */
    private var buttonType: TextInputButtonType? = null

    /**
     * When true, a tap anywhere on the view opens the picker; otherwise only the end icon does,
     * unless focusableWhenTouched is false.
     */
    var allViewClickable: Boolean = false

    var focusableWhenTouched: Boolean = false

    /**
     * Lower and upper bounds passed to the day-based pickers. They are also the month-year
     * picker's fallback when minMonths or maxMonths is null.
     */
    var minDate: Date? = null

    var maxDate: Date? = null

    /**
     * Month offsets from now used only by openDatePickerWithoutDay, where they take precedence
     * over minDate and maxDate.
     */
    var minMonths: Int? = null

    var maxMonths: Int? = null

    var selectedIntervalMaxDays: Int? = null
    var selectedStartDate: Date? = null
    var selectedEndDate: Date? = null
    /**
     * When set, the time getter uses this value instead of parsing the text.
     */
    private var selectedTime: LocalDateTime? = null

    /**
     * A style resource id for the platform date and time pickers. It defaults to
     * StyleRes.DefaultDateTimePicker from XML and to 0 after a restore that lacks the key.
     */
    var dateTimePickerStyle: Int = 0

    var positiveButton: String? = null

    var negativeButton: String? = null

    var neutralButton: String? = null

    /**
     * Must be assigned before the range or month-year picker opens; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var fragmentManager: FragmentManager

    init {
        // Fresh ids keep several instances in one layout from sharing child ids, which would
        // otherwise collide when view state is saved and restored.
        binding.textInputLayout.id = View.generateViewId()
        binding.textInputEditText.id = View.generateViewId()
        binding.title.id = View.generateViewId()

        context.withStyledAttributesDefStyle(attrs, StyleableRes.VVTextInputButton, defStyleAttr) {

            val iconDrawableEnd = it.getDrawable(StyleableRes.VVTextInputButton_iconDrawableEnd)
            buttonType =
                it.getEnumAttribute(StyleableRes.VVTextInputButton_type, *VVTextInputButton.TextInputButtonType.values())

            val mainText = it.getString(StyleableRes.VVTextInputButton_text)
            // Without an explicit hint, the type's pattern serves as the hint (for example,
            // DD/MM/YYYY for CALENDAR_DATE). STANDARD and CALENDAR_RANGE give null, so the hint
            // stays empty.
            val hintText = it.getString(StyleableRes.VVTextInputButton_hint) ?: buttonType?.definition()
            val helperText = it.getString(StyleableRes.VVTextInputButton_helperText)

            dateTimePickerStyle = it.getResourceId(StyleableRes.VVTextInputButton_dateTimePickerStyle, StyleRes.DefaultDateTimePicker)

            positiveButton = it.getString(StyleableRes.VVTextInputButton_positiveButton) ?: TextInputButtonTexts.Defaults.positive()
            negativeButton = it.getString(StyleableRes.VVTextInputButton_negativeButton) ?: TextInputButtonTexts.Defaults.negative()
            neutralButton = it.getString(StyleableRes.VVTextInputButton_neutralButton) ?: TextInputButtonTexts.Defaults.neutral()

            // Day and month limits are only read for the date types, so CALENDAR_TIME and STANDARD
            // ignore them even if set in XML.
            if (buttonType == TextInputButtonType.CALENDAR_DATE
                || buttonType == TextInputButtonType.CALENDAR_DATE_WITHOUT_DAY
                || buttonType == TextInputButtonType.CALENDAR_RANGE
            ) {
                // Limits are fixed at inflation time. For example, maxDateByDays = 7 gives now
                // plus 604,800,000 ms.
                if (it.hasValue(StyleableRes.VVTextInputButton_maxDateByDays)) setMaxDateByDays(it.getInt(StyleableRes.VVTextInputButton_maxDateByDays, 0))
                if (it.hasValue(StyleableRes.VVTextInputButton_minDateByDays)) setMinDateByDays(it.getInt(StyleableRes.VVTextInputButton_minDateByDays, 0))
                if (it.hasValue(StyleableRes.VVTextInputButton_minMonths)) minMonths = it.getInt(StyleableRes.VVTextInputButton_minMonths, 0)
                if (it.hasValue(StyleableRes.VVTextInputButton_maxMonths)) maxMonths = it.getInt(StyleableRes.VVTextInputButton_maxMonths, 0)
            }

            // Picker types default to whole-view clicks and no keyboard focus, while STANDARD and
            // a null type default to focusable. Explicit XML values override both defaults.
            allViewClickable = it.getBoolean(
                StyleableRes.VVTextInputButton_allViewClickable,
                buttonType == TextInputButtonType.CALENDAR_DATE
                    || buttonType == TextInputButtonType.CALENDAR_DATE_WITHOUT_DAY
                    || buttonType == TextInputButtonType.CALENDAR_TIME
                    || buttonType == TextInputButtonType.CALENDAR_RANGE,
            )
            focusableWhenTouched = it.getBoolean(
                StyleableRes.VVTextInputButton_focusableWhenTouched,
                buttonType != TextInputButtonType.CALENDAR_DATE
                    && buttonType != TextInputButtonType.CALENDAR_DATE_WITHOUT_DAY
                    && buttonType != TextInputButtonType.CALENDAR_TIME
                    && buttonType != TextInputButtonType.CALENDAR_RANGE,
            )

            tintEndIconWhenDisabled = it.getBoolean(
                StyleableRes.VVTextInputButton_tintEndIconWhenDisabled, false
            )

            // This must run after allViewClickable and focusableWhenTouched are read, because
            // setupTextInputLayout uses them to choose the click target.
            setupTextInputLayout(
                iconDrawableEnd, mainText, hintText, buttonType, helperText
            )
        }
    }

    private fun setupTextInputLayout(
        iconDrawableEnd: Drawable?,
        mainText: String?,
        hintText: String?,
        buttonType: TextInputButtonType?,
        helperText: String?,
    ) {
        binding.title.text = mainText
        // The helper text is appended in parentheses to the title, for example "Date (optional)".
        // Null or empty helper text leaves the title unchanged.
        helperText?.takeIf { it.isNotEmpty() }?.also {
            binding.title.append(
                " ($helperText)"
            )
        }

        binding.textInputEditText.hint = hintText

        iconDrawableEnd?.also {
            binding.textInputLayout.endIconDrawable = it
        }

        binding.textInputEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                // Typing or programmatic setText removes any visible error but keeps focus, unlike
                // the default clearError call.
                clearError(clearFocus = false)
            }

            override fun afterTextChanged(p0: Editable?) {
            }
        })

        when (buttonType) {
            TextInputButtonType.STANDARD -> {
                binding.textInputEditText.apply {
                    // STANDARD only sets cursor and focusable flags and adds no click handling;
                    // isFocusableInTouchMode is left as inflated.
                    isCursorVisible = focusableWhenTouched
                    isFocusable = focusableWhenTouched
                }
            }

            TextInputButtonType.CALENDAR_DATE, TextInputButtonType.CALENDAR_RANGE -> {
                with(binding.textInputEditText) {
                    isCursorVisible = focusableWhenTouched
                    isFocusable = focusableWhenTouched
                    this.isFocusableInTouchMode = focusableWhenTouched
                }
                // This lambda resolves to this class's setOnClickListener(listener), which puts
                // the handler on both the edit text and the container. A non-focusable field
                // therefore opens the picker from any tap, and a focusable one without
                // allViewClickable opens it only from the end icon.
                if (allViewClickable || focusableWhenTouched.not()) {
                    this.setOnClickListener { openDatePicker() }
                } else {
                    binding.textInputLayout.setEndIconOnClickListener { openDatePicker() }
                }
            }

            TextInputButtonType.CALENDAR_DATE_WITHOUT_DAY -> {
                with(binding.textInputEditText) {
                    isCursorVisible = focusableWhenTouched
                    isFocusable = focusableWhenTouched
                    this.isFocusableInTouchMode = focusableWhenTouched
                }
                if (allViewClickable || focusableWhenTouched.not()) {
                    this.setOnClickListener { openDatePickerWithoutDay() }
                } else {
                    binding.textInputLayout.setEndIconOnClickListener { openDatePickerWithoutDay() }
                }
            }

            TextInputButtonType.CALENDAR_TIME -> {
                with(binding.textInputEditText) {
                    isCursorVisible = focusableWhenTouched
                    isFocusable = focusableWhenTouched
                    this.isFocusableInTouchMode = focusableWhenTouched
                }
                if (allViewClickable || focusableWhenTouched.not()) {
                    this.setOnClickListener { openTimePicker() }
                } else {
                    binding.textInputLayout.setEndIconOnClickListener { openTimePicker() }
                }
            }

            else -> {
            }
        }
    }

    private fun openDatePicker() {
        // The range picker receives the stored start and end dates as presets, and its result goes
        // through setSelectedRange so both fields and the text update together.
        if (buttonType == TextInputButtonType.CALENDAR_RANGE) {
            VVMaterialDatePicker.showDateRangePicker(
                fragmentManager = fragmentManager,
                minDate = minDate,
                maxDate = maxDate,
                presetStartDate = selectedStartDate,
                presetEndDate = selectedEndDate,
            ) { startDate, endDate ->
                setSelectedRange(startDate, endDate)
            }
        } else {
            context.also {
                // The current text, parsed by the date getter, is the preset. The picked date is
                // written back as dd/MM/yyyy, and null button texts fall back to the defaults.
                ScheduleVehicleInspectionView.showDatePicker(
                    context = it,
                    positiveText = positiveButton ?: TextInputButtonTexts.Defaults.positive(),
                    negativeText = negativeButton ?: TextInputButtonTexts.Defaults.negative(),
                    datePickerStyle = dateTimePickerStyle,
                    minDate = minDate,
                    maxDate = maxDate,
                    date = date,
                    null,
                ) { setText(it.formatDate("dd/MM/yyyy")) }
            }
        }
    }

    private fun openDatePickerWithoutDay() {
        // A month offset overrides maxDate. For example, maxMonths = 2 moves to the last day of
        // the month two months ahead, keeping the current time of day. minMonths moves back to the
        // first day of that earlier month.
        val maxDate = maxMonths?.let {
            LocalDateTime.now().plusMonths(it.toLong()).with(TemporalAdjusters.lastDayOfMonth())
        } ?: this.maxDate?.toLocalDateTime()

        val minDate = minMonths?.let {
            LocalDateTime.now().minusMonths(it.toLong()).with(TemporalAdjusters.firstDayOfMonth())
        } ?: this.minDate?.toLocalDateTime()

        // The bounds are passed as epoch milliseconds. A null result clears the text, and a picked
        // value is shown as MM/yyyy.
        ScheduleVehicleInspectionView.showMonthYearPicker(
            fragmentManager = fragmentManager,
            maxDate = maxDate?.toDate()?.time,
            minDate = minDate?.toDate()?.time,
            date = date,
            title = "",
            positiveText = positiveButton,
            negativeText = negativeButton,
            neutralText = neutralButton,
        ) { setText(it?.formatDate("MM/yyyy") ?: "") }
    }

    @SuppressLint("SimpleDateFormat")
    private fun openTimePicker() {
        context.also {
            // The preset comes from the time getter, so a stored selectedTime wins over the text.
            // The result goes through setTime so selectedTime is updated too.
            ScheduleVehicleInspectionView.showTimePicker(
                context = it,
                datePickerStyle = dateTimePickerStyle,
                date = time,
            ) { setTime(it.toLocalDateTimeAt(ZoneId.systemDefault())) }
        }
    }

    private fun setMaxDateByDays(days: Int) {
        // The offset is added to the current wall-clock milliseconds, not to the start of the day,
        // so the bound keeps the current time of day.
        maxDate = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days.toLong()))
    }

    private fun setMinDateByDays(days: Int) {
        minDate = Date(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong()))
    }

    /**
     * Only the text is written; nothing is stored, so the date getter later re-parses it. A null
     * date clears the field.
     */
    fun setDate(date: LocalDateTime?) =
        setText(date?.formatDateTime("dd/MM/yyyy").orEmpty())

    fun setTime(time: LocalDateTime?) {
        selectedTime = time
        setText(time?.formatDateTime("HH:mm").orEmpty())
    }

    /**
     * Both fields are stored even when one is null, but the text is filled only when both ends are
     * present; otherwise it is cleared.
     */
    fun setSelectedRange(startDate: Date?, endDate: Date?) {
        selectedStartDate = startDate
        selectedEndDate = endDate

        val startDateStr = startDate?.formatDate("dd/MM/yyyy")
        val endDateStr = endDate?.formatDate("dd/MM/yyyy")

        setText(if (startDateStr != null && endDateStr != null) context.getString(StringRes.date_range_format, startDateStr, endDateStr) else "")
    }

    fun setText(text: String?) {
        binding.textInputEditText.setText(text)
    }

    /**
     * A null message clears the error and, through clearError's default, also clears focus. A
     * non-null message enables the error and by default focuses the whole view.
     */
    fun setError(message: String?, requestFocus: Boolean = true) {
        message?.also {
            with(binding.textInputLayout) {
                isErrorEnabled = true
                error = it
                if (requestFocus) this@VVTextInputButton.requestFocus()
            }
        } ?: clearError()
    }

    /**
     * Only true clears focus; false and null both leave focus where it is.
     */
    fun clearError(clearFocus: Boolean? = true) {
        with(binding.textInputLayout) {
            isErrorEnabled = false
            error = null
            if (clearFocus == true) clearFocus()
        }
    }

    val header: AppCompatTextView = binding.title

    val root: TextInputEditText
        get() = binding.textInputEditText

    /**
     * Click events are taken from the edit text alone, not from the container.
     */
    fun getClicks(): o_2<Unit> {
        return a_2.a(binding.textInputEditText)
    }

    /**
     * Built lazily once per instance, so every caller receives the same object.
     */
    val focusChangesConnectable: o_2<Boolean> by lazy {
        a_2.b(binding.textInputEditText).r0().P0().bind(this@VVTextInputButton)
    }

    val focusLostChangesConnectable: o_2<Boolean> by lazy {
        binding.textInputEditText.focusLostChanges().r0().P0().bind(this@VVTextInputButton)
    }

    val textChangesConnectable: o_2<CharSequence> by lazy {
        binding.textInputEditText.textChanges().r0().P0().bind(this@VVTextInputButton)
    }

    val text: String
        get() = binding.textInputEditText.text.toString()

    val endDate: Date?
        get() {
            return selectedEndDate
        }

    val startDate: Date?
        get() {
            return selectedStartDate
        }

    /**
     * Re-parses the current text on each read; text that does not match dd/MM/yyyy and raises
     * ParseException yields null.
     */
    val date: Date?
        get() {
            return try {
                text?.parseDate("dd/MM/yyyy")
            } catch (e: ParseException) {
                null
            }
        }

    val time: Date?
        get() {
            // A stored selectedTime takes precedence, even if the text was edited afterwards; only
            // without it is the text parsed as HH:mm.
            return selectedTime?.toDate() ?: try {
                text?.parseDate("HH:mm")
            } catch (e: ParseException) {
                null
            }
        }

    val dateWithoutDay: Date?
        get() {
            return try {
                text?.parseDate("MM/yyyy")
            } catch (e: ParseException) {
                null
            }
        }

    /**
     * Enabling restores normal colours and shows the end icon. Disabling greys the text and title,
     * and either tints the end icon and keeps it visible or hides it, depending on
     * tintEndIconWhenDisabled.
     */
    override fun setEnabled(isEnable: Boolean) {
        super.setEnabled(isEnable)
        binding.textInputLayout.isEnabled = isEnable
        binding.textInputEditText.isEnabled = isEnable
        binding.title.isEnabled = isEnable
        if (isEnabled) {
            binding.textInputEditText.setTextColor(ContextCompat.getColor(binding.textInputEditText.context, ColorRes.text_input_enabled))
            binding.title.setTextColor(ContextCompat.getColor(context, ColorRes.text_input_title_enabled))
            binding.textInputLayout.isEndIconVisible = true
        } else {
            binding.textInputEditText.setTextColor(ContextCompat.getColor(binding.textInputEditText.context, ColorRes.text_input_disabled))
            binding.title.setTextColor(ContextCompat.getColor(context, ColorRes.text_input_disabled))
            if (tintEndIconWhenDisabled) {
                binding.textInputLayout.run {
                    endIconTintList =
                        ContextCompat.getColorStateList(binding.textInputLayout.context, ColorRes.text_input_end_icon_disabled)
                    isEndIconVisible = true
                }
            } else {
                binding.textInputLayout.isEndIconVisible = false
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        var viewState: Parcelable? = null
        // Only a Bundle written by onSaveInstanceState is unpacked; any other Parcelable falls
        // through to the superclass handling.
        if (state is Bundle) {
            viewState = state.getParcelable("EXTRA_PARENT_STATE")

            allViewClickable = state.getBoolean(
                "EXTRA_ALL_VIEW_CLICKABLE",
                false,
            )
            focusableWhenTouched = state.getBoolean(
                "EXTRA_FOCUSABLE_WHEN_TOUCHED",
                false,
            )

            // Bounds and month offsets are stored only when non-null, so an absent key restores
            // null rather than 0.
            maxDate = if (state.containsKey("EXTRA_MAX_DATE")) Date(state.getLong("EXTRA_MAX_DATE")) else null
            minDate = if (state.containsKey("EXTRA_MIN_DATE")) Date(state.getLong("EXTRA_MIN_DATE")) else null

            maxMonths = if (state.containsKey("EXTRA_MAX_MONTHS")) state.getInt("EXTRA_MAX_MONTHS") else null
            minMonths = if (state.containsKey("EXTRA_MIN_MONTHS")) state.getInt("EXTRA_MIN_MONTHS") else null
            dateTimePickerStyle = state.getInt("EXTRA_DATETIME_PICKER_STYLE")

            // Restoring the text triggers the TextWatcher, which clears any error without clearing
            // focus.
            setText(state.getString("EXTRA_TEXT"))
        }
        // The parent state that was wrapped under EXTRA_PARENT_STATE is handed back to
        // ConstraintLayout. If it is missing, a freshly saved state is used so the superclass
        // still receives a valid state.
        super.onRestoreInstanceState(viewState ?: super.onSaveInstanceState())
    }

    override fun onSaveInstanceState(): Parcelable {
        val bundle = Bundle()
        // The superclass state is nested inside the Bundle so that onRestoreInstanceState can
        // unwrap it before restoring this view's own keys.
        bundle.putParcelable("EXTRA_PARENT_STATE", super.onSaveInstanceState())
        bundle.putBoolean("EXTRA_ALL_VIEW_CLICKABLE", allViewClickable)
        bundle.putBoolean("EXTRA_FOCUSABLE_WHEN_TOUCHED", focusableWhenTouched)

        maxDate?.also {
            bundle.putLong("EXTRA_MAX_DATE", it.time)
        }

        minDate?.also {
            bundle.putLong("EXTRA_MIN_DATE", it.time)
        }

        maxMonths?.also {
            bundle.putInt("EXTRA_MAX_MONTHS", it)
        }

        minMonths?.also {
            bundle.putInt("EXTRA_MIN_MONTHS", it)
        }

        bundle.putInt("EXTRA_DATETIME_PICKER_STYLE", dateTimePickerStyle)
        bundle.putString("EXTRA_TEXT", text)

        super.onSaveInstanceState()
        return bundle
    }

    enum class TextInputButtonType {
        STANDARD,
        CALENDAR_DATE,
        CALENDAR_TIME,
        CALENDAR_RANGE,
        CALENDAR_DATE_WITHOUT_DAY,
        ;

        /**
         * Gives the display pattern used as the default hint, upper-cased in the default locale
         * (for example, "HH:mm" becomes "HH:MM"). Types without a single-value pattern return
         * null.
         */
        fun definition() = when (this) {
            CALENDAR_DATE -> "dd/MM/yyyy"
            CALENDAR_DATE_WITHOUT_DAY -> "MM/yyyy"
            CALENDAR_TIME -> "HH:mm"
            else -> null
        }?.uppercase(Locale.getDefault())
    }

    /**
     * Registers the listener on both the edit text and the container, so a tap reaches it whether
     * or not the inner field takes the touch.
     */
    fun setOnClickListener(listener: (() -> Unit)) {
        binding.textInputEditText.setOnClickListener { listener() }
        super.setOnClickListener { listener() }
    }

    /**
     * This replaces any end-icon handler set during setup, including the one that opens a picker.
     */
    fun setOnIconClick(listener: (() -> Unit)) {
        binding.textInputLayout.setEndIconOnClickListener { listener() }
    }
}
