package com.project.imageislamic;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Callback for a tapped image at a list position. FragmentIslamic implements it.
 */
public interface ImageInterface {
    void onvlickimage(int position,ImageView imageView,TextView infoshowtext);
}
