package student1.scheduler2.manik17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Locale;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers that walk the app as a user does: start, taps, menus, dialogs. */
final class Screens {

	private Screens() {
	}

	/** Starts the launcher and follows its hand-over after the 4 s splash. */
	static MainActivity start() {
		SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertTrue(splash.isFinishing());
		return follow(splash, MainActivity.class);
	}

	/** Opens the screen that {@code from} started last, checking that it is {@code screen}. */
	static <T extends Activity> T follow(Activity from, Class<T> screen) {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(screen, next).setup().get();
	}

	static void type(Activity screen, int field, String text) {
		((EditText) screen.findViewById(field)).setText(text);
	}

	static void menu(Activity screen, int item) {
		shadowOf(screen).clickMenuItem(item);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Answers the dialog on screen with its positive button. */
	static void confirm() {
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	static String day(int offset, String pattern) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, offset);
		return new SimpleDateFormat(pattern, Locale.getDefault()).format(c.getTime());
	}

	/** The device calendar: every insert and delete so far, recorded by Robolectric. */
	static ShadowContentResolver calendar() {
		return shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
	}
}
