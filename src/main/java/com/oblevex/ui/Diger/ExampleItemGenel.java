/*
 * A plain value holder for one list row: eight values are set once in the constructor and only
 * read afterward, since it has no setters.
 */
package com.oblevex.ui.Diger;

/**
 * One row of the general lists (announcements, news, events, publications, trainings). Every
 * field is set once in the constructor.
 */
public class ExampleItemGenel {
    private String mImageUrl;
    private String mCreator;
    private String HtmlTextView;
    private String mCreatorTarih;
    private String mYer;
    private String web_view_url;
    private boolean is_event_continue;
    private boolean no_end_date;

    /**
     * Arguments map to fields by position. htmlTextView (third) and webViewUrl (sixth) are both
     * strings, so swapping them compiles and silently shows the wrong content.
     */
    public ExampleItemGenel(String imageUrl, String creator, String htmlTextView, String creatorTarih, String yer,
                            String webViewUrl, boolean isEventContinue, boolean noEndDate) {
        mImageUrl = imageUrl;
        mCreator = creator;
        HtmlTextView = htmlTextView;
        mCreatorTarih = creatorTarih;
        mYer = yer;
        web_view_url = webViewUrl;
        is_event_continue = isEventContinue;
        no_end_date = noEndDate;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getCreator() {
        return mCreator;
    }

    /**
     * Returns the third constructor argument, whatever the caller put there.
     */
    public String getHtmlTextView() {
        return HtmlTextView;
    }

    public String getmCreatorTarih() {
        return mCreatorTarih;
    }

    public String getMyer() {
        return mYer;
    }

    public String getWeb_view_url() {
        return web_view_url;
    }
}
