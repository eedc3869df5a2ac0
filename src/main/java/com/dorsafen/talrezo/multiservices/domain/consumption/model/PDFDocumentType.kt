/*
 * Kinds of PDF document: an extract or an extract's detail.
 */
package com.dorsafen.talrezo.multiservices.domain.consumption.model

import java.io.Serializable

enum class PDFDocumentType: Serializable {
    EXTRACT,
    EXTRACT_DETAIL
}
