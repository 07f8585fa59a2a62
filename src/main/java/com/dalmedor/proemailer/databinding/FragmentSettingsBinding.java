/*
 * Inflates the settings content layout under a ScrollView root and binds eleven of its child
 * views. bind checks twenty-one ids in alphabetical order. Ten of them must exist yet get no
 * field: btnUpgrade, endGuide, imgGoogle, llPlanDetails, startGuide and five label or header
 * texts. The first missing id, kept or not, stops bind with its resource name. The constructor is
 * public and checks nothing, so a hand-built binding can hold nulls.
 */
package com.dalmedor.proemailer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dalmedor.proemailer.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * View binding of layout fragment_settings: the Settings content (Gmail link, signature, plan, training, version).
 */
public final class FragmentSettingsBinding implements ViewBinding {
    /**
     * The root is the ScrollView passed to bind, not found by id.
     */
    private final ScrollView rootView;

    public final ConstraintLayout clGmailLyt;
    public final AppCompatEditText edtEmailSignature;
    public final Group groupConnectEmail;
    public final Group groupPlan;
    public final AppCompatImageView imgAccountCancel;
    public final AppCompatImageView imgArrow;
    public final LinearLayoutCompat llPlanDtlLyt;
    public final ComposeView trainingCompose;
    public final MaterialTextView tvConnectedEmail;
    public final MaterialTextView tvPlanName;
    public final MaterialTextView tvVersion;

    /**
     * Public, so a caller can build a binding without bind; no argument is checked, and nulls are
     * stored as they are.
     */
    public FragmentSettingsBinding(ScrollView rootView, ConstraintLayout clGmailLyt, AppCompatEditText edtEmailSignature, Group groupConnectEmail, Group groupPlan, AppCompatImageView imgAccountCancel, AppCompatImageView imgArrow, LinearLayoutCompat llPlanDtlLyt, ComposeView trainingCompose, MaterialTextView tvConnectedEmail, MaterialTextView tvPlanName, MaterialTextView tvVersion) {
        this.rootView = rootView;
        this.clGmailLyt = clGmailLyt;
        this.edtEmailSignature = edtEmailSignature;
        this.groupConnectEmail = groupConnectEmail;
        this.groupPlan = groupPlan;
        this.imgAccountCancel = imgAccountCancel;
        this.imgArrow = imgArrow;
        this.llPlanDtlLyt = llPlanDtlLyt;
        this.trainingCompose = trainingCompose;
        this.tvConnectedEmail = tvConnectedEmail;
        this.tvPlanName = tvPlanName;
        this.tvVersion = tvVersion;
    }

    @Override
    public ScrollView getRoot() {
        return rootView;
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater gets the parent to build layout params but does not attach the view; addView
     * attaches it afterwards, so attachToParent true with a null parent throws
     * NullPointerException.
     */
    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSettingsBinding bind(View rootView) {
        int id;
        // Each failed lookup breaks out with id still set to it, so the error names the first
        // absent id in this order; if btnUpgrade and tvVersion are both absent, it reports
        // btnUpgrade.
        missingId: {
            id = R.id.btnUpgrade;
            // btnUpgrade is looked up and must exist, but it is not passed to the constructor, so
            // the binding offers no field for it.
            MaterialButton btnUpgrade = ViewBindings.findChildViewById(rootView, id);
            if (btnUpgrade == null) {
                break missingId;
            }
            id = R.id.clGmailLyt;
            ConstraintLayout clGmailLyt = ViewBindings.findChildViewById(rootView, id);
            if (clGmailLyt == null) {
                break missingId;
            }
            id = R.id.edtEmailSignature;
            AppCompatEditText edtEmailSignature = ViewBindings.findChildViewById(rootView, id);
            if (edtEmailSignature == null) {
                break missingId;
            }
            id = R.id.endGuide;
            // The two guides are checked for presence only; deleting either from the layout still
            // makes bind throw.
            Guideline endGuide = ViewBindings.findChildViewById(rootView, id);
            if (endGuide == null) {
                break missingId;
            }
            id = R.id.groupConnectEmail;
            Group groupConnectEmail = ViewBindings.findChildViewById(rootView, id);
            if (groupConnectEmail == null) {
                break missingId;
            }
            id = R.id.groupPlan;
            Group groupPlan = ViewBindings.findChildViewById(rootView, id);
            if (groupPlan == null) {
                break missingId;
            }
            id = R.id.imgAccountCancel;
            AppCompatImageView imgAccountCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgAccountCancel == null) {
                break missingId;
            }
            id = R.id.imgArrow;
            AppCompatImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }
            id = R.id.imgGoogle;
            // findChildViewById returns null when no view has the id; the result is cast to the
            // declared type, so a view of another class throws ClassCastException even for views
            // that get no field.
            AppCompatImageView imgGoogle = ViewBindings.findChildViewById(rootView, id);
            if (imgGoogle == null) {
                break missingId;
            }
            id = R.id.llPlanDetails;
            // llPlanDetails and llPlanDtlLyt are separate ids, both checked as LinearLayoutCompat;
            // only llPlanDtlLyt is stored.
            LinearLayoutCompat llPlanDetails = ViewBindings.findChildViewById(rootView, id);
            if (llPlanDetails == null) {
                break missingId;
            }
            id = R.id.llPlanDtlLyt;
            LinearLayoutCompat llPlanDtlLyt = ViewBindings.findChildViewById(rootView, id);
            if (llPlanDtlLyt == null) {
                break missingId;
            }
            id = R.id.startGuide;
            Guideline startGuide = ViewBindings.findChildViewById(rootView, id);
            if (startGuide == null) {
                break missingId;
            }
            id = R.id.trainingCompose;
            // The view under trainingCompose must be a ComposeView or a subclass, or the cast
            // throws.
            ComposeView trainingCompose = ViewBindings.findChildViewById(rootView, id);
            if (trainingCompose == null) {
                break missingId;
            }
            id = R.id.tvConnectedEmail;
            MaterialTextView tvConnectedEmail = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectedEmail == null) {
                break missingId;
            }
            id = R.id.tvConnectedEmailLabel;
            // The label and header texts checked from here on are required but not kept, except
            // tvPlanName and tvVersion.
            MaterialTextView tvConnectedEmailLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvConnectedEmailLabel == null) {
                break missingId;
            }
            id = R.id.tvEmailSignature;
            MaterialTextView tvEmailSignature = ViewBindings.findChildViewById(rootView, id);
            if (tvEmailSignature == null) {
                break missingId;
            }
            id = R.id.tvPlanLabel;
            MaterialTextView tvPlanLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanLabel == null) {
                break missingId;
            }
            id = R.id.tvPlanName;
            MaterialTextView tvPlanName = ViewBindings.findChildViewById(rootView, id);
            if (tvPlanName == null) {
                break missingId;
            }
            id = R.id.tvSettingsHeader;
            MaterialTextView tvSettingsHeader = ViewBindings.findChildViewById(rootView, id);
            if (tvSettingsHeader == null) {
                break missingId;
            }
            id = R.id.tvTrainingLabel;
            MaterialTextView tvTrainingLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTrainingLabel == null) {
                break missingId;
            }
            id = R.id.tvVersion;
            MaterialTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
            if (tvVersion == null) {
                break missingId;
            }
            // This line runs only after all twenty-one lookups succeed; a root that is not a
            // ScrollView throws ClassCastException here.
            return new FragmentSettingsBinding((ScrollView) rootView, clGmailLyt, edtEmailSignature, groupConnectEmail, groupPlan, imgAccountCancel, imgArrow, llPlanDtlLyt, trainingCompose, tvConnectedEmail, tvPlanName, tvVersion);
        }
        // The message carries the full package:id/name of the first id that was not found, whether
        // or not that view has a field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
