/*
 * Normalises H5 page parameters: each known alias (short name) is resolved onto its canonical key,
 * with the default filled in when asked.
 */
package param;

import android.os.Bundle;

import com.larksuite.component.dybrid.h5api.api.H5Param;

import java.util.Arrays;
import java.util.List;

import app.h5.bridge.ParamAlias;

public final class ParamProcessor {
    private static final ParamProcessor INSTANCE = new ParamProcessor();

    private final List<ParamAlias> aliases = Arrays.asList(
            new ParamAlias("u", "url", H5Param.ParamType.STRING, ""),
            new ParamAlias("dt", "defaultTitle", H5Param.ParamType.STRING, ""),
            new ParamAlias("st", "showTitleBar", H5Param.ParamType.BOOLEAN, true),
            new ParamAlias("pr", "pullRefresh", H5Param.ParamType.BOOLEAN, false));

    private ParamProcessor() {
    }

    public static ParamProcessor getInstance() {
        return INSTANCE;
    }

    public Bundle process(Bundle params, boolean fillDefaults) {
        Bundle result = params == null ? new Bundle() : params;
        for (ParamAlias alias : aliases) {
            result = alias.resolveParam(result, fillDefaults);
        }
        return result;
    }
}
