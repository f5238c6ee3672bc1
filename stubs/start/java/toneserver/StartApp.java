/*
 * The start command's runner (mvn -B -Pstart test), not a test: it does the host's part. It
 * starts the tone server replacement, gives the media player a MediaInfo for each tune it may
 * play (as a device would play it), starts the launcher activity under Robolectric, follows the
 * splash to the main screen, prints the texts of each tab and saves target/main-screen.png.
 */
package toneserver;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.free.mp3.ringtones.download.Activity_Splash;
import com.free.mp3.ringtones.download.MainActivity;
import com.free.mp3.ringtones.download.R;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        String server = ToneServer.start();
        for (String code : ToneServer.codes()) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server + "/" + code + ".wav"),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        System.out.println("tone server: " + server);

        Activity splash = Robolectric.buildActivity(Activity_Splash.class).setup().get();
        Intent next = null;
        for (int i = 0; i < 500 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
            Thread.sleep(10);
        }
        System.out.println("splash opened: " + (next == null ? "nothing" : next.getComponent().getClassName()));
        if (next == null) {
            return;
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
            pager.setCurrentItem(tab, false);
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== tab " + pager.getAdapter().getPageTitle(tab));
            // FragmentPagerAdapter's tag of the page's fragment
            printTexts(main.getSupportFragmentManager()
                    .findFragmentByTag("android:switcher:" + pager.getId() + ":" + tab).getView());
        }
        View window = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream(System.getProperty("screenshot"))) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + System.getProperty("screenshot") + " (tab Top 20 Tunes)");
    }

    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
