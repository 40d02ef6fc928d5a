/*
 * Shows the images stored in Firebase Realtime Database under the "Islamic" node in a three-column
 * staggered grid. onCreateView prepares the grid and attaches a value listener. Each time that
 * listener fires, it rebuilds imageURL from the children and sets a fresh AdapterImage, passing
 * this fragment as the click callback. A tap then arrives in onClickImage, which opens
 * ClickImageActivity with the tapped image object and a shared-element transition. onDestroyView
 * detaches the listener so that no update reaches a destroyed view.
 */
package com.project.imageislamic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

public class FragmentIslamic extends Fragment implements ImageInterface {
    private DatabaseReference reference;
    FirebaseDatabase firebaseDatabase;
    RecyclerView recyclerView;
    StaggeredGridLayoutManager manager;
    ArrayList<image> imageURL;
    AdapterImage adapter;
    AdView adView;
    InterstitialAd interstitial;
    ValueEventListener listener;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view= inflater.inflate(R.layout.fragment_islamic,container,false);
        recyclerView=view.findViewById(R.id.recycleislamic);
        // Three spans make three vertical columns, and staggering lets items of different heights
        // pack together.
        manager=new StaggeredGridLayoutManager(3,StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(manager);
        firebaseDatabase=FirebaseDatabase.getInstance();
        reference=firebaseDatabase.getReference();
        imageURL=new ArrayList<>();
        ClearAll();
        GetDataFromDatabase();

        return view;
    }
    private void GetDataFromDatabase() {
        // addValueEventListener fires once with the current data and again on every change under
        // "Islamic", so onDataChange rebuilds the full list each time, until onDestroyView removes it.
        listener = reference.child("Islamic").addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                // The old list is discarded before each rebuild, so a change under "Islamic"
                // replaces the items instead of appending to them.
                ClearAll();
                for (  DataSnapshot snapshot1:snapshot.getChildren()){
                    // Every child must have both an "Image" and an "Id" field. If either is
                    // missing, getValue() returns null and toString() throws, which stops the
                    // whole rebuild.
                    final String image=snapshot1.child("Image").getValue().toString();
                    final String key_id=snapshot1.child("Id").getValue().toString();
                    image img=new image(image,key_id);
                    imageURL.add(img);
                }
                // Passing FragmentIslamic.this as the ImageInterface is how taps on the grid come
                // back to onClickImage.
                adapter=new AdapterImage(imageURL,getActivity(),FragmentIslamic.this);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            }
            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                Toast.makeText(getActivity(),error.getMessage(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener stops later database changes from touching recyclerView after the
        // view is gone.
        reference.child("Islamic").removeEventListener(listener);
    }

    /**
     * Any adapter still showing the old list is notified that the list has emptied. imageURL is
     * then pointed at a new list, which the next adapter receives.
     */
    private void ClearAll() {
        if (imageURL!=null){
            imageURL.clear();
            if (adapter!=null){
                adapter.notifyDataSetChanged();
            }
        }
        imageURL=new ArrayList<>();
    }



    @Override
    public void onClickImage(int position,ImageView imageView,TextView infoshowtext) {
        Intent intent=new Intent(getActivity(),ClickImageActivity.class);
        // The position must index the list the current adapter was built from. image is
        // Serializable, so the whole object travels as the extra.
        intent.putExtra("clickimage",imageURL.get(position));
        // "imagrtrans" must match the transition name of the receiving view in ClickImageActivity,
        // or no shared-element animation runs.
        Pair<View,String> pair=Pair.create(imageView,"imagrtrans");
        ActivityOptionsCompat optionsCompat=ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(),pair);
        startActivity(intent,optionsCompat.toBundle());

    }
}
