/*
 * Watches a media content URI and, on every change, reads the newest image row and passes its file
 * path and taken time to the listener, but only if the lowercased path contains one of
 * ScreenshotMonitor.KEYWORDS. The observer is built without a Handler, so onChange is not posted
 * to a Looper; the query and the listener call run on the thread that delivers the notification.
 */
package app.capture;

import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import psda.ContentResolverProxy;

public class ScreenshotObserver extends ContentObserver {

    private Uri uri;
    private Context context;
    private ScreenshotMonitor.Listener listener;

    public ScreenshotObserver(Uri uri, ScreenshotMonitor.Listener listener, Context context) {
        super(null);
        this.uri = uri;
        this.listener = listener;
        this.context = context;
    }

    private void queryLatestImage(Uri uri) {
        // Newest first, and only the first row is read. MediaStore (Android 11+) rejects a limit
        // in the sort order, so none is appended.
        final String ORDER_BY = MediaStore.Images.Media.DATE_ADDED + " desc"; // 截图通常是最新的一条

        Cursor cursor = null;
        try {
            cursor = ContentResolverProxy.INSTANCE.query(context.getContentResolver(), uri, ScreenshotMonitor.PROJECTION, null, null, ORDER_BY, "LARK-PSDA-op_api_content_resolver_query_on_user_capture_handler_v2");

            // A null or empty result reports nothing.
            if (cursor != null && cursor.moveToFirst()) {
                // Both columns must be in ScreenshotMonitor.PROJECTION; a missing column or a null
                // path ends in an exception that the catch below only prints.
                int index_data = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                int index_date_taken = cursor.getColumnIndex(MediaStore.Images.Media.DATE_TAKEN);

                String path = cursor.getString(index_data);
                long dateTaken = cursor.getLong(index_date_taken);

                notifyScreenshot(path, dateTaken);
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        // Always re-queries the stored URI; neither selfChange nor the changed row affects what is
        // read.
        queryLatestImage(uri);
    }

    private boolean isScreenshotPath(String filePath, long date_taken) {
        // Only the path is lowercased, so a keyword containing uppercase letters can never match.
        String mFilePath = filePath.toLowerCase();
        for (String kewWord : ScreenshotMonitor.KEYWORDS) {

            if (mFilePath.contains(kewWord)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 通知外层用户开启了截屏
     */
    private void notifyScreenshot(String filePath, long date_taken) {

        if (isScreenshotPath(filePath, date_taken)) {
            if (listener != null) {
                listener.onScreenshot(filePath, date_taken);
            }
        }
    }
}
