/*
 * Serializable model for one image read from Firebase, set through the two-argument constructor
 * with the image value and its id. Being Serializable lets FragmentIslamic put a whole instance
 * into the Intent that opens ClickImageActivity. The fields text and FavoriteItem are reached only
 * through their setters and start null.
 */
package com.project.imageislamic;

import java.io.Serializable;

public class image implements Serializable {

    String image;
    String key_id;

    String FavoriteItem;
    String text;
    int imag;
    public image() {
    }

    public image(String image, String key_id) {
        this.image = image;
        this.key_id = key_id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKey_id() {
        return key_id;
    }

    public void setKey_id(String key_id) {
        this.key_id = key_id;
    }

    public String getFavoriteItem() {
        return FavoriteItem;
    }

    public void setFavoriteItem(String favoriteItem) {
        FavoriteItem = favoriteItem;
    }
}
