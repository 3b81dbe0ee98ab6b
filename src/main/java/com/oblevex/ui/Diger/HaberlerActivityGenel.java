package com.oblevex.ui.Diger;

/**
 * News list: listed and opened as DuyurularActivityGenel lists announcements, from news/getnews.
 */
public class HaberlerActivityGenel extends DuyurularActivityGenel {

    public HaberlerActivityGenel() {
        baslik = "Haberler";
        listeAdresi = "news/getnews";
    }
}
