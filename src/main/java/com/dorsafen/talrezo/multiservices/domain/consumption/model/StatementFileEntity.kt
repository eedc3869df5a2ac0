/*
 * File name, MIME type and data as a String; all three default to null.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable

data class StatementFileEntity(
    val fileName: String? = null,
    val fileMimeType: String? = null,
    val fileData: String? = null,
): Serializable
