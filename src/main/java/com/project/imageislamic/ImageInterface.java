/*
 * Click callback that FragmentIslamic implements and passes to AdapterImage.
 */
package com.project.imageislamic;

import android.widget.ImageView;
import android.widget.TextView;

public interface ImageInterface {
    void onClickImage(int position,ImageView imageView,TextView infoshowtext);
}
