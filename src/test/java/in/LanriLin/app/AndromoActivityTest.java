/*
 * Robolectric tests of the screen behaviour every AndromoActivity shares: the Up arrow and Up
 * handling, the delayed ad load, and the first hardware draw of the root layout recording texture
 * limits. Html72273 is the screen at index 0, and UnlistedScreen is one at index -1.
 */
package in.LanriLin.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.graphics.Canvas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndromoActivityTest {

    /** A screen that activity_000_classes does not list; counts its delayed ad loads. */
    public static class UnlistedScreen extends Html72273 {
        /**
         * Incremented after the base call, so it counts each delayed load.
         */
        int delayedAdLoads;

        @Override
        public void onDelayedAdLoad() {
            super.onDelayedAdLoad();
            delayedAdLoads++;
        }
    }

    private static boolean showsUp(AndromoActivity activity) {
        return (activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
    }

    @Test
    public void upArrowShowsOnlyWhereAParentIsReachableAndUpFinishes() {
        Html72273 listed = Robolectric.buildActivity(Html72273.class).setup().get();
        // Index 0 means no parent is reachable, so the Up arrow stays hidden; the unlisted screen
        // gets -1, shows it, and Up finishes it.
        assertEquals(0, listed.activityIndex);
        assertFalse(showsUp(listed));

        UnlistedScreen unlisted = Robolectric.buildActivity(UnlistedScreen.class).setup().get();
        assertEquals(-1, unlisted.activityIndex);
        assertTrue(showsUp(unlisted));
        shadowOf(unlisted).clickMenuItem(android.R.id.home);
        assertTrue(unlisted.isFinishing());
    }

    @Test
    public void delayedAdLoadRunsOnceAfterTheScreenIsUp() {
        // A pause and resume after setup must leave the count at 1, since onCreate posts the load
        // once.
        UnlistedScreen screen = Robolectric.buildActivity(UnlistedScreen.class).setup().pause().resume().get();
        assertEquals(1, screen.delayedAdLoads);
    }

    @Test
    public void firstHardwareDrawRecordsTextureLimitsThenStopsDrawing() {
        Html72273 activity = Robolectric.buildActivity(Html72273.class).setup().get();
        // The web view's parent is the MaxTextureSizeLinearLayout root, which must still draw
        // before its first hardware draw.
        MaxTextureSizeLinearLayout root = (MaxTextureSizeLinearLayout) activity.findViewById(R.id.webView1).getParent();
        assertFalse(root.willNotDraw());
        // A hardware canvas with 4096 by 2048 limits, so both limits can be traced into
        // TextureLimits, after which the layout stops drawing.
        root.onDraw(new Canvas() {
            @Override
            public boolean isHardwareAccelerated() {
                return true;
            }

            @Override
            public int getMaximumBitmapWidth() {
                return 4096;
            }

            @Override
            public int getMaximumBitmapHeight() {
                return 2048;
            }
        });
        assertEquals(4096, TextureLimits.maxBitmapWidth);
        assertEquals(2048, TextureLimits.maxBitmapHeight);
        assertTrue(root.willNotDraw());
    }
}
