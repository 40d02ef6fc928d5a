/*
 * Robolectric tests for the heart button on the home grid. They build MainActivity over a tree
 * written by the TestSupport rule and click a cell's heart. They then check the heart's drawable,
 * the latest toast and the FavClass rows. Helpers find a cell's heart by adapter position, read
 * which drawable resource its background came from, and count cursor rows while closing the
 * cursor.
 */
package com.project.imageislamic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.project.imageislamic.FavoriteImageSqlite.FavClass;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class AdapterImageTest {
    @Rule
    public TestSupport support = new TestSupport();

    private static View heart(MainActivity activity, int position) {
        RecyclerView grid = activity.findViewById(R.id.recycleislamic);
        // The helper works only for positions that currently have a laid-out holder.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.butfavorite);
    }

    private static int heartResource(View heart) {
        // The Robolectric shadow reports the resource id the drawable was created from, so filled
        // and empty hearts can be told apart.
        return shadowOf(heart.getBackground()).getCreatedFromResId();
    }

    private static int count(Cursor cursor) {
        try {
            // Closing in finally keeps each counted cursor from staying open, even when getCount
            // throws.
            return cursor.getCount();
        } finally {
            cursor.close();
        }
    }

    /** Job 3: the heart marks and unmarks a favourite; a rebound cell shows the stored state. */
    @Test
    public void heartMarksAndUnmarksFavourite() throws Exception {
        // The tree gives the two cells Id 0 and Id 1, so position 1 is key id "1".
        support.useTree("stubs/images/1.png", "stubs/images/2.png");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // The tree's answer and the adapter setup are posted to the main looper, and idling runs
        // them before any cell is touched.
        shadowOf(Looper.getMainLooper()).idle();
        FavClass favDB = new FavClass(activity);
        // Per the message, the first start seeds rows 0 to 99, so key "99" matches exactly one
        // row.
        assertEquals("first start seeds rows 0..99", 1, count(favDB.read_all_data("99")));

        heart(activity, 1).performClick();
        assertEquals(R.drawable.ic_favorite22, heartResource(heart(activity, 1)));
        assertEquals("اضافة الي المفضلة", ShadowToast.getTextOfLatestToast());
        Cursor favourites = favDB.AllFavoiteList();
        favourites.moveToFirst();
        // The stored key is the clicked item's Id, so position 1 gives "1".
        assertEquals("1", favourites.getString(favourites.getColumnIndex(FavClass.KEY_ID_IMAGE)));
        assertEquals(1, count(favourites));

        // Recreating rebuilds the grid from the database, so the filled heart at position 1 must
        // come from the stored row, not from view state.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        activity = controller.get();
        assertEquals(R.drawable.ic_favorite22, heartResource(heart(activity, 1)));
        assertEquals(R.drawable.ic_heart_empty, heartResource(heart(activity, 0)));

        heart(activity, 1).performClick();
        assertEquals(R.drawable.ic_heart_empty, heartResource(heart(activity, 1)));
        assertEquals("حذف من المفضلة", ShadowToast.getTextOfLatestToast());
        assertEquals(0, count(favDB.AllFavoiteList()));
        // Recreating must not seed a second copy of the rows, so key "99" still gives a count of
        // one.
        assertEquals("seeded rows are not added again", 1, count(favDB.read_all_data("99")));
    }

    /** Job 3: an item with no stored row shows an empty heart, also in a reused cell, and can be marked. */
    @Test
    public void itemWithoutRowShowsEmptyHeartAndCanBeMarked() throws Exception {
        String png = new File("stubs/images/1.png").getAbsolutePath();
        // Id 100 lies past the seeded 0 to 99, so the second item has no stored row.
        support.writeTree("{\"Islamic\":{\"0\":{\"Id\":1,\"Image\":\"" + png
                + "\"},\"1\":{\"Id\":100,\"Image\":\"" + png + "\"}}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = activity.findViewById(R.id.recycleislamic);

        heart(activity, 0).performClick();
        AdapterImage.imageviewholder marked = (AdapterImage.imageviewholder) grid.findViewHolderForAdapterPosition(0);
        ((AdapterImage) grid.getAdapter()).onBindViewHolder(marked, 1);
        assertEquals(R.drawable.ic_heart_empty, heartResource(marked.fav));

        // Marking must still work for an item whose row did not exist before.
        heart(activity, 1).performClick();
        assertEquals(R.drawable.ic_favorite22, heartResource(heart(activity, 1)));
        assertEquals("اضافة الي المفضلة", ShadowToast.getTextOfLatestToast());
    }
}
