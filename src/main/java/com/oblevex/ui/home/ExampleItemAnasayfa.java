/*
 * Value holder for one home-screen list entry: the constructor sets all ten fields and getters
 * return them, with no setters, so an entry does not change after it is built.
 * HomeAdapterAnasayfaDuyurular reads its image URL, creator text, mCreatorTarih, mYeri and
 * event-continue flag to build a row.
 */
package com.oblevex.ui.home;

public class ExampleItemAnasayfa {//veri çekmek için gerekli objemizi sınıf ile yaratmış oluyoruz

    private String mImageUrl;
    private String mCreator;
    private String HtmlTextView;
    private String mCreatorTarih;
    private int mLikes;
    /**
     * HomeAdapterAnasayfaDuyurular shows mImageUrl only when this is the empty string; any other
     * value, null included, makes it show one of two bundled images instead.
     */
    private String mYeri;
    private String videolink;
    private String webViewUrl;
    /**
     * Chooses which of the two bundled images HomeAdapterAnasayfaDuyurular shows when mYeri is not
     * empty.
     */
    private boolean is_event_continue;
    private boolean no_end_date;


    public String getmCreatorTarih() {
        return mCreatorTarih;
    }

    /**
     * Arguments are stored in the order given, without checks; a null argument is kept as null.
     */
    public ExampleItemAnasayfa(String imageUrl, String Creator,String htmlTextView,String CreatorTarih, int Likes, String Yeri,String VideoLink, String URLVeriTabanı, boolean is_event_continue, boolean no_end_date){//objemiz için gerekli olan değerleri set etmiş oluyoruz

        mImageUrl=imageUrl;
        mCreator=Creator;
        HtmlTextView=htmlTextView;
        mCreatorTarih=CreatorTarih;
        mLikes=Likes;
        mYeri=Yeri;
        videolink=VideoLink;
        webViewUrl=URLVeriTabanı;
        this.is_event_continue=is_event_continue;
        this.no_end_date=no_end_date;


    }


    public String getVideolink() {
        return videolink;
    }


    public String getImageUrl(){

        return mImageUrl;

    }

    public String getCreator(){

        return mCreator;

    }

    public String getHtmlTextView(){

        return HtmlTextView;

    }

    public String getmYeri(){

        return mYeri;

    }

    public int getmLikes(){

        return mLikes;
    }


    public String getWebViewUrl() {return webViewUrl;}

    public boolean isEventContinue() {return is_event_continue;}

    public boolean isNoEndDate() {return no_end_date;}
}
