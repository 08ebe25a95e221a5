/*
 * Maps an alternate parameter key onto a canonical key inside a Bundle of page parameters.
 * resolveParam first reads the value from the alternate key, then falls back to the canonical key
 * and finally to a configured default. It converts that value according to the declared parameter
 * type and writes it back under the canonical key. Last, it deletes the alternate key so that only
 * the canonical name travels further. The same Bundle is mutated and returned.
 */
package app.h5.bridge;

import android.os.Bundle;

import com.larksuite.component.dybrid.h5api.api.H5Param;

import app.offline.BundleParamUtil;

/**
 * h5param，别名处理器
 *
 */
public class ParamAlias {

    private String altKey;
    private String key;
    private H5Param.ParamType type;
    /**
     * Must be boxed to match type: Boolean for BOOLEAN, Integer for INT, Double for DOUBLE and
     * String for STRING. The casts in resolveParam unbox it and fail on a mismatch, or on null for
     * the primitive types.
     */
    private Object defaultValue;

    public ParamAlias(String altKey, String key, H5Param.ParamType type, Object defaultValue) {
        this.altKey = altKey;
        this.key = key;
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public String getAltKey() {
        return altKey;
    }

    /**
     * 检测参数是否包含别名，如果包含别名则做相关处理
     *
     * @param param  待处理的参数
     * @param remove 为 true 时即使参数中不含该键或别名也进行处理
     */
    public Bundle resolveParam(Bundle param, boolean remove) {
        // The early exit leaves the bundle untouched, alternate key included. With remove set and
        // neither key present, the default is still written under the canonical key; for example,
        // a default of 0 for INT gives key=0.
        if (!remove && !BundleParamUtil.hasKey(param, key) && !BundleParamUtil.hasKey(param, altKey)) {
            return param;
        }

        if (H5Param.ParamType.BOOLEAN == this.type) {
            boolean boolValue = (boolean) this.defaultValue;
            Object value = null;
            if (param.containsKey(this.altKey)) {// 参数优先级别名
                value = param.get(this.altKey);
            } else if (param.containsKey(this.key)) {
                value = param.get(this.key);
            }

            // Only the strings YES or NO, in any case, override the default. Any other string, a
            // null entry or a value of another type keeps defaultValue.
            if (value instanceof String) {
                if ("YES".equalsIgnoreCase((String) value)) {
                    boolValue = true;
                } else if ("NO".equalsIgnoreCase((String) value)) {
                    boolValue = false;
                }
            } else if (value instanceof Boolean) {
                boolValue = (boolean) value;
            }

            param.putBoolean(this.key, boolValue);
        } else if (H5Param.ParamType.STRING == this.type) {
            String stringValue = (String) this.defaultValue;

            if (BundleParamUtil.hasKey(param, this.altKey)) {
                stringValue = BundleParamUtil.getString(param, this.altKey, stringValue);
            } else if (BundleParamUtil.hasKey(param, this.key)) {
                stringValue = BundleParamUtil.getString(param, this.key, stringValue);
            }
            param.putString(this.key, stringValue);
        } else if (H5Param.ParamType.INT.equals(this.type)) {
            int intValue = (int) this.defaultValue;
            if (BundleParamUtil.hasKey(param, this.altKey)) {
                intValue = BundleParamUtil.getInt(param, this.altKey, intValue);
            } else if (BundleParamUtil.hasKey(param, this.key)) {
                intValue = BundleParamUtil.getInt(param, this.key, intValue);
            }
            param.putInt(this.key, intValue);
        } else if (H5Param.ParamType.DOUBLE.equals(this.type)) {
            double doubleValue = (double) this.defaultValue;
            if (BundleParamUtil.hasKey(param, this.altKey)) {
                doubleValue = BundleParamUtil.getDouble(param, this.altKey, doubleValue);
            } else if (BundleParamUtil.hasKey(param, this.key)) {
                doubleValue = BundleParamUtil.getDouble(param, this.key, doubleValue);
            }
            param.putDouble(this.key, doubleValue);
        }

        //别名参数不再向下传递
        param.remove(this.altKey);
        return param;
    }
}
