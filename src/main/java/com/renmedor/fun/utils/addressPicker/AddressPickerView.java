package com.renmedor.fun.utils.addressPicker;

import android.content.Context;

import com.google.gson.Gson;
import com.renmedor.baselib.entity.YwpAddressBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;

/**
 * baselib's province/city picker with its data read from the app's assets (address.json), as the
 * exchange form gives it none.
 */
public class AddressPickerView extends com.renmedor.baselib.widget.AddressPickerView {

    public AddressPickerView(Context context) {
        super(context);
        try (Reader reader = new InputStreamReader(context.getAssets().open("address.json"), StandardCharsets.UTF_8)) {
            initData(new Gson().fromJson(reader, YwpAddressBean.class));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
