/*
 * Holds typed references to the setup layout's Gmail button, settings image and logo text, so a
 * screen reads them without its own lookups. Both inflate overloads inflate the layout detached,
 * add it to the parent only when asked, then pass the root to bind. bind looks up the three
 * children in turn and builds the binding only when all three are found; otherwise it throws and
 * names the first missing id.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmedor.proemailer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout fragment_setup_account: the Setup screen (connect Gmail).
 */
public final class FragmentSetupAccountBinding implements ViewBinding {
    /**
     * The layout's top view, cast to ConstraintLayout in bind; getRoot returns it.
     */
    private final ConstraintLayout rootView;

    public final MaterialButton btnGmailConnect;
    public final AppCompatImageView imgSettings;
    public final MaterialTextView tvLogo;

    private FragmentSetupAccountBinding(ConstraintLayout rootView, MaterialButton btnGmailConnect, AppCompatImageView imgSettings, MaterialTextView tvLogo) {
        this.rootView = rootView;
        this.btnGmailConnect = btnGmailConnect;
        this.imgSettings = imgSettings;
        this.tvLogo = tvLogo;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentSetupAccountBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSetupAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which is the view bind expects; attaching is left to addView below.
        View root = inflater.inflate(R.layout.fragment_setup_account, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSetupAccountBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out of this block with id still holding the id that failed.
        // For example, if btnGmailConnect is found but imgSettings is not, id is R.id.imgSettings
        // and the message names that view.
        missingId: {
            id = R.id.btnGmailConnect;
            MaterialButton btnGmailConnect = ViewBindings.findChildViewById(rootView, id);
            if (btnGmailConnect == null) {
                break missingId;
            }
            id = R.id.imgSettings;
            AppCompatImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgSettings == null) {
                break missingId;
            }
            id = R.id.tvLogo;
            MaterialTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout; any other root type throws ClassCastException
            // here.
            return new FragmentSetupAccountBinding((ConstraintLayout) rootView, btnGmailConnect, imgSettings, tvLogo);
        }
        // getResourceName gives the full package:id/name form, such as
        // com.dalmedor.proemailer:id/tvLogo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
