/*
 * Token entry field for email addresses. Typed text becomes ContactMailDateModel tokens through
 * defaultObject, and each token is drawn as an inflated TextView. The view registers itself as its
 * own token listener in init, so additions and removals are mirrored into emailList and forwarded
 * to tokenCallback.
 */
package com.dalmedor.proemailer.ui.components.tokenViews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import app.network.Validation
import com.dalmedor.proemailer.R
import model.ContactMailDateModel
import com.tokenautocomplete.TokenCompleteTextView
import logging.log

class EmailView(context: Context, attrs: AttributeSet?) :
    TokenCompleteTextView<ContactMailDateModel>(context, attrs), TokenCompleteTextView.TokenListener<ContactMailDateModel> {

    /**
     * Changes only through the listener callbacks. MutableList.remove drops just the first equal
     * entry, so a token added twice still appears once after one removal.
     */
    var emailList = mutableListOf<ContactMailDateModel>()

    /**
     * Defaults to a no-op, so events that fire before a caller assigns a callback are silently
     * dropped.
     */
    var tokenCallback: (TokenEvent) -> Unit = {}

    sealed class TokenEvent {
        data class TokenAdded(val token: ContactMailDateModel) : TokenEvent()
        data class TokenRemoved(val token: ContactMailDateModel) : TokenEvent()
    }


    override fun onTokenAdded(token: ContactMailDateModel) {
        emailList.add(token)
        tokenCallback(TokenEvent.TokenAdded(token))
    }

    override fun onTokenRemoved(token: ContactMailDateModel) {
        emailList.remove(token)
        tokenCallback(TokenEvent.TokenRemoved(token))
    }

    override fun onTokenIgnored(token: ContactMailDateModel) {}

    override fun defaultObject(query: String): ContactMailDateModel {
        log(this, "Completion text : $query")

        val indexOfAt = query.indexOf('@')
        if (indexOfAt == -1) {
            return ContactMailDateModel(query, query, false)
        }

        val name = query.substring(0, indexOfAt)
        val isValidMail = Validation.isValidEmail(query)

        return ContactMailDateModel(name, query, isValidMail)

    }

    /**
     * Inflates against the parent with attachToRoot false and disables the view for tokens whose
     * isValid is false.
     */
    override fun getViewForObject(emailObj: ContactMailDateModel): TextView {
        val textView = (LayoutInflater.from(context).inflate(
            R.layout.email_token, parent as ViewGroup, false
        ) ?: throw NullPointerException("rootView")) as TextView
        textView.text = emailObj.displayText
        textView.isEnabled = emailObj.isValid
        return textView
    }

    init {
        // Without this registration, onTokenAdded and onTokenRemoved would never run, and
        // emailList and tokenCallback would stay unchanged.
        setTokenListener(this)
    }
}
