package com.oblevex.ui.Diger.SikSorulanSorular;

/**
 * A child row under a question: a survey option, or a question's answer.
 */
public class DummyChildDataItem {
    private String childName;
    private String chilId;

    public DummyChildDataItem(String childName, String chilId) {
        this.childName = childName;
        this.chilId = chilId;
    }

    public String getChildName() {
        return childName;
    }

    public String getChilId() {
        return chilId;
    }
}
