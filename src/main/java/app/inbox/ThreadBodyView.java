/*
 * Composes a thread message body by hosting an Android WebView inside Compose. A factory builds
 * the view and loads the message at a width derived from the screen. A restart lambda lets Compose
 * rerun the same call when it recomposes this scope.
 */
package app.inbox;

import android.content.Context;
import android.webkit.WebView;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import mail.HtmlRenderer;
import mail.ThreadMessage;

public final class ThreadBodyView {
    /**
     * Shows a message body in a WebView. When bit 2 of defaults is set, the modifier argument is
     * replaced by the default.
     */
    public static final void ThreadBody(final ThreadMessage message, Modifier modifier, Composer composer, final int changed, final int defaults) {
        Intrinsics.checkNotNullParameter(message, "thread");
        Composer currentComposer = composer.startRestartGroup(-518738121);
        if ((defaults & 2) != 0) {
            modifier = Modifier.Companion;
        }
        class WebViewFactory extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object contextArg) {
                Context context = (Context) contextArg;
                Intrinsics.checkNotNullParameter(context, "context");
                WebView webView = new WebView(context);
                // The width in dp is widthPixels divided by density, truncated, minus 66; for
                // example, 1080 pixels at density 2.75 gives 392, then 326.
                HtmlRenderer.loadContent(webView, message, (int) (webView.getResources().getDisplayMetrics().widthPixels / webView.getResources().getDisplayMetrics().density) - 66);
                return webView;
            }

            WebViewFactory() {
                super(1);
            }
        }
        // The view fills the width after 33 of horizontal padding is applied to the given
        // modifier; the factory runs when the view is created, not on each recomposition.
        AndroidView_androidKt.AndroidView(new WebViewFactory(), SizeKt.fillMaxWidth(MessageThreadForwards.padding(modifier, 33, 0.0f), 1.0f), null, currentComposer, 0, 4);
        ScopeUpdateScope scopeUpdater = currentComposer.endRestartGroup();
        // endRestartGroup returns null when nothing in the group can be recomposed, and in that
        // case no restart lambda is registered.
        if (scopeUpdater != null) {
            // Captures the modifier after the default replacement, so the restart call receives
            // that resolved value.
            final Modifier restartModifier = modifier;
            class ThreadBodyRecomposer extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object composerArg, Object changedArg) {
                    Composer restartComposer = (Composer) composerArg;
                    ((Number) changedArg).intValue();
                    // A restart re-invokes with the same message and modifier, and with the lowest
                    // bit of changed set.
                    ThreadBodyView.ThreadBody(message, restartModifier, restartComposer, changed | 1, defaults);
                    return Unit.INSTANCE;
                }

                ThreadBodyRecomposer() {
                    super(2);
                }
            }
            scopeUpdater.updateScope(new ThreadBodyRecomposer());
        }
    }
}
