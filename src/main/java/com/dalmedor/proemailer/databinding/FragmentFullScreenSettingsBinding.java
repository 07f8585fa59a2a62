/*
 * Inflates the full-screen settings layout and turns its child views into final fields, stopping
 * with an error when the layout lacks one. inflate builds the view tree and hands it to bind. bind
 * checks seven ids in a fixed order and reports the first one it cannot find. The two dividers
 * must exist but are only checked, never stored, so a finished binding exposes five children plus
 * the root.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmedor.proemailer.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout fragment_full_screen_settings: the Settings frame (header, content container, footer).
 */
public final class FragmentFullScreenSettingsBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final FragmentContainerView fragmentContainer;
    public final MaterialTextView tvBack;
    public final MaterialTextView tvDeleteAccount;
    public final MaterialTextView tvLogOut;
    public final MaterialTextView tvSave;

    /**
     * The constructor is public, so a caller can build a binding from views it already holds; it
     * checks nothing and stores a null argument as it is.
     */
    public FragmentFullScreenSettingsBinding(ConstraintLayout rootView, FragmentContainerView fragmentContainer, MaterialTextView tvBack, MaterialTextView tvDeleteAccount, MaterialTextView tvLogOut, MaterialTextView tvSave) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
        this.tvBack = tvBack;
        this.tvDeleteAccount = tvDeleteAccount;
        this.tvLogOut = tvLogOut;
        this.tvSave = tvSave;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentFullScreenSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent only so it can build layout params, and addView attaches the
     * view afterwards; attachToParent true with a null parent therefore throws
     * NullPointerException.
     */
    public static FragmentFullScreenSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_full_screen_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentFullScreenSettingsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this labeled block to the code after it, with id still
        // set to the id just tried; only when all seven succeed does the method return from inside
        // the block.
        missingId: {
            id = R.id.footerDivider;
            // findChildViewById returns null when no view has this id; the result is cast to the
            // declared type, so a view of another class throws ClassCastException instead of
            // reaching the missing-id message.
            View footerDivider = ViewBindings.findChildViewById(rootView, id);
            if (footerDivider == null) {
                break missingId;
            }
            id = R.id.fragmentContainer;
            FragmentContainerView fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }
            id = R.id.headerDivider;
            View headerDivider = ViewBindings.findChildViewById(rootView, id);
            if (headerDivider == null) {
                break missingId;
            }
            id = R.id.tvBack;
            MaterialTextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }
            id = R.id.tvDeleteAccount;
            MaterialTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
            if (tvDeleteAccount == null) {
                break missingId;
            }
            id = R.id.tvLogOut;
            MaterialTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
            if (tvLogOut == null) {
                break missingId;
            }
            id = R.id.tvSave;
            MaterialTextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }
            return new FragmentFullScreenSettingsBinding((ConstraintLayout) rootView, fragmentContainer, tvBack, tvDeleteAccount, tvLogOut, tvSave);
        }
        // getResourceName gives the full package:id/name form, so a layout without tvSave fails
        // with a message ending in id/tvSave; in Java a label and a local variable can share the
        // name missingId.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
