/*
 * Contract through which a component can ask whatever hosts it to show or hide the toolbar.
 */
package com.oblevex.Yardimcilar;

public interface ActionbarHost {

    void showToolbar(boolean show);

}
