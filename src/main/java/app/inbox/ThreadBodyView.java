package app.inbox;

import android.content.Context;
import android.webkit.WebView;

import f0.d0_2;
import f0.d0_2$b;
import f0.y1_2;

import mail.HtmlRenderer;
import mail2.ThreadMessage;

import v.i1_2;

public final class ThreadBodyView {
    /**
     * Shows a message body in a WebView. When bit 2 of i3 is set, the modifier argument is
     * replaced by the default.
     */
    public static final void ThreadBody(final ThreadMessage threadMessage, q0.h_2 modifier, f0.h_2 composer, final int i2, final int i3) {
        fd.g_2.f(threadMessage, "thread");
        f0.i_2 startRestartGroup = composer.q(-518738121);
        if ((i3 & 2) != 0) {
            modifier = q0.h_2.a_2.w;
        }
        // Unused read of a runtime field.
        d0_2$b marker = d0_2.a_5;
        class WebViewFactory extends fd.i_2 implements ed.l_2 {
            @Override
            public final Object invoke(Object obj) {
                Context context = (Context) obj;
                fd.g_2.f(context, "context");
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
        h2.c_2.a(new WebViewFactory(), i1_2.c(j9.b_2.J2(modifier, 33, 0.0f, 2)), null, startRestartGroup, 0, 4);
        y1_2 endRestartGroup = startRestartGroup.V();
        if (endRestartGroup != null) {
            final q0.h_2 modifier3 = modifier;
            class ThreadWebViewRetry extends fd.i_2 implements ed.p_2 {
                @Override
                public final Object invoke(Object obj, Object obj2) {
                    f0.h_2 composer2 = (f0.h_2) obj;
                    ((Number) obj2).intValue();
                    // A restart re-invokes with the same message and modifier, and with the lowest
                    // bit of i2 set.
                    ThreadBodyView.ThreadBody(threadMessage, modifier3, composer2, i2 | 1, i3);
                    return tc.n.a;
                }

                ThreadWebViewRetry() {
                    super(2);
                }
            }
            // A restart action is attached only when a restart scope exists.
            endRestartGroup.d = new ThreadWebViewRetry();
        }
    }
}
