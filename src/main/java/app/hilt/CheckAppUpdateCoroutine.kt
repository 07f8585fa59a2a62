/*
 * Asks Google Play for update info and starts the immediate update flow from HomeActivity only
 * when an update is available, immediate updates are allowed and splashViewModel reports a forced
 * update. The Play task is bridged into the coroutine, so the caller suspends until the info
 * arrives.
 */
package app.hilt

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.dalmedor.proemailer.HomeActivity
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import util.LogUtils
import util.logError

internal suspend fun HomeActivity.checkAppUpdateCoroutine(coroutineScope: CoroutineScope) {
    try {
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        // A failed task resumes with null instead of throwing, so the null check below skips the
        // update.
        val appUpdateInfo = suspendCancellableCoroutine<AppUpdateInfo?> { continuation ->
            appUpdateInfoTask.addOnCompleteListener { task ->
                continuation.resume(if (task.isSuccessful) task.result else null)
            }
        }

        if (appUpdateInfo != null) {
            LogUtils.log(
                this,
                "updateAvailability: " + (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE)
            )
            LogUtils.log(
                this,
                "isUpdateTypeAllowed: " + appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)
            )


            if (appUpdateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
            ) {
                // Both checks must pass, so an update that does not allow the immediate type is
                // ignored here.
                if (appUpdateInfo.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {

                    val isForceUpdate = splashViewModel.isForceUpdate()

                    if (isForceUpdate) {
                        // The flow's outcome is delivered to activityResultLauncher.
                        appUpdateManager.startUpdateFlowForResult(
                            appUpdateInfo, activityResultLauncher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE)
                        )
                    }
                }
            }
        }
    } catch (e: Exception) {
        // Errors are logged through the given scope rather than rethrown to the caller.
        coroutineScope.logError(e)
    }
}
