package mail;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.activity.q_2;

import f0.q1_2;

import fd.Intrinsics;

import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import mail2.ThreadMessage;

import rg.m_2;

import sg.i_2;

import uc.w_2;

import uf.j_2;
import uf.n;

public final class HtmlRenderer {
    /**
     * Sets up the WebView and wraps the message in a styled page. Widths above widthLimit in style
     * blocks, width attributes and inline styles are capped, then the page is loaded. Any failure
     * propagates unchanged through sneakyThrow.
     */
    public static final void loadContent(WebView $this$loadContent, ThreadMessage thread, int widthLimit) {
        try {
            Intrinsics.f(thread, "thread");
            WebSettings settings = $this$loadContent.getSettings();
            // Overview mode is on while wide viewport, zoom support and zoom controls are off. The
            // page is fitted by the zoom-out loops and CSS below, not by the user.
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(false);
            settings.setAllowContentAccess(false);
            // The page can reach neither content providers nor local files through this WebView.
            settings.setAllowFileAccess(false);
            settings.setDisplayZoomControls(false);
            settings.setDomStorageEnabled(true);
            settings.setBuiltInZoomControls(false);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
            settings.setDatabaseEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            // Cache mode 1 is LOAD_CACHE_ELSE_NETWORK: cached resources are used even when
            // expired.
            settings.setCacheMode(1);
            settings.setNeedInitialFocus(false);
            settings.setSupportZoom(false);
            // These two calls run only on API 29 and above; older devices skip them.
            if (Build.VERSION.SDK_INT >= 29) {
                a3.c_2.q($this$loadContent);
                a3.d_2.o(settings);
            }
            settings.setMediaPlaybackRequiresUserGesture(false);
            $this$loadContent.setWebViewClient(new WebViewClient() {
                @Override // android.webkit.WebViewClient
                public final void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    WebView webView = $this$loadContent;
                    WebView target = webView;
                    // zoomOut runs at least once, then repeats until canZoomOut reports false,
                    // leaving the page fully zoomed out.
                    do {
                        target.zoomOut();
                    } while (target.canZoomOut());
                    // The same full zoom-out runs once more 1000 ms after the page finishes.
                    webView.postDelayed(new ZoomOutRunnable(webView), 1000L);
                }

                @Override // android.webkit.WebViewClient
                public final boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    // Returning true means the WebView never navigates by itself; a null request
                    // is simply swallowed.
                    if (request == null) {
                        return true;
                    }
                    Context context = $this$loadContent.getContext();
                    Uri url = request.getUrl();
                    // Every link is handed to whatever activity handles ACTION_VIEW for its URI.
                    Intent intent = new Intent("android.intent.action.VIEW", url);
                    context.startActivity(intent);
                    return true;
                }
            });
            $this$loadContent.setWebChromeClient(new WebChromeClient() {
                @Override // android.webkit.WebChromeClient
                public final void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                    WebView webView = $this$loadContent;
                    WebView target = webView;
                    // This runs on every progress update, so the page keeps zooming out while it
                    // loads.
                    do {
                        target.zoomOut();
                    } while (target.canZoomOut());
                }
            });
            // 0 is fully transparent, so the view's own background shows through.
            $this$loadContent.setBackgroundColor(0);
            String html = thread.bodyHtml;
            // When bodyHtml satisfies j_2.P, the page is built from the plain-text body instead.
            if (j_2.P(html)) {
                html = n.x0(thread.body).toString();
            }
            Intrinsics.f(html, "text");
            // initial-scale=0 and user-scalable=no work together with the zoom-out loops to keep
            // the whole width in view.
            String prefix = "<head><meta \n    name=\"viewport\" \n    content=\"initial-scale=0, user-scalable=no, target-densityDpi=device-dpi\"\n";
            String head = prefix + ">";
            // The message HTML goes inside body as is. The forced body colours and the 100% caps
            // on tables and images are marked !important, so the message's own styles cannot
            // override them.
            String css = head + "<link href='https://fonts.googleapis.com/css?family=Roboto Mono' rel='stylesheet'><style type='text/css'>\n        body {\n            font-family: 'Roboto Mono' !important;\n            font-size: 12px;\n            color: black;\n            background: #F5F5F5 !important;\n            background-color: #F5F5F5 !important;\n            padding: 0;\n            margin: 0;\n            width: 100% !important;\n            overflow-wrap: anywhere !important;\n        }\n        table {\n            max-width: 100% !important;\n        }\n        img {\n            max-width: 100% !important;\n            object-fit: contain;\n        }\n" + ("</style>" + ("</head><body>" + html) + "</body>");
            // Parse the page with a freshly set up tree builder
            sg.b_2 treeBuilder = new sg.b_2();
            StringReader stringReader = new StringReader(css);
            sg.g_2 parser = new sg.g_2(treeBuilder);
            (treeBuilder.d = new rg.f_2("")).G = parser;
            treeBuilder.a = parser;
            treeBuilder.h = sg.f_2.c;
            sg.a_2 charReader = new sg.a_2(stringReader, 32768);
            treeBuilder.b = charReader;
            sg.e errors = parser.a;

            // The reader keeps a position list, with initial capacity 409, only when errors.w is
            // above 0; otherwise the list is cleared.
            boolean tracking = errors.w > 0;
            if (tracking) {
                if (charReader.i == null) {
                    charReader.i = new ArrayList(409);
                    charReader.x();
                }
            } else {
                charReader.i = null;
            }
            treeBuilder.g = null;
            treeBuilder.c = new sg.j_2(treeBuilder.b, errors);
            treeBuilder.e = new ArrayList(32);
            treeBuilder.i = new HashMap();
            treeBuilder.f = "";
            treeBuilder.l = sg.c_2.Initial;
            treeBuilder.m = null;
            treeBuilder.n = false;
            treeBuilder.o = null;
            treeBuilder.p = null;
            treeBuilder.q = new ArrayList();
            treeBuilder.r = new ArrayList();
            treeBuilder.s = new ArrayList();
            treeBuilder.t = new i_2.f_2();
            treeBuilder.u = true;
            treeBuilder.v = false;
            sg.j_2 tokenizer = treeBuilder.c;
            while (true) {
                // Tokens are handled one at a time until a token of type 6 has been passed to the
                // builder.
                if (!tokenizer.e) {
                    tokenizer.c.j(tokenizer, tokenizer.a);
                } else {
                    StringBuilder pending = tokenizer.g;
                    int length = pending.length();
                    i_2.b_2 charToken = tokenizer.l;
                    i_2 token = charToken;
                    // Text buffered in tokenizer.g wins over tokenizer.f. Both are cleared once
                    // emitted, so the same text never reaches the builder twice. When neither
                    // holds text, tokenizer.e is reset and tokenizer.d is emitted.
                    if (length != 0) {
                        String text = pending.toString();
                        pending.delete(0, pending.length());
                        charToken.b = text;
                        tokenizer.f = null;
                    } else {
                        String pendingText = tokenizer.f;
                        if (pendingText != null) {
                            charToken.b = pendingText;
                            tokenizer.f = null;
                        } else {
                            tokenizer.e = false;
                            token = tokenizer.d;
                        }
                    }
                    treeBuilder.c(token);
                    token.f();
                    if (token.a == 6) {
                        // The reader and the builder's working state are dropped; only doc
                        // survives for the rewrites below.
                        treeBuilder.b.d();
                        treeBuilder.b = null;
                        treeBuilder.c = null;
                        treeBuilder.e = null;
                        treeBuilder.i = null;
                        rg.f_2 doc = treeBuilder.d;
                        // Force the light colour scheme and cap wide widths inside style blocks
                        pg.c_2.b("style");
                        tg.e styleQuery = tg.g_2.j("style");
                        pg.c_2.d(styleQuery);
                        tg.d_2 styleElements = new tg.d_2();
                        q_2.d0(new tg.a_2(doc, styleElements, styleQuery), doc);
                        Iterator it = styleElements.iterator();
                        while (it.hasNext()) {
                            rg.i_2 styleElement = (rg.i_2) it.next();
                            if (styleElement != null) {
                                ArrayList arrayList = new ArrayList();
                                Iterator childIterator = styleElement.B.iterator();
                                while (childIterator.hasNext()) {
                                    m_2 child = (m_2) childIterator.next();
                                    if (child instanceof rg.e) {
                                        arrayList.add(child);
                                    }
                                }
                                List dataNodes = Collections.unmodifiableList(arrayList);
                                if (dataNodes != null) {
                                    Iterator nodeIterator = dataNodes.iterator();
                                    while (nodeIterator.hasNext()) {
                                        rg.e dataNode = (rg.e) nodeIterator.next();
                                        if (dataNode != null) {
                                            String data = dataNode.F();
                                            Intrinsics.e(data, "it.wholeData");
                                            // This is a plain text replacement. Only the exact
                                            // spelling with one space after the colon is
                                            // relabelled to the light scheme, matching the forced
                                            // black-on-#F5F5F5 body.
                                            if (n.Y(data, "prefers-color-scheme: dark")) {
                                                String darkData = dataNode.F();
                                                Intrinsics.e(darkData, "it.wholeData");
                                                dataNode.f("#data", j_2.T(darkData, "prefers-color-scheme: dark", "prefers-color-scheme: light"));
                                            }
                                            String currentData = dataNode.F();
                                            Intrinsics.e(currentData, "it.wholeData");
                                            // Scanning starts at the first '{'. Every "width"
                                            // match counts, including those inside min-width and
                                            // max-width.
                                            if (n.Y(currentData, "width")) {
                                                String styleText = dataNode.F();
                                                Intrinsics.e(styleText, "it.wholeData");
                                                int braceIndex = n.f0(styleText, "{", 0, false, 6);
                                                int widthIndex = n.f0(styleText, "width", braceIndex, false, 4);
                                                while (true) {
                                                    int colonIndex = -1;
                                                    if (widthIndex == -1) {
                                                        break;
                                                    }
                                                    int endIndex = n.f0(styleText, "width", widthIndex, false, 4) + 5;
                                                    int textLength = styleText.length();
                                                    String digits = "";
                                                    // Collect the digits of the value up to the next ';'
                                                    while (true) {
                                                        if (endIndex >= textLength) {
                                                            endIndex = -1;
                                                            break;
                                                        }
                                                        // Digits count only after a ':' has been seen, and
                                                        // units and decimal points are dropped, so 12.5em
                                                        // reads as 125.
                                                        if (styleText.charAt(endIndex) == ':') {
                                                            colonIndex = endIndex;
                                                        } else {
                                                            if (styleText.charAt(endIndex) == ';') {
                                                                break;
                                                            }
                                                            if (Character.isDigit(styleText.charAt(endIndex)) && colonIndex > 0) {
                                                                digits = q1_2.f(digits).append(styleText.charAt(endIndex)).toString();
                                                            }
                                                        }
                                                        endIndex++;
                                                    }
                                                    // colonIndex now points just past the colon, where
                                                    // the replacement starts.
                                                    colonIndex++;
                                                    if (endIndex == -1) {
                                                        endIndex = 5;
                                                    }
                                                    Intrinsics.f(digits, "value");
                                                    Integer num = uf.i_2.M(digits);
                                                    // With widthLimit 600, "div{width:900px;}" yields
                                                    // 900. The text between ':' and ';' becomes "100%
                                                    // !important", giving "div{width:100% !important;}".
                                                    // A value with no digits counts as 0 and is never
                                                    // replaced.
                                                    if ((num != null ? num.intValue() : 0) > widthLimit) {
                                                        // This checks the splice bounds before the substring
                                                        // copy.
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
                                                    // The next search starts past both the colon and the
                                                    // current match, so a replaced declaration is not
                                                    // scanned again.
                                                    widthIndex = n.f0(styleText, "width", Math.max(colonIndex, widthIndex + 1), false, 4);
                                                }
                                                // The text is written back even when nothing was
                                                // replaced.
                                                dataNode.f("#data", styleText);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Cap width attributes above the limit
                        pg.c_2.b("width");
                        tg.e.b_2 widthQuery = new tg.e.b_2("width");
                        tg.d_2 widthElements = new tg.d_2();
                        q_2.d0(new tg.a_2(doc, widthElements, widthQuery), doc);
                        Iterator widthIterator = widthElements.iterator();
                        while (widthIterator.hasNext()) {
                            rg.i_2 element = (rg.i_2) widthIterator.next();
                            // Only digits are kept, so width="800px" reads as 800 and, above
                            // widthLimit, becomes "100%". A value like "auto" reads as 0 and
                            // stays.
                            String width = element.e("width");
                            Intrinsics.e(width, "element.attr(\"width\")");
                            StringBuilder digitBuilder = new StringBuilder();
                            int widthLength = width.length();
                            for (int i = 0; i < widthLength; i++) {
                                char c = width.charAt(i);
                                if (Character.isDigit(c)) {
                                    digitBuilder.append(c);
                                }
                            }
                            String digits = digitBuilder.toString();
                            Intrinsics.e(digits, "filterTo(StringBuilder(), predicate).toString()");
                            Integer num2 = uf.i_2.M(digits);
                            if ((num2 != null ? num2.intValue() : 0) > widthLimit) {
                                element.f("width", "100%");
                            }
                        }
                        // Cap width declarations in inline styles
                        pg.c_2.b("style");
                        tg.e.b_2 styleAttributeQuery = new tg.e.b_2("style");
                        tg.d_2 styledElements = new tg.d_2();
                        q_2.d0(new tg.a_2(doc, styledElements, styleAttributeQuery), doc);
                        Iterator styledIterator = styledElements.iterator();
                        while (styledIterator.hasNext()) {
                            rg.i_2 styledElement = (rg.i_2) styledIterator.next();
                            String style = styledElement.e("style");
                            Intrinsics.e(style, "style");
                            if (n.Y(style, "width")) {
                                // With widthLimit 600, "width: 1200px; color:red" becomes
                                // "width:100% !important; color:red". Spacing around keys survives
                                // because only values are swapped.
                                List strings = n.q0(style, new String[]{";"});
                                ArrayList declarations = w_2.d4(strings);
                                ArrayList nonBlank = new ArrayList();
                                for (Object declaration : declarations) {
                                    if (!j_2.P((String) declaration)) {
                                        nonBlank.add(declaration);
                                    }
                                }
                                ArrayList pairs = new ArrayList(uc.q_2.r3(nonBlank));
                                Iterator declarationIterator = nonBlank.iterator();
                                while (declarationIterator.hasNext()) {
                                    pairs.add(w_2.d4(n.q0((String) declarationIterator.next(), new String[]{":"})));
                                }
                                Iterator pairIterator = pairs.iterator();
                                boolean changed = false;
                                while (pairIterator.hasNext()) {
                                    List pair = (List) pairIterator.next();
                                    // Declarations without a ':' are skipped. The key is trimmed
                                    // before comparing, so " width" still matches.
                                    if (pair.size() > 1) {
                                        String key = (String) pair.get(0);
                                        String value = (String) pair.get(1);
                                        if (Intrinsics.a(n.x0(key).toString(), "min-width")
                                                || Intrinsics.a(n.x0(key).toString(), "width")
                                                || Intrinsics.a(n.x0(key).toString(), "max-width")) {
                                            StringBuilder valueDigits = new StringBuilder();
                                            int valueLength = value.length();
                                            for (int i = 0; i < valueLength; i++) {
                                                char c = value.charAt(i);
                                                if (Character.isDigit(c)) {
                                                    valueDigits.append(c);
                                                }
                                            }
                                            String digits = valueDigits.toString();
                                            Intrinsics.e(digits, "filterTo(StringBuilder(), predicate).toString()");
                                            Integer num3 = uf.i_2.M(digits);
                                            if ((num3 != null ? num3.intValue() : 0) > widthLimit) {
                                                // Only index 1 is replaced. Further ':' pieces of
                                                // the value stay, and ColonJoiner puts them back.
                                                pair.set(1, "100% !important");
                                                changed = true;
                                            }
                                        }
                                    }
                                }
                                // The attribute is rewritten only when a value changed, so
                                // untouched styles keep their exact original text.
                                if (changed) {
                                    styledElement.f("style", w_2.K3(pairs, ";", null, null, ColonJoiner.INSTANCE, 30));
                                }
                            }
                        }
                        String result = doc.x();
                        Intrinsics.e(result, "doc.toString()");
                        $this$loadContent.loadDataWithBaseURL("", result, "text/html", "UTF-8", "");
                        return;
                    }
                }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping. The RuntimeException return
     * type only lets callers write "throw sneakyThrow(th)" so the compiler sees the method end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
