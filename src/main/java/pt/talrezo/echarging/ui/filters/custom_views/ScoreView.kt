/*
 * Shows a charger's score as one of three views: no score, one score, or a min–max range, chosen
 * from the scores found on a list of cards. bindCards reads each card's score and groups the
 * scores by their one-decimal formatted text. It then resets every score view, shows one view,
 * sets its image and installs one click listener on the whole view. Each listener calls Callback.g
 * and Callback.h around a message or choice dialog, and the range dialog's confirm button passes
 * the cards back through OnScoreCardsClickListener. Visibility and the click listener are replaced
 * on every bind, so the same view can be bound again to another list.
 */
package pt.talrezo.echarging.ui.filters.custom_views

import android.content.Context
import android.content.DialogInterface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.LinearLayoutCompat

import com.dynatrace.android.callback.Callback

import databinding.ScoreViewBinding

import dialogs.AlertDialogHelper

import formatting.ScoreTextFormatter

import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

import pt.talrezo.echarging.linkbeyond.models.EChargingCard
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show

import resources.R

class ScoreView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * Holds the inflated child views. It is assigned once in init and used by every bind and hide
     * step.
     */
    private val binding: ScoreViewBinding

    init {
        // Passing this as the parent inflates the layout's views straight into this
        // LinearLayoutCompat, so the binding's views become its children.
        binding = ScoreViewBinding.inflate(LayoutInflater.from(context), this)
        layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
        )

        orientation = HORIZONTAL
    }

    /**
     * Receives the cards behind a score range when the user confirms the range dialog. Only the
     * range state calls it.
     */
    interface OnScoreCardsClickListener {

        fun onCardsSelected(cards: List<EChargingCard>)
    }

    /**
     * Binds a list of cards and displays the appropriate score representation.
     *
     * Rules:
     * - no valid score: show the no-score view, with the label text when [showGreySwipe] is true, otherwise the plain label
     * - one distinct valid score: show singleScore view
     * - multiple valid distinct scores: show minMaxScore view with click-to-open-cards behavior
     */
    fun bindCards(
        cardsList: List<EChargingCard>,
        listener: OnScoreCardsClickListener? = null,
        showGreySwipe: Boolean? = false,
    ) {

        // Cards with no location, metadata, score information or score are dropped here, so a list
        // with no scores falls into the no-score branch.
        val scoredCards = cardsList.mapNotNull { card ->
            getCardScore(card)?.let { card to it }
        }
        // Scores that round to the same one-decimal text count as one. For example, raw 0.81 and
        // 0.812 both become 8.1, so these two cards still show the single-score view.
        val uniqueScoredCards = scoredCards
            .distinctBy { (_, score) -> formatScore(score) }

        // Clears visibility left from an earlier bind, because each branch only shows its own
        // views.
        hideScoreViews()

        when (uniqueScoredCards.size) {
            0 -> {
                binding.scoreImage.setImageResource(R.drawable.orange_stub)
                binding.llNoScore.show()

                // A null showGreySwipe is handled like false and shows the plain label.
                if (showGreySwipe == true) {
                    binding.tvNoScoreLabelText.show()
                } else {
                    binding.tvNoScoreLabel.show()
                }

                setNoScoreClickListener()
            }

            1 -> {
                // Every card in this branch shares one formatted score, so the first card's raw
                // score stands for all of them.
                val singleScore = uniqueScoredCards.first().second
                binding.singleScore.text = formatScoreText(singleScore)
                formatScore(singleScore)?.let { score ->
                    binding.scoreImage.setImageResource(
                        when {
                            // The colour is chosen from the rounded text, not from the raw value.
                            // A formatted 8 is green, 5.1 up to below 8 is yellow, and anything
                            // lower, including 5.0, is red.
                            score.toDouble() >= 8.0 -> R.drawable.green_stub
                            score.toDouble() >= 5.1 -> R.drawable.yellow_stub
                            else -> R.drawable.red_stub
                        }
                    )
                    setSingleScoreModal(score)
                }
                binding.llSingleScore.show()
            }

            else -> {

                // Min and max come from the raw doubles of the distinct entries and are only
                // formatted afterwards for display.
                val minScore = uniqueScoredCards.minOfOrNull { (_, score) -> score }
                val maxScore = uniqueScoredCards.maxOfOrNull { (_, score) -> score }

                binding.scoreMin.text = formatScoreText(minScore)
                binding.scoreMax.text = formatScoreText(maxScore)
                binding.scoreImage.setImageResource(R.drawable.toranjinha_icon)
                // Every card with a valid score is passed on, including cards that share a
                // formatted score.
                setMultipleScoreListener(listener, scoredCards.map { (card, _) -> card })
                binding.llMultipleScore.show()
            }
        }
    }

    /**
     * Hides all score-specific views before applying the next state.
     */
    private fun hideScoreViews() {
        binding.llSingleScore.gone()
        binding.llNoScore.gone()
        binding.tvNoScoreLabel.gone()
        binding.tvNoScoreLabelText.gone()
        binding.llMultipleScore.gone()
    }

    /**
     * Returns the score from location metadata, if present.
     */
    private fun getCardScore(card: EChargingCard): Double? {
        return card.location?.metadata?.scoreInformation?.score
    }

    /**
     * Formats score values using at most one decimal place.
     */
    private fun formatScore(score: Double?): String? {
        // A null score yields null so that callers can skip it, and formatScoreText turns that
        // null into an empty label.
        if (score == null) return null

        // The value is multiplied by ten (times 100, divided by 10), rounded half-up to one
        // decimal and printed without a trailing zero. For example, 0.85 gives 8.5, and 0.8 gives
        // 8.0, which prints as 8. The text then goes through ScoreTextFormatter.normalize.
        return DecimalFormat("0.#")
            .format(
                BigDecimal((score * 100 / 10).toString()).setScale(1, RoundingMode.HALF_UP))
            ?.let { formatted -> ScoreTextFormatter.normalize(formatted) }
            ?: ""
    }

    /**
     * Returns an empty string when the score is null or formatting yields nothing, so the text
     * view never keeps a missing value.
     */
    private fun formatScoreText(score: Double?): String {
        return formatScore(score)?.let(ScoreTextFormatter::label) ?: ""
    }

    /**
     * Sets click behavior for no-score location state.
     */
    private fun setNoScoreClickListener() {
        // Replaces any listener from an earlier bind. The range and single-score setters do the
        // same, so only the current state's dialog opens on click.
        setOnClickListener { view -> onNoScoreClick(view) }
    }

    /**
     * Sets click behavior for minimum-maximum score range state.
     */
    private fun setMultipleScoreListener(
        listener: OnScoreCardsClickListener?,
        cards: List<EChargingCard>,
    ) {
        setOnClickListener { view -> onMultipleScoreClick(listener, cards, view) }
    }

    /**
     * Sets click behavior based on score quality.
     */
    private fun setSingleScoreModal(score: String) {
        when {
            // The checks run from top to bottom, so only a formatted score of exactly 10 opens the
            // top-quality dialog. Scores from 8 up to below 10 are good, 5.1 up to below 8 are
            // medium, and the rest are bad, matching the image colours chosen in bindCards.
            score.toDouble() == 10.0 -> setOnClickListener { view -> onTopQualityClick(view) }
            score.toDouble() >= 8.0 -> setOnClickListener { view -> onGoodQualityClick(view) }
            score.toDouble() >= 5.1 -> setOnClickListener { view -> onMediumQualityClick(view) }
            else -> setOnClickListener { view -> onBadQualityClick(view) }
        }
    }

    /**
     * Shown from the no-score state. This dialog and the quality dialogs below differ only in
     * their title and message strings.
     */
    private fun showNoPointsDialog() {
        AlertDialogHelper.showMessageDialog(
            context,
            context.getString(R.string.charger_without_points),
            context.getString(R.string.charger_without_points_message)
        )
    }

    private fun showTopQualityDialog() {
        AlertDialogHelper.showMessageDialog(
            context,
            context.getString(R.string.charger_top_quality),
            context.getString(R.string.charger_top_quality_message)
        )
    }

    private fun showGoodQualityDialog() {
        AlertDialogHelper.showMessageDialog(
            context,
            context.getString(R.string.charger_good_quality),
            context.getString(R.string.charger_good_quality_message)
        )
    }

    private fun showMediumQualityDialog() {
        AlertDialogHelper.showMessageDialog(
            context,
            context.getString(R.string.charger_medium_quality),
            context.getString(R.string.charger_medium_quality_message)
        )
    }

    private fun showBadQualityDialog() {
        AlertDialogHelper.showMessageDialog(
            context,
            context.getString(R.string.charger_bad_quality),
            context.getString(R.string.charger_bad_quality_message)
        )
    }

    private fun showMultipleScoreDialog(listener: OnScoreCardsClickListener?, cards: List<EChargingCard>) {
        // The confirm button hands the cards to the listener and does nothing when the listener is
        // null. The close button only dismisses the dialog.
        AlertDialogHelper.showChoiceDialog(
            context,
            context.getString(R.string.charger_multiple_score),
            context.getString(R.string.charger_multiple_score_message),
            context.getString(R.string.check_details),
            DialogInterface.OnClickListener { _, _ ->
                listener?.onCardsSelected(cards)
            },
            context.getString(R.string.close),
            DialogInterface.OnClickListener { _, _ -> }
        )
    }

    // Click handlers wrapped with Dynatrace user-action tracking.

    private fun onMultipleScoreClick(listener: OnScoreCardsClickListener?, cards: List<EChargingCard>, view: View?) {
        // Callback.h is called on both the normal path and the failure path, and the error is then
        // rethrown. This matches each Callback.g with one Callback.h, and every handler below
        // follows the same pattern.
        Callback.g(view)
        try {
            showMultipleScoreDialog(listener, cards)
            Callback.h()
        } catch (e: Throwable) {
            Callback.h()
            throw e
        }
    }

    /**
     * Installed only in the no-score state, which ignores the listener argument of bindCards.
     */
    private fun onNoScoreClick(view: View?) {
        Callback.g(view)
        try {
            showNoPointsDialog()
            Callback.h()
        } catch (e: Throwable) {
            Callback.h()
            throw e
        }
    }

    /**
     * Reached only when the formatted score is exactly 10.
     */
    private fun onTopQualityClick(view: View?) {
        Callback.g(view)
        try {
            showTopQualityDialog()
            Callback.h()
        } catch (e: Throwable) {
            Callback.h()
            throw e
        }
    }

    private fun onGoodQualityClick(view: View?) {
        Callback.g(view)
        try {
            showGoodQualityDialog()
            Callback.h()
        } catch (e: Throwable) {
            Callback.h()
            throw e
        }
    }

    /**
     * Reached for formatted scores from 5.1 up to below 8.
     */
    private fun onMediumQualityClick(view: View?) {
        Callback.g(view)
        try {
            showMediumQualityDialog()
            Callback.h()
        } catch (e: Throwable) {
            Callback.h()
            throw e
        }
    }

    /**
     * Reached for formatted scores below 5.1.
     */
    private fun onBadQualityClick(view: View?) {
        Callback.g(view)
        try {
            showBadQualityDialog()
            Callback.h()
        } catch (e: Throwable) {
            Callback.h()
            throw e
        }
    }
}
