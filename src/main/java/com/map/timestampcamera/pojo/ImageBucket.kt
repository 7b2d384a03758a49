package com.map.timestampcamera.pojo

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

/**
 * A gallery album: the MediaStore bucket id and name, with the Uri of an image of it as cover.
 * Two buckets with the same id are equal, so the album list keeps one entry per bucket.
 */
class ImageBucket(val bucketId: Long, val name: String, val coverUri: Uri?) : Parcelable {

    override fun equals(other: Any?): Boolean = other is ImageBucket && other.bucketId == bucketId

    /**
     * The hash follows bucketId alone so hashed sets agree with the id-only equals.
     */
    override fun hashCode(): Int = bucketId.hashCode()

    override fun toString(): String = "ImageBucket(bucketId=$bucketId, name=$name)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(bucketId)
        dest.writeString(name)
        // A null cover is written and comes back as null. Order: id, name, cover.
        Uri.writeToParcel(dest, coverUri)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageBucket> = object : Parcelable.Creator<ImageBucket> {
            override fun createFromParcel(source: Parcel): ImageBucket =
                ImageBucket(source.readLong(), source.readString().orEmpty(), Uri.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<ImageBucket?> = arrayOfNulls(size)
        }
    }
}
