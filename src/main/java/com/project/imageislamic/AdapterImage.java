/*
 * Binds a list of image items to RecyclerView rows, loading each picture with Glide and showing a
 * heart that toggles the item's favorite state in a local SQLite store reached through FavClass.
 * Each bind copies the stored flag for the item's key into the item and the heart icon. Each heart
 * tap flips that flag, inserts or removes the stored row, and swaps the icon. A row tap hands the
 * position and views to the ImageInterface callback. favDB is created in onCreateViewHolder, and
 * the first holder created after install also seeds the store once, guarded by a
 * shared-preferences flag.
 */
package com.project.imageislamic;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.imageislamic.FavoriteImageSqlite.FavClass;

import java.util.ArrayList;

public class AdapterImage extends  RecyclerView.Adapter<AdapterImage.imageviewholder> {
    ImageInterface imageInterface;
   /**
    * Favorite store, replaced by a new FavClass each time a view holder is created and shared by
    * every holder's heart listener and by ReadCursorData.
    */
   private FavClass favDB ;
    Context context;
    ArrayList<image> arrayList;

    public AdapterImage(ArrayList<image> arrayList, Context context,ImageInterface imageInterface) {
        this.context = context;
        this.arrayList = arrayList;
        this.imageInterface=imageInterface;
    }

    @NonNull
    @Override
    public imageviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Assigned before the holder is built on the last line, so the heart listener and
        // ReadCursorData find it set for any holder this adapter creates.
        favDB = new FavClass(context);
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref",Context.MODE_PRIVATE);
        // firststart defaults to true, so the first holder of a fresh install seeds the store;
        // once CreateTableFirstStart stores false, later holders skip it.
        boolean first =sharedPreferences.getBoolean("firststart",true);
        if (first){
            CreateTableFirstStart();
        }

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_img,parent,false);
        return new imageviewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull imageviewholder holder, int position) {
        // Runs on every bind because a recycled holder may have shown another item's heart before.
        ReadCursorData(arrayList.get(position),holder);
        Glide.with(context).load(arrayList.get(position).getImage()).into(holder.imageView);


    }

    @Override
    public int getItemCount() {
        return arrayList.size();

    }

    public class imageviewholder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView textView;
        ImageView fav;
        public imageviewholder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.immage);
            fav = itemView.findViewById(R.id.butfavorite);
            fav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at tap time, not at bind time, so the tap acts on the
                    // item the row shows now.
                    int pos=getAdapterPosition();
                    image images=arrayList.get(pos);

                    // Only "0" adds; any other value, such as "1", takes the removal branch.
                    // Example: an item read as "0" becomes "1", a row with its text, image, key
                    // and "1" is inserted, and the heart fills.
                    if (images.getFavoriteItem().equals("0")) {
                        images.setFavoriteItem("1");
                        favDB.insertdatabase(images.getText(),images.getImage(),images.getKey_id(),
                                images.getFavoriteItem());
                        fav.setBackgroundResource(R.drawable.ic_favorite22);
                        Toast.makeText(context, "اضافة الي المفضلة", Toast.LENGTH_SHORT).show();

                    } else {
                        images.setFavoriteItem("0");
                        favDB.remove_fav(images.getKey_id());
                        fav.setBackgroundResource(R.drawable.ic_heart_empty);
                        Toast.makeText(context, "حذف من المفضلة", Toast.LENGTH_SHORT).show();
                    }

                }
            });
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the live adapter position and the row's views to the callback.
                    imageInterface.onClickImage(getAdapterPosition(),imageView,textView);
                }
            });
        }
    }

    /**
     * Seeds the store through insertempty, then stores firststart=false; apply writes to disk
     * asynchronously but updates the in-memory preferences at once, so the next holder already
     * reads false.
     */
    private  void  CreateTableFirstStart(){
        favDB.insertempty();
        SharedPreferences sharedPreferences = context.getSharedPreferences("pref",Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean("firststart",false);
        editor.apply();

    }
    /**
     * Copies the stored flag into the item and sets the heart icon to match. A key with no row
     * counts as "0" with an empty heart, so a recycled view does not keep its previous icon.
     */
    private  void ReadCursorData(image images,imageviewholder imageviewholder){
        Cursor cursor = favDB.read_all_data(images.getKey_id());
        SQLiteDatabase sqLiteDatabase = favDB.getReadableDatabase();
        images.setFavoriteItem("0");
        imageviewholder.fav.setBackgroundResource(R.drawable.ic_heart_empty);
        try {
            // When several rows match, each overwrites the flag, so the last row decides; a null
            // or other value still overwrites the flag but leaves the heart as the earlier step
            // set it.
            while (cursor.moveToNext()){
                String favoriteitem = cursor.getString(cursor.getColumnIndex("StutsFavorite"));
                images.setFavoriteItem(favoriteitem);
                if (favoriteitem!=null && favoriteitem.equals("1")){
                    imageviewholder.fav.setBackgroundResource(R.drawable.ic_favorite22);
                }else if (favoriteitem!=null&&favoriteitem.equals("0")){
                    imageviewholder.fav.setBackgroundResource(R.drawable.ic_heart_empty);

                }
            }
        }finally {
            // The cursor and the readable database are closed even when reading throws.
            if (cursor!=null && !cursor.isClosed()){
                cursor.close();
            }
            sqLiteDatabase.close();

        }

    }

}
