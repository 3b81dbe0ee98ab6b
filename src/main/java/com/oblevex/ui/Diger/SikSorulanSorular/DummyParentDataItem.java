/*
 * Holds one parent row for an expandable list: its title text, its child rows and three string
 * attributes, all set once in the constructor and read only through getters. The child list
 * reference is kept as given, so later changes the caller makes to that list show through
 * getChildDataItems.
 */
package com.oblevex.ui.Diger.SikSorulanSorular;

import java.util.ArrayList;

/**
 * A question with its child rows, its id, its answer type and the most answers it takes.
 */
public class DummyParentDataItem {
    private String parentName;
    /**
     * SikSorulanActivityGenel builds this as a one-element list holding the answer, and passes
     * empty strings for the answer type and the answer limit.
     */
    private ArrayList<DummyChildDataItem> childDataItems;
    private String parentId;
    private String answertypes;
    private String maxAnswercount;

    public DummyParentDataItem(String parentName, ArrayList<DummyChildDataItem> childDataItems, String parentId,
                               String answertypes, String maxAnswercount) {
        this.parentName = parentName;
        this.childDataItems = childDataItems;
        this.parentId = parentId;
        this.answertypes = answertypes;
        this.maxAnswercount = maxAnswercount;
    }

    public String getParentName() {
        return parentName;
    }

    public ArrayList<DummyChildDataItem> getChildDataItems() {
        return childDataItems;
    }

    public String getParentId() {
        return parentId;
    }

    public String getAnswertypes() {
        return answertypes;
    }

    public String getMaxAnswercount() {
        return maxAnswercount;
    }
}
