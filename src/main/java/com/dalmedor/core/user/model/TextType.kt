/*
 * Kind of a UrlData value, parcelled as its constant name.
 */
package com.dalmedor.core.user.model

enum class TextType {
    LINK,TEXT
}
