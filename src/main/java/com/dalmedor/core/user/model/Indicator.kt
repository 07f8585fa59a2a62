/*
 * Three-level rating that Training writes to parcels by its constant name.
 */
package com.dalmedor.core.user.model

enum class Indicator {
    LOW,MEDIUM,HIGH
}
