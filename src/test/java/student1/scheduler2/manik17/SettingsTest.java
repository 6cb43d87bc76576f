/*
 * Tests the settings screen, reached as drawer item 7. It covers the screen's buttons, the
 * reminder spinner saved from the menu, the notification switches, and a registration that then
 * works as the sync dialog's login. Results are read from the SQLite tables and from Robolectric's
 * record of toasts and started activities.
 */
package student1.scheduler2.manik17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static student1.scheduler2.manik17.Screens.*;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	/** Logs in through the sync dialog. */
	static void syncLogin(Settings settings, String email, String password) {
		// The sync button raises an AlertDialog whose two fields take the email and password, and
		// the positive button submits them.
		settings.findViewById(R.id.sync).performClick();
		AlertDialog login = (AlertDialog) ShadowDialog.getLatestDialog();
		((EditText) login.findViewById(R.id.editText1)).setText(email);
		((EditText) login.findViewById(R.id.editText2)).setText(password);
		login.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Runs the main looper so the login's result, a toast or a started screen, is in place
		// before the caller checks.
		ShadowLooper.idleMainLooper();
	}

	@Test
	public void eachButtonOpensItsScreen() {
		Settings settings = section(7, Settings.class);
		// Buttons and screens pair up by index.
		int[] buttons = { R.id.Noti, R.id.locale, R.id.dataMgt, R.id.stdScheduler, R.id.register };
		List<Class<? extends Activity>> screens = Arrays.asList(Notification.class,
				Locale_Second.class, DatamanageMent.class, About.class, Registration.class);
		for (int i = 0; i < buttons.length; i++) {
			settings.findViewById(buttons[i]).performClick();
			// follow takes each started intent, so every pass sees only the one its own click
			// started.
			follow(settings, screens.get(i));
		}
	}

	@Test
	public void menuAddStoresTheChosenReminderTime() {
		Settings settings = section(7, Settings.class);
		((Spinner) settings.findViewById(R.id.spinner1)).setSelection(2);
		// Spinner position 2 is stored in the Time table as "30 minutes before".
		menu(settings, R.id.add);
		assertEquals("30 minutes before", column("Time", "Time"));
		assertTrue(ShadowToast.showedToast("Settings Successful"));
		// The home menu item goes back to MainActivity.
		menu(settings, R.id.home);
		follow(settings, MainActivity.class);
	}

	@Test
	public void notificationSwitchesAreSavedAsANewSettingRowAfterYes() {
		Settings settings = section(7, Settings.class);
		settings.findViewById(R.id.Noti).performClick();
		Notification switches = follow(settings, Notification.class);
		// toggleButton2 is tapped twice, which leaves it as it began.
		for (int toggle : new int[] { R.id.toggleButton1, R.id.toggleButton2, R.id.toggleButton2,
				R.id.toggleButton3, R.id.toggleButton4 }) {
			switches.findViewById(toggle).performClick();
		}
		switches.findViewById(R.id.Change).performClick();
		// Change asks for confirmation, and the switches are saved only after yes.
		confirm();
		// The save appends a new Setting row after the seeded one, so each column lists the seeded
		// value and then the saved one; Task is null in the new row.
		assertEquals("On,On", column("Setting", "Class"));
		assertEquals("On,null", column("Setting", "Task"));
		assertEquals("On,On", column("Setting", "Test"));
		assertEquals("On,On", column("Setting", "Birthday"));
		assertTrue(ShadowToast.showedToast("Settings have been changed successfully!"));
	}

	@Test
	public void aRegistrationIsTheSyncLogin() {
		Settings settings = section(7, Settings.class);
		settings.findViewById(R.id.register).performClick();
		Registration registration = follow(settings, Registration.class);
		type(registration, R.id.editText1, "nila@example.org");
		type(registration, R.id.editText2, "secret");
		menu(registration, R.id.save);
		assertEquals("nila@example.org", column("Registration", "Email"));
		// Saving stores the email and closes the registration screen.
		assertTrue(registration.isFinishing());

		syncLogin(settings, "nila@example.org", "wrong");
		assertTrue(ShadowToast.showedToast("Please Check your email and passward"));
		// A wrong password shows a toast and opens no screen.
		assertNull(shadowOf(settings).getNextStartedActivity());

		syncLogin(settings, "nila@example.org", "secret");
		// The intent is peeked at rather than taken, so follow can still take the same one.
		Intent next = shadowOf(settings).peekNextStartedActivity();
		Sync_To_Server sync = follow(settings, Sync_To_Server.class);
		// The email is passed in the extra "SubJectName" and shown in the sync screen's result
		// view.
		assertEquals("nila@example.org", next.getStringExtra("SubJectName"));
		assertEquals("nila@example.org", ((TextView) sync.findViewById(R.id.result)).getText().toString());
	}

	@Test
	public void anEmptyRegistrationFieldIsRefusedWithAToast() {
		Settings settings = section(7, Settings.class);
		settings.findViewById(R.id.register).performClick();
		Registration registration = follow(settings, Registration.class);
		type(registration, R.id.editText1, "nila@example.org");
		menu(registration, R.id.save);
		// With no password, a toast is shown and nothing goes into Registration.
		assertTrue(ShadowToast.showedToast("Opps!!!! You have forgotten to\n fill in  all required fields."));
		assertEquals("", column("Registration", "Email"));
	}
}
