/*
 * Shows a profile header: the NIF formatted for reading as the title, an uppercase NIF label, the
 * user description and an avatar built from initials taken from the NIF. setContent reads only
 * content.userInfo and leaves the views unchanged when it is null.
 */
package pt.raldalix.vvmultiservices.ui.account.user.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import utils.formatNifToHumanReadableFormat
import utils.formatNifToInitialsFormat

import java.util.Locale

import pt.talrezo.clientes.R

import profile.AccountContent

import databinding.ProfileContentBinding

class ProfileContentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) :
  ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: ProfileContentBinding =
    ProfileContentBinding.inflate(LayoutInflater.from(context), this)

  init {
    layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
  }

  /**
   * The label is built by joining text with ": " instead of using a string resource, which is why
   * the lint warning is suppressed.
   */
  @SuppressLint("SetTextI18n")
  fun setContent(content: AccountContent) {
    with(binding) {
      content.userInfo?.let { info ->
        tvTitle.text = info.nif.formatNifToHumanReadableFormat() ?: ""
        tvLabel.text = context.getString(R.string.nif)
          .uppercase(Locale.ROOT) + ": "
        // Only an empty description is replaced by the long dash.
        tvValue.text =
          info.description.takeUnless { it.isEmpty() } ?: context.getString(R.string.long_dash)
        civAccount.setAvatar(
          name = info.nif.formatNifToInitialsFormat(),
        )
      }
    }
  }
}
