/*
 * A VAST tracker that also carries a viewable playtime in milliseconds and a viewable percentage,
 * which Gson reads as playtime_ms and percent_viewable. The Builder takes the content and both
 * numbers, and by default builds a non-repeatable TRACKING_URL tracker. Its setters return the
 * builder so calls can be chained.
 */
package com.mopub.mobileads

import com.google.gson.annotations.SerializedName

open class VideoViewabilityTracker(
        @field:SerializedName("playtime_ms")
        @get:JvmName("getViewablePlaytimeMS")
        val viewablePlaytimeMS: Int,
        @field:SerializedName("percent_viewable")
        @get:JvmName("getPercentViewable")
        val percentViewable: Int,
        content: String,
        messageType: VastTracker.MessageType,
        isRepeatable: Boolean
): VastTracker(content, messageType, isRepeatable) {
    /**
     * As a data class, builders with the same content and numbers are equal; the private flags
     * below are not part of equals.
     */
    data class Builder(
            private val content: String,
            val viewablePlaytimeMS: Int,
            val percentViewable: Int) {
        private var isRepeatable = false
        private var messageType = VastTracker.MessageType.TRACKING_URL

        fun isRepeatable(isRepeatable: Boolean) = apply { this.isRepeatable = isRepeatable }
        fun messageType(messageType: VastTracker.MessageType) = apply { this.messageType = messageType }
        fun build() = VideoViewabilityTracker(
                viewablePlaytimeMS, percentViewable,
                content, messageType, isRepeatable)
    }

    companion object {
        private const val serialVersionUID = 1L
    }
}
