/*
 * Wraps a user-details source and a current-plan source. Network calls return flows of Result, and
 * on success getUser and getCurrentPlan write the fetched value back into the matching source
 * before passing it on, so the exposed flows hold the latest fetch. Edits chain a fresh user fetch
 * after success, and the suspend accessors read the first cached value, falling back to a
 * default-constructed object when it is null.
 */
package com.dalmedor.core.user

import com.dalmedor.core.data.Result
import com.dalmedor.core.data.toSuccess
import com.dalmedor.core.user.datasource.CurrentPlanDataSource
import com.dalmedor.core.user.datasource.UserDetailsDataSource
import com.dalmedor.core.user.model.User
import com.dalmedor.core.user.request.EditUserRequest
import com.dalmedor.core.user.response.CurrentPlanResponse
import com.dalmedor.core.user.response.GetRedirectUrlResponse
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class UserDetailsRepository(
    private val userDetailsDataSource: UserDetailsDataSource,
    private val currentPlanDataSource: CurrentPlanDataSource
) {
    val userDetailsFlow = userDetailsDataSource.userDetailsFlow
    val currentPlanFlow = currentPlanDataSource.currentPlanFlow
    val inboxStateFlow = userDetailsDataSource.inboxStateFlow

    // On success the user is fetched again; errors are passed through unchanged.
    fun Flow<Result<*>>.appendGetUser(): Flow<Result<User>> {
        // flatMapLatest cancels a still-running getUser when the upstream emits again, so only the
        // fetch for the newest result keeps emitting.
        return flatMapLatest { result ->
            when (result) {
                is Result.Success<*>,
                is Result.EmptySuccess -> getUser()

                is Result.Error -> flow { emit(result) }
            }
        }
    }

    /**
     * The plan source is cleared only after the user source's clearData returns.
     */
    suspend fun clearData() {
        userDetailsDataSource.clearData()
        currentPlanDataSource.clearData()
    }

    suspend fun currentPlan(): CurrentPlanResponse {
        // A null cached plan gives a default CurrentPlanResponse, so callers get a non-null value
        // even before any fetch.
        return currentPlanFlow.first() ?: CurrentPlanResponse()
    }

    fun editUser(editUserRequest: EditUserRequest): Flow<Result<User>> {
        return userDetailsDataSource.editUser(editUserRequest).appendGetUser()
    }

    fun getCurrentPlan(): Flow<Result<CurrentPlanResponse>> {
        return currentPlanDataSource.getCurrentPlan().map { result ->
            when (result) {
                is Result.Success -> {
                    val response = result.data
                    // Storing before returning means currentPlanFlow already holds the response by
                    // the time the caller sees the success.
                    currentPlanDataSource.updateCurrentPlan(response)
                    response.toSuccess()
                }

                is Result.Error,
                is Result.EmptySuccess -> result
            }
        }
    }

    fun getUser(): Flow<Result<User>> {
        return userDetailsDataSource.getUser().map { result ->
            when (result) {
                is Result.Success -> {
                    val user = result.data
                    // Same write-back for the user, so userDetailsFlow and user() reflect this
                    // fetch.
                    userDetailsDataSource.updateUserDetails(user)
                    user.toSuccess()
                }

                is Result.Error,
                is Result.EmptySuccess -> result
            }
        }
    }

    /**
     * Reads only the cached user; with nothing cached this checks a default User rather than
     * fetching.
     */
    suspend fun isEmailClientLinked(): Boolean = user().gmail.isAuthorized

    suspend fun isUserLoggedIn(): Boolean = user().isLoggedIn

    suspend fun user(): User {
        return userDetailsFlow.first() ?: User()
    }

    fun deleteUser() = userDetailsDataSource.deleteUser()

    fun getRedirectUrl(redirectPage: String): Flow<Result<GetRedirectUrlResponse>> =
        userDetailsDataSource.getRedirectUrl(redirectPage)

    suspend fun refreshUserDetails(onSuccess: (User) -> Unit = {}) {
        // Suspends until getUser's flow completes; onSuccess runs once per success emitted, after
        // the cache update.
        getUser().collect { result -> result.onSuccess { user -> onSuccess(user) } }
    }

    suspend fun updateInboxState(isAiMode: Boolean) {
        userDetailsDataSource.updateInboxState(isAiMode)
    }
}
