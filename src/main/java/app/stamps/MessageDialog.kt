/*
 * Shows one of two message dialogs, chosen by the constructor that built it. An IntentPair gives a
 * two-button message with an optional banner ad, and a DialogConfig gives a configurable message
 * with a title, a checkbox and bottom placement. The constructor stores the mode and the payload.
 * onCreate then inflates the matching binding, wires button listeners that receive the dialog and
 * a button index, and fills the views from the payload.
 */
package app.stamps

import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.binding.DialogFourMessageBinding
import app.compat.TextUtils2
import app.dialog.IntentPair
import app.measurement.DialogMessageBinding
import androidx.core.content.ContextCompat as DrawableUtils
import app.settings.ErrorReporter
import com.map.timestampcamera.R
import app.stamps.CheckBoxConfirmListener as DialogClickListener
import app.stamps.DialogConfig as DialogBuilder
import app.stamps.DialogDismissListener as ButtonClickListener

class MessageDialog : Dialog {

    // 0: message dialog with an ad container, 1: dialog configured by a DialogBuilder
    val mode: Int
    /**
     * Holds either an IntentPair or a DialogConfig, and onCreate casts it by mode, so the two must
     * match, as the constructors ensure.
     */
    @JvmField
    val payload: Any
    /**
     * Set only in onCreate, so reading it earlier throws, and its real type depends on mode.
     */
    lateinit var binding: Any

    constructor(context: Context, intent: IntentPair) : super(context, R.style.CustomMessage) {
        mode = 0
        payload = intent
    }

    constructor(context: Context, intent: DialogBuilder) : super(context, R.style.CustomMessage) {
        mode = 1
        payload = intent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        when (mode) {
            0 -> {
                val payload = payload as IntentPair
                super.onCreate(savedInstanceState)
                // Window features must be requested before setContentView, so this call has to
                // stay ahead of it.
                requestWindowFeature(1)
                val root = DialogMessageBinding.inflate(this.layoutInflater, null, false)
                binding = root
                setContentView(root.root)

                val bLeft = binding as DialogMessageBinding
                // The listener gets the dialog and 0 for the positive button or 1 for the negative
                // one.
                bLeft.positiveButton.setOnClickListener(ButtonClickListener(this, 0))
                bLeft.negativeButton.setOnClickListener(ButtonClickListener(this, 1))

                val adManager = payload.adManager

                // Without an ad manager, the ad container is left untouched.
                if (adManager != null) {
                    val bottomAd = (binding as DialogMessageBinding).adContainer
                    val hasBought = TextUtils2.isAdFree(adManager.activity)
                    if (hasBought) {
                        bottomAd.visibility = View.GONE
                    } else {
                        val adState = adManager.bannerState
                        try {
                            // A banner the state already holds is reused instead of being rebuilt.
                            if (adState.bannerView == null) {
                                adState.createBanner(bottomAd.context)
                            }
                            val cnn = adState.activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                            val net = cnn.activeNetworkInfo
                            // When offline, nothing is added, so the freshly inflated container
                            // stays empty.
                            if (net != null && net.isConnected) {
                                val adView = adState.bannerView
                                // Check if adView has a parent and remove
                                if (adView?.parent != null) {
                                    (adView.parent as ViewGroup).removeAllViews()
                                }
                                // A view can have only one parent, so the banner is first detached
                                // from its previous container above; addView would throw
                                // otherwise.
                                bottomAd.removeAllViews()
                                bottomAd.addView(adView)
                            }
                        } catch (e: Exception) {
                            // Any failure while creating or attaching the banner is reported, and
                            // the dialog still shows without it.
                            ErrorReporter.report(e, true)
                        }
                    }
                }
            }
            else -> {
                val payload = payload as DialogBuilder
                super.onCreate(savedInstanceState)
                requestWindowFeature(1)

                val root = DialogFourMessageBinding.inflate(this.layoutInflater, null, false)
                binding = root
                setContentView(root.root)

                val binding = binding as DialogFourMessageBinding
                binding.positiveButton.setOnClickListener(DialogClickListener(this, 0))
                binding.negativeButton.setOnClickListener(DialogClickListener(this, 1))

                // An empty title hides the title row instead of leaving a blank line.
                if (payload.title.isEmpty()) {
                    binding.titleText.visibility = View.GONE
                } else {
                    binding.titleText.visibility = View.VISIBLE
                    binding.titleText.text = payload.title
                }

                binding.checkbox.visibility = if (payload.showCheckbox) View.VISIBLE else View.GONE
                binding.checkbox.setText(R.string.txt_dont_show_again)
                binding.messageText.text = payload.message
                binding.positiveButton.setText(payload.primaryButtonText)

                // The button is hidden when the secondary resource resolves to empty text, and its
                // text is set either way.
                if (context.getString(payload.secondaryButtonText).length > 0) {
                    binding.negativeButton.visibility = View.VISIBLE
                } else {
                    binding.negativeButton.visibility = View.GONE
                }

                binding.negativeButton.setText(payload.secondaryButtonText)

                // Bottom placement stretches the window to full width, anchors it at the bottom,
                // and sets a custom animation and rounded background.
                if (payload.showAtBottom) {
                    window?.apply {
                        setGravity(Gravity.BOTTOM)
                        setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                        attributes?.windowAnimations = R.style.DialogAnimation_2
                        setBackgroundDrawable(DrawableUtils.getDrawable(this@MessageDialog.context, R.drawable.grey_white_5r))
                    }
                }
            }
        }
    }
}
