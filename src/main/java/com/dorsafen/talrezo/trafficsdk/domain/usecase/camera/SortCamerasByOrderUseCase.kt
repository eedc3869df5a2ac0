/*
 * Moves one favorite camera to a new position in a copied list, then renumbers every entry's order
 * to match its index.
 */
package com.dorsafen.talrezo.trafficsdk.domain.usecase.camera

import com.dorsafen.talrezo.preferencessdk.domain.systemcontexts.model.traffic.favorites.TrafficFavoriteModel
import javax.inject.Inject

class SortCamerasByOrderUseCase @Inject constructor() {

    fun execute(
        cameras: List<TrafficFavoriteModel>,
        fromIndex: Int,
        toIndex: Int
    ): List<TrafficFavoriteModel> {
        return cameras
            .toMutableList()
            .apply {
                // removeAt runs first, so toIndex refers to the shortened list: [A,B,C] with
                // fromIndex 0 and toIndex 2 becomes [B,C,A] with orders 0,1,2.
                add(toIndex, removeAt(fromIndex))
            }
            .mapIndexed { index, trafficCamera -> trafficCamera.copy(order = index) }
    }
}
