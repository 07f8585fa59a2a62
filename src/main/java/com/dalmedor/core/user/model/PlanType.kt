/*
 * Plan states: none, trial, unlimited, and expired after a trial or otherwise.
 */
package com.dalmedor.core.user.model

enum class PlanType {
    NONE,TRIAL,UNLIMITED,TRIAL_EXPIRED,EXPIRED
}
