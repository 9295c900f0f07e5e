/*
 * Stand-in for Baidu search's GeoCoder (com.baidu.mapapi.search.geocode), not the real library, which no registry serves.
 * There is no geocoding service: a reverse lookup answers, on the main thread, with the city and address this machine is set to (system properties baidu.location.city and baidu.location.address, the same setting LocationClient reports), as one place; with no city set it answers RESULT_NOT_FOUND.
 */
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        String city = System.getProperty("baidu.location.city");
        if (city != null) {
            result.error = SearchResult.ERRORNO.NO_ERROR;
            result.addressDetail.city = city;
            PoiInfo place = new PoiInfo();
            place.address = System.getProperty("baidu.location.address", city);
            place.name = place.address;
            place.location = option.location;
            result.poiList.add(place);
        }
        handler.post(() -> {
            if (listener != null) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
