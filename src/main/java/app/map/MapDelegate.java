/*
 * Declares the contract a map implementation fulfils, so activity code can drive a map without
 * knowing the engine behind it. The host forwards its lifecycle callbacks, takes the map view from
 * getMapView, then issues camera, marker, route and location calls. Results and user actions come
 * back through the nested callback interfaces.
 */
package app.map;

import android.app.Activity;
import android.location.Location;
import android.os.Bundle;
import android.view.View;

public interface MapDelegate {

    // 生命周期
    void onActivityCreated(Bundle savedInstanceState);
    void onResume();
    void onPause();
    void onSaveInstanceState(Bundle outState);
    void onDestroy();

    // 核心地图操作
    void setMapType(int type);
    void moveCamera(LatLng position);
    void animateCamera(LatLng position, int zoom);
    void addMarker(LatLng position, MarkerCallback callback);
    void drawRoute(LatLng start, LatLng end, RouteCallback callback);
    void clear();

    // 获取地图容器
    View getMapView(Activity context);

    // 定位操作
    void startLocation();
    void stopLocation();
    void updateLocation(Location location);

    boolean isMapReady();

    void setMapClickListener(MapClickListener listener);
    /**
     * Share and add actions from the shown window come back through InfoWindowCallback, and the
     * share action also carries the map type.
     */
    void showInfoWindow(String name, InfoWindowCallback callback);

    // 内部定义接口
    interface RouteCallback { void onResult(boolean success); }
    interface MarkerCallback { void onResult(boolean success); }
    interface MapClickListener { void onMapClick(double lat, double lng, String address); }

    interface InfoWindowCallback {
        void onShareClick(String name, String address, double lat, double lng, int mapType);
        void onAddClick(String name, String address);
    }
}
