/*
 * Defers a fragment transaction until the observed lifecycle next reaches ON_RESUME, then commits
 * it once, with or without state loss.
 */
package com.dalmedor.core.utils

import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class CommitWhenResumedObserver(
    transaction: FragmentTransaction,
    private val lifecycle: Lifecycle,
    private val allowStateLoss: Boolean,
) : LifecycleEventObserver {
    private val transaction: FragmentTransaction = transaction

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                // The observer is removed before committing so a later ON_RESUME cannot commit the
                // same transaction a second time, which FragmentTransaction rejects.
                lifecycle.removeObserver(this)
                if (!allowStateLoss) {
                    transaction.commit()
                } else {
                    transaction.commitAllowingStateLoss()
                }
            }

            else -> {}
        }
    }
}
