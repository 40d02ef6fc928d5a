/*
 * Robolectric tests for the two favourites lists, the chip fragment inside MainActivity and
 * FavoiteActivityArabic. storeFavourites writes rows through FavClass, and each list's adapter
 * count is checked against the rows left with status '1'. A further test checks that both lists
 * are empty when nothing is stored.
 */
package com.project.imageislamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.project.imageislamic.FavoriteImageSqlite.FavClass;
import com.project.imageislamic.FavoriteImageSqlite.FavoiteActivityArabic;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FavoritesTest {
    @Rule
    public TestSupport support = new TestSupport();

    /** Two favourites and one cleared row, stored through FavClass as the grid stores them. */
    private static void storeFavourites() {
        // The application context is used because the rows must exist before any activity is
        // built.
        FavClass favDB = new FavClass(RuntimeEnvironment.getApplication());
        favDB.insertdatabase(null, new File("stubs/images/1.png").getAbsolutePath(), "0", "1");
        favDB.insertdatabase(null, new File("stubs/images/2.png").getAbsolutePath(), "1", "1");
        favDB.insertdatabase(null, new File("stubs/images/3.png").getAbsolutePath(), "2", "1");
        // Clearing key "2" leaves two rows with status '1', keys "0" and "1", which is the count
        // both lists expect.
        favDB.remove_fav("2");
    }

    /** Job 7: the favourites chip lists the rows with status '1', each with its image. */
    @Test
    public void favouritesTabListsMarkedRows() throws Exception {
        storeFavourites();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The chip swaps in the favourites fragment, and the idle afterwards lets its list get set
        // up.
        activity.findViewById(R.id.favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = activity.findViewById(R.id.ListFvorite);
        assertEquals(2, list.getAdapter().getItemCount());
        // Each child is cast straight to ImageView, so the list's cells are image views. The loop
        // waits until Glide has drawn the second one.
        TestSupport.waitUntil(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(1)).getDrawable() != null);
    }

    /** Job 8: the favourites screen, started by an Intent, shows the same rows, portrait. */
    @Test
    public void favouritesScreenListsMarkedRows() {
        storeFavourites();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoiteActivityArabic.class);
        FavoiteActivityArabic activity = Robolectric.buildActivity(FavoiteActivityArabic.class, intent).setup().get();

        assertEquals(2, activity.<RecyclerView>findViewById(R.id.ListFvorite).getAdapter().getItemCount());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        // Masking with the flag checks only the fullscreen bit and ignores any other window flags.
        assertEquals(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /** Jobs 7 and 8: without favourites both lists are empty. */
    @Test
    public void noFavouritesGiveEmptyLists() {
        // This test stores no rows, so both lists must show zero items.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.favorite).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, main.<RecyclerView>findViewById(R.id.ListFvorite).getAdapter().getItemCount());

        // The screen is built without an explicit Intent and must still show an empty list.
        FavoiteActivityArabic screen = Robolectric.buildActivity(FavoiteActivityArabic.class).setup().get();
        assertEquals(0, screen.<RecyclerView>findViewById(R.id.ListFvorite).getAdapter().getItemCount());
    }
}
