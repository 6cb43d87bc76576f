package student1.scheduler2.manik17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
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

	/** Opens drawer item {@code position} of the main screen. */
	static <T extends Activity> T section(int position, Class<T> screen) {
		MainActivity main = start();
		shadowOf((ListView) main.findViewById(R.id.list_slidermenu)).performItemClick(position);
		return follow(main, screen);
	}

	/** Opens the add form from the list in drawer item {@code position}. */
	static <T extends Activity> T addForm(int position, Class<? extends Activity> list, Class<T> form) {
		Activity screen = section(position, list);
		menu(screen, R.id.add);
		return follow(screen, form);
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

	/** Taps the picker button at {@code index} beside {@code field}. */
	static void tapBeside(Activity screen, int field, int index) {
		((ViewGroup) screen.findViewById(field).getParent()).getChildAt(index).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The list's rows as "name|description|price|time". */
	static List<String> rows(Activity screen) {
		ListView list = (ListView) screen.findViewById(R.id.Lv_satarday);
		List<String> rows = new ArrayList<>();
		for (int i = 0; i < list.getCount(); i++) {
			ItemDetails row = (ItemDetails) list.getItemAtPosition(i);
			rows.add(row.getName() + "|" + row.getItemDescription() + "|" + row.getPrice() + "|" + row.getTime());
		}
		return rows;
	}

	/** Taps row {@code position} of the list and opens the edit screen that the tap starts. */
	static <T extends Activity> T openRow(Activity list, int position, Class<T> editor) {
		shadowOf((ListView) list.findViewById(R.id.Lv_satarday)).performItemClick(position);
		return follow(list, editor);
	}

	/** Deletes row {@code position} from its edit screen's menu and opens the screen shown after. */
	static <T extends Activity> T deleteRow(Activity list, int position, Class<? extends Activity> editor, Class<T> back) {
		Activity edit = openRow(list, position, editor);
		menu(edit, R.id.delete);
		confirm();
		return follow(edit, back);
	}

	/**
	 * Saves {@code edit} from its menu with {@code text} in {@code field}, which its calendar code
	 * cannot read: the screen stays, and the row's {@code column} and its event are kept.
	 */
	static void saveRefused(Activity edit, int field, String text, String table, String column) {
		String row = column(table, column + "||'/'||CalID");
		int deletes = calendar().getDeleteStatements().size();
		type(edit, field, text);
		menu(edit, R.id.save);
		assertEquals(row, column(table, column + "||'/'||CalID"));
		assertEquals(deletes, calendar().getDeleteStatements().size());
		assertNull(shadowOf(edit).getNextStartedActivity());
	}

	/** Taps an edit screen's delete {@code button}: the row goes, and its event with it, once. */
	static void deleteWithButton(Activity edit, int button, String table, String column) {
		String event = column(table, "CalID");
		int deletes = calendar().getDeleteStatements().size();
		edit.findViewById(button).performClick();
		assertEquals(deletes + 1, calendar().getDeleteStatements().size());
		assertEquals(eventUri(event), lastDeletedEvent());
		assertEquals("", column(table, column));
	}

	/** The PNG bytes that the forms store for drawable {@code image}. */
	static byte[] png(int image) {
		return SQLController.getBitmapAsByteArray(
				BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), image));
	}

	/** The Image column of a table's only row. */
	static byte[] image(String table) {
		Cursor c = SplashScreen.student.rawQuery("select Image from " + table, null);
		c.moveToFirst();
		byte[] image = c.getBlob(0);
		c.close();
		return image;
	}

	/** The event last written to the device calendar. */
	static ContentValues lastEvent() {
		List<ShadowContentResolver.InsertStatement> inserts = calendar().getInsertStatements();
		ShadowContentResolver.InsertStatement last = inserts.get(inserts.size() - 1);
		assertEquals(CalendarContract.Events.CONTENT_URI, last.getUri());
		return last.getContentValues();
	}

	/** An event time as dd-MM-yyyy HH:mm. */
	static String at(ContentValues event, String key) {
		return new SimpleDateFormat("dd-MM-yyyy HH:mm").format(new Date(event.getAsLong(key)));
	}

	/** The device calendar's URI of event {@code id}. */
	static Uri eventUri(String id) {
		return ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, Long.parseLong(id));
	}
	/** The event last deleted from the device calendar. */
	static Uri lastDeletedEvent() {
		List<ShadowContentResolver.DeleteStatement> deletes = calendar().getDeleteStatements();
		return deletes.get(deletes.size() - 1).getUri();
	}

	/** One column of a table's rows, joined by commas. */
	static String column(String table, String column) {
		Cursor c = SplashScreen.student.rawQuery("select " + column + " from " + table, null);
		List<String> values = new ArrayList<>();
		while (c.moveToNext()) {
			values.add(c.getString(0));
		}
		c.close();
		return String.join(",", values);
	}

	/** The device calendar: every insert and delete so far, recorded by Robolectric. */
	static ShadowContentResolver calendar() {
		return shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
	}
}
