/*
 * Describes a file by name, with optional MIME type, bytes and error text, and defaults to the
 * NOT_DOWNLOADED state.
 */
package pt.raldalix.domain.repositories.common.download_file.models

data class DownloadFileEntity(
    val filename: String,
    val fileMimeType: String? = null,
    val binaryField: ByteArray? = null,
    val state: State = State.NOT_DOWNLOADED,
    val errorMessage: String? = null
) {
    enum class State {
        NOT_DOWNLOADED, DOWNLOADING, DOWNLOADED, ERROR
    }
}
