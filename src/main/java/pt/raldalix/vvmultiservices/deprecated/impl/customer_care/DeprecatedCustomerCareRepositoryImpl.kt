/*
 * Implements the deprecated customer care repository by forwarding each call to the client's
 * deprecatedCustomerCare API. Every method follows one chain: a mapper turns the request entity
 * into a contract where a request is needed, the client is called, the result goes through
 * handleVVErrorSingle, and the lambda given to s turns the response contract into domain entities.
 * Missing list data becomes an empty list, not null.
 */
package pt.raldalix.vvmultiservices.deprecated.impl.customer_care

import api.MultiServicesClient
import contracts.DeprecatedMessageRequestContract
import downloads.DownloadFileMapper
import entities.DeprecatedDownloadDocumentRequestEntity
import entities.DeprecatedMessageListEntity
import entities.DeprecatedMessageListRequestEntity
import entities.DeprecatedServiceOrderStatusEntity
import entities.DeprecatedServiceOrderTypeEntity
import entities.DeprecatedServiceOrderViewEntity
import mappers.DeprecatedDownloadDocumentRequestMapper
import mappers.DeprecatedMessageListRequestMapper
import mappers.DeprecatedServiceOrderStatusMapper
import mappers.DeprecatedServiceOrderTypeMapper
import mappers.DeprecatedServiceOrderViewMapper
import pg.v_2
import pt.raldalix.domain.repositories.common.download_file.models.DownloadFileEntity
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingle
import repositories.DeprecatedCustomerCareRepository

/**
 * Holds no state besides the client, so each call builds its own independent chain.
 */
class DeprecatedCustomerCareRepositoryImpl(
    private val client: MultiServicesClient
): DeprecatedCustomerCareRepository {

    /**
     * Both download methods share the same request mapper and DownloadFileMapper and differ only
     * in the client endpoint they call.
     */
    override fun downloadHDMDetail(deprecatedDownloadDocumentRequestEntity: DeprecatedDownloadDocumentRequestEntity): v_2<DownloadFileEntity> =
        client.deprecatedCustomerCare.downloadHDMDetail(DeprecatedDownloadDocumentRequestMapper.convertEntityToContract(deprecatedDownloadDocumentRequestEntity))
            .handleVVErrorSingle()
            .s { DownloadFileMapper.convertContractToEntity(it) }

    override fun downloadDocument(deprecatedDownloadDocumentRequestEntity: DeprecatedDownloadDocumentRequestEntity): v_2<DownloadFileEntity> =
        client.deprecatedCustomerCare.downloadDocument(DeprecatedDownloadDocumentRequestMapper.convertEntityToContract(deprecatedDownloadDocumentRequestEntity))
            .handleVVErrorSingle()
            .s { DownloadFileMapper.convertContractToEntity(it) }

    override fun getMessages(deprecatedMessageListRequestEntity: DeprecatedMessageListRequestEntity): v_2<DeprecatedMessageListEntity> {
        return client.deprecatedCustomerCare.getMessages(DeprecatedMessageListRequestMapper.convertEntityToContract(deprecatedMessageListRequestEntity))
            .handleVVErrorSingle()
            .s {
                // A null data list gives an empty messageList and a null totalRecords gives 0, so
                // a response with neither yields an empty list with totalPageNumber 0.
                DeprecatedMessageListEntity(
                    messageList = it.data?.map { DeprecatedServiceOrderViewMapper.convertContractToEntity(it) } ?: emptyList(),
                    totalPageNumber = it.totalRecords ?: 0,
                )
            }
    }

    override fun getMessage(
        pageSize: Int,
        pageNumber: Int
    ): v_2<DeprecatedServiceOrderViewEntity> {
        // The contract is built positionally with pageNumber first, then pageSize, the reverse of
        // this method's parameter order.
        return client.deprecatedCustomerCare.getMessage(DeprecatedMessageRequestContract(pageNumber,pageSize))
            .handleVVErrorSingle()
            .s{
                // The non-null assertion means a response whose data is null throws
                // NullPointerException inside this lambda instead of producing an entity.
                DeprecatedServiceOrderViewMapper.convertContractToEntity(it.data!!)
            }
    }

    /**
     * Each contract item is mapped one at a time, and absent data yields an empty list; the status
     * list below works the same way.
     */
    override fun getDeprecatedServiceOrderTypeList(): v_2<List<DeprecatedServiceOrderTypeEntity>> {
        return client.deprecatedCustomerCare.getServiceOrderTypeList()
            .handleVVErrorSingle()
            .s{ list -> list.data?.map { DeprecatedServiceOrderTypeMapper.convertContractToEntity(it) } ?: emptyList() }
    }

    override fun getDeprecatedServiceOrderStatusList(): v_2<List<DeprecatedServiceOrderStatusEntity>> {
        return client.deprecatedCustomerCare.getServiceOrderStatusList()
            .handleVVErrorSingle()
            .s { list -> list.data?.map { DeprecatedServiceOrderStatusMapper.convertContractToEntity(it) } ?: emptyList() }
    }
}
