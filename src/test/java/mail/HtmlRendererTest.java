/*
 * Unit tests for HtmlRenderer.loadContent. Each test builds a ThreadMessage around a given body,
 * loads it into a Robolectric WebView with a width limit, and reads back the HTML the renderer
 * passed to loadDataWithBaseURL. The checks cover width capping in attributes, in style blocks and
 * in inline styles, the page font, and escaping of a plain-text body when the HTML part is empty.
 */
package mail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.webkit.WebView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HtmlRendererTest {
    private static String load(String html, int widthLimit) {
        // The plain body is fixed, so only the HTML part varies.
        return load("plain text", html, widthLimit);
    }

    private static String load(String body, String html, int widthLimit) {
        // Only body and html come from the test; the other fields are fixed sample values.
        ThreadMessage message = new ThreadMessage("m1", "<m1@example.org>", "t1", 0L, "Subject", Arrays.asList("bob@example.org"),
                Collections.<String>emptyList(), "Ann", "ann@example.org", body, html, false, "", "", "Ann", false);
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        HtmlRenderer.loadContent(webView, message, widthLimit);
        return Shadows.shadowOf(webView).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void bodyWithTableImageAndLinkIsLoaded() {
        String page = load("<table width='900'><tr><td><img src='cid:logo' width='1200'>"
                + "<a href='https://example.org/'>link</a></td></tr></table>", 326);
        assertTrue(page, page.contains("<table width=\"100%\">"));
        assertTrue(page, page.contains("<img src=\"cid:logo\" width=\"100%\">"));
        assertTrue(page, page.contains("<a href=\"https://example.org/\">link</a>"));
    }

    @Test
    public void wideStyleRuleWithoutClosingSemicolonIsCapped() {
        String page = load("<style>.wide{width:900px} p{color:red;}</style><div class='wide'>x</div>", 326);
        // The 900px rule is capped even though it ends at the brace with no semicolon, and the
        // following rule is left unchanged.
        assertTrue(page, page.contains(".wide{width:100% !important} p{color:red;}"));
    }

    @Test
    public void lastStyleRuleWithoutSemicolonIsCapped() {
        String page = load("<style>.wide{width:900px}</style><div class='wide'>x</div>", 326);
        assertTrue(page, page.contains(".wide{width:100% !important}"));
    }

    @Test
    public void inlineWidthIsCapped() {
        String page = load("<div style='width: 1200px; color:red'>x</div>", 326);
        assertTrue(page, page.contains("style=\"width:100% !important; color:red\""));
    }

    @Test
    public void pageFontFallsBackWhenTheWebFontIsMissing() {
        String page = load("<p>x</p>", 326);
        assertTrue(page, page.contains("font-family: 'Roboto Mono', monospace !important;"));
        assertFalse(page, page.contains("prefers-color-scheme: dark"));
    }

    @Test
    public void aPlainTextBodyKeepsItsBracketsAndLines() {
        // An empty HTML part makes the renderer show the plain body, where the angle brackets must
        // become entities and the newline a line break.
        String page = load("Ann <ann@example.org> wrote:\nsee you", "", 326);
        // Whitespace around each <br> is collapsed first, so the check does not depend on how the
        // renderer spaces its line breaks.
        assertTrue(page, page.replaceAll("\\s*<br>\\s*", "<br>").contains("Ann &lt;ann@example.org&gt; wrote:<br>see you"));
    }
}
