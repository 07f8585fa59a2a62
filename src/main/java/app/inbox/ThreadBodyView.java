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
import mail2.ThreadMessage;

public final class ThreadBodyView {
    /**
     * Shows a message body in a WebView. When bit 2 of i3 is set, the modifier argument is
     * replaced by the default.
     */
    public static final void ThreadBody(final ThreadMessage threadMessage, Modifier modifier, Composer composer, final int i2, final int i3) {
        Intrinsics.checkNotNullParameter(threadMessage, "thread");
        Composer startRestartGroup = composer.startRestartGroup(-518738121);
        if ((i3 & 2) != 0) {
            modifier = Modifier.Companion;
        }
        class WebViewFactory extends Lambda implements Function1 {
            @Override
            public final Object invoke(Object obj) {
                Context context = (Context) obj;
                Intrinsics.checkNotNullParameter(context, "context");
                WebView webView = new WebView(context);
                // The width passed is the screen width in dp, truncated, minus 66. For example,
                // 1080 px at density 2.75 gives 392, so 326 is passed.
                HtmlRenderer.loadContent(webView, threadMessage, (int) (webView.getResources().getDisplayMetrics().widthPixels / webView.getResources().getDisplayMetrics().density) - 66);
                return webView;
            }

            WebViewFactory() {
                super(1);
            }
        }
        // The factory runs when the view is created, so the message is loaded at that point.
        AndroidView_androidKt.AndroidView(new WebViewFactory(), SizeKt.fillMaxWidth(MessageThreadForwards.padding(modifier, 33, 0.0f), 1.0f), null, startRestartGroup, 0, 4);
        ScopeUpdateScope endRestartGroup = startRestartGroup.endRestartGroup();
        if (endRestartGroup != null) {
            final Modifier modifier3 = modifier;
            class ThreadWebViewRetry extends Lambda implements Function2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    Composer composer2 = (Composer) obj;
                    ((Number) obj2).intValue();
                    // A restart re-invokes with the same message and modifier, and with the lowest
                    // bit of i2 set.
                    ThreadBodyView.ThreadBody(threadMessage, modifier3, composer2, i2 | 1, i3);
                    return Unit.INSTANCE;
                }

                ThreadWebViewRetry() {
                    super(2);
                }
            }
            // A restart action is attached only when a restart scope exists.
            endRestartGroup.updateScope(new ThreadWebViewRetry());
        }
    }
}
