/*
 * Holds one law-document row as six strings set once in the constructor and read through getters.
 * The third argument, stored as HtmlTextView, is where MevzuatActivityIcreik puts the document's
 * PDF URL, which its click handler later opens.
 */
package com.oblevex.ui.Diger.MevzuatPdf;

public class ExampleItemMevzuat {
    private String mImageUrl;
    private String mCreator;
    private String mCreatorTarih;

    private String HtmlTextView;
    private String mmevzuatNo;
    private String mkurum;

    public String getmCreatorTarih() {
        return mCreatorTarih;
    }


    /**
     * Argument order differs from field order: the date comes fourth, the number fifth and the
     * institution code sixth, so callers must pass them in this sequence.
     */
    public ExampleItemMevzuat(String imageUrl, String creator, String htmltextview, String creatorTarih, String mevzuatno, String kurum) {
        mImageUrl = imageUrl;
        mCreator = creator;
        HtmlTextView = htmltextview;
        mCreatorTarih = creatorTarih;
        mmevzuatNo = mevzuatno;
        mkurum = kurum;
    }





    public String getImageUrl() {
        return mImageUrl;
    }

    public String getCreator() {
        return mCreator;
    }

    public String getHtmlTextView() {
        return HtmlTextView;
    }


    public String getMmevzuatNo() {
        return mmevzuatNo;
    }


    public String getMkurum() {
        return mkurum;
    }


}
