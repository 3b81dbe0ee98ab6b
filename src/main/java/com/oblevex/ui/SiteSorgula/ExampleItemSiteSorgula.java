/*
 * Holds one search result's texts. All of them are set in the constructor and exposed through
 * getters, with no checks on their values.
 */
package com.oblevex.ui.SiteSorgula;

/**
 * One site in the search results. mOnay holds IsSiteVerified as text, "True" for a verified site.
 */
public class ExampleItemSiteSorgula {
    /**
     * ExampleAdapterSiteSorgula treats the text "null" in this field as no logo and shows its
     * placeholder image.
     */
    private String mLogo;
    private String mFirma;
    /**
     * Shown as given in the adapter's mobile and site lines; no formatting is applied to either.
     */
    private String mMobilSatiri;
    private String mSiteSatiri;
    private String mOnay;
    private String mSiteUniqKode;

    public ExampleItemSiteSorgula(String logo, String firma, String mobilSatiri, String siteSatiri, String onay,
                                  String siteUniqKode) {
        mLogo = logo;
        mFirma = firma;
        mMobilSatiri = mobilSatiri;
        mSiteSatiri = siteSatiri;
        mOnay = onay;
        mSiteUniqKode = siteUniqKode;
    }

    public String getmLogo() {
        return mLogo;
    }

    public String getmFirma() {
        return mFirma;
    }

    public String getmMobilSatiri() {
        return mMobilSatiri;
    }

    public String getmSiteSatiri() {
        return mSiteSatiri;
    }

    public String getmOnay() {
        return mOnay;
    }

    public String getmSiteUniqKode() {
        return mSiteUniqKode;
    }
}
