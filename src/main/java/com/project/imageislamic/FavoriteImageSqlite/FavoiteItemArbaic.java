package com.project.imageislamic.FavoriteImageSqlite;

/**
 * One favorite row read from FavClass: the image URL, its title and its key id.
 */
public class FavoiteItemArbaic {
    String image;
    String tittle;
    String key_id;

    public FavoiteItemArbaic(String image, String tittle, String key_id) {
        this.image = image;
        this.tittle = tittle;
        this.key_id = key_id;
    }

    public String getImage() {
        return image;
    }
}
