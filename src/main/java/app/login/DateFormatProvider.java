/*
 * Builds a date format with two-digit day, month and year separated by slashes, in the default
 * locale of the moment it is invoked.
 */
package app.login;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DateFormatProvider extends Lambda implements Function0 {
    public static final DateFormatProvider INSTANCE = new DateFormatProvider();

    public DateFormatProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        // A new SimpleDateFormat is built on every call; SettingsFragment2 holds one in a Lazy so
        // that it is built only once.
        return new SimpleDateFormat("dd/MM/yy", Locale.getDefault());
    }
}
