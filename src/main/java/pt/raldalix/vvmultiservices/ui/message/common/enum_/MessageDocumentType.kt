/*
 * Lists two message document kinds, DOCUMENT and HDM, with an empty companion object.
 */
package pt.raldalix.vvmultiservices.ui.message.common.enum_

enum class MessageDocumentType {
    DOCUMENT,
    HDM;

    companion object
}
