/*
 * Gson-mapped, Java-serializable response holding the latest release id from the versioning API.
 */
package versioning.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VersioningApiResponse(
    @SerializedName("latestReleaseId")
    val latestReleaseId: String) : Serializable
