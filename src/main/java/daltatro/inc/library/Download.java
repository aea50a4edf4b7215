/*
 * Fetches a URL on a background thread and writes the response body to a file named fileName.
 * doInBackground returns the file's absolute path, or null on any failure. onPostExecute turns
 * that into Success or Error on the main thread.
 */
package daltatro.inc.library;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads url into the app's Download folder as fileName, starting at once. Loading runs first,
 * then Success with the saved file's path or Error, then Finish.
 */
public class Download extends AsyncTask<String, Void, String> {
    private final Context context;
    private final String fileName;
    private final Get delegate;

    public interface Get {
        void Loading();
        void Error();
        void Success(String path);
        void Finish();
    }

    public Download(Context context, String url, String fileName, Get delegate) {
        this.context = context;
        this.fileName = fileName;
        this.delegate = delegate;
        // Because the constructor starts the task, the delegate must be ready before construction
        // returns, and calling execute again throws IllegalStateException.
        execute(url);
    }

    @Override
    protected void onPreExecute() {
        delegate.Loading();
    }

    @Override
    protected String doInBackground(String... url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url[0]).openConnection();
            // Any status other than 200 ends as Error before a file is created.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            // getExternalFilesDir gives null when shared storage is unavailable, hence the
            // fallback to internal files.
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            File file = new File(dir, fileName);
            try (InputStream in = conn.getInputStream();
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                // Copies in 8192-byte chunks until read reports the end of the stream.
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } finally {
                conn.disconnect();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String path) {
        if (path == null) {
            delegate.Error();
        } else {
            delegate.Success(path);
        }
        delegate.Finish();
    }
}
