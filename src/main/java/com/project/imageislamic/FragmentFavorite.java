/*
 * Fragment version of the favorites screen: a banner ad above a single-column list of the rows
 * FavClass marks as favorites. onCreateView inflates the layout, starts the ad request, prepares
 * the list and calls LoadData. That call happens whenever the view is created, which includes each
 * time MainActivity swaps a new FragmentFavorite into its container. LoadData reads the cursor
 * into FavoiteItemArbaic objects and closes both the cursor and the database before it builds the
 * adapter.
 */
package com.project.imageislamic;

import static com.project.imageislamic.FavoriteImageSqlite.FavClass.IMAGE;
import static com.project.imageislamic.FavoriteImageSqlite.FavClass.KEY_ID_IMAGE;
import static com.project.imageislamic.FavoriteImageSqlite.FavClass.TITTLE;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.project.imageislamic.FavoriteImageSqlite.AdapterFavoriteArabic;
import com.project.imageislamic.FavoriteImageSqlite.FavClass;
import com.project.imageislamic.FavoriteImageSqlite.FavoiteItemArbaic;

import java.util.ArrayList;

public class FragmentFavorite extends Fragment{
    ArrayList<FavoiteItemArbaic> arrayList=new ArrayList<>();
    FavClass favDB;
    RecyclerView recyclerFavorite;
    AdapterFavoriteArabic favoriteAdapter;
    StaggeredGridLayoutManager manager;
    AdView adView1;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.favorite_fragment,container,false);
        favDB=new FavClass(getActivity());
        recyclerFavorite=view.findViewById(R.id.ListFvorite);

        adView1=view.findViewById(R.id.adViewfavorite);
        AdRequest adRequest1=new AdRequest.Builder().build();

        // The ad loads in the background, so the list is filled at once without waiting for it.
        adView1.loadAd(adRequest1);

        manager=new StaggeredGridLayoutManager(1,StaggeredGridLayoutManager.VERTICAL);
        recyclerFavorite.setHasFixedSize(true);
        recyclerFavorite.setLayoutManager(manager);


        LoadData();
        return view;
    }



    private void LoadData(){
        if (arrayList!=null){
            arrayList.clear();
        }
        // This is the helper's cached database, the one AllFavoiteList also uses. It is held here
        // so that the finally block can close it once reading is done.
        SQLiteDatabase sqLiteDatabase=favDB.getReadableDatabase();
        Cursor cursor=favDB.AllFavoiteList();
        try {
            // An empty cursor skips the loop, and the adapter then receives an empty list.
            while (cursor.moveToNext()){
                String id=cursor.getString(cursor.getColumnIndex(KEY_ID_IMAGE));
                String image=cursor.getString(cursor.getColumnIndex(IMAGE));
                String tittle=cursor.getString(cursor.getColumnIndex(TITTLE));
                FavoiteItemArbaic arbaic=new FavoiteItemArbaic(image,tittle,id);
                arrayList.add(arbaic);
            }
        } finally {
            if (cursor!=null &&!cursor.isClosed()){
                cursor.close();
            }
            sqLiteDatabase.close();
        }
        // The adapter gets the host activity as its context. getActivity() is non-null here
        // because this runs from onCreateView.
        favoriteAdapter=new AdapterFavoriteArabic(arrayList,getActivity());
        recyclerFavorite.setAdapter(favoriteAdapter);

    }


}
