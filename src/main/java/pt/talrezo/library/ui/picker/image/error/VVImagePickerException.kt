/*
 * An Exception whose message is empty when none is given.
 */
package pt.talrezo.library.ui.picker.image.error

class VVImagePickerException(
    message: String = ""
) : Exception(message)
