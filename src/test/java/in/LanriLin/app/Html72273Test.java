/*
 * Robolectric tests of the Html72273 web screen that call its WebViewClient, WebChromeClient,
 * download listener, menu and keys directly instead of loading real pages. Each test starts from a
 * freshly set up screen whose web view has loaded the index asset page. Most tests pin down how
 * links are routed: app links open other screens, special schemes start other apps or show a toast
 * when none can, and web links stay in place. The others cover history across recreation, the
 * refresh progress view, error retry, geolocation and quota answers, and Back.
 */
package in.LanriLin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Html72273Test {

    /**
     * Asset URL of the index page loaded at launch, and of a second page reached through an app
     * link.
     */
    private static final String INDEX = "file:///android_asset/Html72273/index.html";
    private static final String PAGE_B = "file:///android_asset/Html72273/b.html";

    private ActivityController<Html72273> controller;
    private Html72273 activity;
    private WebView webView;
    private WebViewClient client;

    @Before
    public void launch() {
        // setup() runs create, start and resume, so the web view and its clients exist before each
        // test.
        controller = Robolectric.buildActivity(Html72273.class).setup();
        activity = controller.get();
        webView = activity.findViewById(R.id.webView1);
        // Tests call this client's callbacks directly to act out page events.
        client = shadowOf(webView).getWebViewClient();
    }

    private void visit(String... urls) {
        for (String url : urls) {
            // Only the shadow history grows; nothing loads, which is enough to set up Back and
            // restore.
            shadowOf(webView).pushEntryToHistory(url);
        }
    }

    private Intent nextStarted() {
        // Takes the next intent the screen started, or null when none is left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launchShowsTitleAndLoadsIndexPage() {
        assertEquals(activity.getString(R.string.Html72273_activity_title), activity.getActionBar().getTitle());
        assertEquals(INDEX, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void appLinkOpensTheScreenWithItsPage() {
        // The host names the screen and the path /b.html names the page; the intent, replayed into
        // a new screen, must load PAGE_B.
        assertTrue(client.shouldOverrideUrlLoading(webView, "andromo://Html72273/b.html"));
        Intent next = nextStarted();
        assertEquals(Html72273.class.getName(), next.getComponent().getClassName());
        Html72273 page = Robolectric.buildActivity(Html72273.class, next).setup().get();
        assertEquals(PAGE_B, shadowOf((WebView) page.findViewById(R.id.webView1)).getLastLoadedUrl());
    }

    @Test
    public void recreationKeepsHistory() {
        visit(INDEX, PAGE_B);
        Bundle saved = new Bundle();
        // The saved state must hold the view hierarchy, and the recreated screen must come back on
        // PAGE_B with a back entry.
        controller.saveInstanceState(saved);
        assertTrue(saved.containsKey("android:viewHierarchyState"));
        WebView restored = controller.recreate().get().findViewById(R.id.webView1);
        assertEquals(PAGE_B, restored.getUrl());
        assertTrue(restored.canGoBack());
    }

    @Test
    public void refreshShowsProgressWhileLoadingAndReloadsLastRealUrl() {
        MenuItem refresh = shadowOf(activity).getOptionsMenu().findItem(R.id.refresh);
        // The refresh item's action view stays expanded while a page loads and collapses when it
        // finishes.
        client.onPageStarted(webView, PAGE_B, null);
        assertTrue(refresh.isActionViewExpanded());
        client.onPageFinished(webView, PAGE_B);
        assertFalse(refresh.isActionViewExpanded());
        // about:blank does not count as a real page, so refresh must reload PAGE_B, the last real
        // URL started.
        client.onPageStarted(webView, "about:blank", null);
        shadowOf(activity).clickMenuItem(R.id.refresh);
        assertEquals(PAGE_B, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void specialLinksStartTheirApps() {
        String[][] cases = {
                {"tel://5551234", Intent.ACTION_DIAL, "tel:5551234"},
                {"sms:5551234", Intent.ACTION_VIEW, "sms:5551234"},
                {"smsto:5551234", Intent.ACTION_SENDTO, "smsto:5551234"},
                {"mailto:a@example.com", Intent.ACTION_VIEW, "mailto:a@example.com"},
                {"geo:1.5,2.5", Intent.ACTION_VIEW, "geo:1.5,2.5"},
                {"market://details?id=x", Intent.ACTION_VIEW, "market://details?id=x"},
                {"vnd.youtube:abc", Intent.ACTION_VIEW, "vnd.youtube:abc"}};
        for (String[] c : cases) {
            assertTrue(c[0], client.shouldOverrideUrlLoading(webView, c[0]));
            Intent started = nextStarted();
            assertEquals(c[0], c[1], started.getAction());
            assertEquals(c[0], c[2], started.getDataString());
        }
        // The WebResourceRequest overload must route the same way as the String one.
        assertTrue(client.shouldOverrideUrlLoading(webView, request("tel:5551234")));
        assertEquals("tel:5551234", nextStarted().getDataString());
    }

    @Test
    public void linkWithNoAppShowsItsToast() {
        // With activity checks on, an intent no app handles fails to start, so each link must show
        // its own toast instead.
        shadowOf(activity.getApplication()).checkActivities(true);
        // An app link to a screen that does not exist shows failed_to_open_url with the link
        // filled in; sms and vnd.youtube share the generic text.
        String[][] cases = {
                {"tel:5551234", activity.getString(R.string.dialer_not_available)},
                {"sms:5551234", activity.getString(R.string.no_app_found_to_open_url)},
                {"mailto:a@example.com", activity.getString(R.string.no_email_clients_configured)},
                {"geo:1.5,2.5", activity.getString(R.string.no_app_found_to_open_map_location)},
                {"market://details?id=x", activity.getString(R.string.no_app_found_to_open_market_link)},
                {"vnd.youtube:abc", activity.getString(R.string.no_app_found_to_open_url)},
                {"andromo://Missing", activity.getString(R.string.failed_to_open_url, "andromo://Missing")}};
        for (String[] c : cases) {
            assertTrue(c[0], client.shouldOverrideUrlLoading(webView, c[0]));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void webLinksLoadInPlaceAndAboutBlankReturnsToThePendingUrl() {
        // Returning false lets the web view load http itself; an about:blank right after is caught
        // and loads that URL again.
        assertFalse(client.shouldOverrideUrlLoading(webView, "http://example.com/a"));
        assertTrue(client.shouldOverrideUrlLoading(webView, "about:blank"));
        assertEquals("http://example.com/a", shadowOf(webView).getLastLoadedUrl());

        // After a tel link, about:blank replays it and starts a second dial intent.
        client.shouldOverrideUrlLoading(webView, "tel:5551234");
        nextStarted();
        assertTrue(client.shouldOverrideUrlLoading(webView, "about:blank"));
        assertEquals(Intent.ACTION_DIAL, nextStarted().getAction());

        // An empty URL must be consumed without starting anything.
        assertTrue(client.shouldOverrideUrlLoading(webView, ""));
        assertNull(nextStarted());
    }

    @Test
    public void downloadOpensAViewerOrElseTheUrl() {
        String url = "http://example.com/f.pdf";
        DownloadListener listener = shadowOf(webView).getDownloadListener();
        // With no checks the typed intent starts: ACTION_VIEW of the URL with the download's MIME
        // type.
        listener.onDownloadStart(url, "agent", "", "application/pdf", 10);
        Intent started = nextStarted();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(url, started.getDataString());
        assertEquals("application/pdf", started.getType());

        // Only an untyped http VIEW handler is registered, so the typed intent cannot resolve and
        // the download must fall back to a VIEW of the URL with no type.
        shadowOf(activity.getApplication()).checkActivities(true);
        ComponentName browser = new ComponentName(activity.getPackageName(), "Browser");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("http");
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(browser);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(browser, filter);
        listener.onDownloadStart(url, "agent", "", "application/pdf", 10);
        started = nextStarted();
        assertEquals(url, started.getDataString());
        assertNull(started.getType());
    }

    @Test
    public void hostLookupErrorOfTheCurrentPageOffersRetry() {
        String url = "http://example.com/";
        client.onPageStarted(webView, url, null);
        // An error for a resource of the page (logo.png) must raise no dialog; only an error for
        // the started URL itself does.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", url + "logo.png");
        assertNull(ShadowDialog.getLatestDialog());

        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "", url);
        // The failed page gives way to about:blank; once the main looper idles, the retry button
        // reloads the original URL.
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("No Internet connection", shadowOf(dialog).getTitle());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void geolocationIsDeniedAtOnceAndOnlyCodeOneAnswersAPendingPrompt() throws Exception {
        final List<Boolean> answers = new ArrayList<>();
        // Records each allow flag the screen answers with, in order.
        GeolocationPermissions.Callback callback = (origin, allow, retain) -> answers.add(allow);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // With geolocation off, the prompt is denied at once.
        chrome.onGeolocationPermissionsShowPrompt("https://example.com", callback);
        assertEquals(Collections.singletonList(false), answers);

        // Sets the private flag by reflection so the prompt stays unanswered until a permission
        // result arrives.
        Field enabled = Html72273.class.getDeclaredField("geolocationEnabled");
        enabled.setAccessible(true);
        enabled.set(activity, true);
        chrome.onGeolocationPermissionsShowPrompt("https://example.com", callback);
        String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
        // A result with request code 2 must leave the prompt waiting; code 1 with both grants
        // answers it with true.
        activity.onRequestPermissionsResult(2, permissions, granted);
        assertEquals(1, answers.size());
        activity.onRequestPermissionsResult(1, permissions, granted);
        assertEquals(Arrays.asList(false, true), answers);
    }

    @Test
    public void databaseQuotaIsTwiceTheEstimate() {
        final long[] quota = new long[1];
        // An estimate of 5000000 must give a quota of 10000000, twice the estimate.
        shadowOf(webView).getWebChromeClient().onExceededDatabaseQuota("", "", 0, 5000000L, 0, q -> quota[0] = q);
        assertEquals(10000000L, quota[0]);
    }

    @Test
    public void backGoesThroughWebViewHistoryFirst() {
        visit(INDEX, PAGE_B);
        // The first Back goes back one step in the web view and keeps the screen; a full down and
        // up Back after that finishes it.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void resumeAndPauseReachTheWebView() {
        // Resume from setup must reach the web view, and so must a controller pause.
        assertTrue(shadowOf(webView).wasOnResumeCalled());
        assertFalse(shadowOf(webView).wasOnPauseCalled());
        controller.pause();
        assertTrue(shadowOf(webView).wasOnPauseCalled());
    }

    /**
     * Minimal main-frame GET request, for the shouldOverrideUrlLoading overload that takes a
     * WebResourceRequest.
     */
    private static WebResourceRequest request(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        };
    }
}
