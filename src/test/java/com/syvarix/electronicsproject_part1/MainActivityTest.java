/*
 * Robolectric tests of the home screen. Each test starts MainActivity directly through
 * StartApp.start. It then reads the grid by binding fresh view holders, types into the search
 * field and taps the first laid-out cell. Started intents, toasts and logs are inspected through
 * Robolectric shadows. The static helpers are shared with NextActivityTest, so both screens are
 * held to the same search, offline and menu behaviour.
 */
package com.syvarix.electronicsproject_part1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * setUp creates this fresh for each test, so counters and ad state don't carry over between
     * tests.
     */
    MainActivity home;

    @Before
    public void setUp() throws Exception {
        home = (MainActivity) StartApp.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
    }

    /**
     * Reads every adapter position's text by creating and binding a detached holder per position.
     * This also sees entries the grid has not laid out, which findViewHolderForAdapterPosition
     * would miss.
     */
    static List<String> titles(RecyclerView grid) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = grid.getAdapter().createViewHolder(grid, 0);
            grid.getAdapter().bindViewHolder(holder, i);
            titles.add(((TextView) holder.itemView.findViewById(R.id.textView)).getText().toString());
        }
        return titles;
    }

    /** Types into the screen's search field and lets the grid lay out again. */
    static void search(Activity activity, String text) {
        ((TextView) activity.findViewById(R.id.autoCompleteTextView)).setText(text);
        // Robolectric's paused main looper holds posted work until it is idled, so without this
        // the grid would not yet show the new list.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void tapFirstCell(Activity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // This works only for a cell the grid has laid out; after a search, position 0 is the
        // first match.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    static void goOffline(Activity activity) {
        // With no active network, InternetConnection.checkConnection returns false.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static void assertOfflineToast(Activity activity) {
        assertTrue(ShadowToast.showedToast("Please check your Internet connection"));
        ImageView icon = ShadowToast.getLatestToast().getView().findViewById(R.id.image);
        assertEquals(R.drawable.network_check, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // Offline, a tap must start nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void homeGridShowsCatalogueInOrderAndSearchNarrowsIt() {
        List<String> all = titles(home.recyclerView);
        // The catalogue has 57 entries, and its first and last entries are fixed.
        assertEquals(57, all.size());
        assertEquals("Soler Charger", all.get(0));
        assertEquals("Blown Fuse", all.get(56));
        View cell = home.recyclerView.findViewHolderForAdapterPosition(0).itemView;
        // The colour is compared with its alpha, so 0xFF means fully opaque.
        assertEquals(0xFF09A9FF, ((ColorDrawable) cell.getBackground()).getColor());
        ImageView icon = cell.findViewById(R.id.imageView);
        assertEquals(R.drawable.file_format_pdf, shadowOf(icon.getDrawable()).getCreatedFromResId());
        // The banner stays visible on home, unlike on the page screen.
        assertEquals(View.VISIBLE, home.findViewById(R.id.adView).getVisibility());

        search(home, "smoke");
        // Matching ignores case and finds substrings: "smoke" finds both titles.
        assertEquals(List.of("Smoke Detectors", "Smoke Detector"), titles(home.recyclerView));
        search(home, "SOLAR");
        // "SOLAR" finds nothing, because the first entry is spelt "Soler".
        assertEquals(List.of(), titles(home.recyclerView));
        search(home, "");
        // Clearing the search brings back the full list in its original order.
        assertEquals(all, titles(home.recyclerView));
    }

    @Test
    public void openingAProjectNeedsAConnection() {
        search(home, "fire alarm");
        tapFirstCell(home);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(NextActivity.class.getName(), next.getComponent().getClassName());
        // Tapping a project sends its folder and page count as extras.
        assertEquals("fire-alarm-system", next.getStringExtra("folder"));
        assertEquals(20, next.getIntExtra("numfiles", 0));

        goOffline(home);
        tapFirstCell(home);
        assertOfflineToast(home);
    }

    @Test
    public void everyThirdOpenedProjectShowsTheLoadedInterstitial() {
        // With integer division, opened / 3 gives 0, 0, 1, 1, 1, 2, so the log count must rise
        // exactly at the third and sixth taps.
        for (int opened = 1; opened <= 6; opened++) {
            tapFirstCell(home);
            assertEquals(opened / 3, ShadowLog.getLogsForTag("InterstitialAd").size());
        }
        // The ad is loaded again after each showing, so the sixth shows it too.
        assertTrue(ShadowLog.getLogsForTag("TAG").isEmpty());
        // Pins counter at 1 after six opens.
        assertEquals(1, home.counter);
    }

    /** Share, Contact and Privacy Policy each start what the screen's menu code says. */
    static Intent checkMenu(Activity activity) {
        ShadowActivity screen = shadowOf(activity);
        assertEquals("Share", screen.getOptionsMenu().findItem(R.id.share).getTitle());
        screen.clickMenuItem(R.id.share);
        // The started intent carries the real one in EXTRA_INTENT, the way Intent.createChooser
        // wraps it.
        Intent share = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id=com.syvarix.electronicsproject_part1"));

        screen.clickMenuItem(R.id.contact);
        Intent mail = screen.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // A bare mailto: carries no address; the recipient comes from EXTRA_EMAIL.
        assertEquals("mailto:", mail.getDataString());
        assertArrayEquals(new String[]{"support@mail.example"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));

        screen.clickMenuItem(R.id.privacy);
        Intent privacy = screen.getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), privacy.getComponent().getClassName());
        // Returned so the caller can start the privacy page and check what it loads.
        return privacy;
    }

    @Test
    public void menuItemsStartTheirIntentsAndPrivacyLoadsInTheApp() throws Exception {
        // Starting the returned intent shows that its extras drive WebViewActivity's title and
        // URL.
        Activity page = StartApp.start(checkMenu(home));
        assertEquals("Privacy Policy", page.getTitle());
        WebView webView = page.findViewById(R.id.webView);
        assertEquals("http://host.example/Privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        // A non-null client means links open inside the app.
        assertTrue(shadowOf(webView).getWebViewClient() != null);
    }

    @Test
    public void gridColumnsAreUsableWidthOver500() {
        // Robolectric's screen is 320 px wide: too narrow for one column, so one.
        assertEquals(1, ((GridLayoutManager) home.recyclerView.getLayoutManager()).getSpanCount());
        RecyclerView wide = new RecyclerView(home);
        // Columns come from 500 px per column: 1080 / 500 rounds down to 2.
        AutoFitGridLayoutManager layoutManager = new AutoFitGridLayoutManager(home, 500);
        wide.setLayoutManager(layoutManager);
        wide.setAdapter(home.adapter);
        // An exact 1080 by 800 measure and layout give the manager a width, and the span count is
        // read only after layout.
        wide.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        wide.layout(0, 0, 1080, 800);
        assertEquals(2, layoutManager.getSpanCount());
    }
}
