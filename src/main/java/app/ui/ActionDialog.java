/*
 * Custom dialog with a title, a message and up to two text buttons, all built from one inflated
 * layout. The constructor inflates the layout, keeps references to its four text views and hides
 * both buttons. setAction1 and setAction2 then make a button visible with its label, colour and
 * click callback. onCreate attaches the layout as content and sizes the window. Titles go straight
 * to the layout's title view, because the platform title bar is turned off.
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

import com.dalmedor.proemailer.R;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public final class ActionDialog extends Dialog {
    public final TextView action1View;
    public final TextView action2View;
    public final TextView messageView;
    public final View root;
    public final TextView titleView;

    public ActionDialog(Context context) {
        super(context);
        // The no-title feature has to be requested before any content is set, which is why it
        // comes before inflation and before onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = LayoutInflater.from(context).inflate(R.layout.view_dalmedor_dialog, null);
        Intrinsics.checkNotNullExpressionValue(view, "from(context).inflate(R.…view_sample_dialog, null)");
        this.root = view;
        // Clipping to the outline keeps child drawing inside the root view's background outline.
        view.setClipToOutline(true);
        View title = view.findViewById(R.id.tvTitle);
        Intrinsics.checkNotNullExpressionValue(title, "view.findViewById(R.id.tvTitle)");
        this.titleView = (TextView) title;
        View message = view.findViewById(R.id.tvMessage);
        Intrinsics.checkNotNullExpressionValue(message, "view.findViewById(R.id.tvMessage)");
        this.messageView = (TextView) message;
        View action1 = view.findViewById(R.id.tvAction1);
        Intrinsics.checkNotNullExpressionValue(action1, "view.findViewById(R.id.tvAction1)");
        this.action1View = (TextView) action1;
        View action2 = view.findViewById(R.id.tvAction2);
        Intrinsics.checkNotNullExpressionValue(action2, "view.findViewById(R.id.tvAction2)");
        this.action2View = (TextView) action2;
        // 8 is View.GONE, so a button takes no space until a setAction method shows it with 0,
        // which is View.VISIBLE.
        action1.setVisibility(8);
        action2.setVisibility(8);
    }

    public final void setAction1(String text, Function0 action) {
        this.action1View.setText(text);
        this.action1View.setVisibility(0);
        this.action1View.setTextColor(getContext().getColor(R.color.baseColorBlack_55));
        // Kind 0 of ActionClickListener only invokes the given function, so the click runs the
        // caller's action and nothing else; any dismissal is up to that action.
        this.action1View.setOnClickListener(new ActionClickListener(0, action));
    }

    public final void setAction2(String text, Function0 action) {
        this.action2View.setText(text);
        this.action2View.setVisibility(0);
        this.action2View.setTextColor(getContext().getColor(R.color.baseColor0500FF));
        // BackClickListener kind 0 also only invokes the function, so the two buttons behave the
        // same apart from colour and label.
        this.action2View.setOnClickListener(new BackClickListener(0, action));
    }

    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(this.root);
        Window window = getWindow();
        if (window != null) {
            // A colour of 0 is fully transparent, so the layout's own background shows instead of
            // the default window background.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
        // The width is 85% of the screen width in pixels, computed with integer arithmetic: for
        // example, 1080 * 85 / 100 = 918.
        int width = (getContext().getResources().getDisplayMetrics().widthPixels * 85) / 100;
        Window layoutWindow = getWindow();
        if (layoutWindow != null) {
            // -2 is WRAP_CONTENT, so the height follows the content.
            layoutWindow.setLayout(width, -2);
        }
    }

    @Override // android.app.Dialog
    public void setTitle(int titleId) {
        // The resource id is resolved through the dialog's context and set on the custom title
        // view.
        CharSequence string = getContext().getString(titleId);
        this.titleView.setText(string);
    }

    @Override // android.app.Dialog
    public void setContentView(int layoutResId) {
        super.setContentView(R.layout.view_dalmedor_dialog);
    }

    @Override // android.app.Dialog
    public void setTitle(CharSequence title) {
        this.titleView.setText(title);
    }
}
