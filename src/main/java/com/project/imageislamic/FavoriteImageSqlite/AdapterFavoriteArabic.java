/*
 * Adapts a list of FavoiteItemArbaic rows to a RecyclerView. Each row inflates item_favorite, and
 * on bind Glide loads the row's image string into the cell's imageFavorite view. The adapter keeps
 * the list reference it was given, so getItemCount follows that list's current size.
 */
package com.project.imageislamic.FavoriteImageSqlite;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.project.imageislamic.R;

import java.util.ArrayList;

/**
 * Binds each favorite to a row that shows its image, loaded with Glide.
 */
public class AdapterFavoriteArabic extends RecyclerView.Adapter<AdapterFavoriteArabic.favoriteviewholder> {
    ArrayList<FavoiteItemArbaic> arrayList;
    Context context;

    public AdapterFavoriteArabic(ArrayList<FavoiteItemArbaic> arrayList, Context context) {
        this.arrayList = arrayList;
        this.context = context;
    }

    @NonNull
    @Override
    public favoriteviewholder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view is inflated against the parent without attaching it, so the RecyclerView can
        // add it itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite, parent, false);
        return new favoriteviewholder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull favoriteviewholder holder, int position) {
        // Glide is tied to the context passed to the constructor, not to the cell's view, and the
        // image string is passed to Glide unchanged.
        Glide.with(context).load(arrayList.get(position).getImage()).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class favoriteviewholder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public favoriteviewholder(@NonNull View itemView) {
            super(itemView);
            // The view is looked up once per holder and reused on every bind.
            imageView = itemView.findViewById(R.id.imageFavorite);
        }
    }
}
