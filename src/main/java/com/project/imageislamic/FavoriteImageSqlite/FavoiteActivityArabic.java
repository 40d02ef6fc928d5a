/*
 * Full-screen, portrait-only activity that lists the rows FavClass marks as favorites. onCreate
 * prepares the RecyclerView and then calls LoadData, which turns each row into a
 * FavoiteItemArbaic. LoadData then hands the finished list to a new AdapterFavoriteArabic.
 */
package com.project.imageislamic.FavoriteImageSqlite;

import static com.project.imageislamic.FavoriteImageSqlite.FavClass.IMAGE;
import static com.project.imageislamic.FavoriteImageSqlite.FavClass.KEY_ID_IMAGE;
import static com.project.imageislamic.FavoriteImageSqlite.FavClass.TITTLE;

import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.project.imageislamic.R;

import java.util.ArrayList;

public class FavoiteActivityArabic extends AppCompatActivity {
    ArrayList<FavoiteItemArbaic> arrayList=new ArrayList<>();
    FavClass favDB;
    RecyclerView recyclerFavorite;
    AdapterFavoriteArabic favoriteAdapter;
    StaggeredGridLayoutManager manager;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_favoite);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        favDB=new FavClass(this);
        recyclerFavorite=findViewById(R.id.ListFvorite);
        // A staggered grid with a span count of 1 lays the items out as a single vertical column.
        manager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerFavorite.setHasFixedSize(true);
        recyclerFavorite.setLayoutManager(manager);
        LoadData();

    }

    private void LoadData(){
        // The list is cleared first, so a second call to LoadData rebuilds the list instead of
        // appending duplicates.
        if (arrayList!=null){
            arrayList.clear();
        }
        // SQLiteOpenHelper hands back its cached database, the same one AllFavoiteList queries.
        // This reference is kept only so that the finally block can close it after the cursor.
        SQLiteDatabase sqLiteDatabase=favDB.getReadableDatabase();
        Cursor cursor=favDB.AllFavoiteList();
        try {
            while (cursor.moveToNext()){
                String id=cursor.getString(cursor.getColumnIndex(KEY_ID_IMAGE));
                String image=cursor.getString(cursor.getColumnIndex(IMAGE));
                String tittle=cursor.getString(cursor.getColumnIndex(TITTLE));
                // The constructor takes image, title and id, an order that differs from the column
                // order in the table.
                FavoiteItemArbaic arbaic=new FavoiteItemArbaic(image,tittle,id);
                arrayList.add(arbaic);
            }
        } finally {
            if (cursor!=null &&!cursor.isClosed()){
                cursor.close();
            }
            sqLiteDatabase.close();
        }
        // A new adapter is set on every load rather than the old one being notified.
        favoriteAdapter=new AdapterFavoriteArabic(arrayList,this);
        recyclerFavorite.setAdapter(favoriteAdapter);

    }


}
