/*
 * Custom ConstraintLayout that renders one MessageDetail: a timeline circle with bars and date,
 * the descriptions, the document list, three detail lines and the resolution text. bind is the
 * entry point and runs the setup steps in order; most of them set visibility in both branches, so
 * a reused view does not keep state from the previous message. The document adapter is created on
 * first access in init, attached to the RecyclerView, and reused across binds. The listener is
 * handed to the description links, the resolution text and, last of all, the document adapter.
 */
package pt.raldalix.vvmultiservices.ui.message.detail.view

import adapter.MessageDetailAdapter
import adapter.MessageDocumentRecyclerViewAdapter
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ViewMessageDetailItemBinding
import datetime.toDescriptionAgoString
import formatter.isHtml
import movement.MessageLinkMovementMethod
import pt.talrezo.library.ui.extension.gone
import pt.talrezo.library.ui.extension.show
import pt.raldalix.vvmultiservices.ui.message.detail.model.MessageDetail

class MessageDetailItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attrs, defStyle) {

    private val binding: ViewMessageDetailItemBinding =
        ViewMessageDetailItemBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Captures the layout's original color list before any bind changes it, so the no-URL branch
     * of setupResolution can restore it after an earlier bind applied the pressed_html color.
     */
    private val defaultResolutionTextColors = binding.tvResolution.textColors

    private val messageDocumentRecyclerViewAdapter: MessageDocumentRecyclerViewAdapter by lazy { MessageDocumentRecyclerViewAdapter() }

    init {
        binding.rvDocuments.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = messageDocumentRecyclerViewAdapter
        }
    }

    private fun setupDescriptions(messageDetail: MessageDetail, listener: MessageDetailAdapter.Listener) {
        // Both description views are hidden when either text is missing
        if (messageDetail.fullDescription.isNullOrEmpty() ||
            messageDetail.description.isNullOrEmpty()
        ) {
            binding.tvFullDescription.visibility = View.GONE
            binding.tvDescription.visibility = View.GONE
        }

        // Because both views start hidden, at most one description is shown: the full description
        // if isHtml accepts it, otherwise the short description if isHtml accepts it, otherwise
        // neither.
        binding.tvFullDescription.visibility = View.GONE
        binding.tvDescription.visibility = View.GONE
        when {
            messageDetail.fullDescription.isHtml() -> {
                binding.tvFullDescription.setHtml(messageDetail.fullDescription ?: "")
                // Only the full description gets a movement method; it carries the detail's
                // startIndex and endIndex and forwards link taps to the listener.
                binding.tvFullDescription.movementMethod = MessageLinkMovementMethod(
                    messageDetail.startIndex, messageDetail.endIndex, listener
                )
                binding.tvFullDescription.visibility = View.VISIBLE
            }
            messageDetail.description.isHtml() -> {
                binding.tvDescription.setHtml(messageDetail.description ?: "")
                binding.tvDescription.visibility = View.VISIBLE
            }
        }
    }

    private fun setupResolution(messageDetail: MessageDetail, listener: MessageDetailAdapter.Listener) {
        if (messageDetail.resolution.isNullOrEmpty()) {
            binding.tvResolution.visibility = View.GONE
        } else {
            binding.tvResolution.setHtml(messageDetail.resolution)

            // With a URL, the whole text is underlined, recolored and reports resolutionUrl when
            // tapped. Without one, the underline and color are reset and the click listener is
            // removed, and anchor tags inside the HTML report their own href instead.
            if (messageDetail.resolutionUrl != null) {

                binding.tvResolution.setPaintFlags(binding.tvResolution.paintFlags or Paint.UNDERLINE_TEXT_FLAG)
                binding.tvResolution.setTextColor(ContextCompat.getColor(context, pt.talrezo.clientes.R.color.pressed_html))

                binding.tvResolution.setOnClickListener {
                    onResolutionClick(listener, messageDetail, it)
                }
            } else {
                // Clearing the bit with and/inv removes the underline a previous URL-bearing bind
                // may have set, while leaving the other paint flags untouched.
                binding.tvResolution.setPaintFlags(binding.tvResolution.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv())
                binding.tvResolution.setTextColor(defaultResolutionTextColors)
                binding.tvResolution.setOnClickListener(null)

                binding.tvResolution.setOnClickATagListener { widget, spannedText, href ->
                    if (href != null) {
                        listener.onLinkClick(href)
                    }
                    // The lambda returns true for every tag, including one whose href is null and
                    // so reports nothing to the listener.
                    true
                }
            }

            binding.tvResolution.visibility = View.VISIBLE
        }
    }

    private fun onResolutionClick(
        listener: MessageDetailAdapter.Listener, messageDetail: MessageDetail,
        view: View
    ) {
        listener.onLinkClick(messageDetail.resolutionUrl)
    }

    /**
     * NO_CIRCLE hides the circle, both bars and the date. Either circle type shows a grey circle
     * with the top bar or a green circle with the bottom bar, and shows the date text.
     */
    private fun setupCircle(messageDetail: MessageDetail, type: Type) {
        when (type) {
            Type.NO_CIRCLE -> {
                binding.ivCircle.gone()
                binding.vwTopBar.gone()
                binding.vwBottomBar.gone()
                binding.tvDate.gone()
            }
            Type.CIRCLE_WITH_TOP_BAR, Type.CIRCLE_WITH_BOTTOM_BAR -> {
                binding.ivCircle.apply {
                    setImageResource(
                        when (type) {
                            Type.CIRCLE_WITH_TOP_BAR -> pt.talrezo.clientes.R.drawable.background_circle_grey_3
                            else -> pt.talrezo.clientes.R.drawable.background_circle_green_1
                        }
                    )
                    show()
                }
                binding.vwTopBar.visibility =
                    if (type == Type.CIRCLE_WITH_TOP_BAR) View.VISIBLE else View.GONE
                binding.vwBottomBar.visibility =
                    if (type == Type.CIRCLE_WITH_BOTTOM_BAR) View.VISIBLE else View.GONE

                // The text becomes null when localDateTime is null, but the date view is still
                // shown below.
                binding.tvDate.text = context?.let {  context ->
                    messageDetail.localDateTime?.toDescriptionAgoString(context)
                }

                binding.tvDate.show()
            }
        }
    }

    /**
     * Each of the three detail lines is shown, rendered as HTML, only when its string is non-null
     * and non-empty.
     */
    private fun setupDetails(messageDetail: MessageDetail) {
        if (messageDetail.contractNumberDetail.isNullOrEmpty()) {
            binding.tvContractNumberDetail.visibility = View.GONE
        } else {
            binding.tvContractNumberDetail.setHtml(messageDetail.contractNumberDetail)
            binding.tvContractNumberDetail.visibility = View.VISIBLE
        }

        if (messageDetail.plateNumberDetail.isNullOrEmpty()) {
            binding.tvPlateNumberDetail.visibility = View.GONE
        } else {
            binding.tvPlateNumberDetail.setHtml(messageDetail.plateNumberDetail)
            binding.tvPlateNumberDetail.visibility = View.VISIBLE
        }

        if (messageDetail.obUDetail.isNullOrEmpty()) {
            binding.tvObuDetail.visibility = View.GONE
        } else {
            binding.tvObuDetail.setHtml(messageDetail.obUDetail)
            binding.tvObuDetail.visibility = View.VISIBLE
        }
    }

    private fun setupDocuments(messageDetail: MessageDetail) {
        // When messageDocuments is present, the list view is shown even if its document list is
        // null or empty. A null list is set as an empty list.
        if (messageDetail.messageDocuments == null) {
            binding.tvDocumentsHeader.visibility = View.GONE
            binding.rvDocuments.visibility = View.GONE
        } else {
            val header = messageDetail.messageDocuments.header

            if (header.isNullOrEmpty()) {
                binding.tvDocumentsHeader.visibility = View.GONE
            } else {
                binding.tvDocumentsHeader.setHtml(header)
                binding.tvDocumentsHeader.visibility = View.VISIBLE
            }

            val description = messageDetail.messageDocuments.description

            if (description.isNullOrEmpty()) {
                binding.tvDocumentsDescription.visibility = View.GONE
            } else {
                // Unlike the header, the description is set as plain text, so any markup in it
                // appears literally.
                binding.tvDocumentsDescription.text = description
                binding.tvDocumentsDescription.visibility = View.VISIBLE
            }

            messageDetail.messageDocuments.messageDocumentList.orEmpty().let {
                messageDocumentRecyclerViewAdapter.setDocuments(it)
            }

            binding.rvDocuments.visibility = View.VISIBLE
        }
    }

    /**
     * Each call rebinds every section from the given detail, so the same view can be reused for
     * another message; the listener reaches the document adapter only after its documents have
     * been set.
     */
    fun bind(type: Type, messageDetail: MessageDetail, listener: MessageDetailAdapter.Listener) {
        setupCircle(messageDetail, type)

        setupDescriptions(messageDetail, listener)

        setupDocuments(messageDetail)

        setupDetails(messageDetail)

        setupResolution(messageDetail, listener)

        messageDocumentRecyclerViewAdapter.setListener(listener)
    }

    enum class Type {
        NO_CIRCLE, CIRCLE_WITH_TOP_BAR, CIRCLE_WITH_BOTTOM_BAR;

        companion object {
            /**
             * Exactly one flag set picks its circle: (true, false) gives CIRCLE_WITH_BOTTOM_BAR
             * and (false, true) gives CIRCLE_WITH_TOP_BAR, while both true or both false give
             * NO_CIRCLE.
             */
            fun fromCircleFlags(isBottomBarCircle: Boolean, isTopBarCircle: Boolean): Type =
                if (isBottomBarCircle && !isTopBarCircle) CIRCLE_WITH_BOTTOM_BAR else {
                    if (!isBottomBarCircle && isTopBarCircle) CIRCLE_WITH_TOP_BAR else NO_CIRCLE
                }
        }
    }
}
