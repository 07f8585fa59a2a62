/*
 * Shows a mail thread in a WebView: loadContent configures the view, wraps the message HTML (or
 * the escaped plain-text body) in a page with fixed styles, rewrites that page with jsoup so no
 * width above widthLimit remains, and loads the result. Widths are capped in three passes, over
 * style blocks, width attributes and inline style attributes; each pass reads a value as the
 * digits it contains and replaces it with 100%. The clients set here zoom the view fully out on
 * each progress update and when the page finishes, and ZoomOutRunnable does it again a second
 * later. Any throwable leaves unchanged through sneakyThrow.
 */
package mail;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jsoup.Jsoup;
import org.jsoup.nodes.DataNode;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class HtmlRenderer {
    /**
     * Only widths strictly greater than widthLimit are replaced, so a width equal to the limit
     * stays. The whole body sits inside the try, so even the failed null check on thread leaves
     * through sneakyThrow.
     */
    public static final void loadContent(WebView webView, ThreadMessage thread, int widthLimit) {
        try {
            Intrinsics.checkNotNullParameter(thread, "thread");
            WebSettings settings = webView.getSettings();
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(false);
            settings.setAllowContentAccess(false);
            settings.setAllowFileAccess(false);
            settings.setDisplayZoomControls(false);
            settings.setDomStorageEnabled(true);
            settings.setBuiltInZoomControls(false);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            settings.setDatabaseEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            // Cached resources are used whenever present, even when expired, and the network only
            // otherwise.
            settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            settings.setNeedInitialFocus(false);
            settings.setSupportZoom(false);
            // Force dark exists only from API 29; turning it off keeps the light colours that the
            // page styles below set.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                webView.setForceDarkAllowed(false);
                settings.setForceDark(WebSettings.FORCE_DARK_OFF);
            }
            settings.setMediaPlaybackRequiresUserGesture(false);
            webView.setWebViewClient(new WebViewClient() {
                @Override // android.webkit.WebViewClient
                public final void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    // The do-while calls zoomOut at least once, then repeats while canZoomOut
                    // reports room, ending at the furthest zoom-out.
                    do {
                        webView.zoomOut();
                    } while (webView.canZoomOut());
                    // The same full zoom-out runs again one second later, posted on the view's
                    // message queue.
                    webView.postDelayed(new ZoomOutRunnable(webView), 1000L);
                }

                @Override // android.webkit.WebViewClient
                public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Every branch returns true, so the WebView never navigates by itself; a null
                    // request is simply dropped.
                    if (request == null) {
                        return true;
                    }
                    Context context = webView.getContext();
                    Uri url = request.getUrl();
                    // The link is offered to other apps through an ACTION_VIEW intent started from
                    // the view's context.
                    Intent intent = new Intent("android.intent.action.VIEW", url);
                    try {
                        context.startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        // No app opens this link; the page stays as it is.
                    }
                    return true;
                }
            });
            webView.setWebChromeClient(new WebChromeClient() {
                @Override // android.webkit.WebChromeClient
                public final void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    // Each progress step zooms fully out again, so the view stays zoomed out while
                    // the page loads in stages.
                    do {
                        webView.zoomOut();
                    } while (webView.canZoomOut());
                }
            });
            // The view itself is transparent; the page paints its own #F5F5F5 body background.
            webView.setBackgroundColor(Color.TRANSPARENT);
            String html = thread.bodyHtml;
            // When bodyHtml is blank, the page is built from the plain-text body instead, escaped
            // and with its line breaks kept.
            if (StringsKt.isBlank(html)) {
                // Encoding runs before the newline swap, so the inserted <br> stays markup.
                // Example: "  a < b\nc  " trims to "a < b\nc", encodes to "a &lt; b\nc", and
                // becomes "a &lt; b<br>c".
                html = TextUtils.htmlEncode(StringsKt.trim((CharSequence) thread.body).toString()).replace("\n", "<br>");
            }
            Intrinsics.checkNotNullParameter(html, "text");
            // The viewport meta tag is split: the prefix holds its attributes and the ">" added
            // next closes it. initial-scale=0 with user-scalable=no starts the page fully zoomed
            // out and disables pinch zoom.
            String prefix = "<head><meta \n    name=\"viewport\" \n    content=\"initial-scale=0, user-scalable=no, target-densityDpi=device-dpi\"\n";
            String head = prefix + ">";
            // The message HTML goes inside body as is. The forced body colours and the 100% caps
            // on tables and images are marked !important, so the message's own styles cannot
            // override them. Without the linked web font the page falls back to monospace.
            String page = head + "<link href='https://fonts.googleapis.com/css?family=Roboto Mono' rel='stylesheet'><style type='text/css'>\n        body {\n            font-family: 'Roboto Mono', monospace !important;\n            font-size: 12px;\n            color: black;\n            background: #F5F5F5 !important;\n            background-color: #F5F5F5 !important;\n            padding: 0;\n            margin: 0;\n            width: 100% !important;\n            overflow-wrap: anywhere !important;\n        }\n        table {\n            max-width: 100% !important;\n        }\n        img {\n            max-width: 100% !important;\n            object-fit: contain;\n        }\n" + ("</style>" + ("</head><body>" + html) + "</body>");
            // Parse the page
            Document doc = Jsoup.parse(page);
            // Force the light colour scheme and cap wide widths inside style blocks
            Elements styleElements = doc.select("style");
            // The page's own style block goes through this pass too; its widths read as 100, and
            // if replaced they get the same text back.
            Iterator styleIterator = styleElements.iterator();
            while (styleIterator.hasNext()) {
                Element styleElement = (Element) styleIterator.next();
                if (styleElement != null) {
                    List dataNodes = styleElement.dataNodes();
                    if (dataNodes != null) {
                        Iterator nodeIterator = dataNodes.iterator();
                        while (nodeIterator.hasNext()) {
                            DataNode dataNode = (DataNode) nodeIterator.next();
                            if (dataNode != null) {
                                String data = dataNode.getWholeData();
                                Intrinsics.checkNotNullExpressionValue(data, "it.wholeData");
                                // Only the exact text "prefers-color-scheme: dark" matches,
                                // case-sensitive and with one space; after the swap, the rules in
                                // that media block apply under a light scheme.
                                if (StringsKt.contains((CharSequence) data, (CharSequence) "prefers-color-scheme: dark", false)) {
                                    String darkData = dataNode.getWholeData();
                                    Intrinsics.checkNotNullExpressionValue(darkData, "it.wholeData");
                                    dataNode.setWholeData(StringsKt.replace(darkData, "prefers-color-scheme: dark", "prefers-color-scheme: light", false));
                                }
                                String currentData = dataNode.getWholeData();
                                Intrinsics.checkNotNullExpressionValue(currentData, "it.wholeData");
                                // The test is plain text, so min-width, max-width and any other
                                // text holding "width" also enter the scan.
                                if (StringsKt.contains((CharSequence) currentData, (CharSequence) "width", false)) {
                                    String styleText = dataNode.getWholeData();
                                    Intrinsics.checkNotNullExpressionValue(styleText, "it.wholeData");
                                    // Scanning starts at the first '{', skipping the selector text
                                    // before it.
                                    int braceIndex = StringsKt.indexOf((CharSequence) styleText, "{", 0, false);
                                    int widthIndex = StringsKt.indexOf((CharSequence) styleText, "width", braceIndex, false);
                                    while (true) {
                                        int colonIndex = -1;
                                        if (widthIndex == -1) {
                                            break;
                                        }
                                        // Adding 5, the length of "width", starts the value scan
                                        // just after the property name.
                                        int endIndex = StringsKt.indexOf((CharSequence) styleText, "width", widthIndex, false) + 5;
                                        int textLength = styleText.length();
                                        String digits = "";
                                        // Collect the digits of the value up to the next ';' or the '}' that ends the rule
                                        while (true) {
                                            if (endIndex >= textLength) {
                                                endIndex = -1;
                                                break;
                                            }
                                            // Digits count only after a ':' has been seen, so
                                            // digits in the property name are ignored.
                                            if (styleText.charAt(endIndex) == ':') {
                                                colonIndex = endIndex;
                                            } else {
                                                if (styleText.charAt(endIndex) == ';' || styleText.charAt(endIndex) == '}') {
                                                    break;
                                                }
                                                if (Character.isDigit(styleText.charAt(endIndex)) && colonIndex > 0) {
                                                    digits = new StringBuilder().append(digits).append(styleText.charAt(endIndex)).toString();
                                                }
                                            }
                                            endIndex++;
                                        }
                                        // colonIndex now points just past the ':', where the
                                        // replacement starts; with no ':' it becomes 0.
                                        colonIndex++;
                                        // A value that runs to the end of the text ends there.
                                        if (endIndex == -1) {
                                            endIndex = textLength;
                                        }
                                        Intrinsics.checkNotNullParameter(digits, "value");
                                        Integer widthValue = StringsKt.toIntOrNull(digits);
                                        // Example with widthLimit 600: in "div{width:800px;}" the
                                        // scan collects "800" and stops at ';', and the text
                                        // between ':' and ';' is replaced, giving "div{width:100%
                                        // !important;}". Digits too long for an int parse as null,
                                        // count as 0 and are left alone.
                                        if ((widthValue != null ? widthValue.intValue() : 0) > widthLimit) {
                                            // The copy needs the value range to run forward; a
                                            // reversed range throws.
                                            if (endIndex < colonIndex) {
                                                throw new IndexOutOfBoundsException("End index (" + endIndex
                                                        + ") is less than start index (" + colonIndex + ").");
                                            }
                                            StringBuilder replaced = new StringBuilder();
                                            replaced.append((CharSequence) styleText, 0, colonIndex);
                                            replaced.append((CharSequence) "100% !important");
                                            replaced.append((CharSequence) styleText, endIndex, styleText.length());
                                            styleText = replaced.toString();
                                        }
                                        // The next search starts at the later of the value start
                                        // and one past this match, so it always moves forward and
                                        // skips a value just written.
                                        widthIndex = StringsKt.indexOf((CharSequence) styleText, "width", Math.max(colonIndex, widthIndex + 1), false);
                                    }
                                    // The text is stored back even when no value changed.
                                    dataNode.setWholeData(styleText);
                                }
                            }
                        }
                    }
                }
            }
            // Cap width attributes above the limit
            Elements widthElements = doc.select("[width]");
            Iterator widthIterator = widthElements.iterator();
            while (widthIterator.hasNext()) {
                Element element = (Element) widthIterator.next();
                // All digits in the attribute are joined, ignoring units and dots: "800px" reads
                // 800, "1.5" reads 15, "100%" reads 100.
                String width = element.attr("width");
                Intrinsics.checkNotNullExpressionValue(width, "element.attr(\"width\")");
                StringBuilder digitBuilder = new StringBuilder();
                int widthLength = width.length();
                for (int i = 0; i < widthLength; i++) {
                    char c = width.charAt(i);
                    if (Character.isDigit(c)) {
                        digitBuilder.append(c);
                    }
                }
                String digits = digitBuilder.toString();
                Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
                Integer widthValue = StringsKt.toIntOrNull(digits);
                if ((widthValue != null ? widthValue.intValue() : 0) > widthLimit) {
                    // Values at or below the limit, or with no digits, keep their original text.
                    element.attr("width", "100%");
                }
            }
            // Cap width declarations in inline styles
            Elements styledElements = doc.select("[style]");
            Iterator styledIterator = styledElements.iterator();
            while (styledIterator.hasNext()) {
                Element styledElement = (Element) styledIterator.next();
                String style = styledElement.attr("style");
                Intrinsics.checkNotNullExpressionValue(style, "style");
                if (StringsKt.contains((CharSequence) style, (CharSequence) "width", false)) {
                    // Blank pieces, such as the one after a trailing ';', are dropped before each
                    // declaration is split on ':'.
                    List strings = StringsKt.split((CharSequence) style, new String[]{";"}, false, 0);
                    List declarations = CollectionsKt.toMutableList((Collection) strings);
                    ArrayList nonBlank = new ArrayList();
                    for (Object declaration : declarations) {
                        if (!StringsKt.isBlank((String) declaration)) {
                            nonBlank.add(declaration);
                        }
                    }
                    ArrayList pairs = new ArrayList(CollectionsKt.collectionSizeOrDefault(nonBlank, 10));
                    Iterator declarationIterator = nonBlank.iterator();
                    while (declarationIterator.hasNext()) {
                        // A value holding ':' yields more than two parts, and ColonJoiner puts
                        // them back together on output.
                        pairs.add(CollectionsKt.toMutableList((Collection) StringsKt.split((CharSequence) (String) declarationIterator.next(), new String[]{":"}, false, 0)));
                    }
                    Iterator pairIterator = pairs.iterator();
                    boolean changed = false;
                    while (pairIterator.hasNext()) {
                        List pair = (List) pairIterator.next();
                        // The key is trimmed only for matching; only the exact names min-width,
                        // width and max-width qualify.
                        if (pair.size() > 1) {
                            String key = (String) pair.get(0);
                            String value = (String) pair.get(1);
                            if (Intrinsics.areEqual(StringsKt.trim((CharSequence) key).toString(), "min-width")
                                    || Intrinsics.areEqual(StringsKt.trim((CharSequence) key).toString(), "width")
                                    || Intrinsics.areEqual(StringsKt.trim((CharSequence) key).toString(), "max-width")) {
                                StringBuilder valueDigits = new StringBuilder();
                                int valueLength = value.length();
                                for (int i = 0; i < valueLength; i++) {
                                    char c = value.charAt(i);
                                    if (Character.isDigit(c)) {
                                        valueDigits.append(c);
                                    }
                                }
                                String digits = valueDigits.toString();
                                Intrinsics.checkNotNullExpressionValue(digits, "filterTo(StringBuilder(), predicate).toString()");
                                Integer widthValue = StringsKt.toIntOrNull(digits);
                                if ((widthValue != null ? widthValue.intValue() : 0) > widthLimit) {
                                    // Only the value part changes and the key keeps its spacing.
                                    // Example with limit 600: "width: 900px; color:red" becomes
                                    // "width:100% !important; color:red".
                                    pair.set(1, "100% !important");
                                    changed = true;
                                }
                            }
                        }
                    }
                    // The attribute is rewritten only when some value changed, so untouched styles
                    // keep their original text, blank declarations included.
                    if (changed) {
                        styledElement.attr("style", CollectionsKt.joinToString(pairs, ";", "", "", -1, "...", ColonJoiner.INSTANCE));
                    }
                }
            }
            // The whole document is serialised, including the html and body wrappers that jsoup
            // adds around the parsed page.
            String result = doc.toString();
            Intrinsics.checkNotNullExpressionValue(result, "doc.toString()");
            // Empty base and history URLs are passed, and the page is given as UTF-8 HTML text.
            webView.loadDataWithBaseURL("", result, "text/html", "UTF-8", "");
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * The cast to T, inferred as RuntimeException at the call, is erased, so any Throwable,
     * checked ones included, is thrown as the same object without a throws clause; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
