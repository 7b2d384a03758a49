/*
 * Opens the editor that matches the layout's stamp type: a time format list for type 1, a
 * signature text editor for type 2 and a location editor for type 3, while any other type does
 * nothing. For time formats it merges a no-date entry, the saved custom formats, the built-in
 * patterns as labels and a final builder entry into one ordered list without duplicates, then
 * preselects the stored format. Each dialog reports its result through a method reference on the
 * same layout, and the wrapper class runs the function from a coroutine.
 */
package app.stamps

import app.stamps.LocationEditDialog as StampLocationDialog


import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

import app.settings.DateFormatter as TimeStampFormat
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.map.timestampcamera.R
import com.map.timestampcamera.customview.StampLayout
import kotlinx.coroutines.flow.first

suspend fun StampLayout.StampTimeFormatPicker() {
    // 1: time format, 2: signature text, 3: location text
    when (stampType) {
        1 -> {
            // mutableSetOf keeps insertion order, so the no-date entry comes first and custom
            // formats come before built-ins, and a label that is already present is not added
            // again.
            val customFormats = mutableSetOf<String>().apply {
                add(context.getString(R.string.no_date))

                stampSettingVM.locationRepository.getCustomTimeFormats().let {
                    // An empty stored string means no custom formats and skips parsing. Otherwise
                    // it is a JSON array of patterns, so ["dd-MM"] adds one label.
                    if (it.isNotEmpty()) {
                        // The TypeToken carries the generic list type so Gson can build a list of
                        // strings. Malformed JSON makes fromJson throw and ends the picker.
                        val type = object : TypeToken<List<String>?>() {}.type
                        Gson().fromJson<ArrayList<String>>(it, type).forEach { item ->
                            add(TimeStampFormat.toLabel(item))
                        }
                    }
                }
            }

            // The patterns are grouped by date layout, and each date-only pattern is followed by
            // 24-hour, 12-hour and 12-hour-with-seconds variants. The "yyyyMMdd" pattern has no
            // time variants.
            val inbuiltFormats = mutableSetOf<String>().apply {
                add("MMM dd,yyyy hh:mm:ss a")
                add("dd/MM/yy")
                add("dd/MM/yy HH:mm")
                add("dd/MM/yy hh:mm a")
                add("dd/MM/yy hh:mm:ss a")

                add("dd/MM/yyyy")
                add("dd/MM/yyyy HH:mm")
                add("dd/MM/yyyy hh:mm a")
                add("dd/MM/yyyy hh:mm:ss a")

                add("MM/dd/yy")
                add("MM/dd/yy HH:mm")
                add("MM/dd/yy hh:mm a")
                add("MM/dd/yy hh:mm:ss a")

                add("MM/dd/yyyy")
                add("MM/dd/yyyy HH:mm")
                add("MM/dd/yyyy hh:mm a")
                add("MM/dd/yyyy hh:mm:ss a")

                add("yyyy/MM/dd")
                add("yyyy/MM/dd HH:mm")
                add("yyyy/MM/dd hh:mm a")
                add("yyyy/MM/dd hh:mm:ss a")

                add("yyyyMMdd")

                add("dd.MM.yy")
                add("dd.MM.yy HH:mm")
                add("dd.MM.yy hh:mm a")
                add("dd.MM.yy hh:mm:ss a")

                add("dd.MM.yyyy")
                add("dd.MM.yyyy HH:mm")
                add("dd.MM.yyyy hh:mm a")
                add("dd.MM.yyyy hh:mm:ss a")

                add("MM.dd.yy")
                add("MM.dd.yy HH:mm")
                add("MM.dd.yy hh:mm a")
                add("MM.dd.yy hh:mm:ss a")

                add("MM.dd.yyyy")
                add("MM.dd.yyyy HH:mm")
                add("MM.dd.yyyy hh:mm a")
                add("MM.dd.yyyy hh:mm:ss a")

                add("dd/MMM/yyyy")
                add("dd/MMM/yyyy HH:mm")
                add("dd/MMM/yyyy hh:mm a")
                add("dd/MMM/yyyy hh:mm:ss a")

                add("dd MMM, yyyy")
                add("dd MMM, yyyy HH:mm")
                add("dd MMM, yyyy hh:mm a")
                add("dd MMM, yyyy hh:mm:ss a")

                add("dd MMMM, yyyy")
                add("dd MMMM, yyyy HH:mm")
                add("dd MMMM, yyyy hh:mm a")
                add("dd MMMM, yyyy hh:mm:ss a")

                add("MMM dd, yyyy")
                add("MMM dd, yyyy HH:mm")
                add("MMM dd, yyyy hh:mm a")
                add("MMM dd, yyyy hh:mm:ss a")

                add("MMMM dd, yyyy")
                add("MMMM dd, yyyy HH:mm")
                add("MMMM dd, yyyy hh:mm a")
                add("MMMM dd, yyyy hh:mm:ss a")

                add("EEE, dd MMM, yyyy")
                add("EEE, dd MMM, yyyy HH:mm")
                add("EEE, dd MMM, yyyy hh:mm a")
                add("EEE, dd MMM, yyyy hh:mm:ss a")

                add("EEEE, dd MMM, yyyy")
                add("EEEE, dd MMM, yyyy HH:mm")
                add("EEEE, dd MMM, yyyy hh:mm a")
                add("EEEE, dd MMM, yyyy hh:mm:ss a")

                add("EEE, dd MMMM, yyyy")
                add("EEE, dd MMMM, yyyy HH:mm")
                add("EEE, dd MMMM, yyyy hh:mm a")
                add("EEE, dd MMMM, yyyy hh:mm:ss a")

                add("EEEE, dd MMMM, yyyy")
                add("EEEE, dd MMMM, yyyy HH:mm")
                add("EEEE, dd MMMM, yyyy hh:mm a")
                add("EEEE, dd MMMM, yyyy hh:mm:ss a")
            }

            // Built-ins are turned into labels before merging, so a label equal to a custom one is
            // dropped and keeps the custom position.
            customFormats.addAll(inbuiltFormats.map { TimeStampFormat.toLabel(it) })
            // The last entry opens the custom format builder (StampFunctionReference kind 5).
            customFormats.add(context.getString(R.string.dim_size))

            // first() suspends until the format flow emits once and then stops collecting, which
            // is one reason this function must suspend.
            val currentFormat = stampSettingVM.locationRepository.timestampFormat().first()
            StampTextDialog(
                context, customFormats.toList(),
                currentFormat, this@StampTimeFormatPicker::onTimeStampFormatSelected
            ).show()
        }


        2 -> {
            // The null Int selects the constructor that takes the saved signature text. The edited
            // text goes to saveSignatureStampText.
            StampTextDialog(
                context, null as Int?, stampSettingVM.locationRepository.getSignatureText(),
                this@StampTimeFormatPicker::saveSignatureStampText
            ).show()
        }


        3 -> {
            // The location helper is cast to the container callback type. A non-null helper of
            // another type makes the cast throw ClassCastException.
            StampLocationDialog(
                context, this@StampTimeFormatPicker.locationRequestHelper as callbacks.ContainerEventCallback?,
                this@StampTimeFormatPicker::updateStampText
            ).show()
        }
    }
}

/** StampTimeFormatPicker in the form StampClickListener launches it: the panel and a result holder, then an unused continuation. */
class StampTimeFormatPicker(private val stampLayout: StampLayout, private val result: kotlin.jvm.internal.Ref.ObjectRef<*>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    /**
     * The result holder is stored but not read here, and the call goes straight to the extension
     * on the layout.
     */
    override suspend fun invoke(scope: CoroutineScope) = stampLayout.StampTimeFormatPicker()
}
