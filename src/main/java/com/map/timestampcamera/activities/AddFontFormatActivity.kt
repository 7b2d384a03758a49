/*
 * Lets the user pick fonts from a string array of family names, showing the fonts the font store
 * already holds as selected and saving the picks when done. On creation the stored names fill
 * selectedFonts. Then loadFonts(true) requests those typefaces plus the first page of fifty names,
 * passing one shared handler for every request. Each later page is requested when the adapter
 * calls loadMoreListener, and each batch reaches the adapter only after its last request answers.
 * Toggling a row updates selectedFonts and the toolbar count, and the done action hands the set to
 * FontStore before going back.
 */
package com.map.timestampcamera.activities

import android.app.AlertDialog
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.ArraySet
import androidx.core.provider.FontsContractCompat.FontRequestCallback
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.fonts.FontAdapter
import app.fonts.FontItemListener
import app.fonts.FontItemTouchListener
import app.fonts.FontStore
import app.fonts.OkListener
import app.fonts.loadTypeface
import com.map.photostampcamerapro.R
import com.map.timestampcamera.databinding.ActivityAddFontFormatBinding
import com.map.timestampcamera.pojo.Font
import k9.AdHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AddFontFormatActivity : AppCompatActivity(),
    View.OnClickListener,
    FontItemListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }

    private lateinit var binding: ActivityAddFontFormatBinding
    private val pageSize = 50
    /**
     * Index in familyNames of the next name to request; it rises by one per request issued, not
     * per answer, so it marks where the next page starts.
     */
    private var loadedCount = 0
    private val familyNames = arrayListOf<String>()
    /**
     * Names currently chosen; it starts from the store's saved fonts and is what the done action
     * writes back. Page rows whose name is in it are left out, so a selected font is not listed
     * twice.
     */
    private val selectedFonts: ArraySet<String> = ArraySet()
    private val fontStoreLazy by lazy { FontStore() }
    private var fontAdapter: FontAdapter? = null
    private var adHelper: AdHelper? = null
    private var fontHandler: Handler? = null
    /**
     * Creates the handler thread on first use and returns the same handler afterwards, so every
     * font request of the activity shares one thread.
     */
    fun getFontHandler(): Handler {
        if (fontHandler == null) {
            fontHandler = HandlerThread("fonts").run {
                start()
                Handler(looper!!)
            }
        }
        return fontHandler!!
    }

    override fun onClick(view: View) {
        when (view.id) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddFontFormatBinding.inflate(layoutInflater)
        setContentView(binding.root)
        adHelper = AdHelper(this)
        adHelper!!.loadBanner(binding.llBottomBanner)
        lifecycleScope.launch(Dispatchers.Main) {
            val fontStore = fontStoreLazy
            // Filled before the title is set, so the toolbar shows the stored count; three saved
            // fonts give the font_selected title with 3.
            selectedFonts.addAll(fontStore.getAllFonts())
            if (selectedFonts.isEmpty()) {
                binding.toolbar.setTitle(R.string.add_font_format)
            } else {
                binding.toolbar.title = getString(R.string.font_selected, selectedFonts.size)
            }
            setSupportActionBar(binding.toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.show()
            // Must be filled before loadFonts(true), since the page bounds are computed from its
            // size.
            familyNames.addAll(resources.getStringArray(R.array.family_names).toList())
            binding.rvFonts.layoutManager = LinearLayoutManager(this@AddFontFormatActivity)
            // loadMoreListener is a property initialized at construction, so it is already set
            // here even though it is declared further down.
            fontAdapter = FontAdapter(
                this@AddFontFormatActivity,
                loadMoreListener = loadMoreListener
            )
            binding.rvFonts.adapter = fontAdapter
            loadFonts(true)
            binding.rvFonts.addOnItemTouchListener(
                FontItemTouchListener(
                    this@AddFontFormatActivity, binding.rvFonts, this@AddFontFormatActivity
                )
            )
        }
    }

    /**
     * isAll is true only for the first call. It also requests the selected fonts, shows the
     * progress bar and ends the batch with a null entry that later pages are inserted in front of.
     */
    private fun loadFonts(isAll: Boolean) {
        val fonts = arrayListOf<Font?>()
        // Requests of this call not answered yet. The last answer, whichever request it is for and
        // whether the font came or failed, publishes the batch, so no font of it comes too late.
        var unanswered = 0
        fun answered() {
            if (--unanswered > 0) return
            // The null goes after the batch's fonts so that it stays the list's last item.
            if (isAll) {
                binding.progressBar.isVisible = false
                fonts.add(null)
            }
            if (fontAdapter != null) {
                val currentFonts = fonts.toList()
                // All requests are issued before any answer, so loadedCount is this page's end.
                val isLimitReached = loadedCount >= familyNames.size
                fontAdapter?.run {
                    // An empty adapter takes the batch as is; otherwise the batch goes before the
                    // last item, the trailing null, which keeps that null at the end.
                    if (this.fonts.isEmpty()) {
                        this.fonts.addAll(currentFonts)
                    } else {
                        this.fonts.addAll(
                            this.fonts.size - 1,
                            currentFonts
                        )
                    }
                    // Once every family name has been requested, the trailing null is dropped
                    // because no page follows.
                    if (isLimitReached) {
                        this.fonts.remove(null)
                    }
                    isLoading = false
                    notifyDataSetChanged()
                }
            }
        }
        if (isAll) {
            binding.progressBar.isVisible = true
            selectedFonts.forEach { fontName ->
                unanswered++
                baseContext.loadTypeface(
                    fontName,
                    getString(R.string.default_font_style),
                    object : FontRequestCallback() {
                        // Font request failed
                        override fun onTypefaceRequestFailed(i: Int) = answered()

                        // Font loaded
                        override fun onTypefaceRetrieved(typeface: Typeface) {
                            // Selected fonts are created already marked as selected. Answers may
                            // arrive in any order, so their order in the batch follows arrival
                            // rather than the stored order.
                            val currentFont = Font(fontName, typeface, true)
                            fonts.add(currentFont)
                            answered()
                        }
                    }, getFontHandler()
                )
            }
        }
        // Worked example with 120 names: pages end at 50, then 100. The next end would be 150,
        // which passes the size, so the last page stops at 120 and requests 20 names.
        val maxItems =
            if (loadedCount + pageSize >= familyNames.size) familyNames.size
            else loadedCount + pageSize
        for (index in loadedCount until maxItems) {
            val fontName = familyNames[index]
            unanswered++
            baseContext.loadTypeface(
                fontName,
                getString(R.string.default_font_style),
                object : FontRequestCallback() {
                    // Font loaded
                    override fun onTypefaceRetrieved(typeface: Typeface) {
                        val currentFont = Font(fontName, typeface, false)
                        if (!selectedFonts.contains(fontName)) {
                            fonts.add(currentFont)
                        }
                        answered()
                    }

                    // Font request failed
                    override fun onTypefaceRequestFailed(i: Int) = answered()

                }, getFontHandler()
            )
            loadedCount++
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.font_option, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_done -> {
                // Saving runs in lifecycleScope, so going back happens only after
                // applySelectedFonts returns.
                lifecycleScope.launch {
                    val fontStore = fontStoreLazy
                    fontStore.applySelectedFonts(selectedFonts)
                    withContext(Dispatchers.Main) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onLongClick(view: View) = Unit

    /**
     * The position comes from FontItemTouchListener. The footer row holds null, so a tap on it
     * does nothing through the safe call.
     */
    override fun toggleFontSelection(view: View, position: Int) {
        fontAdapter?.fonts?.get(position)?.apply {
            isSelected = !isSelected
            if (isSelected) {
                // Selection is capped at 20. With 20 already chosen, a 21st tap flips the row back
                // to unselected, leaves the set unchanged and shows a non-cancelable dialog.
                if (selectedFonts.size < 20) {
                    selectedFonts.add(name)
                } else {
                    isSelected = false
                    val dialog = AlertDialog.Builder(this@AddFontFormatActivity)
                        .setMessage(getString(R.string.cannot_select_more_than_20_items))
                        .setPositiveButton(getString(R.string.ok), OkListener())
                        .create()
                    dialog.setCancelable(false)
                    dialog.show()
                }
            } else {
                selectedFonts.remove(name)
            }
            // The title follows the set's size after every toggle, falling back to the plain title
            // at zero.
            if (selectedFonts.isEmpty()) {
                binding.toolbar.setTitle(R.string.add_font_format)
            } else {
                binding.toolbar.title = getString(R.string.font_selected, selectedFonts.size)
            }
            // Redraws only the tapped row so its look matches the flipped flag.
            fontAdapter!!.notifyItemChanged(position)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        adHelper?.destroy()
        // Quits the shared font thread only if it was ever created; quitSafely still delivers
        // messages already due.
        fontHandler?.looper?.quitSafely()
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressedDispatcher.onBackPressed()
        return true
    }

    override fun onPause() {
        super.onPause()
        adHelper?.pause()
    }

    override fun onResume() {
        super.onResume()
        adHelper?.resume()
    }

    override fun onStop() {
        super.onStop()
        adHelper?.stop()
    }

    private val loadMoreListener = object : LoadMoreListener {
        override fun onLoadMore() {
            loadFonts(false)
        }
    }

    /**
     * Implemented by loadMoreListener, which loads the next page with isAll false.
     */
    fun interface LoadMoreListener {
        fun onLoadMore()
    }

}
