package com.map.timestampcamera.pojo

import android.graphics.Bitmap
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import app.gallery.ItemCountProvider

/**
 * A photo or video of the MediaStore: its row id, album, name, Uri, date in milliseconds and the
 * location read from its EXIF (0.0 when unknown). In the gallery grid it is view type 1. Two
 * images with the same id are equal, whatever their selection or location state.
 */
data class Image(
    val id: Long,
    val bucketId: Long,
    val displayName: String,
    val bucketName: String,
    val uri: Uri,
    val date: Long,
    val isVideo: Boolean,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
) : ItemCountProvider, Parcelable {

    var isSelected: Boolean = false

    /** Place in the gallery list, set when the image is shown. */
    var position: Int = 0

    /** The decoded photo while it is being stamped; never parcelled. */
    var bitmap: Bitmap? = null

    /**
     * One grid cell per photo. A day header counts 0.
     */
    override fun getCount(): Int = 1

    /**
     * Only the id counts, so lists and sets find a photo whatever its selection, position, bitmap
     * or location.
     */
    override fun equals(other: Any?): Boolean = other is Image && other.id == id

    override fun hashCode(): Int = id.hashCode()

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel field for field. position and bitmap are not
     * written, so position is 0 after reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeLong(bucketId)
        dest.writeString(displayName)
        dest.writeString(bucketName)
        Uri.writeToParcel(dest, uri)
        dest.writeLong(date)
        // Booleans travel as ints: 1 for true, 0 for false.
        dest.writeInt(if (isVideo) 1 else 0)
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeInt(if (isSelected) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Image> = object : Parcelable.Creator<Image> {
            override fun createFromParcel(source: Parcel): Image {
                val image = Image(
                    source.readLong(),
                    source.readLong(),
                    source.readString().orEmpty(),
                    source.readString().orEmpty(),
                    Uri.CREATOR.createFromParcel(source),
                    source.readLong(),
                    source.readInt() != 0,
                    source.readDouble(),
                    source.readDouble()
                )
                // isSelected is read last, after the constructor, as it was written last.
                image.isSelected = source.readInt() != 0
                return image
            }

            override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
        }
    }
}
