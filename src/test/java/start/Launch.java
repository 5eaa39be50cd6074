package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.TextView;

import laz.fitnessworkout.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app: the manifest's launcher activity in Robolectric, against the app-list server at
 * AppUtils.appsUrl, and prints what the start screen's grid shows. Not part of the test suite:
 * run it with mvn test -Dtest=Launch (see README).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launcher comes from the manifest, so changing the launcher activity needs no change
        // here.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        GridView grid = activity.findViewById(R.id.gridview11);
        // The list arrives from a background fetch: up to 200 polls of 50 ms, about 10 seconds,
        // idling the main looper so posted results run.
        for (int i = 0; i < 200 && grid.getAdapter() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ListAdapter apps = grid.getAdapter();
        // An adapter still null after the wait prints as 0 apps.
        int count = apps == null ? 0 : apps.getCount();
        System.out.println(launcher.getName() + " grid shows " + count + " apps:");
        for (int i = 0; i < count; i++) {
            TextView name = apps.getView(i, null, grid).findViewById(R.id.appname);
            System.out.println("  " + name.getText());
        }
        // moreApps is static, so it still holds what the splash fetched.
        System.out.println("exit screen list: " + Splash1.moreApps.size() + " more apps");
    }
}
