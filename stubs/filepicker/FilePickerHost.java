/*
 * Stand-in for the app's file picker that the mail module opens: it starts a content pick for the
 * caller's request code, carrying the size limit, error text and title, and keeps each request.
 */
package filepicker;

import android.app.Activity;
import android.content.Intent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FilePickerHost {
    public static final List<Intent> REQUESTS = new CopyOnWriteArrayList<>();

    private FilePickerHost() {
    }

    public static void openFilePicker(Activity activity, int requestCode, long maxFileSize, String errMsg, String title) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("*/*")
                .putExtra("max_file_size", maxFileSize)
                .putExtra("error_message", errMsg)
                .putExtra(Intent.EXTRA_TITLE, title);
        REQUESTS.add(intent);
        activity.startActivityForResult(intent, requestCode);
    }
}
