/*
 * The merged-forward screen: the messages one merged-forward message carries (extra message_id),
 * read-only; multi_level marks a screen opened from another merged-forward screen, and root_id is
 * then the top-level message that carries it.
 */
package com.ss.android.lark.chat.mergeforward;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import com.ss.android.lark.base.fragment.BaseFragmentActivity;
import com.ss.android.lark.im.sdk.service.ImSdkServices;

public class MergeForwardActivity extends BaseFragmentActivity {
    private static final String EXTRA_MESSAGE_ID = "message_id";
    private static final String EXTRA_MULTI_LEVEL = "multi_level";
    private static final String EXTRA_ROOT_ID = "root_id";
    private MergeForwardPresenter presenter;

    public static void start(Context context, String messageId, boolean multiLevel) {
        context.startActivity(new Intent(context, MergeForwardActivity.class)
                .putExtra(EXTRA_MESSAGE_ID, messageId).putExtra(EXTRA_MULTI_LEVEL, multiLevel));
    }

    /** Opens a merged-forward message carried inside the one that screen from shows; it is found inside the same top-level message. */
    static void startNested(Activity from, String messageId) {
        String rootId = from.getIntent().getStringExtra(EXTRA_ROOT_ID);
        from.startActivity(new Intent(from, MergeForwardActivity.class).putExtra(EXTRA_MESSAGE_ID, messageId).putExtra(EXTRA_MULTI_LEVEL, true)
                .putExtra(EXTRA_ROOT_ID, rootId != null ? rootId : from.getIntent().getStringExtra(EXTRA_MESSAGE_ID)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        setContentView(root);
        MergeForwardModel model = new MergeForwardModelImpl(ImSdkServices.getMessageService(),
                getIntent().getStringExtra(EXTRA_MESSAGE_ID), getIntent().getStringExtra(EXTRA_ROOT_ID), getIntent().getBooleanExtra(EXTRA_MULTI_LEVEL, false));
        presenter = new MergeForwardPresenter(model, new MergeForwardViewImpl(this, root));
        presenter.create();
    }

    @Override
    protected void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}
