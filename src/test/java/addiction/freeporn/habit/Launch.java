/*
 * Drives the app as a script. show() builds the screen for an intent through resume, lets
 * background work settle, prints every shown text and draws the window into a PNG. launch() then
 * walks the tap list, clicking the view that find() returns and showing the next screen only when
 * the started intent names a class of this package. The screen counter is the only state shared
 * between steps, and it numbers the pictures.
 */
package addiction.freeporn.habit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as its users do, hosted by Robolectric: mvn -q test -Dtest=Launch
 * [-Dads.api=http://127.0.0.1:PORT/prod/] [-Dtap="Label,Label"]. Prints each screen's texts and writes
 * it as target/launch-N-Screen.png; each tap clicks the first shown view with that text.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

    /**
     * Gives 0, 1, 2 and so on to the picture names, in the order the screens are shown during one
     * run.
     */
    private int screens;

    @Test
    public void launch() throws Exception {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        Activity activity = show(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(packageName));
        // With no tap property, split gives one empty label that is skipped, so only the launch
        // screen is shown; "Shop, More apps" gives "Shop" and " More apps", and labels are trimmed
        // before the search.
        for (String label : System.getProperty("tap", "").split(",")) {
            if (label.isEmpty()) {
                continue;
            }
            View view = find(activity.getWindow().getDecorView(), label.trim());
            if (view == null) {
                System.out.println("no shown view reads \"" + label + "\"");
                // The run stops at the first label that is not found, and later labels are not
                // tried.
                return;
            }
            // A finger on a text hits whatever around it takes the click, such as a list row.
            while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            System.out.println("tap \"" + label.trim() + "\"");
            view.performClick();
            // The pause after the click lets the started intent and any fetch it begins arrive
            // before the queue is read.
            settle();
            // Takes the oldest intent not read yet; if one click starts two, the second is left
            // for the next tap's read.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) {
                System.out.println("nothing started");
            } else if (next.getComponent() != null && packageName.equals(next.getComponent().getPackageName())) {
                activity = show(next);
            } else {
                System.out.println("started intent " + next.getAction() + " " + next.getDataString());
            }
        }
    }

    private Activity show(Intent intent) throws Exception {
        // Throws for an intent without a component or for a class that is not an Activity;
        // launch() passes only explicit intents of this package here.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        System.out.println("screen " + screen.getName());
        View decor = activity.getWindow().getDecorView();
        print(decor);
        // Math.max keeps each side at least one pixel, because createBitmap rejects a zero width
        // or height, for example for a window that has not been laid out.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Names go, for example, target/launch-0-MainActivity.png, then launch-1-ActivityAds.png;
        // the target folder must already exist.
        File png = new File("target", "launch-" + screens++ + "-" + screen.getSimpleName() + ".png");
        try (OutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture " + png);
        return activity;
    }

    /**
     * Lets the main looper take the app's background work (fetches, images) for three seconds.
     */
    private static void settle() throws InterruptedException {
        // Sixty rounds of 50 ms; each idle runs what is queued on the main looper, such as results
        // posted back by background tasks, and each sleep gives those tasks time to finish.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
    }

    private static void print(View view) {
        // isShown is false when the view or any ancestor is hidden, so a hidden view's whole
        // subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    private static View find(View view, String label) {
        // The search is depth first, and the first match in child order wins; the whole text must
        // equal the label, so "Shop" does not match "Shop now", and a view inside a hidden parent
        // never matches.
        if (view.isShown() && view instanceof TextView && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
