/*
 * Implements ConsentsRepository on top of the client's raldalixRGPDApi. Saving turns each request
 * item into a DeprecatedMobileResponseAgreementContract, wraps the list in one
 * AgreementResponseContract and posts it. Reading fetches the stored consents and turns them into
 * a ConsentsResult. Each method passes the API call through handleVVErrorSingleWithDefault before
 * its own steps.
 */
package pt.raldalix.vvmultiservices.impl.gdpr

import apiclient.MultiServicesClient
import agreementcontract.AgreementResponseContract
import consentsconverter.ConsentConverter
import consentsdomain.ConsentsRepository
import consentsmodel.ConsentsRequest
import consentsmodel.ConsentsResult
import pg.a_2
import pg.v_2
import pt.raldalix.multiservices.api.deprecated.models.DeprecatedMobileResponseAgreementContract
import pt.raldalix.vvmultiservices.deprecated.impl.common.error.handleVVErrorSingleWithDefault

internal class ConsentsRepositoryImpl(private val client: MultiServicesClient) : ConsentsRepository {

    override fun saveAppConsents(requestEntity: ConsentsRequest): a_2 {
        val raldalixRgpdApi = client.raldalixRGPDApi

        // Both enum names are resolved with valueOf, which throws IllegalArgumentException for any
        // name that is not a constant. This happens while the list is being mapped, so if any
        // single item fails, no request is posted. The order of the list follows
        // requestEntity.items.
        val mobileResponseAgreementContractList =
            requestEntity.items.map { item ->
                DeprecatedMobileResponseAgreementContract(
                    legalId = DeprecatedMobileResponseAgreementContract.LegalId.valueOf(item.legalId ?: ""),
                    response = DeprecatedMobileResponseAgreementContract.UserResponse.valueOf(item.response.value)
                )
            }

        // The whole batch of answers goes out in one contract and one post call, not one call per
        // item.
        val agreementResponseContract = AgreementResponseContract(mobileResponseAgreementContractList)

        // Sends the answers and completes once the call has gone through; errors are passed on
        return raldalixRgpdApi.postConsents(agreementResponseContract)
            .handleVVErrorSingleWithDefault()
            .q()
            .p { throwable ->
                a_2.j(throwable)
            }
    }

    /**
     * Each call builds a new request from the client's raldalixRGPDApi and converts the answer with
     * ConsentConverter.
     */
    override fun getAppConsents(): v_2<ConsentsResult> {
        val raldalixRgpdApi = client.raldalixRGPDApi

        return raldalixRgpdApi.consents
            .handleVVErrorSingleWithDefault()
            .s { ConsentConverter.convert(it) }
    }
}
