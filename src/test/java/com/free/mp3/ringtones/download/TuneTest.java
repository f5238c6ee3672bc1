/*
 * Gives every test the same starting state and a set of static helpers that other test classes'
 * static helpers call too. The server address sits in a static field that each @Before call
 * replaces. answering serves one fixed reply per connection from a loopback socket, and okWith
 * wraps records in the JSON envelope the app reads. message and press handle both dialog kinds the
 * app shows, and texts flattens a view tree into its visible strings for comparison with lists.
 */
package com.free.mp3.ringtones.download;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.free.mp3.ringtones.download.util.AppConfig;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.util.DataSource;

import toneserver.ToneServer;

/**
 * Runs the app against the tone server replacement: AsyncTasks run in place, the main looper is
 * idled by hand, and each served tune and each saved file given to playable() can be played.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TuneTest {
    /**
     * Holds the address ToneServer.start returned for the current test; static so static helpers
     * such as TuneByNameTest.fiveSeconds can build stream URLs from it.
     */
    protected static String server;

    @Before
    public void startServer() {
        server = ToneServer.start();
        // down is static and an earlier test may have left it true, so every test resets it here.
        ToneServer.down = false;
        for (String code : ToneServer.codes()) {
            // Every code the server lists gets a media entry under its URL; without one the shadow
            // player has no info to prepare that stream.
            playable(server + "/" + code + ".wav");
        }
        // Creates AppConfig.rootDir with any missing parents; a folder that already exists is left
        // as it is.
        new File(AppConfig.rootDir).mkdirs();
        // With this executor, doInBackground runs at once on the calling thread, while
        // onPostExecute still goes through the main looper, which is why tests idle after starting
        // a task.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // the loading dialog of an earlier test belongs to a looper that is gone
        ProgressHelper.progressDialog = null;
    }

    //a server on this machine that answers each request with these bytes, then closes the connection
    protected static String answering(String response) throws IOException {
        // Port 0 asks the system for any free port, which is read back below; a backlog of 50 and
        // loopback binding keep the socket local.
        ServerSocket socket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread thread = new Thread(() -> {
            while (true) {
                try (Socket client = socket.accept()) {
                    BufferedReader request = new BufferedReader(new InputStreamReader(client.getInputStream(), StandardCharsets.ISO_8859_1));
                    // Reads header lines up to the blank line that ends them; any request body is
                    // never read.
                    while (!request.readLine().isEmpty()) {
                    }
                    // The same bytes go out on every connection, and the try-with-resources block
                    // then closes the socket, matching the Connection: close header that okWith
                    // sends.
                    client.getOutputStream().write(response.getBytes(StandardCharsets.ISO_8859_1));
                } catch (IOException e) {
                    // An IOException, such as the server socket closing, ends the thread instead
                    // of looping.
                    return;
                }
            }
        });
        // A daemon thread does not keep the JVM alive after the tests finish.
        thread.setDaemon(true);
        thread.start();
        return "http://127.0.0.1:" + socket.getLocalPort() + "/";
    }

    //a server that answers "ok" with these records, as the tone server joins them
    protected static String okWith(String data) throws IOException {
        // The records are placed inside a JSON string literal, so data must not hold unescaped
        // quotes or backslashes.
        return answering("HTTP/1.1 200 OK\r\nConnection: close\r\n\r\n{\"status\":\"ok\",\"message\":\"Success\",\"data\":\"" + data + "\"}");
    }

    protected static void playable(String source) {
        // Registers a 1000 ms duration with no preparation delay for this path.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(source), new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling after each click delivers whatever the click posted, such as dialogs and task
        // results, before the next assertion.
        idle();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    //the latest dialog's message: the loading dialog is a plain AlertDialog, the others material dialogs
    protected static String message() {
        if (dialog() instanceof MaterialDialog) {
            return String.valueOf(((MaterialDialog) dialog()).getContentView().getText());
        }
        return String.valueOf(shadowOf((AlertDialog) dialog()).getMessage());
    }

    protected static void press(int button) {
        // Every button other than BUTTON_POSITIVE maps to the negative action.
        click(((MaterialDialog) dialog()).getActionButton(button == DialogInterface.BUTTON_POSITIVE ? DialogAction.POSITIVE : DialogAction.NEGATIVE));
    }

    protected static void noNetwork() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info, ConnectivityManager reports no connection.
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    //the texts that a view and its children show
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        // Hidden text views are skipped, so collapsed strips and hidden player bars add nothing;
        // the order is depth-first, parent before children.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }
}
