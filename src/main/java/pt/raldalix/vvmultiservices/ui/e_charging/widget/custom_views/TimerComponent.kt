/*
 * Combines a TimerView ring and a text label from ComponentTimerBinding into one countdown layout.
 * Each updateTime call rewrites the label with whole seconds and converts those seconds into a
 * ring percentage.
 */
package pt.raldalix.vvmultiservices.ui.e_charging.widget.custom_views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.ComponentTimerBinding
import pt.raldalix.vvmultiservices.utils.TopAlignSuperscriptSpan
import kotlin.math.roundToInt

class TimerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ComponentTimerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Starts with a full ring, and TimerView clamps this value to its own max.
        binding.timerView.setProgress(100)
    }

    // Shows the seconds followed by a superscript seconds mark
    private fun formatTime(seconds: Long): SpannableString {
        val text = "$seconds\""
        val spannable = SpannableString(text)
        // The span covers only the quote mark: for 45 seconds the text is 45" and the span runs
        // from index 2 to 3.
        spannable.setSpan(
            TopAlignSuperscriptSpan(0.35f),
            seconds.toString().length,
            seconds.toString().length + 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    fun updateTime(millis: Long) {
        // Integer division drops the remainder, so 45999 ms shows as 45.
        val seconds = millis / 1000
        binding.tvTimer.text = formatTime(seconds)
        // Maps a 60-second window onto 0..100, so 45 s gives 75; values past 60 s go above 100 and
        // TimerView clamps them.
        binding.timerView.setProgress((seconds * (100f) / 60f).roundToInt())
    }

}
