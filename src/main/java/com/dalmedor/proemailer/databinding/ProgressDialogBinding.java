/*
 * Binds the progress dialog layout and keeps only its message text view. The inflate overloads
 * follow the same detached-then-optional-attach path into bind. bind requires progressIndicator,
 * progressText and tvMessage in that order and throws with the first missing id.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmedor.proemailer.R;
import com.google.android.material.progressindicator.CircularProgressIndicator;

/**
 * View binding of layout view_dalmedor_progress_dialog: the progress dialog (indicator and message).
 */
public final class ProgressDialogBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final TextView tvMessage;

    /**
     * The constructor is public, so a binding can also be built directly from existing views
     * without bind's lookups.
     */
    public ProgressDialogBinding(ConstraintLayout rootView, TextView tvMessage) {
        this.rootView = rootView;
        this.tvMessage = tvMessage;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ProgressDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_dalmedor_progress_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ProgressDialogBinding bind(View rootView) {
        int id;
        missingId: {
            // The layout must contain progressIndicator and progressText even though only
            // tvMessage is stored. A layout lacking either fails here with that view's id.
            id = R.id.progressIndicator;
            CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.progressText;
            TextView progressText = ViewBindings.findChildViewById(rootView, id);
            if (progressText == null) {
                break missingId;
            }
            id = R.id.tvMessage;
            TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new ProgressDialogBinding((ConstraintLayout) rootView, tvMessage);
        }
        // id names the lookup that broke out, such as com.dalmedor.proemailer:id/tvMessage when
        // only the message view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
