/*
 * Each method calls one endpoint of client.raldalixSplitBillApi, passes the response through
 * handleVVErrorSingleWithDefault, and maps the contract to a domain entity. The user and holder
 * deal lookups differ only in endpoint and share SplitBillDealMapper. The class keeps no state
 * beyond the client, so calls need no order.
 */
package pt.raldalix.vvmultiservices.impl.split_bill

import fv.SplitBillDealMapper
import fv.SplitBillMobilityAddOnMapper
import hr.MultiServicesClient
import kr.SplitBillRequestContract
import oq.SplitBillRepository
import pg.Completable
import pg.Single
import pq.SplitBillDeal
import pq.SplitBillMobilityAddOn
import pq.SplitBillRequest
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault

class SplitBillRepositoryImpl(private val client: MultiServicesClient) : SplitBillRepository {

    override fun splitBillGetUserDealDetail(tagNumber: String): Single<SplitBillDeal> =
        client.raldalixSplitBillApi.getUserDealDetail(tagNumber)
            .handleVVErrorSingleWithDefault()
            .map { SplitBillDealMapper.convertContractToEntity(it) }

    override fun splitBillGetMobilityAddOnInfo(): Single<SplitBillMobilityAddOn> =
        client.raldalixSplitBillApi.getMobilityAddOnInfo()
            .handleVVErrorSingleWithDefault()
            .map { SplitBillMobilityAddOnMapper.convertContractToEntity(it) }

    override fun splitBillGetHolderDealDetail(tagNumber: String): Single<SplitBillDeal> =
        client.raldalixSplitBillApi.getHolderDealDetail(tagNumber)
            .handleVVErrorSingleWithDefault()
            .map { SplitBillDealMapper.convertContractToEntity(it) }

    /**
     * The domain tagNumber is sent as cardTagNumber. The response goes through the same error
     * handling, and ignoreElement then drops its value, so callers see only completion or error.
     */
    override fun submitSplitBillRequest(request: SplitBillRequest): Completable =
        client.raldalixSplitBillApi
            .submitSplitBill(
                SplitBillRequestContract(
                    contractNumber = request.contractNumber,
                    cardTagNumber = request.tagNumber
                )
            )
            .handleVVErrorSingleWithDefault()
            .ignoreElement()
}
