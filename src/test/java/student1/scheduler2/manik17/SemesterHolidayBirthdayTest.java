/*
 * Drives the semester, holiday and birthday screens end to end through the Screens helpers. Each
 * test opens a form from the drawer, types or picks values and saves from the menu, then checks
 * three things: the rows the list shows, the SQLite table behind it, and the calendar events
 * Robolectric's content resolver recorded. An edit must delete the row's old event, found by its
 * CalID, and insert a new one. A delete must remove the event along with the row. A date the
 * calendar code cannot parse stops an edit's save, but a new row is stored with it anyway.
 */
package student1.scheduler2.manik17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static student1.scheduler2.manik17.Screens.*;

import android.app.DatePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SemesterHolidayBirthdayTest {

	@Test
	public void semesterIsAddedWithThePickerEditedAndDeleted() {
		// Drawer item 5 is the semester list, and its add menu item opens this form.
		Making_Semester form = addForm(5, Semester.class, Making_Semester.class);
		type(form, R.id.semisterNO, "1");
		// Child 1 beside the start field is its picker button, which shows a DialogFragment tagged
		// "datePicker".
		tapBeside(form, R.id.StartDate, 1);
		DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) form.getSupportFragmentManager()
				.findFragmentByTag("datePicker")).getDialog();
		// DatePicker months count from zero, so month 6 is July and the field fills as 01-07-2026.
		picker.updateDate(2026, 6, 1);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("01-07-2026", ((EditText) form.findViewById(R.id.StartDate)).getText().toString());
		type(form, R.id.EndDate, "31-12-2026");
		menu(form, R.id.save);

		ContentValues event = lastEvent();
		// The event runs from midnight on the start date to midnight on the end date, read back by
		// at() as dd-MM-yyyy HH:mm.
		assertEquals("01-07-2026 00:00", at(event, CalendarContract.Events.DTSTART));
		assertEquals("31-12-2026 00:00", at(event, CalendarContract.Events.DTEND));
		Semester list = follow(form, Semester.class);
		// The semester list reformats stored dd-MM-yyyy dates as MMM dd, yyyy, so 31-12-2026 shows
		// as Dec 31, 2026.
		assertEquals(Arrays.asList("Semester|1|Jul 01, 2026|Dec 31, 2026"), rows(list));
		// Kept so the edit below can be checked to delete exactly this event.
		String firstEvent = column("Semester", "CalID");

		Update_Semester edit = openRow(list, 0, Update_Semester.class);
		type(edit, R.id.EndDate, "15-01-2027");
		menu(edit, R.id.save);
		// Saving an edit removes the row's previous event, then inserts a new one with the changed
		// end date.
		assertEquals(eventUri(firstEvent), lastDeletedEvent());
		assertEquals("01-07-2026 00:00", at(lastEvent(), CalendarContract.Events.DTSTART));
		assertEquals("15-01-2027 00:00", at(lastEvent(), CalendarContract.Events.DTEND));
		list = follow(edit, Semester.class);
		assertEquals(Arrays.asList("Semester|1|Jul 01, 2026|Jan 15, 2027"), rows(list));

		String editedEvent = column("Semester", "CalID");
		// Deleting from the edit menu asks for confirmation, then removes the event the edit
		// created.
		list = deleteRow(list, 0, Update_Semester.class, Semester.class);
		assertEquals(eventUri(editedEvent), lastDeletedEvent());
		assertTrue(rows(list).isEmpty());
	}

	@Test
	public void semesterWithAnUnreadableDateIsListedAndDeletingAnotherKeepsIt() {
		Making_Semester form = addForm(5, Semester.class, Making_Semester.class);
		type(form, R.id.semisterNO, "1");
		// "1st July" is not dd-MM-yyyy, yet the add form still stores it, and the list shows it
		// unchanged while the readable end date is reformatted.
		type(form, R.id.StartDate, "1st July");
		type(form, R.id.EndDate, "31-12-2026");
		menu(form, R.id.save);
		// This row is written straight to the table with CalID 9, so the delete below can be
		// matched to that event.
		SplashScreen.student.execSQL("insert into Semester (SemNo,SemName,StartDate,EndDate,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "Semester", "2", "01-01-2027", "30-06-2027", "9" });
		Semester list = follow(form, Semester.class);
		assertEquals(Arrays.asList("Semester|1|1st July|Dec 31, 2026", "Semester|2|Jan 01, 2027|Jun 30, 2027"), rows(list));

		// On the edit screen an unreadable end date blocks the save: EndDate and CalID stay, no
		// event is deleted and no screen opens.
		saveRefused(openRow(list, 1, Update_Semester.class), R.id.EndDate, "end of June", "Semester", "EndDate");
		list = deleteRow(list, 1, Update_Semester.class, Semester.class);
		// Deleting row 1 removes only its own event and row, and the unreadable row 0 stays
		// listed.
		assertEquals(eventUri("9"), lastDeletedEvent());
		assertEquals(Arrays.asList("Semester|1|1st July|Dec 31, 2026"), rows(list));
	}

	@Test
	public void holidayIsAddedEditedAndDeleted() {
		// Drawer item 6 lists the holiday seeded at start, and holiday rows keep the stored
		// dd-MM-yyyy form.
		Holiday_home list = section(6, Holiday_home.class);
		assertEquals(Arrays.asList("Holiday|1st|01-01-2014|02-01-2014"), rows(list));
		menu(list, R.id.add);
		Making_Holiday form = follow(list, Making_Holiday.class);
		type(form, R.id.editText3, "2");
		type(form, R.id.editText1, "20-12-2026");
		type(form, R.id.editText2, "05-01-2027");
		menu(form, R.id.save);
		assertEquals("05-01-2027 00:00", at(lastEvent(), CalendarContract.Events.DTEND));
		list = follow(form, Holiday_home.class);
		// The new holiday comes after the seeded one, at index 1.
		assertEquals("Holiday|2|20-12-2026|05-01-2027", rows(list).get(1));

		Update_holiday edit = openRow(list, 1, Update_holiday.class);
		// The edit screen is filled in from the chosen row.
		assertEquals("20-12-2026", ((EditText) edit.findViewById(R.id.StartDate)).getText().toString());
		// The same refusal as for semesters, checked here on the HoliEndDate column.
		saveRefused(edit, R.id.EndDate, "10 January", "Holiday", "HoliEndDate");
		type(edit, R.id.EndDate, "10-01-2027");
		menu(edit, R.id.save);
		ContentValues event = lastEvent();
		assertEquals("20-12-2026 00:00", at(event, CalendarContract.Events.DTSTART));
		assertEquals("10-01-2027 00:00", at(event, CalendarContract.Events.DTEND));
		list = follow(edit, Holiday_home.class);
		assertEquals("Holiday|2|20-12-2026|10-01-2027", rows(list).get(1));

		// Deleting the added holiday leaves only the seeded one.
		assertEquals(Arrays.asList("Holiday|1st|01-01-2014|02-01-2014"), rows(deleteRow(list, 1, Update_holiday.class, Holiday_home.class)));
	}

	@Test
	public void birthdayIsAddedAsAYearlyEventEditedAndDeleted() {
		Making_friend_birthday form = addForm(4, Friends_Birthday.class, Making_friend_birthday.class);
		((Spinner) form.findViewById(R.id.friend)).setSelection(1);
		type(form, R.id.frndName, "Nila");
		type(form, R.id.LastName, "Khan");
		type(form, R.id.DateOfBirth, "25-12-1999");
		menu(form, R.id.save);
		ContentValues event = lastEvent();
		assertEquals("Nila Birthday", event.getAsString(CalendarContract.Events.TITLE));
		// A birthday is saved as one yearly repeating event that starts at 00:01 on the birth date
		// itself.
		assertEquals("FREQ=YEARLY", event.getAsString(CalendarContract.Events.RRULE));
		assertEquals("25-12-1999 00:01", at(event, CalendarContract.Events.DTSTART));
		Friends_Birthday list = follow(form, Friends_Birthday.class);
		// Birthday rows read relation|first name|date of birth|last name.
		assertEquals(Arrays.asList("Family|Nila|25-12-1999|Khan"), rows(list));
		String firstEvent = column("Birthday", "CalID");

		Update_friend_birthDay edit = openRow(list, 0, Update_friend_birthDay.class);
		assertEquals("Family", ((Spinner) edit.findViewById(R.id.friend)).getSelectedItem());
		assertEquals("Khan", ((EditText) edit.findViewById(R.id.LastName)).getText().toString());
		// An unreadable date keeps the row's FriendName, its CalID and its event.
		saveRefused(edit, R.id.DateOfBirth, "Christmas", "Birthday", "FriendName");
		type(edit, R.id.DateOfBirth, "26-12-1999");
		menu(edit, R.id.save);
		assertEquals(eventUri(firstEvent), lastDeletedEvent());
		assertEquals("26-12-1999 00:01", at(lastEvent(), CalendarContract.Events.DTSTART));
		list = follow(edit, Friends_Birthday.class);
		assertEquals(Arrays.asList("Family|Nila|26-12-1999|Khan"), rows(list));

		assertTrue(rows(deleteRow(list, 0, Update_friend_birthDay.class, Friends_Birthday.class)).isEmpty());
	}

	@Test
	public void birthdayEditButtonsUpdateAndDeleteWithTheEvent() {
		Making_friend_birthday form = addForm(4, Friends_Birthday.class, Making_friend_birthday.class);
		type(form, R.id.frndName, "Nila");
		type(form, R.id.DateOfBirth, "25-12-1999");
		menu(form, R.id.save);
		Update_friend_birthDay edit = openRow(follow(form, Friends_Birthday.class), 0, Update_friend_birthDay.class);
		type(edit, R.id.DateOfBirth, "26-12-1999");
		// The Update button saves just as the menu item does.
		edit.findViewById(R.id.Update).performClick();
		assertEquals("26-12-1999 00:01", at(lastEvent(), CalendarContract.Events.DTSTART));
		// With the spinner untouched and no last name typed, the row shows the relation "Friend"
		// and an empty last name.
		assertEquals(Arrays.asList("Friend|Nila|26-12-1999|"), rows(follow(edit, Friends_Birthday.class)));
		// The edit screen is still alive after the list opened, so its Delete button can be
		// tapped; the check expects one event delete and an empty table.
		deleteWithButton(edit, R.id.Delete, "Birthday", "FriendName");
	}

	@Test
	public void emptyRequiredFieldsAreRefusedWithAToast() {
		// Each form gets too little to save: a semester start date with no number or end date, a
		// holiday start with no end, and a birthday name with no date.
		Making_Semester semester = addForm(5, Semester.class, Making_Semester.class);
		type(semester, R.id.StartDate, "01-07-2026");
		menu(semester, R.id.save);
		assertTrue(ShadowToast.showedToast("Opps!!!! You have forgotten to\n  fill in  all required fields."));
		assertNull(shadowOf(semester).getNextStartedActivity());

		Making_Holiday holiday = addForm(6, Holiday_home.class, Making_Holiday.class);
		type(holiday, R.id.editText1, "20-12-2026");
		menu(holiday, R.id.save);
		// Each form has its own toast wording, matched exactly, including line breaks and spaces.
		assertTrue(ShadowToast.showedToast("Opps!!!! You have forgotten to\n fill holiday's start & end date."));

		Making_friend_birthday birthday = addForm(4, Friends_Birthday.class, Making_friend_birthday.class);
		type(birthday, R.id.frndName, "Nila");
		menu(birthday, R.id.save);
		assertTrue(ShadowToast.showedToast("Opps!!!! You have forgotten to\n     Fillup  all required Field"));

		// Nothing was stored: both tables stay empty, and Holiday still holds only the seeded row,
		// even though start ran three times in this test.
		assertEquals("", column("Semester", "SemNo") + column("Birthday", "FriendName"));
		assertEquals("1st", column("Holiday", "SemNo"));
		assertNull(shadowOf(birthday).getNextStartedActivity());
	}
}
