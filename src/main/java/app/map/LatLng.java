/*
 * Mutable latitude/longitude pair; the public fields and the setters both change it in place, so
 * every holder of a shared instance sees each update.
 */
package app.map;

/**
 * @Description 一个简单的地理位置数据容器类
 */
public class LatLng {
    public double lat;
    public double lng;

    public LatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }
}
