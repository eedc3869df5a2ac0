/*
 * Converts banner domain objects and lists to and from JSON text with an injected Gson, so Room
 * can store each one in a single text column. The methods come in matched pairs: a from- method
 * serializes, and the matching to- method reads the text back. For lists, an anonymous TypeToken
 * keeps the element type that erasure would otherwise lose.
 */
package com.dorsafen.talrezo.multiservices.infrastructure.database.converter

import androidx.room.TypeConverter
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity.BalancesBanner
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity.MarketingBanner
import com.dorsafen.talrezo.multiservices.domain.banners.model.LandingPageBannerEntity.PreventionBanner
import com.dorsafen.talrezo.multiservices.domain.banners.model.PriorityModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class BannersTypeConverter(private val gson: Gson) {
    @TypeConverter
    fun fromBalanceBannerEntity(reference: BalancesBanner?): String? {
        // A null banner stays a null column value rather than becoming the JSON text "null".
        if(reference == null) return null
        return gson.toJson(reference)
    }

    @TypeConverter
    fun toBalanceBannerEntity(reference: String?): BalancesBanner? {
        if(reference == null) return null
        return gson.fromJson(reference, BalancesBanner ::class.java)
    }

    @TypeConverter
    fun toListOfMarketingBanner(value: String?): List<MarketingBanner> {
        // The anonymous subclass captures List<MarketingBanner>, so Gson builds MarketingBanner
        // items instead of generic maps.
        val listType = object : TypeToken<List<MarketingBanner>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromListOfMarketingBanner(list: List<MarketingBanner>?): String {
        // A null list serializes to the text "null", so the result is never null.
        return gson.toJson(list)
    }

    @TypeConverter
    fun toListOfPreventionBanner(value: String?): List<PreventionBanner> {
        val listType = object : TypeToken<List<PreventionBanner>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromListOfPreventionBanner(list: List<PreventionBanner>?): String {
        return gson.toJson(list)
    }

    @TypeConverter
    fun toListOfPriorityModel(value: String?): List<PriorityModel> {
        val listType = object : TypeToken<List<PriorityModel>>() {}.type
        return gson.fromJson(value, listType)
    }

    @TypeConverter
    fun fromListOfPriorityModel(list: List<PriorityModel>?): String {
        return gson.toJson(list)
    }
}
