/*
 * Robolectric tests that a form's own button, not just the menu's save, stores a row together with
 * its calendar event. Each test fills an add form, clicks the button and checks the event, and for
 * most screens the toast as well. It then opens the row from its list and changes one field. It
 * saves through the menu and expects the first event to be the one deleted. Last it checks the
 * list text and deletes the row.
 */
package student1.scheduler2.manik17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static student1.scheduler2.manik17.Screens.*;

import android.app.Activity;
import android.provider.CalendarContract;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Rows saved with a form's own button carry their calendar event, so the edit screens open them. */
@RunWith(RobolectricTestRunner.class)
public class FormButtonTest {

	@Test
	public void semesterSavedWithCompleteIsEditedAndDeleted() {
		// 5 is the drawer position that displayView maps to Semester.
		Making_Semester form = addForm(5, Semester.class, Making_Semester.class);
		type(form, R.id.semisterNO, "5");
		type(form, R.id.StartDate, "01-09-2026");
		type(form, R.id.EndDate, "30-06-2027");
		form.findViewById(R.id.btnCmplete).performClick();
		assertTrue(ShadowToast.showedToast("Successfuly saved semester entry."));
		assertEquals("30-06-2027 00:00", at(lastEvent(), CalendarContract.Events.DTEND));
		// This CalID is the event that the edit's save must remove, which is checked against the
		// last deleted event's URI.
		String saved = column("Semester", "CalID");

		Semester list = follow(form, Semester.class);
		Update_Semester edit = openRow(list, 0, Update_Semester.class);
		type(edit, R.id.EndDate, "15-07-2027");
		menu(edit, R.id.save);
		assertEquals(eventUri(saved), lastDeletedEvent());
		list = follow(edit, Semester.class);
		// Semester rows show reformatted dates, so 15-07-2027 appears as Jul 15, 2027.
		assertEquals(Arrays.asList("Semester|5|Sep 01, 2026|Jul 15, 2027"), rows(list));

		assertTrue(rows(deleteRow(list, 0, Update_Semester.class, Semester.class)).isEmpty());
	}

	@Test
	public void holidaySavedWithItsButtonIsEditedAndDeleted() {
		Making_Holiday form = addForm(6, Holiday_home.class, Making_Holiday.class);
		type(form, R.id.editText3, "2");
		type(form, R.id.editText1, "20-12-2026");
		type(form, R.id.editText2, "05-01-2027");
		form.findViewById(R.id.button1).performClick();
		assertTrue(ShadowToast.showedToast("Successfuly saved holiday entry."));
		assertEquals("05-01-2027 00:00", at(lastEvent(), CalendarContract.Events.DTEND));
		// CalID holds comma-separated ids; the second one is the event that the end-date edit
		// deletes.
		String saved = column("Holiday", "CalID").split(",")[1];

		Holiday_home list = follow(form, Holiday_home.class);
		// Row 1, not 0: the new holiday is the list's second row, and after its deletion one row
		// remains.
		Update_holiday edit = openRow(list, 1, Update_holiday.class);
		type(edit, R.id.EndDate, "10-01-2027");
		menu(edit, R.id.save);
		assertEquals(eventUri(saved), lastDeletedEvent());
		list = follow(edit, Holiday_home.class);
		assertEquals("Holiday|2|20-12-2026|10-01-2027", rows(list).get(1));

		assertEquals(1, rows(deleteRow(list, 1, Update_holiday.class, Holiday_home.class)).size());
	}

	@Test
	public void birthdaySavedWithAddFriendIsEditedAndDeleted() {
		Making_friend_birthday form = addForm(4, Friends_Birthday.class, Making_friend_birthday.class);
		type(form, R.id.frndName, "Rina");
		type(form, R.id.LastName, "Das");
		type(form, R.id.DateOfBirth, "03-04-2001");
		form.findViewById(R.id.adFriend).performClick();
		assertTrue(ShadowToast.showedToast("Successfuly saved class entry."));
		assertEquals("Rina Birthday", lastEvent().getAsString(CalendarContract.Events.TITLE));
		String saved = column("Birthday", "CalID");

		Friends_Birthday list = follow(form, Friends_Birthday.class);
		Update_friend_birthDay edit = openRow(list, 0, Update_friend_birthDay.class);
		type(edit, R.id.DateOfBirth, "04-04-2001");
		menu(edit, R.id.save);
		assertEquals(eventUri(saved), lastDeletedEvent());
		list = follow(edit, Friends_Birthday.class);
		// Columns 1 to 4 give relation, name, date of birth and last name, here
		// Friend|Rina|04-04-2001|Das.
		assertEquals(Arrays.asList("Friend|Rina|04-04-2001|Das"), rows(list));

		assertTrue(rows(deleteRow(list, 0, Update_friend_birthDay.class, Friends_Birthday.class)).isEmpty());
	}

	@Test
	public void classSavedWithAddClassIsEditedAndDeleted() {
		Class_ScheduleTabActivity tabs = section(1, Class_ScheduleTabActivity.class);
		// The semester goes in before the save, which refuses to store a class without one.
		RoutineTaskClassTestTest.semester();
		menu(tabs, R.id.add);
		AddClassRoutine form = follow(tabs, AddClassRoutine.class);
		type(form, R.id.SubName, "Chemistry");
		type(form, R.id.TechName, "Karim");
		// Times are typed unpadded, such as 8:0AM, the same form the time picker writes.
		type(form, R.id.StartTime, "8:0AM");
		type(form, R.id.EndTime, "9:0AM");
		type(form, R.id.Courseno, "CHE101");
		type(form, R.id.RoomNo, "7");
		form.findViewById(R.id.AddClass).performClick();
		// The spinner's first day, Saturday: the first one of the semester, then every week up to
		// the semester's last day.
		assertEquals("04-07-2026 08:00", at(lastEvent(), CalendarContract.Events.DTSTART));
		// UNTIL is the day after the semester's 31-12-2026 end, written as yyyyMMdd.
		assertEquals("FREQ=WEEKLY;UNTIL=20270101", lastEvent().getAsString(CalendarContract.Events.RRULE));
		String saved = column("ClassRoutine", "CalID");

		tabs = follow(form, Class_ScheduleTabActivity.class);
		// Tab 2 is the Update/Delete list, whose rows open Update_Class_Routine.
		Activity update = RoutineTaskClassTestTest.tab(tabs, 2);
		Update_Class_Routine edit = openRow(update, 0, Update_Class_Routine.class);
		type(edit, R.id.EndTime, "9:30AM");
		menu(edit, R.id.save);
		assertEquals(eventUri(saved), lastDeletedEvent());
		tabs = follow(edit, Class_ScheduleTabActivity.class);
		// Tab 0 shows day, subject, teacher, and start and end joined by a dash.
		assertEquals(Arrays.asList("Saturday|Chemistry|Karim|8:0AM-9:30AM"), rows(RoutineTaskClassTestTest.tab(tabs, 0)));

		// The current activity is still the All tab from the lookup above; the deletion ends back
		// on the tab screen.
		tabs = deleteRow(tabs.getCurrentActivity(), 0, Update_Class_Routine.class, Class_ScheduleTabActivity.class);
		assertTrue(rows(RoutineTaskClassTestTest.tab(tabs, 0)).isEmpty());
	}
}
