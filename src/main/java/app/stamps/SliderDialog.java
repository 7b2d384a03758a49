/*
 * Shows a slider dialog whose range, start value, message and icons come from SliderSettings, and
 * hides it when a DismissTimer runs out. onCreate builds the binding and must run before
 * setMessage or setSliderValue, since both throw while binding is unset. setSliderValue,
 * dispatchTouchEvent and DismissTimer share the timer field: a press cancels the countdown, a
 * release restarts it only if none is pending, each value change restarts it, and the timer clears
 * the field when it fires. The window is centred, full width, offset vertically by a dimension,
 * unfocusable and undimmed over a transparent background.
 */
package app.stamps;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import actions.ClickAction;
import bindings.DialogCameraSliderBinding;
import kotlin.jvm.internal.Intrinsics;
import listeners.SeekBarListener;

/**
 * A dialog with a slider that dismisses itself 4 seconds after the last interaction. settings
 * supplies the range (min as minimum, max as maximum), the start value (value), the
 * message and two optional icons.
 */
public final class SliderDialog extends Dialog {
    public SliderDialog(Context context, SliderSettings builder) {
        super(context, 2131951916);
        settings = builder;
    }

    /**
     * Read in onCreate to set up the views, and again by every setSliderValue call for the min and
     * max bounds.
     */
    public final SliderSettings settings;
    /**
     * Assigned only in onCreate; each access checks it and throws an uninitialized-property
     * exception if onCreate has not run yet.
     */
    public DialogCameraSliderBinding binding;
    /**
     * Null whenever no countdown is pending. DismissTimer.onFinish resets it to null, and
     * dispatchTouchEvent uses null to decide whether a release should start a new countdown.
     */
    public DismissTimer timer;

    /**
     * The value is clamped to [min, max] and stored as an offset from min. For
     * example, with min -45 and max 45, a value of 60 becomes 45 and the progress becomes
     * 90. Every call restarts the dismiss countdown.
     */
    public final void setSliderValue(int value) {
        SliderSettings builder1 = settings;
        if (value < builder1.min) {
            value = builder1.min;
        } else {
            int sliderMax = builder1.max;
            if (value > sliderMax) {
                value = sliderMax;
            }
        }
        // SeekBar progress cannot go below 0, so the clamped value is stored relative to min.
        int sliderValue = builder1.min;
        DialogCameraSliderBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((SeekBar)binding.seekBar).setProgress(value - sliderValue);
        // The old countdown is cancelled before it is replaced; left running, it would still
        // dismiss the dialog four seconds after it started, however recent the change.
        CountDownTimer countDownTimer = timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        timer = null;
        timer = new DismissTimer(this);
        ((CountDownTimer)timer).start();
    }

    /**
     * An empty string sets the message view to GONE (8) so it takes no space; any other text sets
     * it to VISIBLE (0) and fills it. Throws if called before onCreate.
     */
    public final void setMessage(String text) {
        if (text.length() == 0) {
            DialogCameraSliderBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)binding.messageText).setVisibility(8);
        } else {
            DialogCameraSliderBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)binding.messageText).setVisibility(0);
            DialogCameraSliderBinding binding1 = this.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TextView)binding1.messageText).setText(text);
        }
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Action 0 is a press (ACTION_DOWN): the countdown is cancelled and cleared, so the dialog
        // does not close from the timer while the finger is down.
        if (event.getAction() == 0) {
            CountDownTimer timer1 = timer;
            if (timer1 != null) {
                timer1.cancel();
            }

            timer = null;

        } else if (event.getAction() == 1 && timer == null) {
            timer = new DismissTimer(this);
            CountDownTimer timer1 = timer;
            timer1.start();
        }
        // The event is always passed on so the seek bar and buttons still get the touch.
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        int value;
        super.onCreate(savedInstanceState);
        // Feature 1 (FEATURE_NO_TITLE) removes the title bar; this request has to come before
        // setContentView.
        this.requestWindowFeature(1);
        View inflate = getLayoutInflater().inflate(2131492899, null, false);
        // i holds the id of the view currently being looked up. If any lookup returns null,
        // control falls through to the end of the method, and i names the first view that was
        // missing.
        int i = 2131296635;
        ImageView imagePreferencesPixelFormatRgb = ((ImageView)a3.w4_2.a(inflate, 2131296635));
        if (imagePreferencesPixelFormatRgb != null) {
            i = 2131296643;
            ImageView imagePreferencesPixelFormatBgr = ((ImageView)a3.w4_2.a(inflate, 2131296643));
            if (imagePreferencesPixelFormatBgr != null) {
                i = 2131296644;
                ImageView imagePreferencesHdrOff = ((ImageView)a3.w4_2.a(inflate, 2131296644));
                if (imagePreferencesHdrOff != null) {
                    i = 2131296875;
                    View spacer3 = a3.w4_2.a(inflate, 2131296875);
                    if (spacer3 != null) {
                        i = 2131296876;
                        SeekBar seekBar3 = (SeekBar)a3.w4_2.a(inflate, 2131296876);
                        if (seekBar3 != null) {
                            i = 2131297017;
                            TextView textView3 = (TextView)a3.w4_2.a(inflate, 2131297017);
                            if (textView3 != null) {
                                // The binding is built only after all six child views are found,
                                // so none of its fields is null.
                                this.binding = new DialogCameraSliderBinding(((ConstraintLayout)inflate), imagePreferencesPixelFormatRgb, imagePreferencesPixelFormatBgr, imagePreferencesHdrOff, spacer3, seekBar3, textView3, 3);
                                this.setContentView(((ConstraintLayout)inflate));

                                DialogCameraSliderBinding imageCellBinding5 = this.binding;
                                if (imageCellBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                ClickAction btnClose = new ClickAction(5, this);
                                ((ImageView)imageCellBinding5.closeButton).setOnClickListener(btnClose);


                                DialogCameraSliderBinding viewBinding = this.binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                SeekBarListener seekBarListener = new SeekBarListener(1, this);
                                ((SeekBar)viewBinding.seekBar).setOnSeekBarChangeListener(seekBarListener);


                                // builder1 is the same SliderSettings object as settings; both
                                // names are used below.
                                SliderSettings builder1 = settings;
                                CharSequence message = builder1.message;
                                // A CharSequence message is converted to a String. An empty
                                // message hides the text view.
                                this.setMessage(message.toString());

                                viewBinding = this.binding;
                                if (viewBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                                int sliderMax = settings.max;
                                int sliderMin = settings.min;
                                ((SeekBar)viewBinding.seekBar).setMax(sliderMax - sliderMin);
                                // This also starts the first dismiss countdown, so the dialog
                                // closes four seconds after creation unless it is touched or the
                                // value changes.
                                this.setSliderValue(builder1.value);
                                // startIcon and endIcon are passed to setImageResource as
                                // resource ids. A null hides the icon on that side.
                                if (builder1.startIcon != null) {
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView)viewBinding.startIcon).setVisibility(0);
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Integer startIconRes = builder1.startIcon;
                                    Intrinsics.checkNotNull(startIconRes);
                                    // The Integer is unboxed into value and used as a drawable
                                    // resource id.
                                    value = startIconRes;
                                    ((ImageView)viewBinding.startIcon).setImageResource(value);
                                } else {
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView)viewBinding.startIcon).setVisibility(8);
                                }

                                if (builder1.endIcon != null) {
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView)viewBinding.endIcon).setVisibility(0);
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    Integer endIconRes = builder1.endIcon;
                                    Intrinsics.checkNotNull(endIconRes);
                                    value = endIconRes;
                                    ((ImageView)viewBinding.endIcon).setImageResource(value);
                                } else {
                                    viewBinding = this.binding;
                                    if (viewBinding == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                                        throw null;
                                    }
                                    ((ImageView)viewBinding.endIcon).setVisibility(8);
                                }


                                // Gravity 17 is CENTER, so the dialog sits in the middle of the
                                // screen before the y offset below is applied.
                                Window window2 = getWindow();
                                if (window2 != null) {
                                    window2.setGravity(17);
                                }


                                Window window3 = getWindow();
                                if (window3 != null) {
                                    // -1 is MATCH_PARENT width and -2 is WRAP_CONTENT height, so
                                    // the dialog spans the screen width and is only as tall as its
                                    // content.
                                    window3.setLayout(-1, -2);
                                }
                                Window window4 = getWindow();
                                if (window4 != null) {
                                    WindowManager.LayoutParams attributes1 = window4.getAttributes();
                                    if (attributes1 != null) {
                                        attributes1.windowAnimations = 2131951914;
                                    }
                                }
                                // attributes2 stays null when there is no window, and the y offset
                                // and setAttributes are then skipped together.
                                WindowManager.LayoutParams attributes2 = null;
                                Window window5 = getWindow();
                                if (window5 != null) {
                                    attributes2 = window5.getAttributes();
                                }
                                if (attributes2 != null) {
                                    // getDimension returns pixels as a float, and the cast drops
                                    // the fraction. The value moves the window vertically from the
                                    // centred position.
                                    int offsetY = (int)getContext().getResources().getDimension(2131165269);
                                    i = offsetY;
                                    attributes2.y = i;
                                }
                                Window window6 = getWindow();
                                if (window6 != null) {
                                    window6.setAttributes(attributes2);
                                }


                                Window window7 = getWindow();
                                if (window7 != null) {
                                    // Flag 8 is FLAG_NOT_FOCUSABLE, so the dialog window does not
                                    // take key input focus from the screen behind it.
                                    window7.setFlags(8, 8);
                                }
                                Window window8 = getWindow();
                                if (window8 != null) {
                                    // Flag 2 is FLAG_DIM_BEHIND; clearing it keeps the screen
                                    // behind the dialog undimmed.
                                    window8.clearFlags(2);
                                }


                                Window window9 = getWindow();
                                if (window9 != null) {
                                    // Colour 0 is fully transparent, so only the layout's own
                                    // background shows around the slider.
                                    ColorDrawable drawable = new ColorDrawable(0);
                                    window9.setBackgroundDrawable(drawable);
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }

        // Reached only when a view lookup returned null. i is that view's id, and its resource
        // name goes into the exception message.
        String resourceName = inflate.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
