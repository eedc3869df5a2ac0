/*
 * Shows one message passed in through the start intent and lets the user open its documents. The
 * Message arrives as a parcelable extra and is emitted by getInitialMessage when initial loading
 * fires. The presenter answers with view states, which showViewState turns into MultiStateView
 * changes, list redraws or file opening. Taps on a document row reach onDocumentSelected and go
 * out through documentSubject, which the presenter reads via getDocumentSelections. The binding
 * inflater is a constructor parameter that defaults to ActivityMessageDetailBinding::inflate, and
 * the base class gets it through getViewBindingInflater.
 */
package pt.raldalix.vvmultiservices.ui.message.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.MessageDetailAdapter
import extensions.format
import extensions.launchUrl
import extensions.mapTo
import files.open
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject
import presentation.MessageDetailView
import pt.talrezo.clientes.R
import pt.talrezo.library.ui.view.MultiStateView
import pt.raldalix.domain.repositories.account.enums.MessageProcess
import pt.raldalix.domain.repositories.account.enums.MessageState
import pt.raldalix.vvmultiservices.databinding.ActivityMessageDetailBinding
import pt.raldalix.vvmultiservices.ui.common.activity.BaseVVMultiservicesActivity
import pt.raldalix.vvmultiservices.ui.message.common.model.Message
import pt.raldalix.vvmultiservices.ui.message.detail.model.MessageDocument
import pt.raldalix.vvmultiservices.ui.pdf.PDFActivity
import storage.FileUriHelper

class MessageDetailActivity(
        private val viewBindingLayoutInflater: (LayoutInflater) -> ActivityMessageDetailBinding =
                ActivityMessageDetailBinding::inflate,
) : BaseVVMultiservicesActivity<MessageDetailView, AddAssociatedUserPresenter, ActivityMessageDetailBinding>(),
    MessageDetailView, MessageDetailAdapter.Listener {

    /**
     * A PublishSubject keeps no history, so a selection made before anyone subscribes to
     * getDocumentSelections is lost.
     */
    private val documentSubject = PublishSubject.create<MessageDocument>()
    private val messageDetailAdapter by lazy { MessageDetailAdapter(this) }

    /**
     * Read once on first use under the same key that start writes; it is null when the activity
     * was launched without that extra.
     */
    private val messageInfo by lazy {
        intent.getParcelableExtra<Message>("EXTRA_START_MODEL")
    }

    override fun getViewBindingInflater(): (LayoutInflater) -> ActivityMessageDetailBinding =
            viewBindingLayoutInflater

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        with(viewBinding) {
            val toolbar = tb
            setupToolbar(toolbar)

            // A vertical list; the adapter gets the message's details later, in bindMessage.
            recyclerView.layoutManager = LinearLayoutManager(this@MessageDetailActivity)
            recyclerView.adapter = messageDetailAdapter
        }
    }

    override fun getDocumentSelections(): Observable<MessageDocument> = documentSubject

    /**
     * Replaces whatever initial loading emits with the message from the intent; the cast needs
     * that extra to be present, which start provides.
     */
    override fun getInitialMessage(): Observable<Message> =
            getInitialLoading(viewBinding.msv).mapTo(messageInfo).map { it as Message }

    private fun bindMessage(message: Message) {
        with(viewBinding) {
            // The title from the intent takes precedence over the one in the bound message.
            title.text = messageInfo?.title ?: message.title
            date.text = message.localDateTime?.format(this@MessageDetailActivity)
            description.text = message.stateDescription
            description.setTextColor(
                    ContextCompat.getColor(
                            this@MessageDetailActivity,
                            if (message.requiresAction) R.color.vv_actions_orange else R.color.vv_grey_5
                    )
            )
            // A null detail list leaves the adapter's current items in place instead of clearing
            // them.
            message.messageDetailList?.let {
                messageDetailAdapter.items = it.toList()
            }
        }
    }

    override fun openUrl(url: String) {
        launchUrl(url, listener = this)
    }

    override fun openLink(url: String) {
        launchUrl(url)
    }

    /**
     * Maps each presenter state to the screen: loading, content or error for the state container,
     * an error dialog, a list redraw, or opening a document.
     */
    override fun showViewState(viewState: AddAssociatedUserViewState) {
        when (viewState) {
            is AddAssociatedUserViewState.SearchResultState -> {
                with(viewBinding) {
                    msv.setViewState(MultiStateView.ViewState.LOADING)
                }
            }
            is AddAssociatedUserViewState.FieldsVisibleState -> {
                with(viewBinding) {
                    msv.setViewState(MultiStateView.ViewState.CONTENT)
                }
            }
            is AddAssociatedUserViewState.CompletedState -> {
                with(viewBinding) {
                    msv.setViewState(MultiStateView.ViewState.ERROR)
                    showErrorDialog(viewState.error)
                }
            }
            is AddAssociatedUserViewState.ContentState -> {
                // Binding comes before switching to CONTENT, so the content appears already
                // filled.
                bindMessage(viewState.message)
                with(viewBinding) {
                    msv.setViewState(MultiStateView.ViewState.CONTENT)
                }
            }
            is AddAssociatedUserViewState.Charging -> {
                // This state and the next two only redraw the list, and only when isBusy is false.
                if (!isBusy()) {
                    messageDetailAdapter.notifyDataSetChanged()
                }
            }
            is AddAssociatedUserViewState.ErrorMessageState -> {
                if (!isBusy()) {
                    messageDetailAdapter.notifyDataSetChanged()
                }
            }
            is AddAssociatedUserViewState.SearchRequestedState -> {
                if (!isBusy()) {
                    messageDetailAdapter.notifyDataSetChanged()
                }
            }
            is AddAssociatedUserViewState.ErrorState -> {
                if (!isBusy()) {
                    val document = viewState.file

                    // Documents without a MIME type go to PDFActivity. The others are opened by file
                    // name through FileUriHelper, passing fileMimeType.
                    if (!document.hasFileMimeType()) {
                        PDFActivity.launchForResultError(
                            this, document
                        )
                    } else {
                        FileUriHelper.uriFor(this, document.filename).open(
                            this,
                            mimeType = document.fileMimeType
                        )
                    }
                }
            }
        }
    }

    override fun onDocumentSelected(messageDocument: MessageDocument) {
        // Each tap is emitted, even when the same document is chosen again.
        documentSubject.onNext(messageDocument)
    }

    override fun onSizeChanged(width: Int, height: Int) {
    }

    /**
     * Example: REGULARIZE is true with any process; STAND_BY is true only with PREVENTION; any
     * other state, or null, gives false.
     */
    private val Message.requiresAction
        get() = messageState == MessageState.REGULARIZE
                || (messageState == MessageState.STAND_BY && messageProcess == MessageProcess.PREVENTION)

    companion object {

        // Puts the message under the key that messageInfo reads; Message goes through its own
        // writeToParcel and CREATOR.
        fun start(context: Context, message: Message) {
            context.startActivity(Intent(context, MessageDetailActivity::class.java).apply {
                putExtra("EXTRA_START_MODEL", message)
            })
        }
    }
}
