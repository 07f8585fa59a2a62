/*
 * Kind of a PlanDetail value, parcelled as its constant name.
 */
package com.dalmedor.core.user.model

enum class PlanDetailType {
    TEXT,LINK
}
