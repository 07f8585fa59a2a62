/*
 * Inflates the plan layout under a LinearLayout root and binds twelve children: the subscribe
 * button, the settings icon, two detail containers, the plan name, price and description texts, a
 * progress bar, the logo, the title, and the privacy and terms texts. inflate builds the view tree
 * and passes it to bind. bind checks each id in a fixed order and calls the private constructor
 * only when all twelve were found. A missing id makes bind throw with that id's resource name.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmedor.proemailer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout fragment_plan: the Plans screen.
 */
public final class FragmentPlanBinding implements ViewBinding {
    /**
     * The root is not looked up by id; bind casts the view it was given.
     */
    private final LinearLayout rootView;
    public final MaterialButton btnSubscribe;
    public final ImageView imgSettings;
    public final LinearLayout llPlanDetails;
    public final LinearLayout planDetailsContainer;
    public final TextView planName;
    public final TextView price;
    public final TextView priceDescription;
    public final ProgressBar progressIndicator;
    public final MaterialTextView tvLogo;
    public final TextView tvPlanPageTitle;
    public final TextView tvPrivacyPolicy;
    public final TextView tvTnC;

    /**
     * Private, so instances come only from bind, and every argument has already been checked
     * against null.
     */
    private FragmentPlanBinding(LinearLayout rootView, MaterialButton btnSubscribe, ImageView imgSettings, LinearLayout llPlanDetails, LinearLayout planDetailsContainer, TextView planName, TextView price, TextView priceDescription, ProgressBar progressIndicator, MaterialTextView tvLogo, TextView tvPlanPageTitle, TextView tvPrivacyPolicy, TextView tvTnC) {
        this.rootView = rootView;
        this.btnSubscribe = btnSubscribe;
        this.imgSettings = imgSettings;
        this.llPlanDetails = llPlanDetails;
        this.planDetailsContainer = planDetailsContainer;
        this.planName = planName;
        this.price = price;
        this.priceDescription = priceDescription;
        this.progressIndicator = progressIndicator;
        this.tvLogo = tvLogo;
        this.tvPlanPageTitle = tvPlanPageTitle;
        this.tvPrivacyPolicy = tvPrivacyPolicy;
        this.tvTnC = tvTnC;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FragmentPlanBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent to build layout params but does not attach the view; addView
     * attaches it later, so attachToParent true with a null parent throws NullPointerException.
     */
    public static FragmentPlanBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_plan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentPlanBinding bind(View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to it, so if both planName
        // and price are absent the error names planName, because planName is checked first.
        missingId: {
            id = R.id.btnSubscribe;
            // findChildViewById returns null when no view has the id; the result is then cast to
            // the declared type, so a view of the wrong class throws ClassCastException instead.
            MaterialButton btnSubscribe = ViewBindings.findChildViewById(rootView, id);
            if (btnSubscribe == null) {
                break missingId;
            }
            id = R.id.imgSettings;
            ImageView imgSettings = ViewBindings.findChildViewById(rootView, id);
            if (imgSettings == null) {
                break missingId;
            }
            id = R.id.llPlanDetails;
            // llPlanDetails and planDetailsContainer are separate ids of the same type; both must
            // exist, and each is checked on its own.
            LinearLayout llPlanDetails = ViewBindings.findChildViewById(rootView, id);
            if (llPlanDetails == null) {
                break missingId;
            }
            id = R.id.planDetailsContainer;
            LinearLayout planDetailsContainer = ViewBindings.findChildViewById(rootView, id);
            if (planDetailsContainer == null) {
                break missingId;
            }
            id = R.id.planName;
            TextView planName = ViewBindings.findChildViewById(rootView, id);
            if (planName == null) {
                break missingId;
            }
            id = R.id.price;
            TextView price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }
            id = R.id.priceDescription;
            TextView priceDescription = ViewBindings.findChildViewById(rootView, id);
            if (priceDescription == null) {
                break missingId;
            }
            id = R.id.progressIndicator;
            // The view under progressIndicator must be a ProgressBar or a subclass, or the cast
            // throws.
            ProgressBar progressIndicator = ViewBindings.findChildViewById(rootView, id);
            if (progressIndicator == null) {
                break missingId;
            }
            id = R.id.tvLogo;
            MaterialTextView tvLogo = ViewBindings.findChildViewById(rootView, id);
            if (tvLogo == null) {
                break missingId;
            }
            id = R.id.tvPlanPageTitle;
            TextView tvPlanPageTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanPageTitle == null) {
                break missingId;
            }
            id = R.id.tvPrivacyPolicy;
            TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
            if (tvPrivacyPolicy == null) {
                break missingId;
            }
            id = R.id.tvTnC;
            TextView tvTnC = ViewBindings.findChildViewById(rootView, id);
            if (tvTnC == null) {
                break missingId;
            }
            // This line runs only after all twelve lookups succeed; a root that is not a
            // LinearLayout throws ClassCastException here.
            return new FragmentPlanBinding((LinearLayout) rootView, btnSubscribe, imgSettings, llPlanDetails, planDetailsContainer, planName, price, priceDescription, progressIndicator, tvLogo, tvPlanPageTitle, tvPrivacyPolicy, tvTnC);
        }
        // The message carries the full package:id/name of the first id not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
