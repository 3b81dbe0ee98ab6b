/*
 * Keeps survey strings in one SQLite table of auto-numbered rows with a single text column, using
 * Android's SQLiteOpenHelper. The helper creates the table the first time the database is opened
 * and drops and rebuilds it when the version constant rises. One method inserts a string, and the
 * other reads back every stored string equal to a given one.
 */
package com.oblevex.Yardimcilar;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class VeritabaniYardimcisi extends SQLiteOpenHelper {
    public static String VERITABANI_ADI = "etbis_veritabani";
    private static final int VERITABANI_VERSION = 1;
    private static final String ANKETLER_TABLE = "anketler";
    private static final String ID = "id";
    private static final String ANKET = "anket";
    /**
     * The statement expands to CREATE TABLE anketler(id INTEGER PRIMARY KEY AUTOINCREMENT,anket
     * TEXT);
     */
    private static final String TABLO_OLUSTUR = "CREATE TABLE " + ANKETLER_TABLE +
            "(" + ID + " INTEGER PRIMARY KEY AUTOINCREMENT,"
            + ANKET + " TEXT" + ");";


    public VeritabaniYardimcisi(Context context) {
        super(context, VERITABANI_ADI, null, VERITABANI_VERSION);


    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        sqLiteDatabase.execSQL(TABLO_OLUSTUR);

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change throws away all stored rows instead of migrating them.
        db.execSQL("DROP TABLE IF EXISTS " + ANKETLER_TABLE);
        // Create tables again
        onCreate(db);
    }

    public void anketEkle(String anket) {
        SQLiteDatabase db = getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put(ANKET, anket);
        db.insert(ANKETLER_TABLE, null, values);
    }

    public ArrayList<String> anketleriListele(String anket) {
        SQLiteDatabase db = getWritableDatabase();
        ArrayList<String> anketKategorileri = new ArrayList<>();
        // The argument is bound as a parameter rather than spliced into the SQL. The filter
        // matches the same column that is returned, so the result is the given string repeated
        // once per matching row: two stored copies give a two-element list.
        final String selectQuery = "SELECT * FROM " + ANKETLER_TABLE + " WHERE anket = ?";
        final Cursor cursor = db.rawQuery(selectQuery, new String[]{String.valueOf(anket)});
        while (cursor.moveToNext()) {
            String mNot = cursor.getString(cursor.getColumnIndex(ANKET));
            anketKategorileri.add(mNot);

        }
        cursor.close();
        return anketKategorileri;
    }
}
