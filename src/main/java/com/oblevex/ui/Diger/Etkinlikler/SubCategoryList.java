/*
 * Holds one event subcategory's four values as strings, exactly as passed; the display order is
 * not parsed into a number.
 */
package com.oblevex.ui.Diger.Etkinlikler;

/**
 * An event subcategory as geteventcategorylist returns it.
 */
public class SubCategoryList {
    private String mTitle;
    private String mSubId;
    private String mTopCategoryId;
    private String mDisplayOrder;

    public SubCategoryList(String title, String subId, String topCategoryId, String displayOrder) {
        mTitle = title;
        mSubId = subId;
        mTopCategoryId = topCategoryId;
        mDisplayOrder = displayOrder;
    }

    public String getSubId() {
        return mSubId;
    }
}
