/*
 * Turns a layout inflater, an optional parent and an attach flag into a FragmentSettingsBinding,
 * and is used through the shared INSTANCE as a three-argument function. The single invoke method
 * inflates the layout, then walks a fixed chain of twenty-one child-view lookups in order, storing
 * before each one the id it is about to look for. The first lookup that returns null ends the
 * chain, and its stored id becomes the exception message. Only if every lookup succeeds is the
 * binding built from the root plus eleven of the found views. invoke keeps no state outside its
 * locals, so one instance serves every call.
 */
package app.login;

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
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;
import com.dalmedor.proemailer.R;

import com.dalmedor.proemailer.databinding.FragmentSettingsBinding;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

/**
 * Builds a FragmentSettingsBinding from the settings layout and fails with the resource name of the first
 * expected view it cannot find.
 */
public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
    /**
     * One shared instance; the class has no fields, so any caller can reuse it for any inflation.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    /**
     * Arguments arrive as plain Objects because of Function3: the first must be a LayoutInflater,
     * the second a ViewGroup or null, and the third a Boolean. A null flag throws
     * NullPointerException when it is unboxed below, before the inflater check runs.
     */
    @Override
    public final Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        boolean attachToParent = (Boolean) attachArg;
        // Rejects a null inflater with Kotlin's parameter check, which names it p0 in the message.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        // Inflates without attaching, so the same root is returned either way; a non-null parent
        // still supplies the root's layout parameters.
        View root = inflater.inflate(R.layout.fragment_settings, parent, false);
        // Attaching is done by hand; with the flag set, a null parent throws on addView.
        if (attachToParent) {
            parent.addView(root);
        }

        // Id of the view whose lookup failed, reported if the layout is incomplete
        int missingId = R.id.btnUpgrade;
        // Each step below stores the next id in missingId before looking it up, so a null result
        // falls through to the throw with that id. Ten of the views, such as btnUpgrade and the
        // two guidelines, are only checked for presence and are never passed to the binding. A
        // missing one still fails the whole inflation.
        if ((MaterialButton) ViewBindings.findChildViewById(root, R.id.btnUpgrade) != null) {
            missingId = R.id.clGmailLyt;
            ConstraintLayout clGmailLyt = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.clGmailLyt);
            if (clGmailLyt != null) {
                missingId = R.id.edtEmailSignature;
                AppCompatEditText edtEmailSignature = (AppCompatEditText) ViewBindings.findChildViewById(root,
                        R.id.edtEmailSignature);
                if (edtEmailSignature != null) {
                    missingId = R.id.endGuide;
                    if ((Guideline) ViewBindings.findChildViewById(root, R.id.endGuide) != null) {
                        missingId = R.id.groupConnectEmail;
                        Group groupConnectEmail = (Group) ViewBindings.findChildViewById(root, R.id.groupConnectEmail);
                        if (groupConnectEmail != null) {
                            missingId = R.id.groupPlan;
                            Group groupPlan = (Group) ViewBindings.findChildViewById(root, R.id.groupPlan);
                            if (groupPlan != null) {
                                missingId = R.id.imgAccountCancel;
                                AppCompatImageView imgAccountCancel = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                        R.id.imgAccountCancel);
                                if (imgAccountCancel != null) {
                                    missingId = R.id.imgArrow;
                                    AppCompatImageView imgArrow = (AppCompatImageView) ViewBindings.findChildViewById(root,
                                            R.id.imgArrow);
                                    if (imgArrow != null) {
                                        missingId = R.id.imgGoogle;
                                        // Example: if imgGoogle is absent, missingId stays
                                        // R.id.imgGoogle, none of the later lookups run, and the
                                        // message names imgGoogle's resource.
                                        if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.imgGoogle)
                                                != null) {
                                            missingId = R.id.llPlanDetails;
                                            // llPlanDetails is only checked for presence; the
                                            // binding receives llPlanDtlLyt, which is looked up
                                            // next.
                                            if ((LinearLayoutCompat) ViewBindings.findChildViewById(root,
                                                    R.id.llPlanDetails) != null) {
                                                missingId = R.id.llPlanDtlLyt;
                                                LinearLayoutCompat llPlanDtlLyt = (LinearLayoutCompat) ViewBindings.findChildViewById(root,
                                                        R.id.llPlanDtlLyt);
                                                if (llPlanDtlLyt != null) {
                                                    missingId = R.id.startGuide;
                                                    if ((Guideline) ViewBindings.findChildViewById(root,
                                                            R.id.startGuide) != null) {
                                                        missingId = R.id.trainingCompose;
                                                        ComposeView trainingCompose = (ComposeView) ViewBindings.findChildViewById(root,
                                                                R.id.trainingCompose);
                                                        if (trainingCompose != null) {
                                                            missingId = R.id.tvConnectedEmail;
                                                            MaterialTextView tvConnectedEmail = (MaterialTextView) ViewBindings.findChildViewById(root,
                                                                    R.id.tvConnectedEmail);
                                                            if (tvConnectedEmail != null) {
                                                                missingId = R.id.tvConnectedEmailLabel;
                                                                if ((MaterialTextView) ViewBindings.findChildViewById(root,
                                                                        R.id.tvConnectedEmailLabel) != null) {
                                                                    missingId = R.id.tvEmailSignature;
                                                                    if ((MaterialTextView) ViewBindings.findChildViewById(root,
                                                                            R.id.tvEmailSignature) != null) {
                                                                        missingId = R.id.tvPlanLabel;
                                                                        if ((MaterialTextView) ViewBindings.findChildViewById(root,
                                                                                R.id.tvPlanLabel) != null) {
                                                                            missingId = R.id.tvPlanName;
                                                                            MaterialTextView tvPlanName = (MaterialTextView) ViewBindings.findChildViewById(root,
                                                                                    R.id.tvPlanName);
                                                                            if (tvPlanName != null) {
                                                                                missingId = R.id.tvSettingsHeader;
                                                                                if ((MaterialTextView) ViewBindings.findChildViewById(root,
                                                                                        R.id.tvSettingsHeader) != null) {
                                                                                    missingId = R.id.tvTrainingLabel;
                                                                                    if ((MaterialTextView) ViewBindings.findChildViewById(root,
                                                                                            R.id.tvTrainingLabel) != null) {
                                                                                        missingId = R.id.tvVersion;
                                                                                        MaterialTextView tvVersion = (MaterialTextView) ViewBindings.findChildViewById(root,
                                                                                                R.id.tvVersion);
                                                                                        if (tvVersion != null) {
                                                                                            // Reached only when all twenty-one lookups
                                                                                            // succeeded. The root must be a ScrollView, or this
                                                                                            // cast throws ClassCastException instead of the
                                                                                            // missing-view error.
                                                                                            return new FragmentSettingsBinding((ScrollView) root, clGmailLyt,
                                                                                                    edtEmailSignature, groupConnectEmail, groupPlan,
                                                                                                    imgAccountCancel, imgArrow, llPlanDtlLyt,
                                                                                                    trainingCompose, tvConnectedEmail, tvPlanName,
                                                                                                    tvVersion);
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached whenever any lookup returned null. getResourceName turns the stored id into its
        // full package:type/entry name for the message.
        String resourceName = root.getResources().getResourceName(missingId);
        // The failure is a NullPointerException rather than an inflation exception; its text is
        // the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Describes this object as a three-argument reference to FragmentSettingsBinding.inflate; the name and
     * signature feed the reference's equality and string form.
     */
    public BindingInflater() {
        // The arity of 3 matches the three parameters invoke accepts, and the owner class passed
        // is the binding type.
        super(3, FragmentSettingsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Lcom/dalmedor/proemailer/databinding/FragmentSettingsBinding;", 0);
    }
}
