/*
 * Inflates the login layout and binds eighteen of its child views: the address and code inputs,
 * the call-to-action button, the terms checkbox and text, the tabs, guides, groups, scroll view,
 * loading frame and header texts. inflate produces the view tree, bind finds every id in
 * alphabetical order, and the private constructor only stores what bind found. If any id is
 * absent, bind throws and names the first one, so every field of a built binding is non-null. Ids
 * live in one app-wide namespace, so a view removed here still compiles while another layout
 * declares that id, and then fails here at run time.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmedor.proemailer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textview.MaterialTextView;
import com.zalteno.typewriter.TypeWriterTextView;

/**
 * View binding of layout fragment_login: the Login screen's address and code steps.
 */
public final class FragmentLoginBinding implements ViewBinding {
    /**
     * The top-level ConstraintLayout of the layout, reached only through getRoot.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton btnCta;
    public final CheckBox cbTncAndPrivacy;
    public final ConstraintLayout clBottomView;
    public final ConstraintLayout clTopView;
    public final AppCompatEditText edtEmail;
    public final AppCompatEditText edtOtp;
    public final Guideline endGuide;
    public final FrameLayout flLoading;
    /**
     * Group and Guideline are ConstraintLayout helper views; bind treats them like any other
     * child, so they must be present in the layout.
     */
    public final Group groupEmail;
    public final Group groupOtp;
    public final Guideline middleGuide;
    public final NestedScrollView nsvTranscription;
    public final Guideline startGuide;
    public final TabLayout tlLoginSignUp;
    public final TypeWriterTextView tvIntroText;
    public final MaterialTextView tvLogo;
    public final TextView tvTncAndPrivacy;
    public final TextView tvVerificationMessage;

    /**
     * Private, so bind is the only way to get an instance and every view passed in has already
     * been checked against null.
     */
    private FragmentLoginBinding(ConstraintLayout rootView, MaterialButton btnCta, CheckBox cbTncAndPrivacy,
            ConstraintLayout clBottomView, ConstraintLayout clTopView, AppCompatEditText edtEmail,
            AppCompatEditText edtOtp, Guideline endGuide, FrameLayout flLoading, Group groupEmail, Group groupOtp,
            Guideline middleGuide, NestedScrollView nsvTranscription, Guideline startGuide, TabLayout tlLoginSignUp,
            TypeWriterTextView tvIntroText, MaterialTextView tvLogo, TextView tvTncAndPrivacy,
            TextView tvVerificationMessage) {
        this.rootView = rootView;
        this.btnCta = btnCta;
        this.cbTncAndPrivacy = cbTncAndPrivacy;
        this.clBottomView = clBottomView;
        this.clTopView = clTopView;
        this.edtEmail = edtEmail;
        this.edtOtp = edtOtp;
        this.endGuide = endGuide;
        this.flLoading = flLoading;
        this.groupEmail = groupEmail;
        this.groupOtp = groupOtp;
        this.middleGuide = middleGuide;
        this.nsvTranscription = nsvTranscription;
        this.startGuide = startGuide;
        this.tlLoginSignUp = tlLoginSignUp;
        this.tvIntroText = tvIntroText;
        this.tvLogo = tvLogo;
        this.tvTncAndPrivacy = tvTncAndPrivacy;
        this.tvVerificationMessage = tvVerificationMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent to build layout params but does not attach the view; addView
     * attaches it later, so attachToParent true with a null parent throws NullPointerException.
     */
    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLoginBinding bind(View rootView) {
        int id;
        // Ids are tried in the order below; the first one not found breaks out with id still
        // holding it, so a layout lacking both edtOtp and tvLogo reports edtOtp.
        missingId: {
            id = R.id.btnCta;
            // findChildViewById returns null when no view has the id; the result is cast to the
            // declared type, so a view of another class throws ClassCastException rather than the
            // missing-id error.
            MaterialButton btnCta = ViewBindings.findChildViewById(rootView, id);
            if (btnCta == null) {
                break missingId;
            }
            id = R.id.cbTncAndPrivacy;
            CheckBox cbTncAndPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (cbTncAndPrivacy == null) {
                break missingId;
            }
            id = R.id.clBottomView;
            ConstraintLayout clBottomView = ViewBindings.findChildViewById(rootView, id);
            if (clBottomView == null) {
                break missingId;
            }
            id = R.id.clTopView;
            ConstraintLayout clTopView = ViewBindings.findChildViewById(rootView, id);
            if (clTopView == null) {
                break missingId;
            }
            id = R.id.edtEmail;
            AppCompatEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
            if (edtEmail == null) {
                break missingId;
            }
            id = R.id.edtOtp;
            AppCompatEditText edtOtp = ViewBindings.findChildViewById(rootView, id);
            if (edtOtp == null) {
                break missingId;
            }
            id = R.id.endGuide;
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }
            id = R.id.flLoading;
            FrameLayout flLoading = ViewBindings.findChildViewById(rootView, id);
            if (flLoading == null) {
                break missingId;
            }
            id = R.id.groupEmail;
            Group groupEmail = ViewBindings.findChildViewById(rootView, id);
            if (groupEmail == null) {
                break missingId;
            }
            id = R.id.groupOtp;
            Group groupOtp = ViewBindings.findChildViewById(rootView, id);
            if (groupOtp == null) {
                break missingId;
            }
            id = R.id.middleGuide;
            Guideline middleGuide = ViewBindings.findChildViewById(rootView, id);
            if (middleGuide == null) {
                break missingId;
            }
            id = R.id.nsvTranscription;
            NestedScrollView nsvTranscription = ViewBindings.findChildViewById(rootView, id);
            if (nsvTranscription == null) {
                break missingId;
            }
            id = R.id.startGuide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }
            id = R.id.tlLoginSignUp;
            TabLayout tlLoginSignUp = ViewBindings.findChildViewById(rootView, id);
            if (tlLoginSignUp == null) {
                break missingId;
            }
            id = R.id.tvIntroText;
            // The cast needs the view under tvIntroText to be a TypeWriterTextView or a subclass;
            // a plain TextView there throws ClassCastException.
            TypeWriterTextView tvIntroText = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroText == null) {
                break missingId;
            }
            id = R.id.tvLogo;
            MaterialTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }
            id = R.id.tvTncAndPrivacy;
            TextView tvTncAndPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (tvTncAndPrivacy == null) {
                break missingId;
            }
            id = R.id.tvVerificationMessage;
            TextView tvVerificationMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvVerificationMessage == null) {
                break missingId;
            }
            // This line runs only when all eighteen lookups returned non-null; the cast also needs
            // the root to be a ConstraintLayout, so calling bind on the root of another layout
            // that happens to hold these ids still throws ClassCastException.
            return new FragmentLoginBinding((ConstraintLayout) rootView, btnCta, cbTncAndPrivacy, clBottomView,
                    clTopView, edtEmail, edtOtp, endGuide, flLoading, groupEmail, groupOtp, middleGuide,
                    nsvTranscription, startGuide, tlLoginSignUp, tvIntroText, tvLogo, tvTncAndPrivacy,
                    tvVerificationMessage);
        }
        // The full resource name, in package:id/name form, tells which id was absent when the
        // first lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
