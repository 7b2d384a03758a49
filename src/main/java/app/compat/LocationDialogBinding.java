package app.compat;

import android.view.View;

/**
 * View binding of LocationEditDialog (layout_location_dialog), filled field by field in its
 * onCreate. The dialog's Kotlin helpers read the same views under their roles (getters below):
 * the four address parts, the address shown, the typed address, the two choices, the progress.
 */
public final class LocationDialogBinding {
    /**
     * Fields are typed as plain View, so callers cast to the widget type they need.
     */
    public View checkBox, checkBox1, checkBox2, checkBox3;
    public View editText;
    public View progressBar;
    public View radioButton, radioButton1;
    public View cancelButton, saveButton, addressView;

    /**
     * The getters only rename fields, so a view onCreate has not assigned yet comes back null.
     */
    public View getFirstPartCheckBox() {
        return checkBox;
    }

    public View getSecondPartCheckBox() {
        return checkBox1;
    }

    public View getThirdPartCheckBox() {
        return checkBox2;
    }

    public View getFourthPartCheckBox() {
        return checkBox3;
    }

    public View getAddressText() {
        return addressView;
    }

    public View getCustomTextInput() {
        return editText;
    }

    public View getFirstOptionRadio() {
        return radioButton;
    }

    public View getSecondOptionRadio() {
        return radioButton1;
    }

    public View getProgressBar() {
        return progressBar;
    }
}
