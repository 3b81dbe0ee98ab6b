/*
 * Holds one observable string, set once at construction, and exposes it as read-only LiveData so
 * observers cannot change it.
 */
package com.oblevex.ui.Diger;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class DigerViewModel extends ViewModel {

    private MutableLiveData<String> mText;

    public DigerViewModel() {
        mText = new MutableLiveData<>();
        mText.setValue("Diğer İşlemler fragment");
    }

    public LiveData<String> getText() {
        return mText;
    }
}
