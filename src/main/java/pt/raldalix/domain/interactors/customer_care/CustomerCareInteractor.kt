/*
 * Handles customer care messages and documents. Message lists, single messages, unread-style
 * counts and document downloads come from the deprecated remote repository, while message types,
 * message states and saved files come from local repositories. Each generic method runs its result
 * through a caller-supplied mapper. Downloads are written to local storage before the mapped model
 * is handed back.
 */
package pt.raldalix.domain.interactors.customer_care

import nm.Mapper
import pg.Single
import po.LocalDownloadFileRepository
import pt.raldalix.domain.deprecated.repositories.account.enums.MessageState
import pt.raldalix.domain.repositories.common.download_file.models.DownloadFileEntity
import tl.DeprecatedCustomerCareRepository
import ul.DeprecatedDownloadDocumentRequestEntity
import ul.DeprecatedMessageEntity
import ul.DeprecatedMessageListEntity
import ul.DeprecatedMessageListRequestEntity
import ul.DeprecatedMessageStateEntity
import ul.DeprecatedMessageTypeEntity
import yo.LocalCustomerCareRepository

class CustomerCareInteractor(
    private val deprecatedCustomerCareRepository: DeprecatedCustomerCareRepository,
    private val localCustomerCareRepository: LocalCustomerCareRepository,
    private val localDownloadFileRepository: LocalDownloadFileRepository
) {

    fun <MODEL, MAPPER : Mapper<DeprecatedMessageListEntity, MODEL>> getMessages(
        mapper: MAPPER,
        deprecatedMessageListRequestEntity: DeprecatedMessageListRequestEntity
    ): Single<MODEL> {
        return deprecatedCustomerCareRepository.getMessages(deprecatedMessageListRequestEntity).map { mapper.map(it) }
    }

    fun <MODEL, MAPPER : Mapper<DeprecatedMessageEntity, MODEL>> getMessage(
        mapper: MAPPER,
        nif: Int,
        code: Int
    ): Single<MODEL> {
        return deprecatedCustomerCareRepository.getMessage(nif, code).map { mapper.map(it) }
    }

    /**
     * Each entity in the local list is mapped one by one, so an empty list gives an empty list.
     */
    fun <MODEL, MAPPER : Mapper<DeprecatedMessageTypeEntity, MODEL>> getMessageTypeList(mapper: MAPPER): Single<List<MODEL>> {
        return localCustomerCareRepository.getMessageTypes().map { list -> list.map { mapper.map(it) } }
    }

    fun <MODEL, MAPPER : Mapper<DeprecatedMessageStateEntity, MODEL>> getMessageStateList(mapper: MAPPER): Single<List<MODEL>> {
        return localCustomerCareRepository.getMessageStates().map { list -> list.map { mapper.map(it) } }
    }

    fun getMessagesCounter(deprecatedMessageListRequestEntity: DeprecatedMessageListRequestEntity): Single<Int> {
        // This changes the caller's request object in place, so its state is left at REGULARIZE
        // after the call. The state is set just before each getMessages call so that each call
        // carries its own filter.
        deprecatedMessageListRequestEntity.state = MessageState.STAND_BY.code

        val standByMessages = deprecatedCustomerCareRepository.getMessages(deprecatedMessageListRequestEntity)
        deprecatedMessageListRequestEntity.state = MessageState.REGULARIZE.code
        val regularizeMessages = deprecatedCustomerCareRepository.getMessages(deprecatedMessageListRequestEntity)

        // The result is emitted only when both lookups succeed, and it is the sum of their
        // totalRecords. For example, 3 stand-by and 2 regularize gives 5. If either lookup fails,
        // the whole count fails.
        return Single.zip(standByMessages, regularizeMessages) { standByMessages, regularizeMessages ->
            standByMessages.totalRecords + regularizeMessages.totalRecords
        }
    }

    fun <MODEL, MAPPER : Mapper<DownloadFileEntity, MODEL>> downloadAndSaveDocument(
        mapper: MAPPER,
        deprecatedDownloadDocumentRequestEntity: DeprecatedDownloadDocumentRequestEntity
    ): Single<MODEL> {
        return deprecatedCustomerCareRepository.downloadDocument(deprecatedDownloadDocumentRequestEntity)
            .flatMap { saveAndMapDownloadFile(mapper, it) }
    }

    /**
     * This is the same save-then-map flow as downloadAndSaveDocument, with only the remote call
     * changed.
     */
    fun <MODEL, MAPPER : Mapper<DownloadFileEntity, MODEL>> downloadAndSaveHDMDetail(
        mapper: MAPPER,
        deprecatedDownloadDocumentRequestEntity: DeprecatedDownloadDocumentRequestEntity
    ): Single<MODEL> {
        return deprecatedCustomerCareRepository.downloadHDMDetail(deprecatedDownloadDocumentRequestEntity)
            .flatMap { saveAndMapDownloadFile(mapper, it) }
    }

    /**
     * This reads a file saved earlier by one of the download methods, looked up by its filename.
     */
    fun <MODEL, MAPPER : Mapper<DownloadFileEntity, MODEL>> getDownloadFile(mapper: MAPPER,  filename: String): Single<MODEL> {
        return localDownloadFileRepository.getDownloadFile(filename).map { mapper.map(it) }
    }

    private fun <MODEL, MAPPER : Mapper<DownloadFileEntity, MODEL>> saveAndMapDownloadFile(
        mapper: MAPPER,
        entity: DownloadFileEntity
    ): Single<MODEL> {
        // mapper.map runs eagerly when this method is called, but the model is emitted only after
        // the save finishes. If the save fails, the error propagates and no model is emitted.
        return localDownloadFileRepository.saveDownloadFile(entity)
            .andThen(Single.just(mapper.map(entity)))
    }
}
