package app.login

class NextScreenLauncher(private val fragment: PlansFragment) {

    /**
     * A linked email client leads to the plan details callback, and every other case goes to
     * navigateTo.
     */
    suspend fun proceedToNextScreen() {
        val userDetailsRepository = fragment.viewModel.userDetailsRepository
        if (userDetailsRepository.isEmailClientLinked()) {
            fragment.onInteractionListener.onPlanDetails(fragment)
        } else {
            fragment.onInteractionListener.navigateTo(fragment)
        }
    }
}
