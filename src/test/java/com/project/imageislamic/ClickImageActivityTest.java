/*
 * Robolectric tests for the image screen, ClickImageActivity. The @Before step taps the grid's
 * second cell, checks the started Intent's "clickimage" extra, and builds the screen from that
 * Intent once Glide has drawn a bitmap. The tests then press back, download (with and without the
 * Android 10 permission path) and share, and check the finish state, the permission requests, the
 * MediaStore inserts, the toasts and the chooser Intents.
 */
package com.project.imageislamic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ClickImageActivityTest {
    @Rule
    public TestSupport support = new TestSupport();
    private ClickImageActivity shown;

    /** Job 4: a tap on a grid cell opens the image screen with that item, its image loaded. */
    @Before
    public void openSecondImageFromGrid() throws Exception {
        support.useTree("stubs/images/1.png", "stubs/images/2.png");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.recycleislamic);
        // Position 1 holds Id 1 in the tree written by useTree, so the extra's key id is "1".
        grid.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ClickImageActivity.class.getName(), started.getComponent().getClassName());
        image item = (image) started.getSerializableExtra("clickimage");
        assertEquals("1", item.getKey_id());
        shown = Robolectric.buildActivity(ClickImageActivity.class, started).setup().get();
        // Glide decodes on its own threads, so the looper is polled until a BitmapDrawable
        // appears. Otherwise the buttons would act on an empty view.
        TestSupport.waitUntil(() -> shown.img.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void backClosesImageScreen() {
        shown.findViewById(R.id.back_setting).performClick();
        assertTrue(shown.isFinishing());
    }

    /** Job 5: the gallery insert needs no storage permission here, so none is asked for. */
    @Test
    public void downloadSavesToGallery() {
        shown.findViewById(R.id.dowload).performClick();
        // At the Robolectric host SDK no permission request is recorded, and the save goes
        // straight to the external images collection.
        assertNull(shadowOf(shown).getLastRequestedPermission());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(shown.getContentResolver()).getInsertStatements().get(0).getUri());
        assertEquals("تم التنزيل بنجاح", ShadowToast.getTextOfLatestToast());
    }

    /** Job 5 before Android 10: the permission is asked for once; a denial saves nothing, a grant saves. */
    @Test
    public void downloadBeforeAndroid10AsksPermissionOnce() {
        int hostSdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to Android 9 so the permission branch runs. The finally block restores
        // the host value, so other tests see the real SDK.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            shown.findViewById(R.id.dowload).performClick();
            ShadowActivity.PermissionsRequest request = shadowOf(shown).getLastRequestedPermission();
            assertEquals(100, request.requestCode);
            assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, request.requestedPermissions[0]);

            shown.onRequestPermissionsResult(100, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_DENIED});
            // The same request object is still the latest, so a denial neither re-asks nor saves.
            assertSame(request, shadowOf(shown).getLastRequestedPermission());
            assertTrue(shadowOf(shown.getContentResolver()).getInsertStatements().isEmpty());

            shown.onRequestPermissionsResult(100, request.requestedPermissions,
                    new int[] {PackageManager.PERMISSION_GRANTED});
            // Granting with request code 100 performs exactly one insert.
            assertEquals(1, shadowOf(shown.getContentResolver()).getInsertStatements().size());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", hostSdk);
        }
    }

    /** Jobs 5 and 6: with no image loaded, sharing says it failed and downloading saves nothing. */
    @Test
    public void buttonsWithoutLoadedImageShareAndSaveNothing() {
        Intent intent = new Intent(shown, ClickImageActivity.class)
                .putExtra("clickimage", new image(new File(support.getRoot(), "missing.png").getPath(), "0"));
        ClickImageActivity empty = Robolectric.buildActivity(ClickImageActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        empty.findViewById(R.id.shareImage).performClick();
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertEquals("تعذرت مشاركة الصورة", ShadowToast.getTextOfLatestToast());
        empty.findViewById(R.id.dowload).performClick();
        assertTrue(shadowOf(empty.getContentResolver()).getInsertStatements().isEmpty());
        // Share shows one toast and download shows none, so the total stays at one.
        assertEquals(1, ShadowToast.shownToastCount());
    }

    /** Job 6: each share button offers freebook.jpg through the FileProvider, as image/*. */
    @Test
    public void shareButtonsOfferImageThroughFileProvider() {
        int[] buttons = {R.id.shareImage, R.id.facebookImage, R.id.whatsappImage, R.id.instaimage};
        // The arrays pair up by index. The plain share button has no target package, while the
        // others name a package.
        String[] packages = {null, "com.facebook.orca", "com.whatsapp", "com.instagram.android"};
        for (int i = 0; i < buttons.length; i++) {
            shown.findViewById(buttons[i]).performClick();
            Intent chooser = shadowOf(shown).getNextStartedActivity();
            assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals("image/*", send.getType());
            assertEquals(packages[i], send.getPackage());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals("content", stream.getScheme());
            assertEquals("com.project.imageislamic.provider", stream.getAuthority());
            // Every button hands over the same freebook.jpg.
            assertTrue(stream.getPath().endsWith("/freebook.jpg"));
        }
        // The shared file is written into the external cache directory and is non-empty.
        assertTrue(new File(shown.getExternalCacheDir(), "freebook.jpg").length() > 0);
    }
}
