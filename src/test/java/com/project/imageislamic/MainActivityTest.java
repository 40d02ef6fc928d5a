/*
 * Robolectric tests for MainActivity's start and its chips. They check the fullscreen flag, the
 * selected home chip, and FragmentIslamic in R.id.continer. They also check that the app-open
 * manager created by MyApplication gets an ad once ON_START arrives. The chip tests click
 * favourite, home and share, then check which fragment is shown or which chooser Intent was
 * started.
 */
package com.project.imageislamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.continer);
    }

    /** Job 1, with the sample tree from stubs/: this is also the README's start of the app. */
    @Test
    public void startShowsHomeAndAppOpenManagerLoadsAdOnStart() {
        // The manager comes from MyApplication, which builds it in onCreate before any test code
        // runs.
        AppOpenManager manager = ((MyApplication) RuntimeEnvironment.getApplication()).appOpenManager;
        // On a device the manifest's InitializationProvider sets up ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider.class);
        // Before any activity starts there is no ON_START yet, so no ad has loaded.
        assertNull(manager.appOpenAd);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // AppOpenAd.load answers through a post to the main looper, so appOpenAd is set only after
        // this idle.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(activity.findViewById(R.id.home).isSelected());
        assertTrue(shown(activity) instanceof FragmentIslamic);
        // This test writes no tree, and the grid must show the three items its method comment
        // ascribes to the sample tree.
        assertEquals(3, ((FragmentIslamic) shown(activity)).adapter.getItemCount());
        assertNotNull("ON_START reached onStart, which loaded an app-open ad", manager.appOpenAd);
    }

    /** Jobs 7 and 9: the chips swap the fragment in R.id.continer. */
    @Test
    public void chipsSwapFavoriteAndHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof FragmentFavorite);
        // The clicked chip is marked selected along with swapping the fragment.
        assertTrue(activity.findViewById(R.id.favorite).isSelected());

        activity.findViewById(R.id.home).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(activity) instanceof FragmentIslamic);
    }

    /** Job 10: the share chip offers the store link and keeps the fragment. */
    @Test
    public void shareChipOffersStoreLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Fragment before = shown(activity);

        activity.findViewById(R.id.app).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.project.imageislamic",
                send.getStringExtra(Intent.EXTRA_TEXT));
        // Sharing only starts a chooser, so the same fragment instance stays in the container.
        assertTrue(shown(activity) == before);
    }
}
