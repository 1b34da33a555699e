/*
 * Bottom-anchored dialog fragment for picking an address with two linked wheels, one for provinces
 * and one for cities. Its data comes from the asset "province.json", which Gson parses into a list
 * of BeProvince, each holding its cities. When the province wheel finishes scrolling, the city
 * wheel gets a new adapter over that province's cities. Confirming reads both wheel positions,
 * builds the address string and hands it to the select listener. That listener must be set before
 * the user confirms, because onClick calls it without a null check.
 */
package com.elrolia.basic.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.elrolia.basic.R;
import com.elrolia.basic.dialog.picker.adapters.AbstractWheelTextAdapter;
import com.elrolia.basic.dialog.picker.wheel.OnWheelScrollListener;
import com.elrolia.basic.dialog.picker.wheel.WheelView;
import com.elrolia.basic.utils.FileIOUtils;
import com.elrolia.basic.utils.json.GsonType;

import java.util.List;

public class SelectAddressDialog extends DialogFragment implements View.OnClickListener {
    private SelectAddListener selectAddListener;
    /**
     * Matched with contains() against a province name. Any province whose name appears inside this
     * concatenated string is reported by its name alone, without the city.
     */
    private String municipalityNames = "北京市上海市天津市重庆市香港澳门";

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancellable by the back key and by touches outside the window.
        Dialog dialog = new Dialog(getActivity(), R.style.Dialog_NoTitle);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        View contentView = initView();
        dialog.setContentView(contentView);
        return dialog;
    }

    private View inflate;
    private WheelView province;
    private WheelView city;
    private View tvCancel;
    private View tvSure;
    private String provinceJson;
    private List<BeProvince> beProvinces;

    private View initView() {
        inflate = LayoutInflater.from(getContext()).inflate(R.layout.select_address_dialog, null);
        inflate.findViewById(R.id.linear_whee);
        province = (WheelView) inflate.findViewById(R.id.province);
        city = (WheelView) inflate.findViewById(R.id.city);
        tvCancel = inflate.findViewById(R.id.tv_cancel);
        tvSure = inflate.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // The province list is loaded and parsed synchronously while the view is being built.
        provinceJson = FileIOUtils.getJsonFromAssets(getContext(), "province.json");
        Log.e("province",provinceJson);

        Gson gson = new Gson();
        // The anonymous GsonType subclass captures the generic type List<BeProvince>, so Gson
        // builds BeProvince objects rather than plain maps.
        beProvinces = gson.fromJson(provinceJson, new GsonType<List<BeProvince>>() {
        }.type);
        province.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // The city list changes only when scrolling stops, so while the province wheel
                // moves, the city wheel still shows the previous province's cities.
                updateCity();
            }
        });

        // Reads beProvinces on each call, so item texts and count follow the parsed list.
        province.setViewAdapter(new AbstractWheelTextAdapter(getContext()) {
            @Override
            protected CharSequence getItemText(int index) {
                return beProvinces.get(index).getName();
            }

            @Override
            public int getItemsCount() {
                return beProvinces.size();
            }
        });
        // Starts with the first province's cities, so an empty province list throws
        // IndexOutOfBoundsException here.
        city.setViewAdapter(new MyAbstractWheelTextAdapter(getContext(), beProvinces.get(0).getCity()));
        return inflate;
    }

    private void updateCity() {
        // Rebinds the city wheel to the cities of whichever province is currently selected.
        int currentItem = province.getCurrentItem();
        BeProvince beProvince = beProvinces.get(currentItem);
        city.setViewAdapter(new MyAbstractWheelTextAdapter(getContext(), beProvince.getCity()));
    }


    public void setSelectAddListener(SelectAddListener selectAddListener) {
        this.selectAddListener = selectAddListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Applied on every resume: the window spans the full width, its height comes from
        // R.dimen.address_height, and it sits at the bottom of the screen.
        int dimension = getResources().getDimensionPixelSize(R.dimen.address_height);
        Window window = getDialog().getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, dimension);
        window.setGravity(Gravity.BOTTOM);//底部
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_sure) {
            int pos = province.getCurrentItem();
            int pos1 = city.getCurrentItem();
            BeProvince beProvince = beProvinces.get(pos);
            // pos1 indexes the current province's city list. That holds because updateCity keeps
            // the city adapter in step with the province after each scroll ends.
            BeProvince.CityBean cityBean = beProvinces.get(pos).getCity().get(pos1);
            // Example: a province found in municipalityNames yields only its name, while any other
            // province yields its name followed directly by the city name.
            if (municipalityNames.contains(beProvince.getName())) {
                selectAddListener.select(beProvince.getName());
            } else {
                selectAddListener.select(beProvince.getName() + cityBean.getName());
            }
            dismiss();
        }
    }

    public interface SelectAddListener {
        void select(String address);
    }

    /**
     * Wheel adapter over a fixed list of cities taken from one province; the count and texts come
     * straight from that list.
     */
    public class MyAbstractWheelTextAdapter extends AbstractWheelTextAdapter {
        private List<BeProvince.CityBean> cityList;

        protected MyAbstractWheelTextAdapter(Context context, List<BeProvince.CityBean> citys) {
            super(context);
            this.cityList = citys;
        }

        @Override
        public int getItemsCount() {
            return cityList.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            return cityList.get(index).getName();
        }
    }

}
