/*
 * Handles a tap on a result row's download control. With a network present, it derives the local
 * .wav path from the row's song name and starts a SearchDownloadTask for the row's ring id, unless
 * that file already exists. Without a network, it shows an alert that
 * DownloadConnectionDismissListener closes.
 */
package com.free.mp3.ringtones.download.activity;

import android.view.View;
import android.widget.Toast;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.free.mp3.ringtones.download.util.AppConfig;
import com.free.mp3.ringtones.download.util.AppUtils;

import java.io.File;

final class DownloadClickListener
implements android.view.View.OnClickListener
{

    final SearchResultsAdapter adapter;
    final int position;

    /**
     * position indexes adapter.items, so it must still match the list the adapter holds when the
     * tap arrives.
     */
    DownloadClickListener(SearchResultsAdapter adapter, int i)
    {
        this.adapter = adapter;
        this.position = i;
    }

    public final void onClick(View view)
    {
        if(AppUtils.isNetworkAvailable(adapter.activity))
        {
            // The path is stored on the activity rather than kept locally. For songName "Hello" it
            // is toneDir/Hello.wav, while the download URL is built from ringId instead, e.g.
            // baseUrl + "123.wav".
            adapter.activity.targetFile = new File(adapter.activity.toneDir + File.separator + adapter.items.get(position).get("songName") + ".wav");
            if(!adapter.activity.targetFile.exists())
            {
                (new SearchDownloadTask(adapter.activity)).execute(new String[] {
                    AppConfig.baseUrl + adapter.items.get(position).get("ringId") + ".wav"
                });
                Toast.makeText(adapter.activity, "Downloading Start", Toast.LENGTH_LONG).show();
            } else
            {
                Toast.makeText(adapter.activity, "Song is already Exist", Toast.LENGTH_SHORT).show();
            }
        } else
        {
            (new AlertDialogWrapper.Builder(adapter.activity)).setMessage("Please check your internet connection and try again.").setPositiveButton("Ok", new DownloadConnectionDismissListener(this)).show();
            return;
        }
    }
}
