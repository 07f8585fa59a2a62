/*
 * Dialog showing a progress indicator and a message, built on a view binding that InflateBinding
 * creates. The binding is held in a Kotlin Lazy, but the constructor reads it at once, so the
 * layout is inflated and checked when the dialog is constructed. setMessage and onCreate then
 * reuse that same binding. onCreate makes the window background transparent, sets the width to 85%
 * of the screen width, and lets the height wrap the content.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalmedor.proemailer.R;

import androidx.viewbinding.ViewBindings;

import com.dalmedor.proemailer.databinding.ProgressDialogBinding;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ProgressDialog extends Dialog {
    public final Lazy binding;

    public ProgressDialog(Context context) {
        super(context);
        this.binding = LazyKt.lazy(new InflateBinding(context));
        // The no-title feature is requested here, before onCreate sets the content view.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        ((ProgressDialogBinding) this.binding.getValue()).getRoot().setClipToOutline(true);
    }

    public final void setMessage(String message) {
        ((ProgressDialogBinding) this.binding.getValue()).tvMessage.setText(message);
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The root of the already-inflated binding is used, so any text set through setMessage
        // before showing is kept.
        setContentView(((ProgressDialogBinding) this.binding.getValue()).getRoot());
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // Integer arithmetic: for example, a 720-pixel-wide screen gives 720 * 85 / 100 = 612
        // pixels.
        int width = (getContext().getResources().getDisplayMetrics().widthPixels * 85) / 100;
        Window layoutWindow = getWindow();
        if (layoutWindow != null) {
            layoutWindow.setLayout(width, -2);
        }
    }

    @Override // android.app.Dialog
    public void setContentView(int layoutResId) {
        super.setContentView(R.layout.view_dalmedor_progress_dialog);
    }

    /** Inflates the progress dialog layout and binds its required views. */
    public static final class InflateBinding extends Lambda implements Function0 {
        public final Context context;

        public InflateBinding(Context context) {
            super(0);
            this.context = context;
        }

        @Override
        public final Object invoke() {
            // The layout is inflated without a parent and without attaching, since onCreate
            // attaches the root later.
            View view = LayoutInflater.from(context).inflate(R.layout.view_dalmedor_progress_dialog, null, false);
            // missingId always holds the id currently being checked, so a failed lookup names that
            // view. The checks run in this order: progress indicator, progress text, message. For
            // example, if the indicator exists but progressText does not, the exception names
            // progressText's resource.
            int missingId = R.id.progressIndicator;
            if ((CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.progressIndicator) != null) {
                missingId = R.id.progressText;
                if ((TextView) ViewBindings.findChildViewById(view, R.id.progressText) != null) {
                    missingId = R.id.tvMessage;
                    TextView messageView = (TextView) ViewBindings.findChildViewById(view, R.id.tvMessage);
                    if (messageView != null) {
                        // Only the root and the message view go into the binding; the other two
                        // views just have to exist.
                        return new ProgressDialogBinding((ConstraintLayout) view, messageView);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(missingId);
            // A missing view fails at once with NullPointerException instead of producing a
            // partial binding.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
