/*
 * Binds the plan detail row, whose root view is itself the text view, so rootView and detailText
 * are the same object. bind looks up no children: it only rejects null and casts.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.dalmedor.proemailer.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout item_plan_detail: one plan detail row, a text with its icon.
 */
public final class ItemPlanDetailBinding implements ViewBinding {
    private final MaterialTextView rootView;

    public final MaterialTextView detailText;

    private ItemPlanDetailBinding(MaterialTextView rootView, MaterialTextView detailText) {
        this.rootView = rootView;
        this.detailText = detailText;
    }

    @Override
    public MaterialTextView getRoot() {
        return rootView;
    }

    public static ItemPlanDetailBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemPlanDetailBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_plan_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemPlanDetailBinding bind(View rootView) {
        // Casting null succeeds in Java, so without this check a null root would produce a binding
        // with null fields instead of failing here.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // A root that is not a MaterialTextView throws ClassCastException.
        MaterialTextView detailText = (MaterialTextView) rootView;
        return new ItemPlanDetailBinding((MaterialTextView) rootView, detailText);
    }
}
