/*
 * Toggles the mail-client link from the settings screen. It reads one user snapshot and then
 * either shows a disconnect confirmation dialog or starts the sign-in flow through the fragment's
 * launcher.
 */
package app.login

import com.dalmedor.proemailer.R
import kotlinx.coroutines.flow.first
import app.ui.ActionDialog

class GmailLinkCoroutine(
    private val fragment: SettingsFragment2
) {
    suspend operator fun invoke() {
        // `first()` suspends until `userDetails` emits, so `invoke` must run in a coroutine and
        // acts on that one snapshot only.
        val user = fragment.viewModel.userDetails.first()
        if (user.isEmailClientLinked) {
            ActionDialog(fragment.requireContext()).apply {
                setTitle(fragment.getString(R.string.disconnect_gmail_dialog_title))
                setAction1(fragment.getString(R.string.go_back), CloseDialogAction(this))
                setAction2(
                    fragment.getString(R.string.disconnect),
                    ClearSettingsAction(
                        this,
                        fragment
                    )
                )
            }.show()
        } else {
            fragment.signInLauncher.launch(fragment.getSignInClient().signInIntent)
        }
    }
}
