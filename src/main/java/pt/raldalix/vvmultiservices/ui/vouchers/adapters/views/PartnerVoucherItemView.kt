/*
 * Compound item view that inflates the partner voucher layout into itself and fills it from a
 * PartnerVoucherUI: background image and partner logo loaded from URLs, title, validity label and
 * an optional points badge. The public bind is the only entry point. It passes each field to a
 * private helper, and the points badge visibility is decided there from several voucher flags
 * combined.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.adapters.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import databinding.ItemPartnerVoucherBinding
import itemviews.BaseVoucherItemView
import java.util.Date
import pt.talrezo.library.ui.extension.setVisible
import pt.raldalix.vvmultiservices.ui.vouchers.models.PartnerVoucherUI
import utils.formatDate

class PartnerVoucherItemView(
    context: Context,
    attrs: AttributeSet? = null
) : BaseVoucherItemView(context, attrs) {

    /**
     * Inflated with this view as parent, so the layout's views become children of this item view
     * at construction.
     */
    private val binding = ItemPartnerVoucherBinding.inflate(LayoutInflater.from(context), this)

    init {
        setupView()
    }

    @SuppressLint("SetTextI18n")
    private fun bindExpirationDate(expirationDate: Date?, userAlert: Boolean) {
        // When a date exists, exactly one of the two validity labels is visible. A voucher that is
        // expiring shows the highlighted one.
        binding.tvValidate.setVisible(!userAlert && expirationDate != null)
        binding.tvValidateHighlight.setVisible(userAlert && expirationDate != null)
        // Texts are written only when a date exists. With a null date, both labels are hidden and
        // keep whatever text they had before.
        if (expirationDate != null) {
            binding.tvValidate.text =
                context.getString(pt.talrezo.clientes.R.string.valid_until) + " " + formatDate(
                    expirationDate
                )
            binding.tvValidateHighlight.text =
                context.getString(
                    pt.talrezo.clientes.R.string.expiration_date_formatted, formatDate(
                        expirationDate
                    )
                )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindPoints(points: Int?, shouldShowPoints: Boolean) {
        binding.llPoints.setVisible(points != null && shouldShowPoints)
        // With null points, the badge is hidden and its old text is left in place.
        points?.let {
            binding.tvPoints.text =
                it.toString() + " " + context.getString(pt.talrezo.clientes.R.string.points_abbreviated)
        }
    }

    private fun setImageURL(url: String?) {
        ax.a_2.a(context)
            .s(url)
            .d0(pt.talrezo.clientes.R.drawable.background_partner_voucher_left)
            .n(pt.talrezo.clientes.R.drawable.background_partner_voucher_left)
            .v1(e4.k_2(), bk.b_2(pt.talrezo.clientes.R.drawable.background_partner_voucher_front))
            .H0(binding.ivImage)
    }

    private fun setLogoURL(url: String?) {
        ax.a_2.a(context)
            .s(url)
            .H0(binding.ivLogo)
    }

    fun bind(
        voucherUI: PartnerVoucherUI,
        shouldShowPoints: Boolean = true
    ) {
        setImageURL(voucherUI.imageURL)
        setTitle(voucherUI.title)
        bindExpirationDate(voucherUI.expirationDate, voucherUI.isExpiring)
        setLogoURL(voucherUI.partnerImageURL)
        // The badge shows only if the caller allows it, the voucher is not free, isBlocked is true
        // and points is non-null. For example, points 50, isFree false and isBlocked true show "50
        // " plus the abbreviation.
        bindPoints(
            voucherUI.points,
            shouldShowPoints && !voucherUI.isFree && voucherUI.isBlocked
        )
    }

    private fun setTitle(title: String?) {
        binding.tvTitle.text = title
    }

}
