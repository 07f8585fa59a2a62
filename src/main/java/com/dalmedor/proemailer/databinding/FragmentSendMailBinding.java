/*
 * Inflates the compose-mail layout and binds thirteen child views: the recipient fields, the
 * subject and body editors, a send icon, a call-to-action button, a loading frame, header texts
 * and a web view for the reply body. bind finds the ids in alphabetical order. The private
 * constructor stores those views and fills four more fields from the same arguments. A missing id
 * makes bind throw with the resource name of the first one absent.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmedor.proemailer.R;
import com.dalmedor.proemailer.ui.components.tokenViews.EmailView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.zalteno.typewriter.TypeWriterEditText;

/**
 * View binding of layout fragment_send_mail: the compose screen. The code reads some views under a
 * second name (toEmailView, ccEmailView, edtBody, sendButton); those fields hold the same views.
 */
public final class FragmentSendMailBinding implements ViewBinding {
    /**
     * The root is the ConstraintLayout passed to bind, not found by id.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton btnCta;
    public final ConstraintLayout clBottomView;
    public final ConstraintLayout clReplyThreadLyt;
    public final TypeWriterEditText edtBodyMail;
    public final EmailView edtCcMail;
    public final AppCompatEditText edtSubjectMail;
    public final EmailView edtToMail;
    public final FrameLayout flLoading;
    public final AppCompatImageView imgSend;
    public final MaterialTextView tvBack;
    public final MaterialTextView tvMailHeaderToolbar;
    public final MaterialTextView tvReplyHeading;
    public final WebView webViewReplyBody;

    /**
     * These four fields are never looked up themselves; the constructor sets them from its own
     * arguments, so edtToMail and toEmailView, for example, are one object, and a change made
     * through either name shows on the same view.
     */
    public final EmailView toEmailView;
    public final EmailView ccEmailView;
    public final TypeWriterEditText edtBody;
    public final AppCompatImageView sendButton;

    /**
     * Private, so bind is the only source of instances and every view argument has already been
     * checked against null.
     */
    private FragmentSendMailBinding(ConstraintLayout rootView, MaterialButton btnCta, ConstraintLayout clBottomView,
            ConstraintLayout clReplyThreadLyt, TypeWriterEditText edtBodyMail, EmailView edtCcMail,
            AppCompatEditText edtSubjectMail, EmailView edtToMail, FrameLayout flLoading, AppCompatImageView imgSend,
            MaterialTextView tvBack, MaterialTextView tvMailHeaderToolbar, MaterialTextView tvReplyHeading,
            WebView webViewReplyBody) {
        this.rootView = rootView;
        this.btnCta = btnCta;
        this.clBottomView = clBottomView;
        this.clReplyThreadLyt = clReplyThreadLyt;
        this.edtBodyMail = edtBodyMail;
        this.edtCcMail = edtCcMail;
        this.edtSubjectMail = edtSubjectMail;
        this.edtToMail = edtToMail;
        this.flLoading = flLoading;
        this.imgSend = imgSend;
        this.tvBack = tvBack;
        this.tvMailHeaderToolbar = tvMailHeaderToolbar;
        this.tvReplyHeading = tvReplyHeading;
        this.webViewReplyBody = webViewReplyBody;
        // The aliases take the parameters, not the fields just set, but both refer to the same
        // reference, so the order of these assignments does not matter.
        this.toEmailView = edtToMail;
        this.ccEmailView = edtCcMail;
        this.edtBody = edtBodyMail;
        this.sendButton = imgSend;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSendMailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent to build layout params but does not attach the view; with
     * attachToParent true and a null parent, addView throws NullPointerException.
     */
    public static FragmentSendMailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_send_mail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSendMailBinding bind(View rootView) {
        int id;
        // The first failed lookup breaks out of this block with id still set to it, so a layout
        // lacking edtCcMail and imgSend reports edtCcMail, which is checked earlier.
        missingId: {
            id = R.id.btnCta;
            // findChildViewById returns null when no view has the id; the result is cast to the
            // declared type, so a view of the wrong class throws ClassCastException instead of the
            // missing-id error.
            MaterialButton btnCta = ViewBindings.findChildViewById(rootView, id);
            if (btnCta == null) {
                break missingId;
            }
            id = R.id.clBottomView;
            ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
            if (clBottomView == null) {
                break missingId;
            }
            id = R.id.clReplyThreadLyt;
            ConstraintLayout clReplyThreadLyt = ViewBindings.findChildViewById(rootView, id);
            if (clReplyThreadLyt == null) {
                break missingId;
            }
            id = R.id.edtBodyMail;
            // The body field must be a TypeWriterEditText or a subclass; a plain EditText under
            // this id fails the cast.
            TypeWriterEditText edtBodyMail = ViewBindings.findChildViewById(rootView, id);
            if (edtBodyMail == null) {
                break missingId;
            }
            id = R.id.edtCcMail;
            // Both recipient fields must be EmailView instances; the cc field is checked before
            // the to field because the ids go in alphabetical order.
            EmailView edtCcMail = ViewBindings.findChildViewById(rootView, id);
            if (edtCcMail == null) {
                break missingId;
            }
            id = R.id.edtSubjectMail;
            AppCompatEditText edtSubjectMail = ViewBindings.findChildViewById(rootView, id);
            if (edtSubjectMail == null) {
                break missingId;
            }
            id = R.id.edtToMail;
            EmailView edtToMail = ViewBindings.findChildViewById(rootView, id);
            if (edtToMail == null) {
                break missingId;
            }
            id = R.id.flLoading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }
            id = R.id.imgSend;
            AppCompatImageView imgSend = ViewBindings.findChildViewById(rootView, id);
            if (imgSend == null) {
                break missingId;
            }
            id = R.id.tvBack;
            MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }
            id = R.id.tvMailHeaderToolbar;
            MaterialTextView tvMailHeaderToolbar = ViewBindings.findChildViewById(rootView, id);
            if (tvMailHeaderToolbar == null) {
                break missingId;
            }
            id = R.id.tvReplyHeading;
            MaterialTextView tvReplyHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvReplyHeading == null) {
                break missingId;
            }
            id = R.id.webViewReplyBody;
            // The reply web view must be present even when no reply is shown, because its absence
            // stops bind like any other id.
            WebView webViewReplyBody = ViewBindings.findChildViewById(rootView, id);
            if (webViewReplyBody == null) {
                break missingId;
            }
            // This line runs only when all thirteen lookups succeed; the root must also be a
            // ConstraintLayout or the cast throws.
            return new FragmentSendMailBinding((ConstraintLayout) rootView, btnCta, clBottomView, clReplyThreadLyt,
                    edtBodyMail, edtCcMail, edtSubjectMail, edtToMail, flLoading, imgSend, tvBack,
                    tvMailHeaderToolbar, tvReplyHeading, webViewReplyBody);
        }
        // Reports the full package:id/name of the id that failed, for example ending in
        // id/webViewReplyBody when only the web view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
