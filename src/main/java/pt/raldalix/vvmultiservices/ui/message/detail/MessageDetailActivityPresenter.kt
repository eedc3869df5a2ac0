/*
 * Turns two screen intents into a stream of message-detail view states: loading a message together
 * with the stored download state of its documents, and handling a click on one of those documents.
 * Each intent stream is switch-mapped, so a new intent of the same kind drops the result of the
 * previous one. The two streams are then merged and rendered. Document downloads go through
 * applyDownloadFile, which changes the document in place and pushes it into the message field.
 */
package pt.raldalix.vvmultiservices.ui.message.detail

import filemapper.DownloadFileMapper
import messagedetail.ConsumptionIntents
import messagedetail.MessageDetailActivityViewState
import messagemapper.MessageMapper
import pg.Completable
import pg.Observable
import pg.Single
import pt.raldalix.domain.interactors.customer_care.CustomerCareInteractor
import pt.raldalix.vvmultiservices.ui.common.download_file.model.DownloadFile
import pt.raldalix.vvmultiservices.ui.common.mvi.BaseVVMultiservicesPresenter
import pt.raldalix.vvmultiservices.ui.message.common.enum_.MessageDocumentType
import pt.raldalix.vvmultiservices.ui.message.common.model.Message
import pt.raldalix.vvmultiservices.ui.message.detail.model.MessageDocument
import renderer.StateRenderer

class MessageDetailActivityPresenter(private val customerCareInteractor: CustomerCareInteractor) :
    BaseVVMultiservicesPresenter<ConsumptionIntents, MessageDetailActivityViewState>() {

    /**
     * Only applyDownloadFile reads this. Because it is lateinit, a download that finishes before
     * the field is assigned throws UninitializedPropertyAccessException, and onErrorReturn then
     * turns that into a DocumentError state.
     */
    lateinit var message: Message

    override fun bindIntents() {
        val startInitialLoadingIntent = intent(ConsumptionIntents::startInitialLoading)
            .switchMap { startInitialLoading(it) }

        val messageDocumentClickIntent = intent(ConsumptionIntents::messageDocumentClick)
            .switchMap { handleMessageDocument(it) }

        val merged = Observable.merge(startInitialLoadingIntent, messageDocumentClickIntent)

        render(merged, StateRenderer::render)
    }

    private fun handleMessageDocument(messageDocument: MessageDocument): Observable<MessageDetailActivityViewState> {
        // NOT_DOWNLOADED and ERROR both start a download, so clicking a failed document retries
        // it. DOWNLOADED emits DocumentAvailable and then Idle. Any other state reaches
        // onErrorReturn as a plain Throwable and becomes Error.
        return when(messageDocument.downloadFile.state){
            DownloadFile.State.NOT_DOWNLOADED,
            DownloadFile.State.ERROR -> downloadAndSaveDocument(messageDocument)
            DownloadFile.State.DOWNLOADED -> Observable.just(MessageDetailActivityViewState.Idle)
                .cast(MessageDetailActivityViewState::class.java)
                .startWith(
                    MessageDetailActivityViewState.DocumentAvailable(messageDocument.downloadFile)
                )
            // A document that is still downloading is not expected to be clicked
            else -> Observable.error<MessageDetailActivityViewState>(Throwable())
        }.onErrorReturn { MessageDetailActivityViewState.Error(it) }
    }

    private fun startInitialLoading(message: Message): Observable<MessageDetailActivityViewState> {
        // Emits Loading first. It then emits MessageLoaded only after every document lookup has
        // finished, or Error if the message fetch or any lookup fails.
        return customerCareInteractor.getMessage(MessageMapper(true), message.id, message.typeId)
            .flatMap {
                // Attach the stored download state to each document before the message is shown
                if (it.hasDocuments) {
                    // flatMapCompletable subscribes to all lookups and completes once the last one
                    // does. andThen then emits the same message object, whose documents now carry
                    // their download files.
                    Observable.fromIterable(it.documents)
                        .flatMapCompletable {
                            // Inside this lambda, `it` is the document from the outer lambda and
                            // not the message, so the assignment below writes to that document.
                            customerCareInteractor.getDownloadFile(DownloadFileMapper, it.downloadId).flatMapCompletable { downloadFile ->
                                it.downloadFile = downloadFile
                                Completable.complete()
                            }
                        }.andThen(Single.just(it))
                } else {
                    Single.just(it)
                }
            }
            .map { MessageDetailActivityViewState.MessageLoaded(it) }
            .toObservable()
            .cast(MessageDetailActivityViewState::class.java)
            .startWith(MessageDetailActivityViewState.Loading)
            .onErrorReturn { MessageDetailActivityViewState.Error(it) }
    }

    private fun downloadAndSaveDocument(document: MessageDocument): Observable<MessageDetailActivityViewState> {
        // As an expression, this when must cover every MessageDocumentType value, so adding a new
        // type will not compile until it is handled here.
        val singleDownload = when (document.messageDocumentType) {
            MessageDocumentType.DOCUMENT -> customerCareInteractor.downloadAndSaveDocument(
                DownloadFileMapper,
                document.id
            )
            MessageDocumentType.HDM -> customerCareInteractor.downloadAndSaveHDMDetail(
                DownloadFileMapper, document.id
            )
        }
        // All three states wrap the same document instance, because applyDownloadFile mutates it.
        // The DOWNLOADING copy is applied first, and the response or error state replaces it
        // later.
        return singleDownload.map { docResponse ->
            MessageDetailActivityViewState.DocumentDownloaded(applyDownloadFile(document, docResponse))
        }.toObservable()
            .cast(MessageDetailActivityViewState::class.java)
            .startWith(
                MessageDetailActivityViewState.Downloading(
                    applyDownloadFile(
                        document,
                        document.downloadFile.copy(state = DownloadFile.State.DOWNLOADING)
                    )
                )
            )
            .onErrorReturn {
                // Keeps the earlier download file fields but sets the state to ERROR and the
                // message to the throwable's message, so the next click retries through
                // handleMessageDocument.
                MessageDetailActivityViewState.DocumentError(
                    applyDownloadFile(
                        document,
                        document.downloadFile.copy(state = DownloadFile.State.ERROR, message = it.message)
                    )
                )
            }
    }

    /**
     * Changes the caller's document instead of copying it, updates the message with it, and
     * returns that same instance.
     */
    private fun applyDownloadFile(document: MessageDocument, docResponse: DownloadFile): MessageDocument {
        document.downloadFile = docResponse
        message.updateDocument(document)
        return document
    }
}
