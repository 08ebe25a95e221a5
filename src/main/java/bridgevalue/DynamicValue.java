/*
 * A value of unknown kind read from the page; getType tells the kind and asMap reads a map.
 */
package bridgevalue;

import com.bytedance.ies.xbridge.XReadableType;

import java.util.List;
import java.util.Map;

public class DynamicValue {
    private final Object value;

    public DynamicValue(Object value) {
        this.value = value;
    }

    public XReadableType getType() {
        if (value == null) return XReadableType.Null;
        if (value instanceof Map) return XReadableType.Map;
        if (value instanceof List) return XReadableType.Array;
        if (value instanceof Boolean) return XReadableType.Boolean;
        if (value instanceof Integer) return XReadableType.Int;
        if (value instanceof Number) return XReadableType.Number;
        return XReadableType.String;
    }

    @SuppressWarnings("unchecked")
    public Map<String, Object> asMap() {
        return (Map<String, Object>) value;
    }
}
