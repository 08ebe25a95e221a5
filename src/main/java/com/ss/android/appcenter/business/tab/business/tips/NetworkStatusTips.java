/*
 * The bar telling the user the network is weak or gone; hidden while it is fine. The scene says
 * which workplace page it sits on.
 */
package com.ss.android.appcenter.business.tab.business.tips;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.ss.android.lark.resources.R;
import com.ss.android.lark.rustinfrabridge.netstate.api.NetworkLevelListener;

public class NetworkStatusTips extends AppCompatTextView {
    public enum Scene { OLD_WORKPLACE, H5_WORKPLACE, TEMPLATE_WORKPLACE, UNKNOWN }

    /**
     * The scene is only stored and returned here. It stays UNKNOWN until setScene is called.
     */
    private Scene scene = Scene.UNKNOWN;

    public NetworkStatusTips(Context context) {
        this(context, null);
    }

    public NetworkStatusTips(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The bar starts GONE, so it takes no room in the layout until update is given a level
        // that shouldShow accepts.
        setVisibility(View.GONE);
    }

    /**
     * True only for WEAK and UNAVAILABLE. Any other level, or null, is treated as a fine network.
     */
    public static boolean shouldShow(NetworkLevelListener.NetworkLevel level) {
        return level == NetworkLevelListener.NetworkLevel.WEAK || level == NetworkLevelListener.NetworkLevel.UNAVAILABLE;
    }

    public void update(NetworkLevelListener.NetworkLevel level) {
        // On a fine network the bar is hidden and its old text is left in place.
        if (!shouldShow(level)) {
            setVisibility(View.GONE);
            return;
        }
        // Only WEAK and UNAVAILABLE get here. WEAK picks the weak-network text, and UNAVAILABLE
        // picks the no-network text.
        setText(level == NetworkLevelListener.NetworkLevel.WEAK ? R.string.workplace_network_weak : R.string.workplace_network_unavailable);
        setVisibility(View.VISIBLE);
    }

    public void setScene(Scene scene) {
        this.scene = scene;
    }

    public Scene getScene() {
        return scene;
    }
}
