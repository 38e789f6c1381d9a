/*
 * Robolectric tests that start each screen and check what it shows and what it starts next. One
 * group clicks the start screens' entries and checks the started intent's class and extras.
 * Another drives the two progress screens through both passes to the next button, and one test
 * walks an entry from MainActivity all the way to ImageDetailActivity. The rest cover the options
 * menu's link and consent dialog and the back key. Shared helpers build the three-extra intent,
 * read the next started intent from the shadow, and compare shown images with the decoded asset.
 */
package com.rentarix.mods_with_skyblocks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreensTest {

    /** The entries' ImageButton and Button ids, entry 1 to 5. */
    private static final int[] ENTRIES = {
            R.id.poeraguq, R.id.nhz8qpqpxp, R.id.fzratqdr, R.id.gswgyyjqhaci2,
            R.id.Nfgmsuogrrmcq9x, R.id.v3tuemkare1, R.id.ra1jncrimo6d, R.id.Gzikztazazbklvvkf,
            R.id.Vbqwnt67awg8, R.id.rspyqr7};

    /** The six given screens, each with the options menu. */
    private static final List<Class<? extends Activity>> MENU_SCREENS = Arrays.asList(
            MainActivity.class, AltMainActivity.class, CategoryMenuActivity.class,
            InfoPageActivity.class, ProgressImageAltActivity.class, ProgressImageActivity.class);

    /**
     * Application context, used to resolve string resources and to read and clear the preference
     * files that the screens write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Puts the three extras under the keys the screens read. The intent has no component;
     * Robolectric.buildActivity supplies the screen class.
     */
    private static Intent entry(String id, String name, String num) {
        return new Intent().putExtra("U0em9y9q", id).putExtra("rybsj13ue3shi", name)
                .putExtra("rybsj13ue3shinum", num);
    }

    /**
     * Fails on a null intent, so it also checks that something was started at all.
     */
    private static void assertOpens(Class<?> screen, Intent intent, String id, String name, String num) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(id, intent.getStringExtra("U0em9y9q"));
        assertEquals(name, intent.getStringExtra("rybsj13ue3shi"));
        assertEquals(num, intent.getStringExtra("rybsj13ue3shinum"));
    }

    /**
     * Builds the asset path the same way the screens do, type before id, and compares pixels with
     * sameAs. The cast presumes the view holds a BitmapDrawable, as setImageBitmap leaves it.
     */
    private static void assertShowsImage(Activity activity, int viewId, String num, String id) throws Exception {
        Bitmap expected = BitmapFactory.decodeStream(activity.getAssets().open("big/bevfpzzbeh" + num + id + ".jpg"));
        ImageView image = activity.findViewById(viewId);
        assertTrue(((BitmapDrawable) image.getDrawable()).getBitmap().sameAs(expected));
    }

    /**
     * Takes the oldest not yet read started intent off the shadow, or null when nothing was
     * started. Each read consumes it, so repeated clicks each see their own intent.
     */
    private static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * One home screen serves all ten clicks. Index i maps to entry i / 2 + 1, so ids 0 and 1 give
     * "1" and ids 8 and 9 give "5": the picture and the button of an entry must send the same id.
     */
    private void assertEntriesOpen(Class<? extends Activity> home, Class<?> target, int nameId, String num) {
        Activity activity = Robolectric.buildActivity(home).setup().get();
        for (int i = 0; i < ENTRIES.length; i++) {
            activity.findViewById(ENTRIES[i]).performClick();
            assertOpens(target, nextStarted(activity), String.valueOf(i / 2 + 1), context.getString(nameId), num);
        }
    }

    /**
     * Clicks start, lets the worker and the main looper run until next shows, returns the status
     * texts. With uiLags the main looper runs nothing until the worker has ended.
     */
    private static List<String> runToNext(Activity activity, int startId, boolean uiLags) throws InterruptedException {
        // Final so the watcher can append to it; it records every text the status view takes, in
        // order, including intermediate ones.
        final List<String> shown = new ArrayList<>();
        ((TextView) activity.findViewById(R.id.Bmixlk8zn7h)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        // Snapshot of live threads before the click, so any thread seen afterwards and missing
        // here is one the start button spawned.
        Set<Thread> running = Thread.getAllStackTraces().keySet();
        activity.findViewById(startId).performClick();
        // While a run is in progress, the start button must refuse a second click.
        assertFalse(activity.findViewById(startId).isEnabled());
        // Only with uiLags: joining each new thread lets the worker finish before the main looper
        // runs any of its posts, as if the UI thread were slow.
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (uiLags && !running.contains(worker)) {
                worker.join();
            }
        }
        View next = activity.findViewById(R.id.mspahrxuykttr8);
        // Sleeps 1 ms and drains the main looper each round, up to 20000 rounds, and stops as soon
        // as next becomes visible.
        for (int i = 0; i < 20000 && next.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Reached with next still hidden only when the rounds ran out.
        assertEquals(View.VISIBLE, next.getVisibility());
        return shown;
    }

    /**
     * Entry "4", "Maps", "1" gives the asset big/bevfpzzbeh14.jpg and the title string followed by
     * " Maps".
     */
    private void assertProgressRun(Class<? extends Activity> screen, int startId, int titleId,
            int firstPassId, int secondPassId, Class<?> target, boolean uiLags) throws Exception {
        Activity activity = Robolectric.buildActivity(screen, entry("4", "Maps", "1")).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(context.getString(titleId) + " Maps",
                ((TextView) activity.findViewById(R.id.scd3cap6s)).getText().toString());
        assertShowsImage(activity, R.id.kfczvzcrlm9tbgvok, "1", "4");
        View next = activity.findViewById(R.id.mspahrxuykttr8);
        // Next stays hidden until a run has finished.
        assertEquals(View.INVISIBLE, next.getVisibility());

        List<String> shown = runToNext(activity, startId, uiLags);
        // The first "100% OK" splits the texts into the two passes. If it never appears, indexOf
        // gives -1 and subList throws, failing the test.
        int firstOk = shown.indexOf("100% OK");
        // Each pass must reach 100 with its own string before the name, the first pass before the
        // split and the second after it.
        assertTrue(shown.subList(0, firstOk).contains("100" + context.getString(firstPassId) + " Maps"));
        assertTrue(shown.subList(firstOk, shown.size()).contains("100" + context.getString(secondPassId) + " Maps"));
        assertEquals("100% OK", shown.get(shown.size() - 1));
        // This view must be hidden again once the run has ended.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.w8yen0nw).getVisibility());

        // Clicking next must forward the same extras and reset the screen: start enabled, next
        // hidden, status text empty.
        next.performClick();
        assertOpens(target, nextStarted(activity), "4", "Maps", "1");
        assertTrue(activity.findViewById(startId).isEnabled());
        assertEquals(View.INVISIBLE, next.getVisibility());
        assertEquals("", ((TextView) activity.findViewById(R.id.Bmixlk8zn7h)).getText().toString());
    }

    /**
     * Fills a fresh RoboMenu through the screen's own onCreateOptionsMenu. The tests take item 0
     * as the link and item 1 as the consent dialog.
     */
    private static Menu optionsMenu(Activity activity) {
        Menu menu = new RoboMenu(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    /**
     * ShadowDialog keeps the most recently created dialog, which is the one item 1 just opened.
     */
    private static Dialog openConsent(Activity activity) {
        activity.onOptionsItemSelected(optionsMenu(activity).getItem(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Loops in one test reuse the same application, so both files are emptied with commit,
     * synchronously, before each screen. That keeps one screen's choice from satisfying the next
     * screen's checks.
     */
    private void clearPreferences() {
        context.getSharedPreferences("startapp_consent", Context.MODE_PRIVATE).edit().clear().commit();
        context.getSharedPreferences("gidipir_myprefs", Context.MODE_PRIVATE).edit().clear().commit();
    }

    /**
     * The launcher intent from the manifest must resolve to MainActivity.
     */
    @Test
    public void startOpensMainActivityInPortraitWithFiveEntries() {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Steps by two: each even index must be an ImageButton and the odd one after it a Button
        // with some text.
        for (int i = 0; i < ENTRIES.length; i += 2) {
            assertTrue(activity.findViewById(ENTRIES[i]) instanceof ImageButton);
            assertTrue(activity.findViewById(ENTRIES[i]).isShown());
            Button button = activity.findViewById(ENTRIES[i + 1]);
            assertTrue(button.isShown());
            assertFalse(button.getText().toString().isEmpty());
        }
    }

    @Test
    public void mainActivityEntriesOpenCategoryList() {
        // MainActivity sends type "2" and its own name string.
        assertEntriesOpen(MainActivity.class, CategoryListActivity.class, R.string.t7wdubmsjazrkp, "2");
    }

    @Test
    public void altMainActivityEntriesOpenCategoryList() {
        // AltMainActivity sends type "1" to the same list screen.
        assertEntriesOpen(AltMainActivity.class, CategoryListActivity.class, R.string.Owtztle, "1");
    }

    @Test
    public void categoryMenuEntriesOpenCategoryItems() {
        // CategoryMenuActivity sends type "3" and opens CategoryItemsActivity, not the list
        // screen.
        assertEntriesOpen(CategoryMenuActivity.class, CategoryItemsActivity.class, R.string.uic5v96ocqxju, "3");
    }

    /**
     * The shadow makes a worker's sleep wait until the main looper is idle, so each pass's posts
     * run before the next pass begins.
     */
    @Test
    @Config(shadows = DeviceTimedSystemClock.class)
    public void progressAltRunsBothPassesThenNextResetsAndOpensProgressImage() throws Exception {
        assertProgressRun(ProgressImageAltActivity.class, R.id.xku7tkljpud, R.string.Wnhz2mhf,
                R.string.tk5khmzubb, R.string.jpsas8ovjgtozc6, ProgressImageActivity.class, false);
    }

    @Test
    @Config(shadows = DeviceTimedSystemClock.class)
    public void progressRunsBothPassesThenNextResetsAndOpensImageDetail() throws Exception {
        assertProgressRun(ProgressImageActivity.class, R.id.akzsovtl, R.string.Pqolwbgdsbpfuap,
                R.string.Jwqqnpo1vy2sm, R.string.oshfyoigrvz, ImageDetailActivity.class, false);
    }

    /**
     * No clock shadow here: sleeps return at once, and with uiLags the worker ends before the main
     * looper runs anything. Both screens must still show both passes and end on "100% OK".
     */
    @Test
    public void bothProgressScreensRunTheSecondPassWhenTheUiThreadLags() throws Exception {
        assertProgressRun(ProgressImageAltActivity.class, R.id.xku7tkljpud, R.string.Wnhz2mhf,
                R.string.tk5khmzubb, R.string.jpsas8ovjgtozc6, ProgressImageActivity.class, true);
        assertProgressRun(ProgressImageActivity.class, R.id.akzsovtl, R.string.Pqolwbgdsbpfuap,
                R.string.Jwqqnpo1vy2sm, R.string.oshfyoigrvz, ImageDetailActivity.class, true);
    }

    @Test
    @Config(shadows = DeviceTimedSystemClock.class)
    public void mainEntryWalksToImageDetailWithItsExtrasAndImage() throws Exception {
        // Entry index 5 is entry 3, so every later screen gets id "3", type "2" and the asset
        // big/bevfpzzbeh23.jpg.
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.v3tuemkare1).performClick();
        String name = context.getString(R.string.t7wdubmsjazrkp);

        // Each screen is built from the intent the one before it started, so extras must survive
        // every hop.
        Activity list = Robolectric.buildActivity(CategoryListActivity.class, nextStarted(main)).setup().get();
        assertEquals(name + " 3", ((TextView) list.findViewById(R.id.entry_name)).getText().toString());
        assertShowsImage(list, R.id.entry_image, "2", "3");
        list.findViewById(R.id.entry_open).performClick();
        Intent intent = nextStarted(list);
        assertOpens(ProgressImageAltActivity.class, intent, "3", name, "2");

        Activity alt = Robolectric.buildActivity(ProgressImageAltActivity.class, intent).setup().get();
        assertShowsImage(alt, R.id.kfczvzcrlm9tbgvok, "2", "3");
        runToNext(alt, R.id.xku7tkljpud, false);
        alt.findViewById(R.id.mspahrxuykttr8).performClick();
        intent = nextStarted(alt);
        assertOpens(ProgressImageActivity.class, intent, "3", name, "2");

        Activity progress = Robolectric.buildActivity(ProgressImageActivity.class, intent).setup().get();
        assertShowsImage(progress, R.id.kfczvzcrlm9tbgvok, "2", "3");
        runToNext(progress, R.id.akzsovtl, false);
        progress.findViewById(R.id.mspahrxuykttr8).performClick();
        intent = nextStarted(progress);
        assertOpens(ImageDetailActivity.class, intent, "3", name, "2");

        Activity detail = Robolectric.buildActivity(ImageDetailActivity.class, intent).setup().get();
        // The detail screen shows the bare name, while the list screen above appended " 3".
        assertEquals(name, ((TextView) detail.findViewById(R.id.entry_name)).getText().toString());
        assertShowsImage(detail, R.id.entry_image, "2", "3");
    }

    @Test
    public void categoryMenuEntryOpensProgressAltThroughCategoryItems() throws Exception {
        Activity menu = Robolectric.buildActivity(CategoryMenuActivity.class).setup().get();
        // Index 8 is entry 5, and CategoryMenuActivity's type is "3".
        menu.findViewById(R.id.Vbqwnt67awg8).performClick();
        String name = context.getString(R.string.uic5v96ocqxju);

        Activity items = Robolectric.buildActivity(CategoryItemsActivity.class, nextStarted(menu)).setup().get();
        assertEquals(name + " 5", ((TextView) items.findViewById(R.id.entry_name)).getText().toString());
        assertShowsImage(items, R.id.entry_image, "3", "5");
        items.findViewById(R.id.entry_open).performClick();
        assertOpens(ProgressImageAltActivity.class, nextStarted(items), "5", name, "3");
    }

    /**
     * Id "9" with type "2" selects big/bevfpzzbeh29.jpg, which this test takes to be absent. The
     * list title still shows, the image view holds a null bitmap, and start stays visible.
     */
    @Test
    public void entryWithMissingImageStillOpens() {
        Intent missing = entry("9", "Maps", "2");
        Activity list = Robolectric.buildActivity(CategoryListActivity.class, missing).setup().get();
        assertEquals("Maps 9", ((TextView) list.findViewById(R.id.entry_name)).getText().toString());
        Activity alt = Robolectric.buildActivity(ProgressImageAltActivity.class, missing).setup().get();
        assertNull(((BitmapDrawable) ((ImageView) alt.findViewById(R.id.kfczvzcrlm9tbgvok)).getDrawable()).getBitmap());
        assertTrue(alt.findViewById(R.id.xku7tkljpud).isShown());
    }

    @Test
    public void infoPageOpensInPortrait() {
        Activity activity = Robolectric.buildActivity(InfoPageActivity.class).setup().get();
        assertTrue(activity.getWindow().getDecorView().isShown());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }

    /**
     * Item 0 must start ACTION_VIEW on the URI parsed from the string resource, on each of the six
     * screens.
     */
    @Test
    public void linkOpensUriOnEveryScreen() {
        for (Class<? extends Activity> screen : MENU_SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onOptionsItemSelected(optionsMenu(activity).getItem(0));
            Intent view = nextStarted(activity);
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(Uri.parse(context.getString(R.string.qw2yyijr780qf)), view.getData());
        }
    }

    @Test
    public void linkWithNothingToOpenItDoesNoHarm() {
        // With activity checking on, starting an intent that nothing resolves throws in
        // Robolectric. Each screen must still report the item as handled, start nothing and stay
        // open.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        for (Class<? extends Activity> screen : MENU_SCREENS) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            assertTrue(activity.onOptionsItemSelected(optionsMenu(activity).getItem(0)));
            assertNull(nextStarted(activity));
            assertFalse(activity.isFinishing());
        }
    }

    /**
     * Runs every screen with both choices. The getBoolean default is the opposite of the expected
     * value, so an absent "pas" key fails the test.
     */
    @Test
    public void agreeAndDisagreeReachStartAppAndMarkDialogShown() {
        for (Class<? extends Activity> screen : MENU_SCREENS) {
            for (boolean agree : new boolean[] {true, false}) {
                clearPreferences();
                Dialog dialog = openConsent(Robolectric.buildActivity(screen).setup().get());
                dialog.findViewById(agree ? R.id.J4fv6m1x5oh : R.id.Cbjttsrg2hhpypi).performClick();
                assertFalse(dialog.isShowing());
                assertEquals(agree, context.getSharedPreferences("startapp_consent", Context.MODE_PRIVATE).getBoolean("pas", !agree));
                // The shown flag is set whichever button is pressed.
                assertTrue(context.getSharedPreferences("gidipir_myprefs", Context.MODE_PRIVATE).getBoolean("gidipir_dlgwasshown", false));
            }
        }
    }

    /**
     * Cancelling, unlike either button, must leave both preference files empty.
     */
    @Test
    public void cancellingConsentRecordsNothing() {
        for (Class<? extends Activity> screen : MENU_SCREENS) {
            clearPreferences();
            Dialog dialog = openConsent(Robolectric.buildActivity(screen).setup().get());
            dialog.cancel();
            assertFalse(dialog.isShowing());
            assertTrue(context.getSharedPreferences("startapp_consent", Context.MODE_PRIVATE).getAll().isEmpty());
            assertTrue(context.getSharedPreferences("gidipir_myprefs", Context.MODE_PRIVATE).getAll().isEmpty());
        }
    }

    /**
     * Back must finish each of these four screens.
     */
    @Test
    public void backClosesScreensWithAds() {
        for (Class<? extends Activity> screen : Arrays.asList(MainActivity.class, AltMainActivity.class,
                CategoryMenuActivity.class, ProgressImageAltActivity.class)) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }
}
