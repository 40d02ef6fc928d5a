/*
 * Full-screen host activity whose chip navigation bar switches the container between
 * FragmentIslamic and FragmentFavorite. At start it marks the home chip as selected and places a
 * FragmentIslamic in the container. Each later tap on home or favorite builds a new fragment
 * instance and replaces the container with it, so no earlier screen state is kept. The third chip
 * opens a share chooser with the app's store listing address.
 */
package com.project.imageislamic;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ismaeldivita.chipnavigation.ChipNavigationBar;

public class MainActivity extends AppCompatActivity {
    Dialog dialog;
    ChipNavigationBar chipNavigationBar;
    private Fragment fragment=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);
        dialog=new Dialog(this);
        chipNavigationBar=findViewById(R.id.chipnavigation);
        // Marking home as selected keeps the bar in line with the FragmentIslamic placed just
        // below.
        chipNavigationBar.setItemSelected(R.id.home,true);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.continer,new FragmentIslamic())
                .commit();
        chipNavigationBar.setOnItemSelectedListener(new ChipNavigationBar.OnItemSelectedListener() {
            @Override
            public void onItemSelected(int id) {
                FragmentManager managers= getSupportFragmentManager();
                FragmentTransaction transaction=managers.beginTransaction();
                if (id == R.id.home) {
                    // A new instance every time means the Firebase list is reloaded whenever home
                    // is chosen.
                    fragment=new FragmentIslamic();
                } else if (id == R.id.favorite) {
                    fragment=new FragmentFavorite();
                } else if (id == R.id.app) {
                    Intent intent=new Intent(Intent.ACTION_SEND);
                    final String appPackageName = getPackageName(); // getPackageName() from Context or Activity object
                    intent.setType("text/plain");
                    // The address ends in this app's own package name, so the shared link always
                    // points to the installed app's listing.
                    final String appLink="https://play.google.com/store/apps/details?id="+appPackageName;
                    intent.putExtra(Intent.EXTRA_SUBJECT, "your subject here");
                    intent.putExtra(Intent.EXTRA_TEXT, appLink);
                    // createChooser makes the user pick a target app each time, even if a default
                    // is set.
                    startActivity(Intent.createChooser(intent, "Share using"));
                }
                if (fragment != null) {
                    FragmentManager fm = getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.replace(R.id.continer, fragment);
                    ft.commit();
                }

            }
        });


    }
}
