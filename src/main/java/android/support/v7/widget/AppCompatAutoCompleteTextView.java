package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support-library name that com.splitwise:tokenautocomplete 3.0.2 extends, mapped to its
 * androidx class as Jetifier maps it (the support library itself is not served).
 */
public class AppCompatAutoCompleteTextView extends androidx.appcompat.widget.AppCompatAutoCompleteTextView {
    public AppCompatAutoCompleteTextView(Context context) {
        super(context);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AppCompatAutoCompleteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
