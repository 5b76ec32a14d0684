package in.LanriLin.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Html72273Test {

    @Test
    public void launchShowsTitleAndLoadsIndexPage() {
        Html72273 activity = Robolectric.buildActivity(Html72273.class).setup().get();
        assertEquals(activity.getString(R.string.Html72273_activity_title), activity.getActionBar().getTitle());
        WebView webView = activity.findViewById(R.id.webView1);
        assertEquals("file:///android_asset/Html72273/index.html", shadowOf(webView).getLastLoadedUrl());
    }
}
