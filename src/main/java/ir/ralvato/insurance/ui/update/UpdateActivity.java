/*
 * Downloads an update APK, named after a version string from the launching intent, to external
 * storage while showing progress, then hands it to the package installer. onCreate builds the
 * download URL and local path, then either starts DownloadTask at once or asks for write-storage
 * permission and resumes in onRequestPermissionsResult. DownloadTask reads the stream on a
 * background thread, publishes progress strings that onProgressUpdate turns into labels, and in
 * onPostExecute installs the file or deletes it. The shared downloadActive flag lets
 * cancelDownload stop the read loop, and downloadPath must be set by onCreate before any other
 * method runs.
 */
package ir.ralvato.insurance.ui.update;

import android.support.v4.content.ContextCompat;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import ir.ralvato.insurance.id.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class UpdateActivity extends AppCompatActivity {

    /**
     * Computed once when the class loads; onCreate appends the file name to get downloadPath.
     */
    private static final String downloadDirectory = Environment.getExternalStorageDirectory().getAbsolutePath() + "/examplevendor/exampleapp/";
    ProgressBar prg;
    TextView txt_version_name, txt_percent, txt_size, txt_downloaded, txt_cancel;
    /**
     * Set true by the background task and cleared by cancelDownload or onPostExecute; the read
     * loop checks it after each chunk to decide whether to stop.
     */
    private boolean downloadActive;
    private String downloadUrl, downloadPath;

    public boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Used after a cancel or error to remove the partial file; exceptions are only printed, and a
     * file left at this path is treated by doInBackground as a finished download.
     */
    public void deleteDownloadedFile() {
        try {
            File file = new File(downloadPath);
            if (file.exists()) file.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a file Uri from downloadPath and opens the installer with the APK MIME type, then
     * finishes this screen; if starting the installer throws, the error is printed and the screen
     * stays open.
     */
    public void installDownloadedApk() {
        try {
            Uri uri = Uri.fromFile(new File(downloadPath));
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            startActivity(intent);
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * A new task is created per call because one AsyncTask instance can be executed only once.
     */
    public void startDownload(String downloadUrl) {
        DownloadTask downloadTask = new DownloadTask();
        downloadTask.execute(downloadUrl);
    }

    /**
     * The loop notices the cleared flag only after its current chunk, then returns the cancelled
     * result so onPostExecute deletes the partial file.
     */
    public void cancelDownload() {
        downloadActive = false;
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);
        // The extra is used both as the shown version and as the file base name: "2.1" gives the
        // URL base plus "2.1.apk" and the path downloadDirectory plus "exampleapp-2.1.apk". The
        // system property, if set, replaces the base URL.
        String version = getIntent().getStringExtra("APP_NAME");
        String apkName = version + ".apk";
        downloadUrl = System.getProperty("update.download.url", "https://downloads.example/wp-content/themes/examplevendor/downloads/") + apkName;
        downloadPath = downloadDirectory + "exampleapp-" + apkName;
        txt_version_name.setText(getString(R.string.version) + " : " + version);
        if (hasStoragePermission()) {
            startDownload(downloadUrl);
        } else {
            // Request code 1234 must match the case handled in onRequestPermissionsResult.
            android.support.v4.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1234);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions,
                                           int[] grantResults) {
        switch (requestCode) {
            case 1234: {
                // An empty results array counts as a denial and closes the screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownload(downloadUrl);
                } else finish();
            }
            break;
        }
    }

    private class DownloadTask extends AsyncTask<String, String, Integer> {

        private final Integer successResult = 1;
        private final Integer cancelledResult = 2;
        private final Integer errorResult = 3;

        @Override
        protected Integer doInBackground(String... url) {
            String downloadUrl = url[0];
            // fixed size of the update package in bytes, used for the progress display
            long fileLength = 4613734L;
            try {
                downloadActive = true;
                URL url2 = new URL(downloadUrl);
                HttpURLConnection connection = (HttpURLConnection) url2.openConnection();
                connection.setRequestMethod("GET");
                connection.connect();
                InputStream input = connection.getInputStream();
                File f = new File(downloadDirectory);
                f.mkdirs();
                File file = new File(downloadPath);
                // An existing file at the path is reported as success without reading the stream,
                // so that file is installed.
                if (file.exists()) return successResult;
                FileOutputStream output = new FileOutputStream(downloadPath);
                byte[] data = new byte[1024];
                long total = 0;
                int count;
                // Reads 1 KB chunks until end of stream; with the fixed length, after 2,306,867
                // bytes the percent is 2306867 * 100 / 4613734 = 50.
                while ((count = input.read(data)) != -1) {
                    total += count;
                    output.write(data, 0, count);
                    long percent = total * 100 / fileLength;
                    publishProgress(String.valueOf(percent),
                            String.valueOf(total),
                            String.valueOf(fileLength));
                    if (!downloadActive) break;
                }
                output.flush();
                output.close();
                input.close();
                // A flag cleared during the loop turns the result into cancelled.
                return downloadActive ? successResult : cancelledResult;
            } catch (Exception e) {
                Log.e("Exception:", e.getMessage());
                return errorResult;
            }
        }

        @Override
        protected void onPostExecute(Integer result) {
            downloadActive = false;
            if (result.equals(successResult)) installDownloadedApk();
            else {
                deleteDownloadedFile();
                if (result.equals(errorResult)) {
                    try {
                        // Any exception from showing the toast is ignored.
                        Toast.makeText(UpdateActivity.this, R.string.connection_error, Toast.LENGTH_SHORT).show();
                    } catch (Exception ignore) {
                    }
                }
            }
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Values arrive as strings and are parsed back; byte counts are divided by 1024 twice
            // for megabytes, so 4,613,734 bytes shows as 4.40.
            int percent = Integer.parseInt(progress[0]);
            float total = Float.parseFloat(progress[1]) / 1024 / 1024;
            float file = Float.parseFloat(progress[2]) / 1024 / 1024;
            boolean fileChanged = file > 0;
            prg.setProgress(percent);
            // The percent and total-size labels change only for a positive total size; the
            // downloaded label updates on every call.
            if (fileChanged) {
                txt_percent.setText("%" + percent);
                txt_size.setText(String.format("%.2f", file) + " " + getString(R.string.mb));
            }
            txt_downloaded.setText(String.format("%.2f", total) + " " + getString(R.string.mb));
        }
    }

}
