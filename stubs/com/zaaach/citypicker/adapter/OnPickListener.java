// Stand-in for CityPicker's OnPickListener: how the picker reports a pick, a cancel or a locate request.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
