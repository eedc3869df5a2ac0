/*
 * Declares a single Retrofit POST that sends a DeprecatedBenefitsListRequestRemoteEntity as the
 * converted body and returns the list wrapped in ApiPage; unlike the sibling services, it carries
 * no @Authentication annotation.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.api.benefits

import com.dorsafen.commons.core.infrastructure.api.retrofit.calladapter.ApiPage
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.request.DeprecatedBenefitsListRequestRemoteEntity
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.benefits.response.DeprecatedBenefitsListRemoteEntity
import retrofit2.http.Body
import retrofit2.http.POST

interface DeprecatedBenefitsService {

    /**
     * The three constants join to api/Benefit/BenefitList; only the first lacks a leading slash,
     * which keeps the joined path relative.
     */
    @POST("$BENEFITS_API_PATH$BENEFITS_BENEFIT_PATH$BENEFITS_BENEFIT_LIST_PATH")
    suspend fun getBenefitsList(
        @Body request: DeprecatedBenefitsListRequestRemoteEntity
    ): ApiPage<DeprecatedBenefitsListRemoteEntity>

    private companion object {
        private const val BENEFITS_API_PATH = "api"

        private const val BENEFITS_BENEFIT_PATH = "/Benefit"

        private const val BENEFITS_BENEFIT_LIST_PATH = "/BenefitList"
    }
}
