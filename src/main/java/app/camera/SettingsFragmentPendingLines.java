package app.camera;

import actions.ClickAction;

import android.widget.TextView;

import databinding.FragmentSettingsBinding;

/**
 * SettingsFragment.onViewCreated's first line, moved here unchanged while its click action is not
 * joined: the page's action text opens the stamp order and spacing dialog (ClickAction kind 8,
 * StampsDialog). It goes back when StampsDialog builds. Out of the build.
 */
final class SettingsFragmentPendingLines {
    static void onViewCreated(SettingsFragment fragment, FragmentSettingsBinding binding) {
        SettingsFragment self = fragment;
        ((TextView) binding.actionTextView).setOnClickListener(new ClickAction(8, this));
    }
}
