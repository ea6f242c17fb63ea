// Stands in for the maker's LiveData type.
package com.xmiles.tool.base.live;

import androidx.lifecycle.MutableLiveData;

public class Live<T> extends MutableLiveData<T> {
}
