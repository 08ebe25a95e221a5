/*
 * View binding of fragment_device_declare: the device texts, the status label and the apply,
 * refresh and verify groups with their buttons.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ss.android.lark.saxdz51.R;

/**
 * Holds the root of fragment_device_declare and its views, each looked up once when the binding is
 * made.
 */
public final class FragmentDeviceDeclareBinding {
    private final LinearLayout root;
    public final TextView deviceNameText;
    public final TextView deviceOsText;
    public final TextView descText;
    public final TextView statusLabel;
    public final TextView ownershipText;
    public final Button applyButton;
    public final Button refreshButton;
    public final Button authNButton;
    public final View applyGroup;
    public final View refreshGroup;
    public final View authNGroup;

    private FragmentDeviceDeclareBinding(LinearLayout root) {
        this.root = root;
        // findViewById returns null for an id absent from the layout, so a missing view leaves its
        // field null instead of failing here.
        deviceNameText = root.findViewById(R.id.device_name_text);
        deviceOsText = root.findViewById(R.id.device_os_text);
        descText = root.findViewById(R.id.desc_text);
        statusLabel = root.findViewById(R.id.status_label);
        ownershipText = root.findViewById(R.id.ownership_text);
        applyButton = root.findViewById(R.id.apply_button);
        refreshButton = root.findViewById(R.id.refresh_button);
        authNButton = root.findViewById(R.id.auth_n_button);
        applyGroup = root.findViewById(R.id.apply_group);
        refreshGroup = root.findViewById(R.id.refresh_group);
        authNGroup = root.findViewById(R.id.auth_n_group);
    }

    public LinearLayout getRoot() {
        return root;
    }

    public static FragmentDeviceDeclareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still takes layout params from a non-null parent, and
        // attaching is then done by hand. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View view = inflater.inflate(R.layout.fragment_device_declare, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
        return new FragmentDeviceDeclareBinding((LinearLayout) view);
    }
}
