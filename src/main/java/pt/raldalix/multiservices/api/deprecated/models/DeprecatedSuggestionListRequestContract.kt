/*
 * Gson request body that describes a suggestion query through filters, paging, image width and
 * device location. Each property is written under the PascalCase key in its @SerializedName. Every
 * property defaults to null, and Gson's default settings leave null properties out of the output.
 * A caller that sets only pageNumber = 2 therefore sends {"PageNumber":2}.
 */
package pt.raldalix.multiservices.api.deprecated.models

import com.google.gson.annotations.SerializedName
import models.DeviceLocation

data class DeprecatedSuggestionListRequestContract(

	@SerializedName("Segments")
	val segments: List<Int>? = null,

	@SerializedName("Tags")
	val tags: List<Int>? = null,

	@SerializedName("SuggestionId")
	val suggestionId: Int? = null,

	@SerializedName("ImageWidth")
	val imageWidth: Int? = null,

	@SerializedName("FreeText")
	val freeText: List<String>? = null,

	@SerializedName("SuggestionTypes")
	val suggestionTypes: List<SuggestionTypes>? = null,

	@SerializedName("ResumeOnly")
	val resumeOnly: Boolean? = null,

	@SerializedName("PageNumber")
	val pageNumber: Int? = null,

	@SerializedName("PageSize")
	val pageSize: Int? = null,

	@SerializedName("ApiVersion")
	val apiVersion: String? = null,

	@SerializedName("DeviceLocation")
	val deviceLocation: DeviceLocation? = null
) {
	/**
	 * Each constant is written as its annotation text inside the SuggestionTypes array. For
	 * example, listOf(Article, Top) goes out as ["Article","Top"].
	 */
	enum class SuggestionTypes(val value: String) {
		@SerializedName("All")
		All("All"),

		@SerializedName("Article")
		Article("Article"),

		@SerializedName("Gallery")
		Gallery("Gallery"),

		@SerializedName("Roadmap")
		Roadmap("Roadmap"),

		@SerializedName("Top")
		Top("Top")
	}
}
