/*
 * Zooms the held WebView out step by step until it cannot zoom out further, calling zoomOut at
 * least once.
 */
package mail;

import android.webkit.WebView;

public final class ZoomOutRunnable implements Runnable {
    public final WebView webView;

    public ZoomOutRunnable(WebView webView) {
        this.webView = webView;
    }

    @Override // java.lang.Runnable
    public final void run() {
        do {
            webView.zoomOut();
        } while (webView.canZoomOut());
    }
}
