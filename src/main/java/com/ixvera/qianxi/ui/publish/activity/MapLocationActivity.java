/*
 * Gets one location fix, reverse-geocodes it on a worker thread into up to five nearby addresses,
 * and shows them as a single-choice list. The rows line up index for index with the addresses
 * list. The location callback stores the fix and starts the worker, which calls findPlaces.
 * showPlaces then rebuilds both lists together on the UI thread. On confirm, the checked row and
 * the address at the same index become the result. Until showPlaces has run, the list is empty and
 * confirm does nothing.
 */
package com.ixvera.qianxi.ui.publish.activity;

import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.util.Log;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvera.qianxi.R;
import com.ixvera.qianxi.base.BaseActivity;
import com.ixvera.qianxi.ui.publish.adapter.MyPosAdapter;
import com.ixvera.qianxi.ui.publish.bean.AddBean;
import com.ixvera.qianxi.util.LocationUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 选择位置：按本机定位列出附近的地点（系统 Geocoder 反查），选中一条后“确定”返回
 * lat、long（double）、text（地点名）、province、city、district。直接返回则不带结果。
 */
public class MapLocationActivity extends BaseActivity {

    private TextView tvLocationState;
    private MyPosAdapter adapter;
    /**
     * 与列表行一一对应；反查不到地址时只有“当前位置”一行，对应 null
     */
    private final List<Address> addresses = new ArrayList<>();
    /**
     * The fix the places were looked up from; it gives the coordinates for the fallback row and
     * for any address without its own point.
     */
    private Location location;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_map_location;
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle(getString(R.string.map_title));
        tvLocationState = findViewById(R.id.tv_location_state);
        RecyclerView rvPos = findViewById(R.id.rv_pos);
        rvPos.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MyPosAdapter();
        rvPos.setAdapter(adapter);
        // Checks only the tapped row and unchecks the others, so returnPlace finds one checked
        // row.
        adapter.setOnItemChildClickListener((a, view, position) -> {
            for (int i = 0; i < adapter.getData().size(); i++) {
                adapter.getData().get(i).setCheck(i == position);
            }
            adapter.notifyDataSetChanged();
        });
        findViewById(R.id.tv_pos_sure).setOnClickListener(v -> returnPlace());
        // setOnLocationListener starts the request; if no fix can be obtained there is no
        // callback, and the list and the state text are never filled.
        LocationUtils.getInstance().initLocation(this).setOnLocationListener((fix, code) -> {
            // Set on the main thread before the worker starts, so showPlaces can read it safely
            // when it builds the fallback row.
            location = fix;
            // Geocoder 可能走网络，放到子线程
            new Thread(() -> {
                List<Address> found = findPlaces(fix);
                runOnUiThread(() -> showPlaces(found));
            }).start();
        });
    }

    private List<Address> findPlaces(Location fix) {
        try {
            // Asks for at most five candidates, so the list never has more than five rows.
            List<Address> found = new Geocoder(this, Locale.CHINA).getFromLocation(fix.getLatitude(), fix.getLongitude(), 5);
            if (found != null) {
                return found;
            }
        } catch (IOException | IllegalArgumentException e) {
            Log.e("MapLocation", "geocoder", e);
        }
        // A failed lookup or a null answer ends here with an empty list, which showPlaces treats
        // like an empty answer and turns into the single fallback row.
        return new ArrayList<>();
    }

    private void showPlaces(List<Address> found) {
        // The worker may finish after the user has left, and skipping the update then leaves a
        // closing screen untouched.
        if (isFinishing()) {
            return;
        }
        // addresses is cleared and refilled in step with rows, so row i always maps to
        // addresses.get(i).
        addresses.clear();
        List<AddBean> rows = new ArrayList<>();
        for (Address address : found) {
            // getMaxAddressLineIndex is -1 when the address has no lines, and the snippet is then
            // empty.
            String line = address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "";
            String name = address.getFeatureName() != null ? address.getFeatureName() : line;
            rows.add(new AddBean(name, line));
            addresses.add(address);
        }
        if (rows.isEmpty()) {
            // Example: a fix at 30.5, 114.3 with no addresses gives one row titled with map_here,
            // snippet "30.5, 114.3", and a null address behind it.
            rows.add(new AddBean(getString(R.string.map_here), location.getLatitude() + ", " + location.getLongitude()));
            addresses.add(null);
        }
        // Checking the first row in advance lets confirm work without a tap.
        rows.get(0).setCheck(true);
        adapter.setList(rows);
        tvLocationState.setText(R.string.map_nearby);
    }

    private void returnPlace() {
        List<AddBean> rows = adapter.getData();
        for (int i = 0; i < rows.size(); i++) {
            if (!rows.get(i).isCheck()) {
                continue;
            }
            Address address = addresses.get(i);
            Intent intent = new Intent();
            // A null address or one without a point falls back to the device fix, so lat and long
            // are always sent.
            boolean hasPoint = address != null && address.hasLatitude() && address.hasLongitude();
            intent.putExtra("lat", hasPoint ? address.getLatitude() : location.getLatitude());
            intent.putExtra("long", hasPoint ? address.getLongitude() : location.getLongitude());
            intent.putExtra("text", rows.get(i).getTitle());
            // The fallback row sends empty strings; a real Address can still give null for any of
            // these three.
            intent.putExtra("province", address != null ? address.getAdminArea() : "");
            intent.putExtra("city", address != null ? address.getLocality() : "");
            intent.putExtra("district", address != null ? address.getSubLocality() : "");
            setResult(RESULT_OK, intent);
            finish();
            return;
        }
    }
}
