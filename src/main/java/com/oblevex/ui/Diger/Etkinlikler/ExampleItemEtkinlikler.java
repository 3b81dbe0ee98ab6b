package com.oblevex.ui.Diger.Etkinlikler;

/**
 * A named category with its id (event, forum and survey categories).
 */
public class ExampleItemEtkinlikler {
    private String mKategoriAdi;
    private String mKategoriId;

    public ExampleItemEtkinlikler(String kategoriAdi, String kategoriId) {
        mKategoriAdi = kategoriAdi;
        mKategoriId = kategoriId;
    }

    public String getmKategoriAdi() {
        return mKategoriAdi;
    }

    public String getKategoriId() {
        return mKategoriId;
    }
}
