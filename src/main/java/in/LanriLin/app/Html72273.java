/*
 * Shows bundled or remote HTML in a WebView. onCreate configures JavaScript, storage, zoom and
 * downloads, then loads the asset page named by the NAVIGATION_PAGE extra, else the saved WebView
 * state, else the default content URL. WebViewClientImpl keeps the last real URL in currentUrl,
 * sends non-web schemes and app links to outside activities through handleUrlOverride, and
 * remembers each handled URL in pendingUrl. WebChromeClientImpl holds a geolocation callback and
 * origin until onRequestPermissionsResult answers it. The refresh item signals loading between
 * onPageStarted and onPageFinished, and lifecycle callbacks pause and resume the WebView and
 * cookie syncing.
 */
package in.LanriLin.app;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.MenuItemCompat;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.DownloadListener;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Html72273 extends AndromoActivity {

    WebView webView;
    MenuItem refreshMenuItem;

    /**
     * Position of this class in the activity_000_classes array; -1 means not yet looked up, and it
     * stays -1 if onCreate finds no match.
     */
    int activityIndex = -1;
    private int unusedIndex = -1;
    private boolean intentHandlingEnabled = false;
    private boolean pageLoading = false;
    private boolean geolocationEnabled = false;
    private boolean zoomEnabled = true;
    /**
     * Last URL whose load started, other than about:blank; the refresh item and the error dialog's
     * Retry both reload it.
     */
    private String currentUrl;

    private static String[] LOCATION_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};
    /**
     * Geolocation callback and origin are held from the prompt until the permission result
     * arrives, then both are cleared.
     */
    private GeolocationPermissions.Callback geolocationCallback = null;
    private String geolocationOrigin = null;

    private static NavigationHelper navigationHelper = new NavigationHelper();

    @Override
    public String[] getParentClassNamesArray() {
        // The same resource array is scanned in onCreate to find activityIndex.
        return getResources().getStringArray(in.LanriLin.app.R.array.activity_000_classes);
    }

    @Override
    protected boolean isParentReachable() {
        return navigationHelper.canNavigateUp(this, "material");
    }

    @Override
    protected String getActivityTypeForAnalytics() {
        return "HTML Archive";
    }

    @Override
    protected String getActivityTitleForAnalytics() {
        return getString(in.LanriLin.app.R.string.Html72273_activity_title);
    }

    @Override
    protected boolean getHandleCustomWindowColor() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Matches by comparing the full class name with the package name plus each array entry;
        // e.g. entry "Html72273" matches when getPackageName() is "in.LanriLin.app" and the class
        // is in.LanriLin.app.Html72273.
        if (activityIndex == -1) {
            String[] activityClasses = getResources().getStringArray(in.LanriLin.app.R.array.activity_000_classes);
            String activityClass = this.getClass().getName();
            String activityClassPrefix = this.getPackageName() + ".";
            for (int i = 0, c = activityClasses.length; i < c; i++) {
                if (activityClass.equals(activityClassPrefix + activityClasses[i])) {
                    activityIndex = i;
                    break;
                }
            }
        }

        setToolbarTitle(in.LanriLin.app.R.string.Html72273_activity_title);

        // Create the cookie sync manager used in onResume/onPause.
        CookieSyncManager.createInstance(this);

        // Set up the WebView
        webView = findViewById(in.LanriLin.app.R.id.webView1);
        // The chrome client must be installed for quota and geolocation prompts to reach
        // WebChromeClientImpl.
        webView.setWebChromeClient(new Html72273.WebChromeClientImpl());
        // The same flag also makes the chrome client deny every geolocation prompt when false, so
        // both sides stay consistent.
        if (geolocationEnabled) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new Html72273.WebViewClientImpl());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // The database path is built from the package name, so it points into this app's own data
        // directory.
        webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);
        // Mixed-content mode and third-party cookie acceptance exist only from API 21, hence the
        // version guard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // zoomEnabled drives four settings together; zoom gestures stay available while the
        // on-screen zoom buttons are hidden by the next line.
        webView.getSettings().setBuiltInZoomControls(zoomEnabled);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(zoomEnabled);
        webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
        webView.getSettings().setUseWideViewPort(zoomEnabled);
        // Downloads go to any app that can VIEW the URL with its mime type; when none exists,
        // IntentLauncher.openUrl is tried with the bare URL instead.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setDataAndType(Uri.parse(url), mimetype);
                try {
                    startActivity(i);
                } catch (ActivityNotFoundException e) {
                    IntentLauncher.openUrl(webView.getContext(), url);
                }
            }
        });

        String navigation_page = "";

        // Page requested by the navigation, if any
        Intent intent = getIntent();
        if (intent != null) {
            navigation_page = intent.getStringExtra("in.LanriLin.app.NAVIGATION_PAGE");
        }

        if (navigation_page != null && !navigation_page.equals("")) {
            String url = "file:///android_asset/Html72273" + navigation_page;
            webView.loadUrl(url);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(in.LanriLin.app.R.string.Html72273_webview_content));
        }

        View contentAdLayout = findViewById(in.LanriLin.app.R.id.contentAdLayout);
        int adDisplayMode = AdConfig.ContentAd.displayMode;
        AdManager.prepareContentAd();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(in.LanriLin.app.R.menu.webview_options_menu, menu);
        // The item is kept so page callbacks can expand and collapse it; if a load is already
        // running when the menu is built, it is shown as loading at once.
        refreshMenuItem = menu.findItem(in.LanriLin.app.R.id.refresh);
        if (pageLoading) {
            updateRefreshMenuItem();
        }
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The expanded action view serves as the loading indicator, and onPageFinished collapses it;
     * the null check covers pages that start before the menu exists.
     */
    protected final void updateRefreshMenuItem() {
        if (refreshMenuItem != null) MenuItemCompat.expandActionView(refreshMenuItem);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Refresh loads currentUrl instead of calling reload, so after a connection error has
        // replaced the page with about:blank the real page comes back; reload is used only when no
        // page has started yet.
        if (id == in.LanriLin.app.R.id.refresh) {
            if (webView != null) {
                final String url = currentUrl;
                if (url != null) {
                    webView.loadUrl(url);
                } else {
                    webView.reload();
                }
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private final class WebChromeClientImpl extends WebChromeClient {
        @Override
        public void onExceededDatabaseQuota(String url, String databaseIdentifier, long quota, long estimatedDatabaseSize, long totalQuota, WebStorage.QuotaUpdater quotaUpdater) {
            // Each quota request is granted at twice the estimated size, e.g. an estimate of 5 MB
            // yields a quota of 10 MB.
            quotaUpdater.updateQuota(estimatedDatabaseSize * 2);
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {

            // With geolocation off, the origin is denied and the decision is not retained, so the
            // page can ask again.
            if (!geolocationEnabled) {
                callback.invoke(origin, false, false);
                return;
            }

            // Both fine and coarse location must already be granted to allow without asking;
            // retain is false, so later prompts ask again.
            if (ContextCompat.checkSelfPermission(Html72273.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(Html72273.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                callback.invoke(origin, true, false);
                return;
            }

            // Stored so the dialog buttons or onRequestPermissionsResult can answer this prompt
            // later.
            geolocationCallback = callback;
            geolocationOrigin = origin;

            // A rationale dialog is shown first when either permission needs one; OK requests both
            // permissions with request code 1, while Cancel or dismissing the dialog denies the
            // origin.
            if (ActivityCompat.shouldShowRequestPermissionRationale(Html72273.this, Manifest.permission.ACCESS_FINE_LOCATION) ||
                    ActivityCompat.shouldShowRequestPermissionRationale(Html72273.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {
                String message = getString(R.string.location_permission_request);
                DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                ActivityCompat.requestPermissions(Html72273.this, LOCATION_PERMISSIONS, 1);
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                geolocationCallback.invoke(geolocationOrigin, false, false);
                                break;
                        }
                    }
                };
                DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        geolocationCallback.invoke(geolocationOrigin, false, false);
                    }
                };
                AlertDialog.Builder builder = new AlertDialog.Builder(Html72273.this)
                        .setMessage(message)
                        .setPositiveButton(android.R.string.ok, onClickListener)
                        .setNegativeButton(android.R.string.cancel, onClickListener);
                // Cancel listener goes into the builder's dialog parameters
                builder.setOnCancelListener(onCancelListener);
                builder.create().show();
            } else {
                // No rationale is needed, so the system permission request is made directly with
                // the same request code 1.
                ActivityCompat.requestPermissions(Html72273.this, LOCATION_PERMISSIONS, 1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        // Results are handled here only for request code 1 with a stored prompt; anything else
        // goes to the superclass.
        if (requestCode != 1 || geolocationCallback == null || geolocationOrigin == null) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            return;
        }
        // Allowed only when there is at least one result and every result is granted; e.g.
        // [GRANTED, DENIED] gives false, and an empty array also counts as denied.
        boolean allowed = true;
        if (grantResults.length > 0) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allowed = false;
                    break;
                }
            }
        } else {
            allowed = false;
        }
        // Clearing both fields after answering keeps a later result from invoking the same
        // callback a second time.
        geolocationCallback.invoke(geolocationOrigin, allowed, false);
        geolocationCallback = null;
        geolocationOrigin = null;
    }

    private final class WebViewClientImpl extends WebViewClient {

        /**
         * Last URL this client handled or let through; when an about:blank load arrives, it
         * decides what is replayed.
         */
        String pendingUrl = "";

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean userOverride = false;

            // A null or empty URL is recorded and its load is cancelled instead of being parsed.
            if (url == null || url.equals("")) {
                pendingUrl = url;
                userOverride = true;
            } else {
                userOverride = handleUrlOverride(view, Uri.parse(url));
            }

            return userOverride;

        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // API 24 and later pass a request object; its Uri takes the same route as the string
            // overload.
            return handleUrlOverride(view, request.getUrl());
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {

            return super.shouldInterceptRequest(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // The older error callback reports a code and URL directly, which are passed on to the
            // shared handler.
            handleLoadError(view, errorCode, failingUrl);
        }

        @TargetApi(Build.VERSION_CODES.N)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            handleLoadError(view, error.getErrorCode(), request.getUrl().toString());
        }

        private void handleLoadError(final WebView view, int errorCode, String failingUrl) {

            // Only a host-lookup failure of the page in currentUrl shows the dialog; failures of
            // other resources are ignored, and onPageStarted does not overwrite currentUrl with
            // about:blank, so Retry reloads the real page.
            if (errorCode == WebViewClient.ERROR_HOST_LOOKUP && currentUrl != null && currentUrl.equals(failingUrl)) {
                view.loadUrl("about:blank");

                AlertDialog.Builder builder = new AlertDialog.Builder(Html72273.this);
                builder.setTitle("No Internet connection");
                builder.setMessage("Please check your connection and try again.");
                builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (currentUrl != null) {
                            view.loadUrl(currentUrl);
                        }
                    }
                });
                builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });

                AlertDialog dialog = builder.create();
                dialog.show();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Keep the last real URL; about:blank is loaded after connection errors.
            if (!url.equals("about:blank")) {
                currentUrl = url;
            }
            // pageLoading lets onCreateOptionsMenu show the loading state if the menu is built in
            // the middle of a load.
            pageLoading = true;
            updateRefreshMenuItem();
        }

        @Override
        public void onLoadResource(WebView view, String url) {

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            pageLoading = false;
            // Collapsing the action view ends the loading indicator that onPageStarted expanded.
            if (refreshMenuItem != null) MenuItemCompat.collapseActionView(refreshMenuItem);
            // Sync cookies to persistent storage.
            CookieSyncManager.getInstance().sync();
        }

        /**
         * Returns true when the WebView must not load the URL itself. Checks run in order: app
         * links, then tel, sms, mailto, geo, market and vnd.youtube, then the rest depending on
         * intentHandlingEnabled.
         */
        private boolean handleUrlOverride(WebView view, Uri url) {

            final String scheme = url.getScheme();
            final String urlString = url.toString();

            // App links are never loaded in place; a toast reports a link that could not be
            // opened.
            if (UrlChecker.isAppLink(url)) {
                if (!IntentLauncher.openAppLink(Html72273.this, url)) {
                    String displayUrl = UrlChecker.toDisplayString(url);
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, displayUrl), Toast.LENGTH_SHORT).show();
                }
                pendingUrl = url.toString();
                return true;
            }

            if ("tel".equals(scheme)) {
                startActivityForUri(Intent.ACTION_DIAL, IntentBuilder.prepareUri(UrlChecker.getTelUri(url), 5432), R.string.dialer_not_available);
                return true;
            }

            // sms and smsto are sent out here only when intentHandlingEnabled is false; otherwise
            // they fall through to the general handling further down.
            if (!intentHandlingEnabled && ("sms".equals(scheme) || "smsto".equals(scheme))) {
                startIntentForUri(IntentBuilder.prepareUri(url, 5432), scheme);
                return true;
            }

            if ("mailto".equals(scheme)) {
                startActivityForUri(Intent.ACTION_VIEW, IntentBuilder.prepareUri(url, 5418), R.string.no_email_clients_configured);
                return true;
            }

            if ("geo".equals(scheme)) {
                startActivityForUri(Intent.ACTION_VIEW, IntentBuilder.prepareUri(url, 5418), R.string.no_app_found_to_open_map_location);
                return true;
            }

            if ("market".equals(scheme)) {
                startActivityForUri(Intent.ACTION_VIEW, IntentBuilder.prepareUri(url, 5432), R.string.no_app_found_to_open_market_link);
                return true;
            }

            if ("vnd.youtube".equals(scheme)) {
                startActivityForUri(Intent.ACTION_VIEW, IntentBuilder.prepareUri(url, 5383), R.string.no_app_found_to_open_url);
                return true;
            }

            // With intentHandlingEnabled false, other URLs load in the WebView, except
            // about:blank, which replays pendingUrl: a listed scheme such as "tel:123" goes back
            // through this method to the dial branch, and anything else is loaded in the WebView.
            if (!intentHandlingEnabled) {
                if ("file:///android_asset/webkit/".equals(urlString)) {
                    // Always continue with original URL
                    return false;
                } else if ("about:blank".equalsIgnoreCase(urlString)) {
                    Uri pendingUri = Uri.parse(pendingUrl);
                    boolean isPendingIntent = false;
                    if (pendingUri != null) {
                        String pendingScheme = pendingUri.getScheme();
                        if ("andromo".equals(pendingScheme) ||
                                "tel".equals(pendingScheme) ||
                                "mailto".equals(pendingScheme) ||
                                "geo".equals(pendingScheme) ||
                                "market".equals(pendingScheme) ||
                                "vnd.youtube".equals(pendingScheme) ||
                                "sms".equals(pendingScheme) ||
                                "smsto".equals(pendingScheme)) {
                            isPendingIntent = true;
                        }
                    }
                    if (isPendingIntent) {
                        handleUrlOverride(view, pendingUri);
                        return true;
                    } else {
                        view.loadUrl(pendingUrl);
                        return true;
                    }
                }
                // Recorded so a following about:blank can replay it.
                pendingUrl = urlString;
                return false;
            }

            // With intentHandlingEnabled true, WebView URLs load in place and all others are
            // resolved by IntentBuilder.resolveUri and opened outside the WebView.
            Uri mapUrl = null;
            String mapUrlString = null;
            // Open the converted URL outside the WebView and hence do not load it here
            try {
                if (UrlChecker.isWebViewUrl(url)) {
                    pendingUrl = urlString;
                    return false;
                }
                mapUrl = IntentBuilder.resolveUri(url);
                mapUrlString = mapUrl.toString();
                try {
                    IntentLauncher.openUrl(view.getContext(), mapUrlString);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                }
                pendingUrl = mapUrlString;
                return true;
            } catch (Exception ex) {
                // Report the URL that could not be opened and do not load it
                if (UrlChecker.isWebViewUrl(url)) {
                    String displayUrl = UrlChecker.formatDisplayUrl(UrlChecker.toDisplayString(url));
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, displayUrl), Toast.LENGTH_SHORT).show();
                    pendingUrl = urlString;
                } else if (mapUrl != null) {
                    // When resolving succeeded but opening failed, the toast shows the resolved
                    // URL instead of the original.
                    String displayUrl = UrlChecker.toDisplayString(mapUrl);
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, displayUrl), Toast.LENGTH_SHORT).show();
                    pendingUrl = mapUrlString;
                } else {
                    String displayUrl = UrlChecker.toDisplayString(url);
                    Toast.makeText(getApplicationContext(), getString(R.string.failed_to_open_url, displayUrl), Toast.LENGTH_SHORT).show();
                    pendingUrl = urlString;
                }
            }
            // Reached only after the try block failed; true keeps the WebView from loading the
            // URL.
            return true;
        }

        /**
         * pendingUrl is set before the attempt, so an about:blank replay sees it even if no app
         * can handle the intent; any exception gives a toast and false.
         */
        private boolean startIntentForUri(Uri url, String scheme) {
            pendingUrl = url.toString();
            try {
                Intent intent = IntentLauncher.createSmsIntent(url, scheme);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                Toast.makeText(getApplicationContext(), R.string.no_app_found_to_open_url, Toast.LENGTH_SHORT).show();
                return false;
            }
        }

        /**
         * Records the URI and starts the activity for the action; on any exception it shows the
         * given message, or nothing when the resource id is 0, and returns false.
         */
        private boolean startActivityForUri(String action, Uri uri, int noAppFoundStringResourceId) {
            pendingUrl = uri.toString();
            try {
                Intent intent = new Intent(action, uri);
                startActivity(intent);
                return true;
            } catch (Exception ex) {
                if (noAppFoundStringResourceId != 0) {
                    Toast.makeText(getApplicationContext(), noAppFoundStringResourceId, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The saved WebView state is restored in onCreate only when no navigation extra is
        // present.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The WebView is resumed by reflection, and cookie syncing restarts alongside it.
        invokeWebViewMethod("onResume");
        // Resume cookie syncing
        //noinspection deprecation
        CookieSyncManager.getInstance().startSync();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // onPause mirrors onResume, pausing the WebView and stopping cookie syncing.
        invokeWebViewMethod("onPause");
        // Pause cookie syncing
        //noinspection deprecation
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Looks up a public no-argument WebView method by name and calls it; a missing method or a
     * failed call is ignored, so the lifecycle callback still completes.
     */
    private void invokeWebViewMethod(String methodName) {
        if (webView != null) {
            try {
                Method m = WebView.class.getMethod(methodName);
                m.invoke(webView);
            } catch (NoSuchMethodException e) {
            } catch (IllegalAccessException e) {

            } catch (InvocationTargetException e) {

            }
        }
    }

    @Override
    protected boolean isDetailActivity() {
        return false;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void setContentView() {
        // The layout must provide the webView1 and contentAdLayout ids that onCreate looks up.
        setContentView(in.LanriLin.app.R.layout.webview_main);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handle Back Button for WebView
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            // Back steps through WebView history first; the activity handles the key only when
            // there is nothing to go back to.
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onDelayedAdLoad() {
        // Repeats the content ad preparation done at the end of onCreate.
        super.onDelayedAdLoad();
        View contentAdLayout = findViewById(in.LanriLin.app.R.id.contentAdLayout);
        int adDisplayMode = AdConfig.ContentAd.displayMode;
        AdManager.prepareContentAd();
    }
}
