/*
 * Shows a swipeable strip of month pages, from limitMonthBefore months ago up to the current
 * month, and lets the user swap it for a single custom date range picked in a dialog. Type tracks
 * the mode: MONTH pages come from populateMonths and report their range as pages change, while
 * PERIOD holds one page built by showPeriod. onClick drives both modes, updateNavigationButtons
 * restyles the arrows after each change, and range changes are reported to the Listener.
 * setListener must be called before interaction and setFragmentManager before the period control
 * is tapped, as both fields are lateinit.
 */
package pt.raldalix.vvmultiservices.ui.common.views.period_choose

import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.widget.ViewPager2

import utils.DateUtils

import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import adapter.PeriodChooseItemAdapter

import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.withStyledAttributes
import pt.talrezo.library.ui.picker.VVMaterialDatePicker
import pt.raldalix.vvmultiservices.ui.common.models.Months
import pt.raldalix.vvmultiservices.ui.common.views.period_choose.models.PeriodChoose

import databinding.PeriodChooseBinding

class PeriodChooseView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attributeSet, defStyleAttr), View.OnClickListener {

    /**
     * Forwards page changes to onPageSelected; it is registered only in setListener, so page
     * changes during init never reach the unset listener.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            this@PeriodChooseView.onPageSelected(position)
            super.onPageSelected(position)
        }
    }

    private val binding: PeriodChooseBinding =
        PeriodChooseBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Index of the last selected page, null until the first selection; saved with instance state
     * and reused by scrollToSavedPosition.
     */
    private var position: Int? = null
    /**
     * Page index selected when a custom range was picked; only saved and restored here.
     */
    private var monthPosition: Int? = null

    var type = Type.MONTH
        private set

    private lateinit var listener: Listener
    private var limitMonthBefore: Int = 0

    private val periodChooseItemAdapter by lazy { PeriodChooseItemAdapter() }

    private lateinit var fragmentManager: FragmentManager

    /**
     * Last picked custom range, cleared by resetPeriod and passed to the picker as its initial
     * selection.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null

    init {
        gravity = Gravity.CENTER

        context.withStyledAttributes(attributeSet, R.styleable.PeriodChooseView) {
            // The default of 6 yields seven month pages.
            limitMonthBefore = it.getInteger(R.styleable.PeriodChooseView_limitMonthBefore, 6)
        }

        binding.viewPager.adapter = periodChooseItemAdapter
        binding.vwPeriod.setOnClickListener(this)
        binding.ivPrevious.setOnClickListener(this)
        binding.ivNextClose.setOnClickListener(this)

        populateMonths()
    }

    /**
     * Replaces all month pages with one page labelled with both dates, e.g. "05 Mar - 20 Apr"
     * under an English locale, and reports the range itself, since onPageSelected reports nothing
     * in PERIOD mode. Buttons can be restyled first because in PERIOD mode they don't depend on
     * the current page.
     */
    private fun showPeriod(startItemDate: Date, endItemDate: Date) {
        type = Type.PERIOD
        updateNavigationButtons()

        val simpleDateFormat = SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault())
        val simpleMonthDateFormat = SimpleDateFormat(DEFAULT_MONTH_PATTERN, Locale.getDefault())

        val period =
            "${simpleDateFormat.format(startItemDate)} ${simpleMonthDateFormat.format(startItemDate)} - " +
                    "${simpleDateFormat.format(endItemDate)} ${simpleMonthDateFormat.format(endItemDate)}"

        with(periodChooseItemAdapter) {
            clearItems()
            addItem(PeriodChoose(period, startItemDate, endItemDate))
        }
        startDate = startItemDate
        endDate = endItemDate
        listener.onPeriodChanged(
            startItemDate,
            endItemDate
        )
    }

    /**
     * Index limitMonthBefore is the last page, the current month; setCurrentItem reports that
     * month through onPageSelected before onReset is called.
     */
    private fun resetPeriod() {
        startDate = null
        endDate = null
        populateMonths()
        val newPosition = limitMonthBefore

        setCurrentItem(newPosition)
        listener.onReset()
    }

    private fun populateMonths() {
        type = Type.MONTH

        val items = mutableListOf<Calendar>()

        val dateTime = DateUtils.getCurrentLocalDateTime()
        val calendar = Calendar.getInstance()
        calendar.time = DateUtils.toDate(dateTime)

        // Runs oldest to newest, so index 0 is limitMonthBefore months back and the last index is
        // the current month; limitMonthBefore 6 on 15 Sep gives Mar through Sep.
        for (i in limitMonthBefore downTo 0) {
            val newCalendar = Calendar.getInstance()
            val newDate = dateTime.minusMonths(i.toLong())
            newCalendar.time = DateUtils.toDate(newDate)
            items.add(newCalendar)
        }

        periodChooseItemAdapter.clearItems()

        // The oldest page starts on today's day of month and the current month ends today; every
        // other page spans day 1 at 00:00:00 to its last day at 23:59:59. With today 15 Sep and
        // limit 6, March covers 15 to 31, labelled "15 Mar - 31 Mar", and September covers 1 to
        // 15.
        items.forEachIndexed { index, item ->
            val startOfMonth = Calendar.getInstance().apply {
                set(
                    Calendar.DAY_OF_MONTH,
                    if (index == 0) item.get(Calendar.DAY_OF_MONTH) else item.getActualMinimum(
                        Calendar.DAY_OF_MONTH
                    )
                )
                set(Calendar.MONTH, item.get(Calendar.MONTH))
                set(Calendar.YEAR, item.get(Calendar.YEAR))
                set(Calendar.HOUR_OF_DAY, 0)
                set(Calendar.MINUTE, 0)
                set(Calendar.SECOND, 0)
            }

            val endOfMonth = Calendar.getInstance().apply {
                set(
                    Calendar.DAY_OF_MONTH,
                    if (index == items.size - 1) calendar.get(Calendar.DAY_OF_MONTH) else item.getActualMaximum(
                        Calendar.DAY_OF_MONTH
                    )
                )
                set(Calendar.MONTH, item.get(Calendar.MONTH))
                set(Calendar.YEAR, item.get(Calendar.YEAR))
                set(Calendar.HOUR_OF_DAY, 23)
                set(Calendar.MINUTE, 59)
                set(Calendar.SECOND, 59)
            }

            // Calendar.MONTH counts from 0, so 1 is added to get 1 to 12.
            var monthText = Months.fromMonthNumber(item.get(Calendar.MONTH) + 1).toString()

            // The oldest month only partially fits the range, so it shows its day span
            if (index == 0 && startOfMonth.get(Calendar.DAY_OF_MONTH) != 1) {
                val startMonthName = SimpleDateFormat(
                    "MMMM",
                    Locale.getDefault()
                ).format(startOfMonth.time).take(3)
                val startDay = DecimalFormat("00").format(startOfMonth.get(Calendar.DAY_OF_MONTH))
                val endDay = startOfMonth.getActualMaximum(Calendar.DAY_OF_MONTH)
                monthText =
                    "$startDay $startMonthName - $endDay $startMonthName"
            }

            periodChooseItemAdapter.addItem(
                PeriodChoose(
                    monthText,
                    startOfMonth.time,
                    endOfMonth.time
                )
            )
        }

        scrollToSavedPosition()
    }

    /**
     * In PERIOD mode nothing is reported here, because showPeriod already reported the range.
     */
    private fun onPageSelected(index: Int) {
        position = index
        updateNavigationButtons()

        if (type == Type.MONTH) {
            getCurrentPeriod()?.let {
                listener.onPeriodChanged(
                    it.startDate,
                    it.endDate
                )
            }
        }
    }

    private fun openDateRangePicker() {
        // The picker allows dates from limitMonthBefore months ago up to today, the same span the
        // month pages cover.
        val startItemDate = DateUtils.getCurrentLocalDateTime().minusMonths(limitMonthBefore.toLong())

        VVMaterialDatePicker.showDateRangePicker(
            fragmentManager = fragmentManager,
            initialStartDate = startDate,
            initialEndDate = endDate,
            minDate = DateUtils.toDate(startItemDate),
            maxDate = DateUtils.getCurrentDate()
        ) { itemStartDate, itemEndDate ->
            monthPosition = position
            showPeriod(itemStartDate, itemEndDate)
        }
    }

    /**
     * In PERIOD mode this button is an enabled cross that returns to months; in MONTH mode it is
     * an arrow, greyed and disabled on the last page.
     */
    private fun updateNextButton() {
        if (type == Type.PERIOD) {
            binding.ivNextClose.run {
                imageTintList =
                    ContextCompat.getColorStateList(context, R.color.vv_grey_4)
                setImageResource(R.drawable.ic_cross)
                isEnabled = true
            }
        } else {
            binding.ivNextClose.setImageResource(R.drawable.ic_arrow_right)
            if (binding.viewPager.currentItem == periodChooseItemAdapter.items.size - 1) {
                binding.ivNextClose.run {
                    imageTintList =
                        ContextCompat.getColorStateList(context, R.color.vv_grey_3)
                    isEnabled = false
                }
            } else {
                binding.ivNextClose.run {
                    imageTintList =
                        ContextCompat.getColorStateList(context, R.color.vv_grey_4)
                    isEnabled = true
                }
            }
        }
    }

    private fun updatePreviousButton() {
        if (type == Type.PERIOD) {
            // In PERIOD mode the arrow is hidden by tint and disabled, because only MONTH
            // scrolls.
            binding.ivPrevious.imageTintList =
                ContextCompat.getColorStateList(context, R.color.vv_transparent)
            binding.ivPrevious.isEnabled = false
        } else {
            // Greyed and disabled on the first page, the oldest month.
            if (binding.viewPager.currentItem == 0) {
                binding.ivPrevious.run {
                    imageTintList =
                        ContextCompat.getColorStateList(context, R.color.vv_grey_3)
                    isEnabled = false
                }
            } else {
                binding.ivPrevious.run {
                    imageTintList =
                        ContextCompat.getColorStateList(context, R.color.vv_grey_4)
                    isEnabled = true
                }
            }
        }
    }

    private fun updateNavigationButtons() {
        updatePreviousButton()
        updateNextButton()
    }

    /**
     * The callback is detached while jumping, so the change is reported once, through the explicit
     * onPageSelected call, and is reported even when the pager stays on the same page. Reading
     * currentItem back uses the index the pager actually settled on.
     */
    private fun setCurrentItem(item: Int) {
        binding.viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        binding.viewPager.setCurrentItem(item, false)
        onPageSelected(binding.viewPager.currentItem)
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * Jumps without animation to the saved page, or to the current month when none is saved, and
     * does not notify the listener.
     */
    fun scrollToSavedPosition() {
        binding.viewPager.setCurrentItem(position ?: periodChooseItemAdapter.items.size - 1, false)
        updateNavigationButtons()
    }

    /**
     * Each tap reports its control's name to the listener before acting, whatever the mode.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivPrevious -> {
                listener.onNavigationClick(ESQUERDA)
                if (type == Type.MONTH) {
                    setCurrentItem(binding.viewPager.currentItem - 1)
                }
            }
            // In PERIOD mode this is the close button, which rebuilds the month pages through
            // resetPeriod.
            R.id.ivNextClose -> {
                listener.onNavigationClick(DIREITA)
                if (type == Type.MONTH) {
                    setCurrentItem(binding.viewPager.currentItem + 1)
                } else {
                    resetPeriod()
                }
            }
            R.id.vwPeriod -> {
                listener.onNavigationClick(MES)
                openDateRangePicker()
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        var newState: Parcelable? = null

        (state as? Bundle)?.let { bundle ->
            newState = bundle.getParcelable(EXTRA_PARENT_STATE)
            // Keys are checked with get first, so an absent index stays null instead of becoming
            // getInt's default 0.
            position = bundle.get(EXTRA_POSITION)?.let { bundle.getInt(EXTRA_POSITION) }
            monthPosition =
                bundle.get(EXTRA_MONTH_POSITION)?.let { bundle.getInt(EXTRA_MONTH_POSITION) }
            // Expects the type written by onSaveInstanceState; a bundle without it throws here.
            type = bundle.getParcelable(EXTRA_TYPE)!!

            // Restores whatever pages were saved, either the month list or the single custom
            // range.
            bundle.getParcelableArrayList<PeriodChoose>(EXTRA_LIST)
                ?.let { periodChooseArrayList ->
                    periodChooseItemAdapter.run {
                        clearItems()
                        setItems(periodChooseArrayList)
                    }
                }
        }
        val newStateDef = newState ?: super.onSaveInstanceState()
        super.onRestoreInstanceState(newStateDef)
    }

    /**
     * Indices are written only when set, and the items are copied because putParcelableArrayList
     * takes an ArrayList.
     */
    override fun onSaveInstanceState(): Parcelable? {
        val bundle = Bundle()

        bundle.apply {
            putParcelable(EXTRA_PARENT_STATE, super.onSaveInstanceState())
            position?.let { putInt(EXTRA_POSITION, it) }
            monthPosition?.let { putInt(EXTRA_MONTH_POSITION, it) }
            putParcelable(EXTRA_TYPE, type)
            putParcelableArrayList(EXTRA_LIST, ArrayList(periodChooseItemAdapter.items))
        }

        super.onSaveInstanceState()
        return bundle
    }

    fun setFragmentManager(fragmentManager: FragmentManager) {
        this.fragmentManager = fragmentManager
    }

    /**
     * Page changes start reaching the listener only once this has run.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
        binding.viewPager.registerOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * May be null, in which case onPageSelected reports nothing.
     */
    fun getCurrentPeriod(): PeriodChoose? =
        periodChooseItemAdapter.getItem(binding.viewPager.currentItem)

    interface Listener {
        fun onPeriodChanged(startItemDate: Date, endItemDate: Date)
        fun onNavigationClick(type: String)
        fun onReset()
    }

    companion object {
        private const val DEFAULT_PATTERN = "dd"
        private const val DEFAULT_MONTH_PATTERN = "MMM"
        private const val EXTRA_PARENT_STATE = "EXTRA_PARENT_STATE"
        private const val EXTRA_POSITION = "EXTRA_POSITION"
        private const val EXTRA_MONTH_POSITION = "EXTRA_MONTH_POSITION"
        private const val EXTRA_TYPE = "EXTRA_TYPE"
        private const val EXTRA_LIST = "EXTRA_LIST"
        /**
         * Sent to Listener.onNavigationClick by the previous, next and period controls
         * respectively.
         */
        private const val ESQUERDA = "esquerda"
        private const val DIREITA = "direita"
        private const val MES = "m\u00eas"
    }

    enum class Type : Parcelable {
        MONTH, PERIOD;

        override fun describeContents() = 0

        /**
         * Parcelled by constant name, so CREATOR rebuilds it with valueOf; a name not among the
         * constants makes valueOf throw.
         */
        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(name)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Type> {
                override fun createFromParcel(source: Parcel): Type {
                    return valueOf(source.readString()!!)
                }

                override fun newArray(size: Int): Array<Type?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
