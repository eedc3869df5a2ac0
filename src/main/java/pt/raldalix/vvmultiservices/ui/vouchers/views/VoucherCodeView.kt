/*
 * Shows a voucher code as plain text, a CODE_128 bar code or a QR code inside one inflated layout.
 * setCode is the only public entry point. It sets the visibility of the image container, both
 * image views and the text-only label from the Type and the content, then requests the matching
 * image. Encoding needs the image view's measured size, so when that size is still zero the render
 * methods wait for a layout pass.
 */
package pt.raldalix.vvmultiservices.ui.vouchers.views

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import androidx.appcompat.widget.LinearLayoutCompat
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder
import databinding.VoucherCodeBinding
import mappers.CertificateMapper
import net.glxn.qrgen.android.QRCode
import net.glxn.qrgen.core.image.ImageType
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.extension.setVisibilityState

class VoucherCodeView : LinearLayoutCompat {

    /**
     * SIMPLE shows text only. BAR_CODE_ONLY and QR_CODE always show their image. BAR_CODE lets
     * CertificateMapper decide from the content whether a bar code or the text-only label appears.
     */
    enum class Type { SIMPLE, BAR_CODE, BAR_CODE_ONLY, QR_CODE }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        // Property initializers such as binding run before this body, so setCode can already use
        // the layout here; the view starts with a string resource shown as SIMPLE text.
        context.getString(R.string.lorem_ipsum_short).run { setCode(this) }
    }

    private val binding = VoucherCodeBinding.inflate(LayoutInflater.from(context), this)

    private fun renderBarCode(content: String) {
        if (binding.ivBarCode.measuredWidth == 0 || binding.ivBarCode.measuredHeight == 0) {
            // Not measured yet: render once layout gives the image a size
            binding.ivBarCode.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself before retrying, so it fires once. The retry
                    // checks the size again and registers a new listener if the size is still
                    // zero.
                    binding.ivBarCode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    renderBarCode(content)
                }
            })
        } else {
            binding.ivBarCode.setImageBitmap(encodeBarCode(content))
        }
    }

    private fun renderQrCode(content: String) {
        if (binding.ivQrCode.measuredWidth == 0 || binding.ivQrCode.measuredHeight == 0) {
            // Not measured yet: render once layout gives the image a size
            binding.ivQrCode.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.ivQrCode.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    renderQrCode(content)
                }
            })
        } else {
            binding.ivQrCode.setImageBitmap(encodeQrCode(content))
        }
    }

    fun setCode(content: String, type: Type = Type.SIMPLE) {
        // For example, BAR_CODE with content the mapper treats as a bar code shows the container
        // and ivBarCode and hides ivQrCode; tvCodeOnly is shown only if isTextOnly also holds.
        binding.llImageCode.setVisibilityState(
            visible = type == Type.QR_CODE || type == Type.BAR_CODE_ONLY || (type == Type.BAR_CODE && CertificateMapper.isBarCode(
                content
            ))
        )
        binding.ivQrCode.setVisibilityState(visible = type == Type.QR_CODE)
        binding.ivBarCode.setVisibilityState(
            visible = type == Type.BAR_CODE_ONLY || (type == Type.BAR_CODE && CertificateMapper.isBarCode(
                content
            ))
        )
        binding.tvCodeOnly.setVisibilityState(
            visible = type == Type.SIMPLE || (type == Type.BAR_CODE && CertificateMapper.isTextOnly(
                content
            ))
        )

        // QR_CODE is checked first. The second branch asks CertificateMapper about the content
        // without checking the type. All other cases draw no image.
        when {
            type == Type.QR_CODE -> renderQrCode(content)
            type == Type.BAR_CODE_ONLY || CertificateMapper.isBarCode(content) -> renderBarCode(content)
        }

        // Both labels get the text, and the visibility set above decides which one is seen.
        binding.tvCode.text = content
        binding.tvCodeOnly.text = content
    }

    /**
     * The bitmap takes the QR view's measured size, so this must only run after renderQrCode has
     * seen a non-zero size.
     */
    private fun encodeQrCode(content: String): Bitmap {
        return QRCode.from(content)
            .withSize(binding.ivQrCode.measuredWidth, binding.ivQrCode.measuredHeight)
            .to(ImageType.PNG)
            .bitmap()
    }

    /**
     * A new ZXing encoder is made on each call and draws CODE_128 at the bar code view's measured
     * width and height.
     */
    private fun encodeBarCode(content: String): Bitmap {
        val writer = BarcodeEncoder()

        return writer.encodeBitmap(
            content,
            BarcodeFormat.CODE_128,
            binding.ivBarCode.measuredWidth,
            binding.ivBarCode.measuredHeight
        )
    }

}
