/*
 * Shows one image passed in the launching intent in full screen, with two banner ads and a
 * rewarded ad, and lets the user share or save it. onCreate starts the rewarded ad load, inflates
 * the layout, wires each button and lastly asks Glide to load the image into img. The four share
 * buttons run the same steps: take the bitmap from img, write it as a JPEG to one cache file, wrap
 * it in a content URI and open a chooser, three of them limited to a single app package. The
 * download button saves the same bitmap to the media store, at once or after the permission
 * result, then shows the rewarded ad if one has loaded.
 */
package com.project.imageislamic;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

import java.io.File;
import java.io.FileOutputStream;

public class ClickImageActivity extends AppCompatActivity {
    ImageView img, back, download,share,facebook,whatsapp,instaImage;
    AdView adView1, adView2;
    TextView textView;

    /**
     * Null until the load callback delivers an ad, and reset to null when loading fails; the
     * download button checks it before showing.
     */
    RewardedAd mRewardedAd;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        AdRequest adRequest = new AdRequest.Builder().build();

        // The load completes asynchronously, so a download tap made before onAdLoaded finds
        // mRewardedAd null and shows no ad.
        RewardedAd.load(this, "ca-app-pub-0000000000000000/0000000000",
                adRequest, new RewardedAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // The load error is only logged; the field is cleared so download skips
                        // the ad.
                        Log.d("hello",loadAdError.getMessage());
                        mRewardedAd = null;
                    }

                    @Override
                    public void onAdLoaded(RewardedAd rewardedAd) {
                        mRewardedAd = rewardedAd;
                        Log.d("hello", "Ad was loaded.");

                    }
                });
        // The window flag and the ad load above run before super.onCreate; views are looked up
        // only after setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_click_image);

        // Initializes the ads library; the completion callback does nothing.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });
        // Each banner gets its own request and loads independently.
        adView1 = findViewById(R.id.adView1);/// Add banner
        AdRequest adRequest1 = new AdRequest.Builder().build();
        adView1.loadAd(adRequest1);
        adView2 = findViewById(R.id.adView2);/// Add banner
        AdRequest adRequest2 = new AdRequest.Builder().build();
        adView2.loadAd(adRequest2);
        img = findViewById(R.id.img);
        back = findViewById(R.id.back_setting);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes this screen and returns to the one that launched it.
                finish();
            }
        });

        download = findViewById(R.id.dowload);
        share = findViewById(R.id.shareImage);
        facebook = findViewById(R.id.facebookImage);
        whatsapp = findViewById(R.id.whatsappImage);
        instaImage = findViewById(R.id.instaimage);


        // The launching intent must carry an image under the key clickimage; with no extras
        // getExtras returns null and this line throws.
        image image = (image) getIntent().getExtras().getSerializable("clickimage");
        facebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shares whatever bitmap the image view holds at click time. Before Glide has set a
                // BitmapDrawable, the cast fails inside the try and the catch below handles it.
                Intent share = new Intent(Intent.ACTION_SEND);
                try {
                    Bitmap icon = ((BitmapDrawable) img.getDrawable()).getBitmap();
                    // Every share button writes to this same cache file name, so each share
                    // replaces the previous JPEG.
                    File file = new File(getApplicationContext().getExternalCacheDir(),
                            File.separator + "freebook.jpg");
                    FileOutputStream outputStream = new FileOutputStream(file);
                    // Re-encodes as JPEG at quality 100, the highest setting, whatever format the
                    // source had.
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    // Makes the file readable by everyone, not only by its owner.
                    file.setReadable(true, false);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The authority must match a FileProvider declared for this app and the file
                    // must lie in its configured paths; otherwise getUriForFile throws and the
                    // catch reports it.
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            getApplicationContext(),
                            "com.project.imageislamic.provider",
                            file));
                    // Lets the receiving app open the content URI without holding a storage
                    // permission.
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    share.setPackage("com.facebook.orca"); // Set the Facebook package name for direct sharing with messenger

                    share.setType("image/*"); // Set data type as image
                    startActivity(Intent.createChooser(share, "Share image "));
                } catch (Exception e) {
                    // A failure while reading the bitmap, writing the file, building the URI or
                    // starting the chooser is logged and told to the user.
                    e.printStackTrace();
                    Toast.makeText(ClickImageActivity.this, "تعذرت مشاركة الصورة", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same steps as the previous button, writing the same cache file, but limited to a
        // different package.
        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                try {
                    Bitmap icon = ((BitmapDrawable) img.getDrawable()).getBitmap();
                    File file = new File(getApplicationContext().getExternalCacheDir(),
                            File.separator + "freebook.jpg");
                    FileOutputStream outputStream = new FileOutputStream(file);
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    file.setReadable(true, false);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            getApplicationContext(),
                            "com.project.imageislamic.provider",
                            file));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    share.setPackage("com.whatsapp"); // Set the WhatsApp package name for direct sharing

                    share.setType("image/*"); // Set data type as image
                    startActivity(Intent.createChooser(share, "Share image "));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ClickImageActivity.this, "تعذرت مشاركة الصورة", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // Same steps again, with a third package.
        instaImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                try {
                    Bitmap icon = ((BitmapDrawable) img.getDrawable()).getBitmap();
                    File file = new File(getApplicationContext().getExternalCacheDir(),
                            File.separator + "freebook.jpg");
                    FileOutputStream outputStream = new FileOutputStream(file);
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    file.setReadable(true, false);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            getApplicationContext(),
                            "com.project.imageislamic.provider",
                            file));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    share.setPackage("com.instagram.android"); // Set the Instagram package name for direct sharing

                    share.setType("image/*"); // Set data type as image
                    startActivity(Intent.createChooser(share, "Share image "));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ClickImageActivity.this, "تعذرت مشاركة الصورة", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same steps without setPackage, so the chooser can list every app that accepts an image.
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent share = new Intent(Intent.ACTION_SEND);
                try {
                    Bitmap icon = ((BitmapDrawable) img.getDrawable()).getBitmap();
                    File file = new File(getApplicationContext().getExternalCacheDir(),
                            File.separator + "freebook.jpg");
                    FileOutputStream outputStream = new FileOutputStream(file);
                    icon.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    file.setReadable(true, false);
                    share.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(
                            getApplicationContext(),
                            "com.project.imageislamic.provider",
                            file));
                    share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    share.setType("image/*"); // Set data type as image
                    // The chooser is started from the activity, so the user picks the target app
                    // each time.
                    startActivity(Intent.createChooser(share, "Share image "));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(ClickImageActivity.this, "تعذرت مشاركة الصورة", Toast.LENGTH_SHORT).show();
                }
            }
        });

        download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // From Android 10, or once storage permission is granted, this saves immediately.
                // Otherwise saving waits for the permission result. The ad is shown either way.
                check_permission();
                // Runs after check_permission, so the save never waits for the ad; the reward
                // callback below is empty, so nothing depends on the user finishing the ad.
                if (mRewardedAd!=null){
                    mRewardedAd.show(ClickImageActivity.this, item -> {

                    });
                }else {
                    // Without a loaded ad the tap still saves; only this log line records the
                    // missing ad.
                    Log.d("image","The rewarded ad wasn't ready yet.");

                }


            }
        });


        loadImage(image);

    }

    public void check_permission() {
        // From Android 10 the media store takes the image without storage permission, which newer
        // versions no longer grant.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && ActivityCompat.checkSelfPermission(ClickImageActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 100 is matched in onRequestPermissionsResult, which saves on grant.
            requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 100);

        } else {
            // Reached from Android 10 on or when permission is already granted, so the save
            // happens during the tap.
            savefile();
        }


    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denial or an empty result saves nothing and does not ask again.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            savefile();
        }
    }

    private void savefile() {
        // Nothing is saved until Glide has set the image.
        if (!(img.getDrawable() instanceof BitmapDrawable)) {
            return;
        }
        BitmapDrawable bitmapDrawable = (BitmapDrawable) img.getDrawable();
        // The bitmap Glide decoded is saved as is, without re-reading the source.
        Bitmap bitmap = bitmapDrawable.getBitmap();

        // Inserts the bitmap into the shared media store with the title "Title" and an empty
        // description. insertImage returns null when nothing was stored.
        if (MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, "Title", "") != null) {
            // Success is the only outcome shown to the user; a null result stays silent.
            Toast.makeText(this, "تم التنزيل بنجاح", Toast.LENGTH_SHORT).show();
        }
    }


    private void loadImage(image clickimage) {
        // Loads asynchronously, so img holds no BitmapDrawable until Glide finishes; this is why
        // savefile checks the drawable type and the share handlers catch a failed cast. It runs
        // after every listener is set.
        Glide.with(this).load(clickimage.getImage()).into(img);
    }
}
