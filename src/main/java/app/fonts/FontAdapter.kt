package app.fonts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.map.photostampcamerapro.R
import com.map.timestampcamera.activities.AddFontFormatActivity
import com.map.timestampcamera.pojo.Font

/**
 * The font list of AddFontFormatActivity: each font's name in its own typeface with its selected
 * state. A null entry is the load-more row at the end: once it is shown, the next page is asked for.
 */
class FontAdapter(
    private val itemListener: FontItemListener,
    private val loadMoreListener: AddFontFormatActivity.LoadMoreListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null entry is the load-more row, and both getItemViewType and onBindViewHolder treat null
     * that way.
     */
    val fonts: MutableList<Font?> = arrayListOf()

    /** True from a page request until the activity has added that page, so each page is asked once. */
    var isLoading = false

    override fun getItemCount() = fonts.size

    override fun getItemViewType(position: Int) =
        if (fonts[position] == null) TYPE_LOAD_MORE else TYPE_FONT

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_LOAD_MORE) {
            LoadMoreHolder(inflater.inflate(R.layout.item_font_load_more, parent, false))
        } else {
            FontHolder(inflater.inflate(R.layout.item_font, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val font = fonts[position]
        if (font == null) {
            // Without this guard, repeated binds of the same row would ask for the same page
            // again. The activity must clear isLoading.
            if (!isLoading) {
                isLoading = true
                loadMoreListener.onLoadMore()
            }
            return
        }
        // Any non-null entry got TYPE_FONT, so its holder is a FontHolder.
        holder as FontHolder
        holder.name.text = font.name
        holder.name.typeface = font.typeface
        holder.check.isChecked = font.isSelected
        holder.check.setOnClickListener {
            // The position is read at click time, not at bind, so it follows inserts. It can be
            // NO_POSITION (-1) during a pending change.
            itemListener.toggleFontSelection(it, holder.adapterPosition)
        }
    }

    class FontHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.tv_font_name)
        val check: CheckBox = view.findViewById(R.id.cb_font)
    }

    class LoadMoreHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        const val TYPE_FONT = 0
        const val TYPE_LOAD_MORE = 1
    }
}
