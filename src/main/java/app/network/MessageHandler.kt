package app.network

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * A view model's messages for the user (errors included); the screen collects messages and shows
 * each one. attach ties it to its view model's scope.
 */
class MessageHandler {
    private lateinit var scope: CoroutineScope

    private val mutableMessages = MutableSharedFlow<String>()
    val messages: SharedFlow<String> = mutableMessages.asSharedFlow()

    fun attach(viewModel: ViewModel) {
        scope = viewModel.viewModelScope
    }

    fun showMessage(viewModel: ViewModel, message: String) {
        scope.launch { mutableMessages.emit(message) }
    }
}
