/*
 * Holds the setup of an autocomplete search screen, meaning its title, display options and
 * prepared list of result models, and turns raw items or existing models into flat or grouped
 * model lists. A subclass builds its list once, at construction, and answers each query through
 * getVVAutocompleteSearchModelList, where it can filter that stored list and regroup the matches
 * with rebuildModelList. Grouped lists put a GROUP_ITEM label model before the mapped items of
 * each group.
 */
package pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.data

import android.os.Parcelable

import io.reactivex.Single

import mapping.ModelMapper

import pt.talrezo.library.ui.enums.VVColor
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchItemType
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchListener
import pt.raldalix.vvmultiservices.ui.common.fragment.vv_autocomplete_search.models.VVAutocompleteSearchModel

/**
 * The stored model list is fixed at construction, and the open properties let a subclass override
 * limit, colour and the other display settings.
 */
abstract class VVAutocompleteSearchData<T : VVAutocompleteSearchListener>(val title: String,
                                                                          open val isGrouped: Boolean = false,
                                                                          open val subtitle: String? = null,
                                                                          val vvAutocompleteSearchModelList: List<VVAutocompleteSearchModel<T>>,
                                                                          open val limit: Int,
                                                                          open val toolbarColor: VVColor.Toolbar,
                                                                          open val footer: String? = null,
                                                                          open val isDismissible: Boolean = false,
                                                                          private val allowEmpty: Boolean = false) : Parcelable {

    companion object {

        /**
         * Grouping happens only when isGrouped is true and both groupKeySelector and
         * groupedLabelValue are given; otherwise each item is mapped in input order, and an empty
         * input gives an empty list.
         */
        fun <T : VVAutocompleteSearchListener> buildModelList(
                list: List<T>,
                mapper: ModelMapper<T>,
                isGrouped: Boolean = false,
                groupKeySelector: ((data: T) -> String?)? = null,
                groupedLabelValue: T? = null
        ): List<VVAutocompleteSearchModel<T>> {
            val modelList = arrayListOf<VVAutocompleteSearchModel<T>>()

            if (isGrouped && groupKeySelector != null && groupedLabelValue != null) {
                // mutableMapOf keeps insertion order, so groups come out in the order their keys
                // first appear, not sorted: keys A, B, A for items 1, 2, 3 give [label A, item 1,
                // item 3, label B, item 2]. Items whose key is null share one group.
                val groupMap = mutableMapOf<String?, MutableList<T>>()
                list.forEach {
                    val groupLabelKey = groupKeySelector(it)

                    val groupList = groupMap.getOrPut(groupLabelKey) { mutableListOf() }
                    groupList.add(it)
                }

                groupMap.forEach {
                    // Every label is a GROUP_ITEM model whose text is the key and whose data is
                    // the same groupedLabelValue instance.
                    val groupLabel = VVAutocompleteSearchModel(it.key.toString(), null, groupedLabelValue, VVAutocompleteSearchItemType.GROUP_ITEM)
                    modelList.add(groupLabel)
                    it.value.forEach { data ->
                        val model = mapper.map(data)
                        modelList.add(model)
                    }
                }
            } else {
                list.forEach {
                    val model = mapper.map(it)
                    modelList.add(model)
                }
            }

            return modelList
        }
    }

    // Maps the data of already built models again, optionally inserting a group label before each group
    fun rebuildModelList(
            list: List<VVAutocompleteSearchModel<T>>,
            mapper: ModelMapper<T>,
            isGrouped: Boolean,
            groupKeySelector: ((model: VVAutocompleteSearchModel<T>) -> String?),
            groupedLabelValue: T
    ): List<VVAutocompleteSearchModel<T>> {
        val modelList = arrayListOf<VVAutocompleteSearchModel<T>>()

        // Here the selector and label value are non-null, so isGrouped alone decides, and each
        // output item is what the mapper returns for the input model's data.
        if (isGrouped) {
            val groupMap = mutableMapOf<String?, MutableList<VVAutocompleteSearchModel<T>>>()
            list.forEach {
                val groupLabelKey = groupKeySelector(it)

                val groupList = groupMap.getOrPut(groupLabelKey) { mutableListOf() }
                groupList.add(it)
            }

            groupMap.forEach {
                val groupLabel = VVAutocompleteSearchModel(it.key.toString(), null, groupedLabelValue, VVAutocompleteSearchItemType.GROUP_ITEM)
                modelList.add(groupLabel)
                it.value.forEach { model -> modelList.add(mapper.map(model.data)) }
            }
        } else {
            list.forEach {
                val model = mapper.map(it.data)
                modelList.add(model)
            }
        }

        return modelList
    }

    /**
     * Implementations decide how query filters the stored list, and the result arrives as an
     * RxJava Single.
     */
    abstract fun getVVAutocompleteSearchModelList(query: String): Single<List<VVAutocompleteSearchModel<T>>>
}
