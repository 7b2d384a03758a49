/*
 * Shows and stores a logo image for this preference key, kept as Base64 text of a PNG in the
 * default shared preferences. On bind, the saved string is decoded into the row's icon; when it is
 * empty or cannot be decoded, Glide loads the round launcher icon with a circle crop into a 100 by
 * 100 SignatureLogoTarget. saveBitmap writes a new image and calls notifyChanged so the row is
 * bound again and shows it.
 */
package com.map.timestampcamera.custompreferences

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.preference.PreferenceManager
import android.util.AttributeSet
import android.util.Base64
import android.widget.ImageView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import app.stamp.core.glide.SignatureLogoTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.map.photostampcamerapro.R
import java.io.ByteArrayOutputStream

class SignatureLogoPreference : Preference {

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        val image = holder.itemView.findViewById(android.R.id.icon) as ImageView

        val encodedLogo = PreferenceManager.getDefaultSharedPreferences(context)
            .getString(key, "")!!

        var bitmap: Bitmap? = null
        // An empty string means no logo is saved; decodeByteArray returns null for bytes it cannot
        // decode, and then the default icon is used.
        if (!encodedLogo.equals("", ignoreCase = true)) {
            val decodedString = Base64.decode(encodedLogo, Base64.DEFAULT)
            bitmap = BitmapFactory.decodeByteArray(decodedString, 0, decodedString.size)
        }

        if (bitmap != null) {
            image.setImageBitmap(bitmap)
        } else {
            Glide.with(context)
                .asDrawable()
                .load(R.mipmap.ic_launcher_round)
                .apply(RequestOptions().circleCrop())
                .placeholder(R.mipmap.ic_launcher)
                .into(SignatureLogoTarget(this, 100, 100))
        }

    }

    fun saveBitmap(bitmap: Bitmap) {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect on the result.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
        val b = baos.toByteArray()
        //encode image to base64 so that it can be saved as a preference
        val imageEncoded = Base64.encodeToString(b, Base64.DEFAULT)
        val editor = PreferenceManager.getDefaultSharedPreferences(context).edit()
        editor.putString(key, imageEncoded)
        editor.apply()
        // Rebinds the row, so onBindViewHolder decodes and shows the image just saved.
        notifyChanged()
    }
}
