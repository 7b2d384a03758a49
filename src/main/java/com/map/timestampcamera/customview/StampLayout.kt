package com.map.timestampcamera.customview

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import app.binding.StampBinding
import app.camera.work.LocationTextViewModel
import app.callbacks.StampFunctionReference
import app.stamps.ListPickHandler
import app.stamps.ListPickerDialog
import app.stamps.StampClickListener
import app.compat.CoordinateFormatter
import app.compat.FontLoader
import app.location.TypefaceReceiver
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.stamps.StampUpdater
import callbacks.ContainerEventCallback
import callbacks.LocationRequestHelper
import com.map.timestampcamera.R
import com.map.timestampcamera.pojo.LocationText
import com.map.timestampcamera.pojo.Stamp

/**
 * One stamp's panel on the stamp settings page (SettingsFragment hosts five): the on/off box, the
 * stamp's text, and the rows that open its pickers (StampClickListener modes), filled from the
 * stamp the view model loads (StampUpdater). [stampType] comes from the layout: 1 date and time,
 * 2 signature text, 3 location, 4 logo, 6 image; it is also the stamp's id in the stored settings.
 */
class StampLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    companion object {
        @JvmField val DEFAULT_TYPE = 0
        @JvmField val DEFAULT_VALUE = 0
        @JvmField val RC_BACKGROUND_LOCATION_PERMISSION = 0
        @JvmField val companionMarker = 0

        /** A location fix or a saved location text is shown as the stamp's address. */
        @JvmStatic
        fun applyLocation(layout: StampLayout, locationText: LocationText, done: Any?) {
            // done runs only when it is a no-argument function; any other value is ignored.
            layout.updateAddress(locationText.getDisplayText(layout.context))
            (done as? Function0<*>)?.invoke()
        }

        /** The picked text colour, shown on the preview. */
        @JvmStatic
        fun applyPrimaryColor(layout: StampLayout, color: Int) {
            layout.binding.previewText.setTextColor(color)
        }

        /** The picked background colour, shown behind the preview. */
        @JvmStatic
        fun applySecondaryColor(layout: StampLayout, color: Int) {
            layout.binding.previewText.background = layout.createBackground(color)
        }

        /** Mode 6: shows or hides the style rows (font, font style). */
        @JvmStatic
        fun showStyleOptions(layout: StampLayout) {
            val group = layout.binding.styleAction
            group.visibility = if (group.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        /** Mode 9: shows or hides the position rows. */
        @JvmStatic
        fun showPositionOptions(layout: StampLayout) {
            val group = layout.binding.stampActionGroup
            group.visibility = if (group.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    @JvmField val binding: StampBinding = StampBinding.inflate(LayoutInflater.from(context), this)
    val stampBinding: StampBinding get() = binding

    @JvmField val stampType: Int
    @JvmField val stampId: Int
    @JvmField val stampIndex: Int

    lateinit var stampSettingVM: LocationTextViewModel

    @JvmField var adManager: app.ads.AdManager? = null

    /** The page that shows the colour pickers and asks for locations (SettingsFragment). */
    @JvmField var containerEventCallback: ContainerEventCallback? = null
    @JvmField var containerCallback: ContainerEventCallback? = null
    @JvmField var locationRequestHelper: LocationRequestHelper? = null
    @JvmField var requestHelper: LocationRequestHelper? = null

    /** A location request the stamp waits for. */
    @JvmField var requestPending = false

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.StampLayout)
        // Without the attribute, the panel is the date and time stamp (1). The attributes are
        // recycled once read.
        stampType = attributes.getInt(R.styleable.StampLayout_stampType, 1)
        attributes.recycle()
        // The id and index are always equal to the type.
        stampId = stampType
        stampIndex = stampType
        // Types not listed here, including 1, show the date and time name.
        binding.tvStampName.setText(
            when (stampType) {
                2 -> R.string.signature
                3 -> R.string.location
                4 -> R.string.logo
                6 -> R.string.stamp_image
                else -> R.string.date_time
            }
        )
        binding.enableCheckBox.setOnClickListener(StampClickListener(this, 14))
        binding.tvStampText.setOnClickListener(StampClickListener(this, 11))
        // The name and the expand icon both start mode 7, as the logo image and the location info
        // both start mode 3.
        binding.tvStampName.setOnClickListener(StampClickListener(this, 7))
        binding.expandIcon.setOnClickListener(StampClickListener(this, 7))
        binding.sizeValueText.setOnClickListener(StampClickListener(this, 0))
        binding.stampPositionText.setOnClickListener(StampClickListener(this, 2))
        binding.logoImage.setOnClickListener(StampClickListener(this, 3))
        binding.locationInfoText.setOnClickListener(StampClickListener(this, 3))
        binding.fontRow.setOnClickListener(StampClickListener(this, 1))
        binding.fontStyleText.setOnClickListener(StampClickListener(this, 4))
        binding.secondaryColorRow.setOnClickListener(StampClickListener(this, 5))
        binding.styleOptionsRow.setOnClickListener(StampClickListener(this, 6))
        binding.primaryColorRow.setOnClickListener(StampClickListener(this, 8))
        binding.positionOptionsRow.setOnClickListener(StampClickListener(this, 9))
        binding.rotationRow.setOnClickListener(StampClickListener(this, 10))
        binding.locationAutoButton.setOnClickListener(StampClickListener(this, 12))
        binding.navLocationSettingIcon.setOnClickListener(StampClickListener(this, 13))
        binding.thirdColorRow.setOnClickListener(StampClickListener(this, 15))
        // Only the coordinates format bypasses StampClickListener; it builds its list here.
        binding.locationFormatButton.setOnClickListener { showCoordinateFormats() }
    }

    /**
     * The coordinates format of the location stamp: a list of the saved location in each format
     * CoordinateFormatter has (the first, none, turns the coordinates off), the pick going to
     * ListPickHandler.
     */
    private fun showCoordinateFormats() {
        // stampSettingVM must be set by bind first, or this throws. The work runs in the view
        // model's scope, so it outlives this view but not the view model.
        stampSettingVM.viewModelScope.launch {
            val text = stampSettingVM.locationRepository.getLocationText()
            // Each value's label sits at the same index in labels; 0 is the "none" entry.
            val values = arrayListOf(0, 1, 2, 3, 4, 5)
            val labels = ArrayList(values.map { if (it == 0) context.getString(R.string.coordinates_none) else CoordinateFormatter.formatCoordinate(text.latitude, text.longitude, it) })
            // The current format is preselected; a format not in values (indexOf gives -1) falls
            // back to index 0, "none".
            ListPickerDialog(context, R.string.coordinates_format, labels, labels[values.indexOf(text.format).coerceAtLeast(0)], false,
                ListPickHandler(text, values, this@StampLayout)).show()
        }
    }

    fun setAdManager(manager: app.ads.AdManager) {
        adManager = manager
    }

    fun setContainerEventCallback(callback: ContainerEventCallback) {
        containerEventCallback = callback
        // Both fields always hold the same callback.
        containerCallback = callback
        // The page also opens the logo's image picker and takes the picked image (ImagePickCallback).
        requestHelper = callback as? LocationRequestHelper
    }

    fun setLocationRequestHelper(helper: LocationRequestHelper) {
        locationRequestHelper = helper
        // Both fields hold this helper, and it replaces any one taken from
        // setContainerEventCallback.
        requestHelper = helper
    }

    /**
     * Shows this panel's stamp from the view model the page loads (PeriodicRefresh): the date and
     * time, the signature text, the location and coordinates pair, the logo or the image.
     */
    fun bind(viewModel: LocationTextViewModel, owner: LifecycleOwner) {
        stampSettingVM = viewModel
        // Each type observes its own state with its own StampUpdater mode; every other type, 1
        // included, reads locationState with mode 0.
        val (data, mode) = when (stampType) {
            2 -> viewModel.textState to 3
            3 -> viewModel.savedState to 4
            4 -> viewModel.optionState to 1
            6 -> viewModel.statusState to 2
            else -> viewModel.locationState to 0
        }
        val updater = StampUpdater(this, mode)
        // Null values are skipped, so the panel keeps what it showed last.
        data.observe(owner, Observer<Any?> { value -> if (value != null) updater.invoke(value) })
    }

    /** A text stamp's values: its text, preview in its size and colour, font style, position. */
    fun applyStamp(stamp: Stamp) {
        setStampText(stamp.text)
        binding.previewText.textSize = stamp.textSize
        binding.previewText.setTextColor(stamp.textColor)
        // A background colour of 0 leaves the previous background in place rather than clearing
        // it.
        if (stamp.backgroundColor != 0) binding.previewText.background = createBackground(stamp.backgroundColor)
        binding.sizeValueText.text = stamp.textSize.toInt().toString()
        val styles = resources.getStringArray(R.array.font_styles)
        binding.fontStyleText.text = styles[stamp.fontStyle.coerceIn(0, styles.size - 1)]
        // The same number picks the font_styles entry and the Typeface style (0 normal, 1 bold, 2
        // italic, 3 bold italic), so the array must follow that order.
        binding.previewText.setTypeface(binding.previewText.typeface, stamp.fontStyle)
        val positions = resources.getStringArray(R.array.image_stamp_positions)
        // An out-of-range position shows the first or last name in the array.
        binding.stampPositionText.text = positions[stamp.position.coerceIn(0, positions.size - 1)]
        binding.tvOpacity.text = stamp.opacity.toString()
        binding.seekOpacity.progress = stamp.opacity
    }

    /** The stamp's text, and the preview showing it. */
    fun setStampText(text: String) {
        binding.tvStampText.text = text
        binding.previewText.text = text
    }

    /** The date in a newly built format (StampUpdater mode 5). */
    fun setDateText(text: String) = setStampText(text)

    /** The location stamp's address. */
    fun updateAddress(address: String?) {
        binding.tvLocation.text = address
        // A null address leaves tvLocation empty and shows "" as the stamp text.
        setStampText(address ?: "")
    }

    /** The location stamp's parts: the address on or off, the coordinates on or off. */
    fun updateSelection(addressOn: Boolean, coordinatesOn: Boolean) {
        binding.ivStampSelect.isSelected = addressOn
        binding.ivLocationSelect.isSelected = coordinatesOn
    }

    /** The current-location and coordinates buttons of the location stamp. */
    fun updateLocationIcons(auto: Boolean, coordinates: Boolean) {
        binding.locationAutoButton.isSelected = auto
        binding.navLocationSettingIcon.isSelected = coordinates
    }

    /** A rounded background in the given colour. */
    fun createBackground(color: Int): Drawable = GradientDrawable().apply {
        setColor(color)
        // 8 dp corners: at density 3, the radius is 24 px.
        cornerRadius = 8 * resources.displayMetrics.density
    }

    /**
     * The preview in the chosen font and font style name: a bundled font file at once, a family of
     * the font provider when it comes (FontLoader.loadFontFamily).
     */
    fun setFormattedText(font: String, style: String) {
        FontLoader.loadFontFamily(context, font, style, TypefaceReceiver { typeface ->
            binding.previewText.typeface = typeface as Typeface
            Unit
        })
    }

    fun updateFormat(font: String, style: String) = setFormattedText(font, style)

    /** A picked entry of the time-format list ("sample\npattern"): shown and saved (StampFunctionReference 5). */
    fun onTimeStampFormatSelected(entry: String) {
        reference("onTimeStampFormatSelected", 5).invoke(entry)
    }

    /** A typed signature: saved and shown (StampFunctionReference 6). */
    fun saveSignatureStampText(text: String) {
        reference("saveSignatureStampText", 6).invoke(text)
    }

    /** A new stamp text from a dialog, shown (StampFunctionReference's last kind). */
    fun updateStampText(text: String) {
        reference("updateStampText", 7).invoke(text)
    }

    /** The compiled reference to one of the methods above, whose kind holds the method's body. */
    private fun reference(name: String, kind: Int) =
        StampFunctionReference(1, this, StampLayout::class.java, name, "$name(Ljava/lang/String;)V", 0, kind)
}
