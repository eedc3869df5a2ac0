/*
 * Shows the logout and about-app labels in a constraint layout over a bottom-divider background,
 * and exposes both through getters so callers can attach actions. The class is open, so subclasses
 * inherit the inflated layout, padding and background set here.
 */
package pt.raldalix.vvmultiservices.ui.account.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.LogoutBinding
import pt.talrezo.clientes.R

open class LogoutView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = LogoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Padding
        setPadding(
            resources.getDimensionPixelSize(R.dimen.material_baseline_grid_1_5x),
            resources.getDimensionPixelSize(R.dimen.material_baseline_grid_3x),
            resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2x),
            resources.getDimensionPixelSize(R.dimen.material_baseline_grid_4x) +
                    resources.getDimensionPixelSize(R.dimen.vv_bottom_navigation_view_vv_image_top_margin)
        )

        // Background
        setBackgroundResource(R.drawable.background_transparent_bottom_divider)
        layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    fun getTvLogout(): AppCompatTextView = binding.tvLogout
    fun getTvAboutApp(): AppCompatTextView = binding.tvAboutApp
}
