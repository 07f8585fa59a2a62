/*
 * Runs a callback once, on the activity's next ON_RESUME event, and then stops listening.
 */
package com.dalmedor.core.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class OnResumedObserver(private val activity: AppCompatActivity, private val callback: () -> Unit) :
    LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // Removing first makes the callback one-shot. An observer added while the activity
                // is already resumed is brought up to that state at once, so the callback runs
                // immediately.
                activity.lifecycle.removeObserver(this)
                callback()
            }

            else -> {}
        }
    }
}
