/*
 * Keeps image favorites in one SQLite table named by DATABASE_NAME, with four TEXT columns: id,
 * image, title and a favorite state. Rows come in through insertempty or insertdatabase.
 * AllFavoiteList reads back the rows whose state is '1', read_all_data reads the rows for one id,
 * and remove_fav sets the state back to '0'. Every returned Cursor belongs to the caller, who must
 * close it. onUpgrade is empty, so raising VERSION leaves an existing table as it is.
 */
package com.project.imageislamic.FavoriteImageSqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class FavClass  extends SQLiteOpenHelper {
    private static final String DATABASE_NAME = "quote";
    private static final int VERSION = 21;
    private static final String TABLE_NAME = "tableImage";
    public static final String KEY_ID_IMAGE = "Id";
    public static final String IMAGE = "image";
    public static final String TITTLE = "tittle";
    public static final String STUTSFAVORITEImage ="StutsFavorite";
    /**
     * The table has no primary key or unique constraint, so one id can occur on several rows, and
     * every lookup by id can match more than one of them.
     */
    private static final String CREATE_Table = " CREATE TABLE " + TABLE_NAME + "(" + KEY_ID_IMAGE + " TEXT," + IMAGE + " TEXT," +TITTLE + " TEXT,"+ STUTSFAVORITEImage +" TEXT)";



    public FavClass(Context context) {
        super(context, DATABASE_NAME, null, VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_Table);

    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
    }
    /**
     * One ContentValues is reused, and each pass overwrites the same two keys, giving 100 rows
     * with ids 0 to 99. The TEXT affinity stores those ids as text, '0' through '99', with image
     * and title left null.
     */
    public void insertempty() {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues1 = new ContentValues();
        for (int x = 0; x < 100; x++) {
            contentValues1.put(KEY_ID_IMAGE, x);
            contentValues1.put(STUTSFAVORITEImage, "0");
            db.insert(TABLE_NAME, null, contentValues1);
        }
    }

    /**
     * This always adds a new row and never updates one, so calling it twice with the same position
     * leaves two rows with that id.
     */
    public void insertdatabase(String tittle,String image, String position, String state) {
        SQLiteDatabase db = this.getWritableDatabase();
        ContentValues contentValues1 = new ContentValues();
        contentValues1.put(KEY_ID_IMAGE, position);
        contentValues1.put(IMAGE, image);
        contentValues1.put(TITTLE,tittle);
        contentValues1.put(STUTSFAVORITEImage, state);
        db.insert(TABLE_NAME, null, contentValues1);
        Log.d("FavDB status", "favstatusStutsFavorite-." + contentValues1);
    }

    public Cursor read_all_data(String position) {
        SQLiteDatabase db = this.getReadableDatabase();
        // The query returns every row with this id, which can be more than one because ids are not
        // unique.
        String sql = "SELECT * FROM " + TABLE_NAME +" where "+ KEY_ID_IMAGE +"=?";
        // an unbound parameter stays NULL, so a null position matches no row
        Cursor cursor = db.rawQuery(sql, position == null ? null : new String[]{position}, null);
        return cursor;
    }

    public void remove_fav(String position) {
        SQLiteDatabase sqLiteDatabase = this.getWritableDatabase();
        // The update touches every row sharing this id, so all duplicates stop being favorites
        // together.
        String sql = "UPDATE " + TABLE_NAME + " SET " + STUTSFAVORITEImage + "=" + "'0' WHERE " + KEY_ID_IMAGE + "=?";
        sqLiteDatabase.execSQL(sql, new Object[]{position});
        Log.d("remove", position.toString());
    }


    public Cursor AllFavoiteList(){
        SQLiteDatabase db=this.getReadableDatabase();
        // The state is compared as the exact string '1', so rows holding '0' or null never appear
        // in the favorites list.
        String sql="SELECT * FROM "+TABLE_NAME +" WHERE "+STUTSFAVORITEImage+"="+"'1'";
        Cursor cursor=db.rawQuery(sql,null,null);
        return cursor;
    }

}
