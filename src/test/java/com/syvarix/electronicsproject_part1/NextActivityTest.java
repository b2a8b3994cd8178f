/*
 * Robolectric tests of the page-list screen. Each test starts it with the folder and numfiles
 * extras a home-screen tap would send. MainActivityTest's helpers are reused to read the grid,
 * search, tap, go offline and check the menu.
 */
package com.syvarix.electronicsproject_part1;

import static com.syvarix.electronicsproject_part1.MainActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NextActivityTest {
    NextActivity pages;

    @Before
    public void setUp() throws Exception {
        // numfiles is 12 here, not the 20 the home entry sends, so the page count must come from
        // the extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NextActivity.class)
                .putExtra("folder", "fire-alarm-system").putExtra("numfiles", 12);
        pages = (NextActivity) StartApp.start(intent);
    }

    @Test
    public void pageGridShowsNumfilesPagesAndSearchNarrowsIt() {
        List<String> all = titles(pages.recyclerView);
        assertEquals(12, all.size());
        assertEquals("Page-1", all.get(0));
        assertEquals("Page-12", all.get(11));
        // Unlike home, this screen hides its banner.
        assertEquals(View.GONE, pages.findViewById(R.id.adView).getVisibility());

        MainActivityTest.search(pages, "1");
        // Searching "1" keeps every title containing that digit, Page-1 and Page-10 to Page-12, in
        // their original order.
        assertEquals(List.of("Page-1", "Page-10", "Page-11", "Page-12"), titles(pages.recyclerView));
        MainActivityTest.search(pages, "");
        assertEquals(all, titles(pages.recyclerView));
    }

    @Test
    public void openingAPageNeedsAConnection() {
        MainActivityTest.search(pages, "Page-2");
        MainActivityTest.tapFirstCell(pages);
        Intent page = shadowOf(pages).getNextStartedActivity();
        assertEquals(PDFActivity.class.getName(), page.getComponent().getClassName());
        // The URL joins the base address, the folder and the lower-cased title plus .pdf, so
        // Page-2 becomes page-2.pdf.
        assertEquals("http://host.example/eppdf/fire-alarm-system/page-2.pdf", page.getStringExtra("url"));
        assertEquals("Page-2", page.getStringExtra("title"));

        MainActivityTest.goOffline(pages);
        MainActivityTest.tapFirstCell(pages);
        MainActivityTest.assertOfflineToast(pages);
    }

    @Test
    public void menuItemsStartTheirIntents() {
        // Only the menu intents are checked here; MainActivityTest covers the privacy page itself.
        MainActivityTest.checkMenu(pages);
    }
}
