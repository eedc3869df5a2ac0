/*
 * Footer bar for a step screen, with a back button and a main action button inside a
 * MultiStateView that can show a loading state instead. Callers drive it through updateState,
 * which sets the back button's visibility, the main button's label and enabled flag, then returns
 * to content. showLoading lasts until the next updateState or showContent call.
 */
package pt.raldalix.vvmultiservices.ui.step.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.jakewharton.rxbinding4.view.clicks
import databinding.StepFooterBinding
import io.reactivex.rxjava3.core.Observable
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.invisible
import pt.talrezo.library.ui.extension.show
import pt.talrezo.library.ui.view.MultiStateView

class StepFooterView : ConstraintLayout {

    private val binding: StepFooterBinding

    lateinit var button: AppCompatButton

    // Shared so that every subscriber gets the same click stream
    val buttonClicks: Observable<Unit> by lazy {
        // Built on first access, so it binds to whichever button is assigned at that moment.
        // autoConnect attaches the click listener when the first subscriber arrives.
        button.clicks().publish().autoConnect()
    }

    val backButton: AppCompatButton

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = StepFooterBinding.inflate(LayoutInflater.from(context), this)

        val margin = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2x)
        val marginX = context.resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2_5x)
        setPadding(marginX, margin, marginX, margin)

        background = ContextCompat.getDrawable(context, R.drawable.background_step_footer_view)

        backButton = binding.btnBack
        button = binding.btn

        // Initial state: back button gone, label continue_label, main button disabled because
        // enabled defaults to false.
        updateState(showBack = false, isContinue = true)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    fun updateState(
        showBack: Boolean,
        isContinue: Boolean,
        enabled: Boolean = false,
        hideBack: Boolean = false,
        isConfirm: Boolean = false
    ) {
        // Reset first because the hideBack branch turns clickability off, and a later call must
        // restore it. showBack wins over hideBack when both are true.
        backButton.isClickable = true
        if (showBack) {
            backButton.show()
        } else if (hideBack) {
            backButton.invisible()
            backButton.isClickable = false
        } else {
            backButton.gone()
        }

        button.text = when {
            isConfirm -> context.getString(R.string.confirm)
            // Example: showBack false and isContinue false gives save, while showBack true and
            // isContinue false gives conclude. isConfirm overrides every other case.
            !showBack && !isContinue -> context.getString(R.string.save)
            isContinue -> context.getString(R.string.continue_label)
            else -> context.getString(R.string.conclude)
        }
        // Every call sets this, so leaving enabled out disables the button.
        button.isEnabled = enabled

        showContent()
    }

    fun showLoading() {
        binding.stateView.viewState = MultiStateView.ViewState.LOADING
    }

    fun showContent() {
        binding.stateView.viewState = MultiStateView.ViewState.CONTENT
    }
}
