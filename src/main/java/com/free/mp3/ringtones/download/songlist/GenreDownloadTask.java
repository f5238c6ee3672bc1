/*
 * The worker thread reads fragment.downloadFile, so it has to be set before execute is called.
 * Only params[0] is used, and the result is always null. Progress strings published on the worker
 * thread reach onProgressUpdate on the UI thread, where they are parsed back into a value for the
 * 0 to 100 bar.
 */
package com.free.mp3.ringtones.download.songlist;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * Downloads a URL into fragment.downloadFile and reports the percent done to
 * fragment.progressDialog. The dialog is created in onPreExecute and closed in onPostExecute.
 */
final class GenreDownloadTask extends AsyncTask<String, String, String> {
    /**
     * The task reads and writes the fragment's progressDialog and downloadFile fields for the
     * whole download.
     */
    final TuneByGenreFragment fragment;

    GenreDownloadTask(TuneByGenreFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected final String doInBackground(final String... params) {
        // Always returns null, so onPostExecute cannot tell success from failure.
        return downloadFile(params);
    }

    @Override
    protected final void onPostExecute(final String result) {
        fragment.progressDialog.dismiss();
    }

    @Override
    protected final void onProgressUpdate(final String... progress) {
        // Each value is a whole percent string, for example "50", produced by downloadFile.
        fragment.progressDialog.setProgress(Integer.parseInt(progress[0]));
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Built on the UI thread before doInBackground starts, so onProgressUpdate and
        // onPostExecute find a dialog; progress(false, 100) makes it a determinate bar with a
        // maximum of 100.
        fragment.progressDialog = new com.afollestad.materialdialogs.MaterialDialog.Builder(fragment.getActivity())
                .title("Download Progress...").content("Please wait")
                .progress(false, 100).show();
    }

    private String downloadFile(String... args) {
        try {
            URL url = new URL(args[0]);
            // This connection supplies only the content length; the data is read through
            // url.openStream().
            URLConnection connection = url.openConnection();
            connection.connect();

            int fileLength = connection.getContentLength();
            // The stream is buffered in 8192-byte blocks and read 1024 bytes at a time below.
            InputStream input = new BufferedInputStream(url.openStream(), 8192);
            OutputStream output = new FileOutputStream(fragment.downloadFile);

            byte data[] = new byte[1024];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                total += count;
                // total is a long, so total * 100 does not overflow. With no length given (-1 or
                // 0) no percent is shown.
                if (fileLength > 0)
                    publishProgress("" + (int) ((total * 100) / fileLength));
                output.write(data, 0, count);
            }

            output.flush();
            output.close();
            input.close();
        } catch (Exception e) {
            // Errors are logged and the part written is deleted, so a later tap downloads it
            // again; onPostExecute still closes the dialog.
            Log.e("Error: ", String.valueOf(e.getMessage()));
            fragment.downloadFile.delete();
        }
        return null;
    }
}
