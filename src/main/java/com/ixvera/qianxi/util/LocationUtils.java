/*
 * A process-wide singleton. initLocation stores a LocationManager, then setOnLocationListener
 * keeps the listener and asks one provider for a fix. The calls must come in that order, because
 * the second uses the stored manager. A new listener replaces the old one, so a pending single
 * update reports only to the listener registered last.
 */
package com.ixvera.qianxi.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;

/**
 * 定位（系统 LocationManager）：有最近一次定位就直接回调，否则请求一次新的定位。
 * 回调的 code：0 新定位，1 最近一次定位。取不到定位（无可用定位源或无权限）时不回调，只记日志。
 */
public class LocationUtils {

    private static final String TAG = "LocationUtils";
    /**
     * Created lazily under the class lock; it lives for the whole process and keeps the last
     * listener it was given.
     */
    private static LocationUtils instance;

    /**
     * Taken from the application context, so the singleton holds no activity context through it.
     */
    private LocationManager locationManager;
    private OnLocationListener listener;

    public interface OnLocationListener {
        void onLocation(Location location, int code);
    }

    public static synchronized LocationUtils getInstance() {
        if (instance == null) {
            instance = new LocationUtils();
        }
        return instance;
    }

    /**
     * GPS 或网络定位是否打开
     */
    public boolean isOPen(Context context) {
        // Uses the given context directly, so it works without initLocation; it is true if either
        // provider is switched on.
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public LocationUtils initLocation(Context context) {
        locationManager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        return this;
    }

    /**
     * 设置监听并开始定位（需先 initLocation）
     */
    @SuppressLint("MissingPermission")
    public void setOnLocationListener(OnLocationListener listener) {
        this.listener = listener;
        // GPS is used whenever it is enabled; otherwise the network provider is named without
        // checking whether it is on.
        String provider = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        try {
            // A cached fix, however old, is reported at once with code 1, and no new request is
            // made.
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                // Called on the caller's thread, before setOnLocationListener returns.
                listener.onLocation(last, 1);
                return;
            }
            // Delivered on the main looper, so onLocation with code 0 runs on the main thread.
            locationManager.requestSingleUpdate(provider, singleListener, Looper.getMainLooper());
        } catch (SecurityException | IllegalArgumentException e) {
            // SecurityException comes from a missing location permission and
            // IllegalArgumentException from an unknown provider; in both cases the listener never
            // gets a callback.
            Log.e(TAG, "no location from " + provider, e);
        }
    }

    private final LocationListener singleListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            // Reads the field when the fix arrives, so the listener set most recently receives it.
            if (listener != null) {
                listener.onLocation(location, 0);
            }
        }

        // Left empty: only the fix itself is passed on.
        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };
}
