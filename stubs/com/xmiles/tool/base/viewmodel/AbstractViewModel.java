// Stands in for the maker's base ViewModel.
package com.xmiles.tool.base.viewmodel;

import androidx.lifecycle.ViewModel;

public abstract class AbstractViewModel extends ViewModel {
}
