package com.dalmedor.proemailer.viewModels

suspend fun SettingsViewModel.setSignatureCoroutine(newSignature: String) {
    // Re-reads the state and the user until the compare-and-set succeeds
    do {
        val currentValue = mutableViewState.value
        // isValid is true only when the new signature differs from the user's stored one.
        val newState = currentValue.copy(
            signature = newSignature,
            isValid = newSignature != userDetailsRepository.user().emailSignature
        )
    } while (!mutableViewState.compareAndSet(currentValue, newState))
}
