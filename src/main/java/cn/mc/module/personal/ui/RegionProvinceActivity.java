/*
 * A two-level region picker in one RecyclerView: the province list is shown first, and tapping a
 * province either returns it at once or swaps in a city adapter for it. A choice is posted as
 * RxEvent.SelectAddressResult and the screen closes. selectProvince records which level is
 * showing, so back from the cities swaps the province adapter in again instead of leaving.
 */
package cn.mc.module.personal.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import cn.mc.module.personal.Adapter.RegionCityAdapter;
import cn.mc.module.personal.Adapter.RegionProvinceAdapter;
import cn.mc.module.personal.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrolia.basic.base.BaseActivity;
import com.elrolia.basic.bean.eventbus.RxEvent;
import com.elrolia.basic.dialog.BeProvince;
import com.elrolia.basic.utils.FileIOUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 地区：先选省，再选市；选好的“省 市”以 RxEvent.SelectAddressResult 交回个人信息页。
 * The provinces come from the province.json asset, as in the address dialog.
 */
public class RegionProvinceActivity extends BaseActivity {

    private RecyclerView rcvRegion;
    private List<BeProvince> provinces = new ArrayList<>();
    private RegionProvinceAdapter provinceAdapter;
    /**
     * The province whose cities are shown, null while the provinces are shown.
     */
    private BeProvince selectProvince;
    /**
     * The caller's current area, made non-null in onCreate and handed to both adapters along with
     * their data.
     */
    private String area;

    public static void startActivity(Context context, String area) {
        Intent intent = new Intent(context, RegionProvinceActivity.class);
        intent.putExtra("area", area);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_region);
        setTitle("地区");
        area = getIntent().getStringExtra("area");
        if (area == null) {
            area = "";
        }
        rcvRegion = findViewById(R.id.rcv_region);
        rcvRegion.setLayoutManager(new LinearLayoutManager(this));
        loadProvinces();
        showProvinces();
    }

    private void loadProvinces() {
        String json = FileIOUtils.getJsonFromAssets(this, "province.json");
        // With empty JSON the province list stays empty and the screen shows nothing.
        if (TextUtils.isEmpty(json)) {
            return;
        }
        // The anonymous TypeToken subclass keeps the generic List<BeProvince> type for Gson; plain
        // List.class would yield untyped maps.
        List<BeProvince> list = new Gson().fromJson(json, new TypeToken<List<BeProvince>>() {
        }.getType());
        if (list != null) {
            provinces.addAll(list);
        }
    }

    private void showProvinces() {
        selectProvince = null;
        // The province adapter and its listener are built once and reused each time the screen
        // comes back from the cities.
        if (provinceAdapter == null) {
            provinceAdapter = new RegionProvinceAdapter(this, R.layout.item_region_province, provinces, area);
            provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The position indexes provinces directly, which matches the rows because the
                    // adapter was given this same list.
                    BeProvince province = provinces.get(position);
                    provinceAdapter.updateProvince(province.getName());
                    // A province without cities is itself the result, and the posted text is just
                    // its name.
                    if (province.getCity() == null || province.getCity().isEmpty()) {
                        selectArea(province.getName());
                    } else {
                        showCities(province);
                    }
                }
            });
        }
        rcvRegion.setAdapter(provinceAdapter);
    }

    private void showCities(final BeProvince province) {
        selectProvince = province;
        // A fresh city adapter is made on each visit to a province; it is not kept.
        final RegionCityAdapter cityAdapter = new RegionCityAdapter(this, R.layout.item_region_city, province.getCity(), area);
        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String city = province.getCity().get(position).getName();
                cityAdapter.selectSingleCity(city);
                // Province and city are joined by one space, e.g. province A and city B give "A
                // B".
                selectArea(province.getName() + " " + city);
            }
        });
        rcvRegion.setAdapter(cityAdapter);
    }

    private void selectArea(String selectAddress) {
        // Posted before finish, and this is the only place a choice leaves the screen.
        EventBus.getDefault().post(new RxEvent.SelectAddressResult(selectAddress));
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back from the cities goes to the provinces first.
        if (selectProvince != null) {
            showProvinces();
        } else {
            super.onBackPressed();
        }
    }
}
