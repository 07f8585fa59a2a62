/*
 * Inflates the inbox layout, whose single ComposeView root is also its only bound view, so bind
 * only casts and never looks up an id.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout fragment_inbox: the Compose host of the inbox.
 */
public final class FragmentInboxBinding implements ViewBinding {
    private final ComposeView rootView;

    public final ComposeView compose;

    private FragmentInboxBinding(ComposeView rootView, ComposeView compose) {
        this.rootView = rootView;
        this.compose = compose;
    }

    @Override
    public ComposeView getRoot() {
        return rootView;
    }

    public static FragmentInboxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent to build layout params but does not attach the view; with
     * attachToParent true and a null parent, addView throws NullPointerException.
     */
    public static FragmentInboxBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dalmedor.proemailer.R.layout.fragment_inbox, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentInboxBinding bind(View rootView) {
        // A root of any other class throws ClassCastException; the same object fills both fields.
        ComposeView compose = (ComposeView) rootView;
        return new FragmentInboxBinding(compose, compose);
    }
}
