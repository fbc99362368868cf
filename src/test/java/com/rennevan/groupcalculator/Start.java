/*
 * Robolectric helpers shared with GroupCalculatorActivityTest, plus a test that prints the whole
 * grid. launch resolves and starts the activity, tap sends touches through its window, and run
 * combines the two to dump the caption and 200 cells.
 */
package com.rennevan.groupcalculator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start in its host, Robolectric: launches the manifest's launcher activity, taps the
 * grid -Dtaps times and prints the screen, each cell as its number and its colour's first letter.
 * Run with: mvn test -Dtest=Start -Dtaps=N
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void run() throws Exception {
		Activity activity = launch();
		// Without the taps property the count is 0, and a zero or negative value taps nothing.
		for (int t = Integer.getInteger("taps", 0); t > 0; t--)
			tap(activity);
		StringBuilder screen = new StringBuilder(((TextView) activity.findViewById(4000)).getText());
		for (int n = 1; n <= 200; n++) {
			TextView cell = activity.findViewById(1999 + n);
			int color = ((ColorDrawable) cell.getBackground()).getColor();
			// A newline before every n ending in 1 gives ten cells per row (1 to 10, 11 to 20, and
			// so on, 20 rows). A colour outside the four known ones prints '?'.
			screen.append(n % 10 == 1 ? "\n" : " ").append(n).append(color == Color.YELLOW ? 'Y'
					: color == Color.CYAN ? 'C' : color == Color.RED ? 'R' : color == Color.GREEN ? 'G' : '?');
		}
		System.out.println(screen);
	}

	/** Starts the activity that the package manager's launch intent for the app names. */
	static Activity launch() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// asSubclass throws ClassCastException if the named component is not an Activity.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		// setup takes the activity through its lifecycle to resumed and visible, which tap needs
		// for cell positions and sizes.
		return Robolectric.buildActivity(type, intent).setup().get();
	}

	/** Taps the first cell of the grid as a user's touch on the window. */
	static void tap(Activity activity) {
		View cell = activity.findViewById(2000);
		int[] at = new int[2];
		cell.getLocationInWindow(at);
		// Centre of the cell in window coordinates, as the decor view's touch dispatch expects.
		float x = at[0] + cell.getWidth() / 2f, y = at[1] + cell.getHeight() / 2f;
		long now = SystemClock.uptimeMillis();
		View window = activity.getWindow().getDecorView();
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
		// Idling the main looper runs work posted by the touch handling, so the screen is updated
		// before the caller reads it.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
