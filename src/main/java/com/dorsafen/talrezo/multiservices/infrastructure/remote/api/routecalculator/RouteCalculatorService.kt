/*
 * Declares one authenticated Retrofit POST that sends a RouteCalculatorApiRequest as the converted
 * body to calculate-routes and returns a list of RouteCalculatorApiResponse.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.remote.api.routecalculator

import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.Authentication
import com.dorsafen.commons.core.infrastructure.api.retrofit.interceptor.authentication.AuthenticationType
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.routecalculator.request.RouteCalculatorApiRequest
import com.dorsafen.talrezo.multiservices.infrastructure.remote.model.routecalculator.response.RouteCalculatorApiResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface RouteCalculatorService {

    @POST(CALCULATE_ROUTES)
    @Authentication(AuthenticationType.GENERIC)
    suspend fun calculate(
        @Body payload: RouteCalculatorApiRequest
    ): List<RouteCalculatorApiResponse>

    private companion object {
        // This relative path resolves against the base URL, and it is const because the @POST
        // annotation needs a compile-time constant.
        private const val CALCULATE_ROUTES = "calculate-routes"
    }
}
