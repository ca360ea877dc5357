/*
 * Returns the ViewModel of the given class from the owner's store, creating it through an
 * AndroidViewModelFactory built on the application instance so that AndroidViewModel subclasses
 * receive the Application.
 */
package com.valrevan.immediateposition.core.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.valrevan.immediateposition.PosApp;

public class ViewModelUtils {

    public static <T extends ViewModel> T createViewModel(ViewModelStoreOwner owner,
                                                          @NonNull Class<T> modelClass) {
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(PosApp.getInstance());
        return new ViewModelProvider(owner, factory).get(modelClass);
    }
}
