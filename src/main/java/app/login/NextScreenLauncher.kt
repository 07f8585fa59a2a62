package app.login

class NextScreenLauncher(private val fragment: PlansFragment) {

    /**
     * A linked email client leads to the inbox via openInbox, and every other case goes to
     * openSetupAccount.
     */
    suspend fun proceedToNextScreen() {
        val userDetailsRepository = fragment.viewModel.userDetailsRepository
        if (userDetailsRepository.isEmailClientLinked()) {
            fragment.onInteractionListener.openInbox(fragment)
        } else {
            fragment.onInteractionListener.openSetupAccount(fragment)
        }
    }
}
