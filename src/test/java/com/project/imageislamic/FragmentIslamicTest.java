/*
 * Robolectric tests for the home grid fragment. The tests write or point at a tree file through
 * TestSupport, start MainActivity and idle the main looper. They then check the grid's layout, its
 * items and their images, the error toast for an unreadable tree, and that leaving the grid before
 * the answer arrives shows nothing.
 */
package com.project.imageislamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FragmentIslamicTest {
    @Rule
    public TestSupport support = new TestSupport();

    /** Job 2: each child of "Islamic" becomes a cell of a three-column grid, its image loaded. */
    @Test
    public void gridShowsEveryChildWithItsImage() throws Exception {
        support.useTree("stubs/images/1.png", "stubs/images/2.png", "stubs/images/3.png");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.recycleislamic);
        // The grid uses a staggered layout with three columns, whatever the item count.
        assertEquals(3, ((StaggeredGridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(3, grid.getAdapter().getItemCount());
        image second = ((FragmentIslamic) activity.getSupportFragmentManager()
                .findFragmentById(R.id.continer)).imageURL.get(1);
        // useTree writes Id i for the i-th image, so the second item has key id "1".
        assertEquals("1", second.getKey_id());
        assertTrue(second.getImage().endsWith("2.png"));
        // Glide fills cells asynchronously, so the test waits until the third cell's image has a
        // drawable.
        TestSupport.waitUntil(() -> grid.getChildCount() == 3 && grid.getChildAt(2)
                .<ImageView>findViewById(R.id.immage).getDrawable() != null);
    }

    /** Job 2: a tree that cannot be read shows the database error's message. */
    @Test
    public void unreadableTreeShowsErrorToast() {
        // The path names a file that is never written. TestSupport clears this property after each
        // test.
        System.setProperty(TestSupport.TREE_PROPERTY, new File(support.getRoot(), "missing.json").getPath());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowToast.getTextOfLatestToast().contains("missing.json"));
        // On the error path the grid never gets an adapter.
        assertEquals(null, activity.<RecyclerView>findViewById(R.id.recycleislamic).getAdapter());
    }

    /** Job 2: leaving the grid before the tree answers leaves no listener behind to answer it. */
    @Test
    public void switchingAwayBeforeAnswerDropsListener() {
        System.setProperty(TestSupport.TREE_PROPERTY, new File(support.getRoot(), "missing.json").getPath());
        // The activity is only created, and the favourites chip is clicked before start. This
        // swaps the fragment out before the tree's answer can arrive.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).create();
        controller.get().findViewById(R.id.favorite).performClick();
        controller.start().resume().visible();
        shadowOf(Looper.getMainLooper()).idle();

        // A null latest toast shows that the failing read reached no listener once the grid was
        // gone.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
