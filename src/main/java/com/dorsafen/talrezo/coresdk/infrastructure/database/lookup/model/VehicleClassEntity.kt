/*
 * Holds one vehicle class row: numeric id, title and optional description.
 */
package com.dorsafen.talrezo.coresdk.infrastructure.database.lookup.model

data class VehicleClassEntity(
  var id: Int,
  val title: String,
  val description: String?
)
