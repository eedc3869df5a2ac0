package com.dorsafen.talrezo.parkingsdk

import com.dorsafen.talrezo.parkingsdk.domain.exception.GenericSnackBarErrorException
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.model.OffStreetParkType
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetAllOffStreetParksUseCase
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetOffStreetParkByIdUseCase
import com.dorsafen.talrezo.parkingsdk.domain.streetparking.usecase.GetOffStreetServiceByIdUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StreetParkingTest {
    private val graph = ParkingGraph().apply { signIn() }
    private val repository = graph.streetParkingRepository

    @After
    fun close() = graph.close()

    @Test
    fun listsOffStreetParksAndReadsAParkAndItsService() = runBlocking {
        val all = GetAllOffStreetParksUseCase(repository, graph.io).execute().first()
        assertEquals(listOf("Colombo P1", "Baixa Parking", "Oriente Park and Ride"), all.items.map { it.name })
        val identified = GetAllOffStreetParksUseCase(repository, graph.io).execute(type = OffStreetParkType.IDENTIFIER).first()
        assertEquals(listOf(201L, 202L), identified.items.map { it.id })

        val park = GetOffStreetParkByIdUseCase(repository, graph.io).execute(201).first()
        assertEquals(1200, park.totalSpaces)
        assertEquals(listOf("Car wash"), park.services!!.map { it.name })

        val service = GetOffStreetServiceByIdUseCase(repository, graph.io).execute(park.services!!.single().id).first()
        assertEquals("Hand wash while you shop.", service.description)
        assertEquals(listOf("PHONE"), service.contacts!!.map { it.type })
    }

    @Test
    fun anUnknownOffStreetParkIsNotFound() {
        assertThrows(GenericSnackBarErrorException::class.java) {
            runBlocking { GetOffStreetParkByIdUseCase(repository, graph.io).execute(999).first() }
        }
    }
}
