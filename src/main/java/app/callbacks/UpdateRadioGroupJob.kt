/*
 * Checks the radio button that matches the stored flash status. Any status outside 0 to 3 checks
 * the same button as status 2.
 */
package app.callbacks

import com.map.timestampcamera.activities.MainActivity

class UpdateRadioGroupJob(private val mainActivity: MainActivity) {
    suspend operator fun invoke() {
        mainActivity.binding.radioGroup.check(
            when (mainActivity.settingsRepository.getFlashStatus()) {
                1 -> 2131296831
                2 -> 2131296829
                0 -> 2131296830
                3 -> 2131296832
                else -> 2131296829
            }
        )
    }
}
