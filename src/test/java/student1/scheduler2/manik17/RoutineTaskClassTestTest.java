/*
 * Robolectric tests of the class routine, task and class test screens, checking the calendar
 * events they write and delete. A typical flow opens a list from the drawer and inserts a semester
 * straight into the database. It fills the add form, saves, and reads back the event, the list
 * rows and the stored columns. It then edits one field, so the old event is deleted and a new one
 * written, and finally deletes the row. Other tests cover the edit screens' own buttons, refused
 * saves, stored images, a time picker that outlives recreation, and refusal without a semester.
 */
package student1.scheduler2.manik17;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static student1.scheduler2.manik17.Screens.*;

import android.app.Activity;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RoutineTaskClassTestTest {

	/** A semester from Wednesday 01-07-2026 to 31-12-2026, as Making_Semester saves it. */
	static void semester() {
		// Values bind in the column order given, so SemNo gets "Semester" and SemName gets "1";
		// weekly class events run up to this EndDate.
		SplashScreen.student.execSQL("insert into Semester (SemNo,SemName,StartDate,EndDate,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "Semester", "1", "01-07-2026", "31-12-2026", "9" });
	}

	static Activity tab(Class_ScheduleTabActivity tabs, int index) {
		// Switching tabs starts that tab's activity, and idling the main looper lets it be created
		// before it is read.
		tabs.getTabHost().setCurrentTab(index);
		ShadowLooper.idleMainLooper();
		return tabs.getCurrentActivity();
	}

	static String text(Activity screen, int field) {
		return ((EditText) screen.findViewById(field)).getText().toString();
	}

	@Test
	public void classIsAddedAsAWeeklyEventShownInItsTabsEditedAndDeleted() {
		Class_ScheduleTabActivity tabs = section(1, Class_ScheduleTabActivity.class);
		semester();
		menu(tabs, R.id.add);
		AddClassRoutine form = follow(tabs, AddClassRoutine.class);
		((Spinner) form.findViewById(R.id.DaysName)).setSelection(2);
		type(form, R.id.SubName, "Physics");
		type(form, R.id.TechName, "Rahman");
		tapBeside(form, R.id.StartTime, 2);
		TimePickerDialog picker = (TimePickerDialog) ((DialogFragment) form.getSupportFragmentManager()
				.findFragmentByTag("timePicker")).getDialog();
		// The picker's 9:05 becomes the text 9:5AM, with the hour in 12-hour form and minutes
		// without a leading zero.
		picker.updateTime(9, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		assertEquals("9:5AM", text(form, R.id.StartTime));
		type(form, R.id.EndTime, "10:30AM");
		type(form, R.id.Courseno, "PHY101");
		type(form, R.id.RoomNo, "12");
		menu(form, R.id.save);

		// The first Monday of the semester, then every week up to the semester's last day.
		ContentValues event = lastEvent();
		// From Wednesday 01-07-2026 the first Monday is 06-07-2026, and the typed 9:5AM and
		// 10:30AM become 09:05 and 10:30.
		assertEquals("06-07-2026 09:05", at(event, CalendarContract.Events.DTSTART));
		assertEquals("06-07-2026 10:30", at(event, CalendarContract.Events.DTEND));
		assertEquals("FREQ=WEEKLY;UNTIL=20270101", event.getAsString(CalendarContract.Events.RRULE));
		tabs = follow(form, Class_ScheduleTabActivity.class);
		assertEquals(Arrays.asList("Monday|Physics|Rahman|9:5AM-10:30AM"), rows(tab(tabs, 0)));
		Activity byDay = tab(tabs, 1);
		((Spinner) byDay.findViewById(R.id.Search)).setSelection(1);
		ShadowLooper.idleMainLooper();
		assertTrue(rows(byDay).isEmpty());
		((Spinner) byDay.findViewById(R.id.Search)).setSelection(2);
		ShadowLooper.idleMainLooper();
		assertEquals(Arrays.asList("Monday|Physics|Rahman|9:5AM-10:30AM"), rows(byDay));

		String firstEvent = column("ClassRoutine", "CalID");
		Activity update = tab(tabs, 2);
		Update_Class_Routine edit = openRow(update, 0, Update_Class_Routine.class);
		assertEquals("PHY101", text(edit, R.id.Courseno));
		((Spinner) edit.findViewById(R.id.DaysName)).setSelection(3);
		type(edit, R.id.EndTime, "11:0AM");
		// Saving with Tuesday and the new end time removes the old event and writes one on
		// 07-07-2026, the first Tuesday from 01-07-2026, ending at 11:00.
		menu(edit, R.id.save);
		assertEquals(eventUri(firstEvent), lastDeletedEvent());
		assertEquals("07-07-2026 11:00", at(lastEvent(), CalendarContract.Events.DTEND));
		tabs = follow(edit, Class_ScheduleTabActivity.class);
		assertEquals(Arrays.asList("Tuesday|Physics|Rahman|9:5AM-11:0AM"), rows(tab(tabs, 0)));

		String editedEvent = column("ClassRoutine", "CalID");
		// Deleting from the All tab removes the event whose CalID was read after the edit.
		tabs = deleteRow(tab(tabs, 0), 0, Update_Class_Routine.class, Class_ScheduleTabActivity.class);
		assertEquals(eventUri(editedEvent), lastDeletedEvent());
		assertTrue(rows(tab(tabs, 0)).isEmpty());
	}

	@Test
	public void taskIsAddedEditedAndDeleted() {
		Activity list = section(2, HomeWorkActivity.class);
		semester();
		menu(list, R.id.add);
		MakingHomeWork form = follow(list, MakingHomeWork.class);
		type(form, R.id.SubName, "Math");
		type(form, R.id.TechName, "Karim");
		// On the task form, EndTime is the submission date and RoomNo its time, so the event
		// starts on 20-12-2026 at 14:05.
		type(form, R.id.StartTime, "10-12-2026");
		type(form, R.id.EndTime, "20-12-2026");
		type(form, R.id.Courseno, "MAT101");
		type(form, R.id.RoomNo, "2:5PM");
		menu(form, R.id.save);
		assertEquals("20-12-2026 14:05", at(lastEvent(), CalendarContract.Events.DTSTART));
		assertEquals("Math Homework", lastEvent().getAsString(CalendarContract.Events.TITLE));
		list = follow(form, HomeWorkActivity.class);
		assertEquals(Arrays.asList("MAT101|Math|20-12-2026|2:5PM"), rows(list));

		String firstEvent = column("HomeWork", "CalID");
		Update_homework edit = openRow(list, 0, Update_homework.class);
		// The edit screen reads the row back, including the first date 10-12-2026 that the list
		// does not show.
		assertEquals("10-12-2026", text(edit, R.id.StartTime));
		type(edit, R.id.RoomNo, "3:0PM");
		menu(edit, R.id.save);
		assertEquals(eventUri(firstEvent), lastDeletedEvent());
		// Changing only the time moves the new event to 15:00 on the same day.
		assertEquals("20-12-2026 15:00", at(lastEvent(), CalendarContract.Events.DTSTART));
		list = follow(edit, HomeWorkActivity.class);
		assertEquals(Arrays.asList("MAT101|Math|20-12-2026|3:0PM"), rows(list));

		assertTrue(rows(deleteRow(list, 0, Update_homework.class, HomeWorkActivity.class)).isEmpty());
	}

	@Test
	public void classEditKeepsItsEventWithoutASemesterAndItsButtonsSaveAndDelete() {
		// The form opens before any semester exists; the semester is inserted only before saving.
		AddClassRoutine form = addForm(1, Class_ScheduleTabActivity.class, AddClassRoutine.class);
		semester();
		type(form, R.id.SubName, "Physics");
		type(form, R.id.StartTime, "9:0AM");
		type(form, R.id.EndTime, "10:0AM");
		menu(form, R.id.save);
		Class_ScheduleTabActivity tabs = follow(form, Class_ScheduleTabActivity.class);
		Update_Class_Routine edit = openRow(tab(tabs, 2), 0, Update_Class_Routine.class);

		// Removing the semester sets up the refused save that follows, and it is put back before
		// the button save.
		SplashScreen.student.execSQL("delete from Semester");
		saveRefused(edit, R.id.EndTime, "11:0AM", "ClassRoutine", "TimeEnd");
		semester();
		// button1 saves the same way: the new event ends at 11:00 on 04-07-2026, the first
		// Saturday, since the add form left the day spinner at its first entry.
		edit.findViewById(R.id.button1).performClick();
		assertEquals("04-07-2026 11:00", at(lastEvent(), CalendarContract.Events.DTEND));
		assertEquals("FREQ=WEEKLY;UNTIL=20270101", lastEvent().getAsString(CalendarContract.Events.RRULE));
		assertEquals("11:0AM", column("ClassRoutine", "TimeEnd"));
		deleteWithButton(edit, R.id.button2, "ClassRoutine", "SubjectName");
	}

	@Test
	public void taskKeepsItsImageAndEventAndItsEditButtonsSaveAndDelete() {
		MakingHomeWork form = addForm(2, HomeWorkActivity.class, MakingHomeWork.class);
		semester();
		type(form, R.id.SubName, "Math");
		type(form, R.id.EndTime, "20-12-2026");
		type(form, R.id.RoomNo, "2:5PM");
		menu(form, R.id.save);
		assertArrayEquals(png(R.drawable.homework), image("HomeWork"));

		Update_homework edit = openRow(follow(form, HomeWorkActivity.class), 0, Update_homework.class);
		saveRefused(edit, R.id.RoomNo, "noon", "HomeWork", "SubTime");
		type(edit, R.id.RoomNo, "3:0PM");
		menu(edit, R.id.save);
		// The edit screen is reused after the menu save; button1 saves the next change, 4:0PM, as
		// a 16:00 start.
		type(edit, R.id.RoomNo, "4:0PM");
		edit.findViewById(R.id.button1).performClick();
		// substring(11) skips the ten-character dd-MM-yyyy date and its space, leaving HH:mm.
		assertEquals("16:00", at(lastEvent(), CalendarContract.Events.DTSTART).substring(11));
		assertEquals("4:0PM", column("HomeWork", "SubTime"));
		deleteWithButton(edit, R.id.button2, "HomeWork", "SubjectName");
	}

	@Test
	public void classTestIsAddedEditedAndDeleted() {
		Activity list = section(3, ClassTest.class);
		semester();
		menu(list, R.id.add);
		MakingClassTest form = follow(list, MakingClassTest.class);
		((Spinner) form.findViewById(R.id.DaysName)).setSelection(3);
		type(form, R.id.SubName, "Chemistry");
		type(form, R.id.TechName, "Hasan");
		// On the test form, Courseno holds the test date, RoomNo the start and endTime the end,
		// giving 10:00 to 11:00 on 22-12-2026.
		type(form, R.id.Courseno, "22-12-2026");
		type(form, R.id.EndTime, "7");
		type(form, R.id.RoomNo, "10:0AM");
		type(form, R.id.endTime, "11:0AM");
		menu(form, R.id.save);
		ContentValues event = lastEvent();
		assertEquals("22-12-2026 10:00", at(event, CalendarContract.Events.DTSTART));
		assertEquals("22-12-2026 11:00", at(event, CalendarContract.Events.DTEND));
		list = follow(form, ClassTest.class);
		assertEquals(Arrays.asList("Tuesday|Chemistry|22-12-2026|10:0AM"), rows(list));

		String firstEvent = column("ClassTest", "CalID");
		Update_ClassTest edit = openRow(list, 0, Update_ClassTest.class);
		assertEquals("11:0AM", text(edit, R.id.endTime));
		type(edit, R.id.endTime, "11:30AM");
		menu(edit, R.id.save);
		assertEquals(eventUri(firstEvent), lastDeletedEvent());
		assertEquals("22-12-2026 11:30", at(lastEvent(), CalendarContract.Events.DTEND));
		list = follow(edit, ClassTest.class);
		// The edited end is stored in TestSEndTime, which the list does not show.
		assertEquals("11:30AM", column("ClassTest", "TestSEndTime"));

		assertTrue(rows(deleteRow(list, 0, Update_ClassTest.class, ClassTest.class)).isEmpty());
	}

	@Test
	public void classTestKeepsItsImageAndEventAndItsEditButtonsSaveAndDelete() {
		MakingClassTest form = addForm(3, ClassTest.class, MakingClassTest.class);
		semester();
		type(form, R.id.SubName, "Chemistry");
		type(form, R.id.Courseno, "22-12-2026");
		type(form, R.id.RoomNo, "10:0AM");
		type(form, R.id.endTime, "11:0AM");
		menu(form, R.id.save);
		assertArrayEquals(png(R.drawable.class_test), image("ClassTest"));

		Update_ClassTest edit = openRow(follow(form, ClassTest.class), 0, Update_ClassTest.class);
		saveRefused(edit, R.id.endTime, "noon", "ClassTest", "TestSEndTime");
		type(edit, R.id.endTime, "11:30AM");
		edit.findViewById(R.id.button1).performClick();
		assertEquals("22-12-2026 11:30", at(lastEvent(), CalendarContract.Events.DTEND));
		assertEquals("11:30AM", column("ClassTest", "TestSEndTime"));
		deleteWithButton(edit, R.id.button2, "ClassTest", "SubjectName");
	}

	@Test
	public void timePickerOpenWhenItsScreenIsRecreatedFillsTheNewScreen() {
		// setup() brings the activity up to resumed, so the tap can show the picker.
		ActivityController<MakingHomeWork> form = Robolectric.buildActivity(MakingHomeWork.class).setup();
		tapBeside(form.get(), R.id.RoomNo, 1);
		// Recreation replaces the activity, so the picker found below is the restored fragment,
		// and the text is read from the new instance.
		form.recreate();
		TimePickerDialog picker = (TimePickerDialog) ((DialogFragment) form.get().getSupportFragmentManager()
				.findFragmentByTag("timePicker")).getDialog();
		picker.updateTime(14, 5);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		ShadowLooper.idleMainLooper();
		// 14:05 shows as 2:5PM.
		assertEquals("2:5PM", text(form.get(), R.id.RoomNo));
	}

	@Test
	public void withoutASemesterNothingIsSavedAndTheSemesterToastShows() {
		AddClassRoutine routine = addForm(1, Class_ScheduleTabActivity.class, AddClassRoutine.class);
		type(routine, R.id.SubName, "Physics");
		type(routine, R.id.StartTime, "9:0AM");
		type(routine, R.id.EndTime, "10:0AM");
		// No semester has been inserted in this test, so every save here must be refused.
		menu(routine, R.id.save);
		assertTrue(ShadowToast.showedToast("setup 'Semester' from Menu->Semester"));

		MakingHomeWork task = addForm(2, HomeWorkActivity.class, MakingHomeWork.class);
		type(task, R.id.SubName, "Math");
		menu(task, R.id.save);
		MakingClassTest test = addForm(3, ClassTest.class, MakingClassTest.class);
		type(test, R.id.SubName, "Chemistry");
		menu(test, R.id.save);
		assertTrue(ShadowToast.showedToast("Setting up 'Semester' first to create homework & show home screen properly with all event's.Go Menu->Semester"));
		assertTrue(ShadowToast.showedToast("Setting up 'Semester' first to create 'test' & show home screen properly with all event's.Go Menu->Semester"));
		// An empty concatenation means that all three reads came back empty.
		assertEquals("", column("ClassRoutine", "SubjectName") + column("HomeWork", "SubjectName")
				+ column("ClassTest", "SubjectName"));
		// Exactly one calendar insert is expected, although three saves were tried.
		assertEquals(1, calendar().getInsertStatements().size());
	}
}
