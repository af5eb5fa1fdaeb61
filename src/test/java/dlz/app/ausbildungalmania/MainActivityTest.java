/*
 * Runs MainActivity under Robolectric and checks four things: the grid's three tiles, a tap on a
 * book tile, a tap on the "none" tile, and the about menu item, which must open AboutApp with its
 * texts and an up button that closes it.
 */
package dlz.app.ausbildungalmania;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity main;
    private GridView grid;

    @Before
    public void setUp() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        grid = main.findViewById(R.id.gridview);
        // Runs work still queued on the paused main looper, so the grid has built its tile views
        // before the tests read its children.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void showsGridOfBooks() {
        assertTrue(grid.getAdapter() instanceof BooksAdapter);
        String[] names = {"دليل الأوسبيلدونغ", "المهن الطبية", "كتب أخرى"};
        // All three tiles must exist as children, since the loop below reads them by index.
        assertEquals(names.length, grid.getChildCount());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], ((TextView) grid.getChildAt(i).findViewById(R.id.categories_item_text)).getText());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.categories_item_image)).getDrawable());
        }
    }

    @Test
    public void tapOnBookStartsReadBook() {
        // Tile 1 maps to "medical" in MainActivity's arrays, and the extra carries that asset name
        // without ".pdf".
        grid.getChildAt(1).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ReadBook.class.getName(), started.getComponent().getClassName());
        assertEquals("medical", started.getStringExtra("book_name"));
    }

    @Test
    public void tapOnNoneShowsComingSoon() {
        // Tile 2 is the "none" entry, so it must show the coming-soon toast and start no activity.
        grid.getChildAt(2).performClick();
        assertEquals("قريباً", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void menuOpensAboutAndUpClosesIt() {
        shadowOf(main).clickMenuItem(R.id.action_about);
        // Robolectric records started intents but doesn't launch them, so the about screen is
        // built here from the recorded intent.
        AboutApp about = Robolectric.buildActivity(AboutApp.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("الإصدار:  1.0.4", ((TextView) about.findViewById(R.id.about_version)).getText());
        assertEquals(about.getString(R.string.app_name), ((TextView) about.findViewById(R.id.about_name)).getText());
        assertEquals(about.aboutAppString, ((TextView) about.findViewById(R.id.about_text)).getText());
        assertEquals("2017", ((TextView) about.findViewById(R.id.about_author)).getText());
        assertTrue((about.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(about).clickMenuItem(android.R.id.home);
        assertTrue(about.isFinishing());
    }
}
