/*
 * Applies stamps to images and saves them. saveAll builds one stamp list from preferences and
 * reuses it for every URI. applyStamps fills per-image text into stamps, and buildFileName formats
 * an image's time with the stored pattern. Each image gets its own StampImageSaver, loaded on the
 * IO dispatcher before saving.
 */
package app.image

import android.net.Uri
import app.compat.UriFileUtils
import app.settings.StampPreferences
import app.settings.DateFormatter
import com.map.timestampcamera.ApplicationClass.AppContext
import com.map.timestampcamera.pojo.Image
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.SaveImageStatus
import com.map.timestampcamera.pojo.Stamp
import com.map.timestampcamera.pojo.StampBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

object ImageSaver {

    /**
     * 保存所有待保存图片。
     */
    suspend fun saveAll(images: ArrayList<Uri>): ArrayList<Uri> {
        val result = ArrayList<Uri>()
        val prefDatas = StampPreferences()
        val stampBaseList = ArrayList<StampBase>()
        // The timestamp stamp is built once with the call's current time, so every image in the
        // batch shares it.
        stampBaseList.add(prefDatas.buildTimestampStamp(System.currentTimeMillis()))
        val stamps = prefDatas.buildStamps()
        // The list from buildStamps must have at least two entries, both Stamp; fewer entries or
        // another type throws.
        stampBaseList.add(stamps[0] as Stamp)
        stampBaseList.add(stamps[1] as Stamp)
        stampBaseList.add(prefDatas.buildTextStamp())
        stampBaseList.add(prefDatas.buildLogoStamp())

        if (images.isEmpty()) return result

        for (uri in images) {
            val saver = StampImageSaver(stampBaseList)
            withContext(Dispatchers.IO) { saver.loadImage(uri) }
            val savedImage = saver.save(null)
            if (savedImage is SaveImageStatus.Success) {
                val pair = savedImage.uri
                pair?.let { result.add(it) }
                // 删除 Uri 对应的文件
                val file = UriFileUtils.getFile(AppContext.get(), uri)
                file?.delete()
            }
        }

        return result
    }

    /**
     * 对 Image 应用水印文字，返回更新后的 stamps 列表和最后读取到的位置文本。
     */
    suspend fun applyStamps(image: Image, stamps: List<StampBase>): Pair<List<StampBase>, LocationText?> {
        var locationText: LocationText? = null
        val updatedStamps = ArrayList<StampBase>()
        // Stamps are changed in place, so the caller's objects see the new text.
        for (s in stamps) {
            if (s.type == 1) {
                val stamp = s as Stamp
                val fn = buildFileName(image)
                stamp.text = fn
                updatedStamps.add(s)
            } else if (s.type == 3 || s.type == 5) {
                val stamp = s as Stamp
                // Each type 3 or 5 stamp overwrites locationText, so the pair returns the last one
                // seen, even if it is null.
                locationText = stamp.locationText
                // Type 3 and 5 stamps are kept only when a location text exists and both
                // coordinates are non-zero; for example, latitude 0.0 drops them from the result.
                if (locationText != null && image.latitude != 0.0 && image.longitude != 0.0) {
                    if (stamp.type == 3) {
                        val loc = locationText!!
                        loc.latitude = image.latitude
                        loc.longitude = image.longitude
                        stamp.text = loc.fetchAddress(AppContext.get(), image.latitude, image.longitude)
                        updatedStamps.add(s)
                    }
                    if (stamp.type == 5) {
                        val loc = locationText!!
                        loc.latitude = image.latitude
                        loc.longitude = image.longitude
                        stamp.text = loc.buildSecondaryText()
                        updatedStamps.add(s)
                    }
                }
            } else {
                updatedStamps.add(s)
            }
        }
        return Pair(updatedStamps, locationText)
    }

    suspend fun buildFileName(image: Image): String {
        val context = AppContext.get()
        // A date of 0 or less falls back to the current time.
        val ts = if (image.date > 0L) image.date else System.currentTimeMillis()
        // Only the first value the preference flow emits is read.
        val pattern = StampPreferences(context).timestampFormat()
            .first()
        return DateFormatter.formatDate(pattern, ts)
    }
}
