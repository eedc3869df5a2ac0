/*
 * Renders an account's personal data as label and value pairs inside a padded block with a bottom
 * divider. bind fills each field from content.account and shows a long dash for any null or empty
 * value. It also wires the edit button to the supplied listener. The birth date goes through
 * setupBirthday, which turns the Long into a Portugal-zone date formatted as dd/MM/yyyy.
 */
package pt.raldalix.vvmultiservices.ui.account.user.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import utils.portugalZoneId
import utils.toDateTimeFormatter
import utils.toLocalDateTime

import pt.talrezo.clientes.R

import profile.AccountContent

import databinding.PersonalDataBinding

class PersonalDataView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  private val binding: PersonalDataBinding =
    PersonalDataBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Left and right padding come from one dimension resource and top and bottom padding from
   * another.
   */
  init {
    val horizontal = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_2_5x)
    val vertical = resources.getDimensionPixelSize(R.dimen.material_baseline_grid_4x)
    setPadding(
      horizontal,
      vertical,
      horizontal,
      vertical
    )
    setBackgroundResource(R.drawable.background_transparent_bottom_divider)
  }

  private fun setupBirthday(birthDate: Long?) {
    with(binding) {
      tvBirthDateLabel.text = context.getString(R.string.birth_date)
      // Only a null date shows the dash, because a non-null Long always gives non-empty text; a
      // value of 0 is still passed to the formatter.
      tvBirthDate.text = if (birthDate?.toString().isNullOrEmpty()) {
        tvBirthDate.context.getString(R.string.long_dash)
      } else {
        birthDate?.toLocalDateTime(portugalZoneId)
          ?.format("dd/MM/yyyy".toDateTimeFormatter())
      }
    }
  }

  /**
   * Does nothing when content.account is null, so the views keep their earlier text; with a null
   * callback the button stays clickable but does nothing.
   */
  fun bind(content: AccountContent, callback: ActionListener?) {
    with(binding) {
      content.account?.let {
        tvTitle.text = context.getString(R.string.personal_data)

        with(btnEdit) {
          setOnClickListener { callback?.onEditRequested() }
        }

        tvAddressLabel.text = context.getString(R.string.address)
        // Inside takeUnless, `it` is the address rather than the account; null or empty text falls
        // back to the long dash, as in each field below.
        tvAddress.text =
          it.address.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.long_dash)

        tvPostalCodeLabel.text = context.getString(R.string.postal_code)
        tvPostalCode.text =
          it.postalCode.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.long_dash)

        tvLocalityLabel.text = context.getString(R.string.locality)
        tvLocality.text =
          it.locality.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.long_dash)

        tvPhoneLabel.text = context.getString(R.string.phone)
        tvPhone.text =
          it.phone.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.long_dash)

        tvLandlinePhoneLabel.text = context.getString(R.string.landline_phone)
        tvLandlinePhone.text =
          it.landlinePhone.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.long_dash)

        setupBirthday(it.birthDate)

        tvProfessionLabel.text = context.getString(R.string.profession)
        tvProfession.text =
          it.profession.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.long_dash)

        tvAcademicQualificationLabel.text = context.getString(R.string.academic_qualification)
        tvAcademicQualification.text =
          it.academicQualification.takeUnless { it.isNullOrEmpty() }
            ?: context.getString(R.string.long_dash)

        tvFamilyMembersLabel.text = context.getString(R.string.family_members)
        tvFamilyMembers.text =
          it.familyMembers.takeUnless { it.isNullOrEmpty() } ?: context.getString(R.string.long_dash)
      }
    }
  }

  /**
   * Implemented by the host to react when the edit button is tapped.
   */
  interface ActionListener {
    fun onEditRequested()
  }

}
