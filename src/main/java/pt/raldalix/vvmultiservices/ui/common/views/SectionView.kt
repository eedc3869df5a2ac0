/*
 * Lays out a padded, minimum-height row with a bottom-divider background, whose title, subtitles,
 * statuses and action label are filled in by setters. Each optional text setter shows its TextView
 * only when the text passes isValid, or for the spannable subtitle when it is non-empty; otherwise
 * it hides the view with gone, so empty lines collapse. setArrowClickListener turns the arrow and
 * the whole-row click on or off together. The class is open, and tvAction is exposed for callers
 * to configure the action label.
 */
package pt.raldalix.vvmultiservices.ui.common.views

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.SectionViewBinding
import movement.ClickableMovementMethod
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import validation.isValid

open class SectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        ConstraintLayout(ContextThemeWrapper(context, R.style.VV_ForegroundRipple), attrs, defStyleAttr) {

    private val binding = SectionViewBinding.inflate(LayoutInflater.from(context), this)

    val tvAction: AppCompatTextView
        get() = binding.tvAction

    init {
        // One 3x grid unit is applied to all four sides.
        resources.getDimensionPixelSize(R.dimen.material_baseline_grid_3x)
                .apply {
                    setPadding(this, this, this, this)
                }

        setBackgroundResource(R.drawable.background_transparent_bottom_divider)
        minHeight = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_9_5x)
    }

    /**
     * Enabling the row needs both a true flag and a non-null listener. Otherwise the arrow is
     * hidden and clicks are turned off, but a listener set by an earlier call stays attached.
     */
    fun setArrowClickListener(
            isClickable: Boolean,
            listener: View.OnClickListener?
    ) {
        if (isClickable && listener != null) {
            setOnClickListener(listener)
            binding.ivArrow.show()
        } else {
            this.isClickable = false
            binding.ivArrow.gone()
        }
    }

    /**
     * Null is passed straight to the TextView; unlike the other setters, the title view is never
     * hidden.
     */
    fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

    fun setSubtitle(subtitle: String?) {
        binding.tvSubtitle.apply {
            if (subtitle.isValid()) {
                text = subtitle
                show()
            } else {
                gone()
            }
        }
    }

    /**
     * Null or empty hides the view; each non-empty call creates a new ClickableMovementMethod.
     */
    fun setSubTitle2(subtitle: SpannableStringBuilder?) {
        binding.tvSubtitle2.apply {
            when {
                subtitle.isNullOrEmpty() -> gone()
                else -> {
                    text = subtitle
                    movementMethod = ClickableMovementMethod()
                    show()
                }
            }
        }
    }

    fun setStatusBottom(statusText: String?) {
        binding.tvStatusBottom.apply {
            if (statusText.isValid()) {
                text = statusText
                show()
            } else {
                gone()
            }
        }
    }

    /**
     * Shrinks the second subtitle to 12sp and shows the action label; nothing in this class hides
     * it again.
     */
    fun showAction() {
        binding.tvSubtitle2.textSize = 12f
        binding.tvAction.show()
    }

    fun setStatus(statusText: String?) {
        binding.tvStatus.apply {
            if (statusText.isValid()) {
                text = statusText
                show()
            } else {
                gone()
            }
        }
    }

}
