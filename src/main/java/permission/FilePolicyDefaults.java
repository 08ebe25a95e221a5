/*
 * Default file policy check: a file action goes ahead unless the policy result forbids it.
 */
package permission;

import chatmessage.ChatMessageCallback;

import com.ss.android.lark.security.compliance.api.model.filepolicy.ValidateResult;

public final class FilePolicyDefaults {
    private FilePolicyDefaults() {
    }

    public static boolean checkFilePolicy(ChatMessageCallback callback, ValidateResult result) {
        return result == null || result.isAllowed();
    }
}
