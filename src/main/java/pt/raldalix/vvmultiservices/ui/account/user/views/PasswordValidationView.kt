/*
 * Shows one password rule as a title next to a checkbox, inflated into a horizontal, vertically
 * centred row. enableValidation and disableValidation keep the title's enabled state and the
 * checkbox's checked state in step. setView sets the title and resets both to off.
 */
package pt.raldalix.vvmultiservices.ui.account.user.views

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater

import androidx.appcompat.widget.LinearLayoutCompat

import databinding.PasswordValidationBinding

import wi.o_2

class PasswordValidationView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  LinearLayoutCompat(context, attrs, defStyleAttr) {

  private val binding: PasswordValidationBinding =
    PasswordValidationBinding.inflate(LayoutInflater.from(context), this)

  init {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
    orientation = HORIZONTAL
    setGravity(Gravity.CENTER_VERTICAL)
  }

  /**
   * Returns the checkbox's checkedChangesConnectable on every access, so callers can observe the
   * checked state.
   */
  val checkedChanges: o_2<Boolean>
    get() = binding.cbValidation.checkedChangesConnectable

  fun enableValidation() {
    with(binding) {
      tvTitle.isEnabled = true
      cbValidation.isChecked = true
    }
  }

  fun disableValidation() {
    with(binding) {
      tvTitle.isEnabled = false
      cbValidation.isChecked = false
    }
  }

  fun setView(title: String) {
    with(binding) {
      tvTitle.text = title
      tvTitle.isEnabled = false
      cbValidation.isChecked = false
    }
  }


}
