/*
 * Small helpers for Android views: show and hide toggle visibility, a toast shows the string
 * itself, and the tab action runs on each existing tab view.
 */
package app.extensions

import android.content.Context
import android.view.View
import android.widget.Toast
import com.google.android.material.tabs.TabLayout

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    // GONE also gives up the view's layout space, unlike INVISIBLE, so the views around it move
    // up.
    visibility = View.GONE
}

fun String.showToast(context: Context) {
    Toast.makeText(context, this, Toast.LENGTH_SHORT).show()
}

/**
 * Runs action on each tab's view.
 */
fun TabLayout.applyTabAction(action: (TabLayout.TabView) -> Any?) {
    for (index in 0 until tabCount) {
        getTabAt(index)?.view?.let { action(it) }
    }
}
