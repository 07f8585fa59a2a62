/*
 * Inflates or wraps the home activity layout, whose root view is also its only bound view, so
 * binding needs no id lookup and has no missing-child error path.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout activity_home: its root is the screens' container.
 */
public final class ActivityHomeBinding implements ViewBinding {
    private final FragmentContainerView rootView;

    public final FragmentContainerView container;

    private ActivityHomeBinding(FragmentContainerView rootView, FragmentContainerView container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    public FragmentContainerView getRoot() {
        return rootView;
    }

    public static ActivityHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent so it can build the right layout params, but it does not attach
     * the view; addView does that afterwards, so passing attachToParent true with a null parent
     * throws NullPointerException.
     */
    public static ActivityHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(com.dalmedor.proemailer.R.layout.activity_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityHomeBinding bind(View rootView) {
        // A root of any other class throws ClassCastException here, and the same object fills both
        // fields.
        FragmentContainerView container = (FragmentContainerView) rootView;
        return new ActivityHomeBinding(container, container);
    }
}
