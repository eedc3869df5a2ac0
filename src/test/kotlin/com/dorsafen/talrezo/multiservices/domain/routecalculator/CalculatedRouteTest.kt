package com.dorsafen.talrezo.multiservices.domain.routecalculator

import com.dorsafen.talrezo.authenticationsdk.AuthenticationSdkGraph
import com.dorsafen.talrezo.authenticationsdk.whileMainLooperTurns
import com.dorsafen.talrezo.echargingsdk.domain.linkbeyond.model.geo.Coordinates
import com.dorsafen.talrezo.multiservices.domain.routecalculator.usecase.GetCalculatedRouteUseCase
import com.dorsafen.talrezo.multiservices.infrastructure.common.ConvergenceNetworkThrowableMapper
import com.dorsafen.talrezo.multiservices.infrastructure.mapper.routecalculator.RouteCalculatorMapper
import com.dorsafen.talrezo.multiservices.infrastructure.remote.provider.routecalculator.RouteCalculatorRemoteProvider
import com.dorsafen.talrezo.multiservices.infrastructure.repository.routecalculator.RouteCalculatorRepository
import kotlinx.coroutines.flow.first
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import retrofit2.create
import stubserver.StubServer

/**
 * A route calculated from the use case down to the local server. No module provides the route calculator's
 * service, so it is made here as the app makes its other convergence services, on the convergence Retrofit.
 */
@RunWith(RobolectricTestRunner::class)
class CalculatedRouteTest {
    private val server = StubServer.start(0)
    private val authentication = AuthenticationSdkGraph(server)
    private val calculateRoute = GetCalculatedRouteUseCase(
        RouteCalculatorRepository(
            RouteCalculatorRemoteProvider(
                ConvergenceNetworkThrowableMapper(authentication.gson), authentication.retrofit("convergence/").create(), RouteCalculatorMapper()
            )
        )
    )

    init {
        authentication.signIn()
    }

    @After
    fun stop() = server.stop()

    @Test
    fun `a route along its waypoints has its distance, time and the vehicle class's toll`() {
        val waypoints = listOf(Coordinates(38.7223, -9.1393), Coordinates(38.7678, -9.099), Coordinates(41.1579, -8.6291))

        val route = whileMainLooperTurns { calculateRoute.execute(vehicleClass = 2, waypoints = waypoints).first() }.single()

        assertEquals(listOf(274915L, 10996L), listOf(route.totalDistance, route.totalTime))
        assertEquals(32.99, route.totalTollPrice!!, 0.0)
        assertEquals(listOf(waypoints.first(), waypoints.last()), listOf(route.startPoint, route.endPoint))
    }
}
