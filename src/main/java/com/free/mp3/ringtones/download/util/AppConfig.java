/*
 * Holds fixed strings built once at class load from system properties and the external storage
 * path. Its one helper builds a tone query filtered by name and returns the server's response from
 * ServiceHandler.makeServiceCall.
 */
package com.free.mp3.ringtones.download.util;

import android.content.Context;
import android.os.Environment;

import com.free.mp3.ringtones.download.ServiceHandler;

/**
 * Where the tone server is and where tunes are saved. The server comes from the system property
 * "tunes.server", so a run can point the app at a server of its own, and its API account from
 * "tunes.user" and "tunes.password".
 */
public final class AppConfig {
    /**
     * The property is read only once, when the class loads. Changing it afterwards has no effect
     * on baseUrl or serverUrl, which are derived from it.
     */
    public static final String server = System.getProperty("tunes.server", "http://203.0.113.10");
    // tunes are served as <baseUrl><toneCode>.wav
    public static final String baseUrl = server + "/";
    // the home list: {"top10":[...],"daily":[...],"latest":[...]}
    public static final String serverUrl = server + "/home.json";
    // the tone server's API account, from the system properties "tunes.user" and "tunes.password"
    public static final String credentials = "userName=" + android.net.Uri.encode(System.getProperty("tunes.user", "API_USER"))
            + "&password=" + android.net.Uri.encode(System.getProperty("tunes.password", "API_PASSWORD"));
    /**
     * Base folder on external storage. Per-tab folders, such as TuneByGenreFragment's, are created
     * inside it.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory() + "/Free Mp3 Ringtones";
    // the number that the charged call dials
    public static final String serviceNumber = "1234";

    //the tones whose name starts with the letter
    public static String fetchResponse(Context context, String letter) {
        // Same request shape as the genre tab's, except the letter is encoded and filterParam is
        // NAME.
        return ServiceHandler.makeServiceCall(baseUrl
                + "ToneApi/ApiRequest?" + credentials + "&baseParam=getTones&nameSearch="
                + android.net.Uri.encode(letter) + "&filterParam=NAME");
    }
}
