package com.oblevex.ui.home;

/**
 * One publication category. Its fields are fixed at construction.
 */
public class ExampleItemYayinlar {//veri çekmek için gerekli objemizi sınıf ile yaratmış oluyoruz

    private String mKategoriAdi;
    private String mKategoriId;
    private String mKategoriYayinSayisi;
    private String mRenkKodu;


    /**
     * ExampleAdapterYayinlar passes this straight to Color.parseColor, so it must be a colour
     * string that method accepts.
     */
    public String getmRenkKodu() {
        return mRenkKodu;
    }

    public String getmKategoriYayinSayisi() {
        return mKategoriYayinSayisi;
    }


    public ExampleItemYayinlar(String KategoriAdi, String KategoriId, String KategoriYayinSayisi, String KategoriRenkKodu){//objemiz için gerekli olan değerleri set etmiş oluyoruz

        mKategoriAdi=KategoriAdi;
        mKategoriId=KategoriId;
        mKategoriYayinSayisi=KategoriYayinSayisi;
        mRenkKodu=KategoriRenkKodu;

    }



    public String getmKategoriAdi(){

        return mKategoriAdi;

    }

    public String getKategoriId(){

        return mKategoriId;

    }



}
