package com.evtetro.android.yck.data.model;

import com.evtetro.android.widget.pickerview.listener.IPickerViewData;

/**
 * A dial code ("+86") with its country name and index letter.
 */
public class CountryModel implements IPickerViewData {
    public String code;
    public String name;
    public String letters;

    @Override
    public String getPickerViewText() {
        return name + " " + code;
    }
}
