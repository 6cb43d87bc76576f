/*
 * Checks the launch path: the splash seeds the database and hands over to MainActivity, whose home
 * fragment counts classes and birthdays and whose start posts the day's notifications. Tests that
 * need data run start once, then write rows straight into SplashScreen.student with dates built by
 * day() relative to today. They then run start again, so a fresh home screen and fresh
 * notifications read those rows. Drawer items and home buttons are each checked against the
 * activity class they start.
 */
package student1.scheduler2.manik17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static student1.scheduler2.manik17.Screens.*;

import android.app.Fragment;
import android.app.NotificationManager;
import android.content.Context;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startSeedsTheDatabaseAndShowsHome() {
		MainActivity main = start();

		Cursor holiday = SplashScreen.student.rawQuery("select SemNo, SemName, HoliStartDate, HoliEndDate, CalID from Holiday", null);
		assertEquals(1, holiday.getCount());
		holiday.moveToFirst();
		// The seeded holiday is the table's only row.
		assertEquals("1st Holiday 01-01-2014 02-01-2014", holiday.getString(0) + " " + holiday.getString(1)
				+ " " + holiday.getString(2) + " " + holiday.getString(3));
		// Seeding writes exactly one calendar event, and the holiday's CalID must parse as a long
		// or the test fails.
		assertEquals(1, calendar().getInsertStatements().size());
		assertEquals(CalendarContract.Events.CONTENT_URI, calendar().getInsertStatements().get(0).getUri());
		Long.parseLong(holiday.getString(4));

		Cursor setting = SplashScreen.student.rawQuery("select Class, Task, Test, Birthday from Setting", null);
		assertEquals(1, setting.getCount());
		setting.moveToFirst();
		// The single seeded Setting row has every switch On.
		assertEquals("On On On On", setting.getString(0) + " " + setting.getString(1) + " "
				+ setting.getString(2) + " " + setting.getString(3));
		for (String table : new String[] { "ClassRoutine", "HomeWork", "ClassTest", "Birthday", "Time",
				"Semester", "Calendar", "Registration" }) {
			// Every other table starts empty.
			assertEquals(0, SplashScreen.student.rawQuery("select * from " + table, null).getCount());
		}
		assertTrue(main.getFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
	}

	@Test
	public void homeCountsTodaysClassInsideASemesterAndABirthdayOfAnotherYear() {
		start();
		// A semester running from two days ago to two days ahead contains today.
		SplashScreen.student.execSQL("insert into Semester (SemNo,SemName,StartDate,EndDate,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "Semester", "1", day(-2, "dd-MM-yyyy"), day(2, "dd-MM-yyyy"), "1" });
		// DaysNAme holds a weekday name in the default locale (pattern EEEE), here today's.
		SplashScreen.student.execSQL("insert into ClassRoutine (DaysNAme,SubjectName,TeacherName,TimeStart,TimeEnd,CourseNo,RoomNo,CalID) VALUES (?,?,?,?,?,?,?,?)",
				new Object[] { day(0, "EEEE"), "Physics", "Rahman", "9:0AM", "10:0AM", "PHY101", "12", "2" });
		SplashScreen.student.execSQL("insert into Birthday (Relation,FriendName,DateOfBirth,LastName,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "Friend", "Nila", "Khan", day(0, "dd-MM") + "-1999", "3" });

		// A second start builds a new home screen, which counts the rows added above.
		HomeFragment home = (HomeFragment) start().getFragmentManager().findFragmentById(R.id.frame_container);
		// Class and BdayNo each come to one, and BdayNoT to none.
		assertEquals(1, home.Class);
		assertEquals(1, home.BdayNo);
		assertEquals(0, home.BdayNoT);
	}

	@Test
	public void homeCountsASemestersFirstDayAndSkipsTomorrowWhenAHolidayStartsThen() {
		start();
		// The semester runs from today through day 9, so today is its first day.
		SplashScreen.student.execSQL("insert into Semester (SemNo,SemName,StartDate,EndDate,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "Semester", "1", day(0, "dd-MM-yyyy"), day(9, "dd-MM-yyyy"), "1" });
		// A holiday from tomorrow, day 1, through day 3.
		SplashScreen.student.execSQL("insert into Holiday (SemNo,SemName,HoliStartDate,HoliEndDate,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "2nd", "Holiday", day(1, "dd-MM-yyyy"), day(3, "dd-MM-yyyy"), "2" });
		// Adds one class on today's weekday and one on tomorrow's.
		for (int offset = 0; offset < 2; offset++) {
			SplashScreen.student.execSQL("insert into ClassRoutine (DaysNAme,SubjectName,TeacherName,TimeStart,TimeEnd,CourseNo,RoomNo,CalID) VALUES (?,?,?,?,?,?,?,?)",
					new Object[] { day(offset, "EEEE"), "Physics", "Rahman", "9:0AM", "10:0AM", "PHY101", "12", "3" });
		}

		HomeFragment home = (HomeFragment) start().getFragmentManager().findFragmentById(R.id.frame_container);
		// Today's class counts on the semester's first day; ClassT is 0 because tomorrow, day 1,
		// falls inside the holiday's days 1 to 3.
		assertEquals(1, home.Class);
		assertEquals(0, home.ClassT);
	}

	@Test
	public void startPostsTodaysNotificationsUnderTheSwitchesThatAreOn() {
		start();
		// A semester spanning today, sixty days in all.
		SplashScreen.student.execSQL("insert into Semester (SemNo,SemName,StartDate,EndDate,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "Semester", "1", day(-30, "dd-MM-yyyy"), day(30, "dd-MM-yyyy"), "1" });
		SplashScreen.student.execSQL("insert into ClassRoutine (DaysNAme,SubjectName,TeacherName,TimeStart,TimeEnd,CourseNo,RoomNo,CalID) VALUES (?,?,?,?,?,?,?,?)",
				new Object[] { day(0, "EEEE"), "Math", "Rahman", "9:0AM", "10:0AM", "MAT101", "12", "2" });
		SplashScreen.student.execSQL("insert into HomeWork (DaysNAme,SubjectName,TeacherName,IssueDate,SubmissionDate,CourseNo,SubTime,CalID) VALUES (?,?,?,?,?,?,?,?)",
				new Object[] { "", "Algebra", "Rahman", day(-1, "dd-MM-yyyy"), day(0, "dd-MM-yyyy"), "MAT102", "11:59PM", "3" });
		SplashScreen.student.execSQL("insert into ClassTest (DaysNAme,SubjectName,TeacherName,Courseno,RoomNo,TestDate,TestStartTime,CalID,TestSEndTime) VALUES (?,?,?,?,?,?,?,?,?)",
				new Object[] { "", "Optics", "Karim", day(0, "dd-MM-yyyy"), "7", "PHY102", "11:58PM", "4", "11:59PM" });
		SplashScreen.student.execSQL("insert into Birthday (Relation,FriendName,DateOfBirth,LastName,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "Friend", "Rina", "Khan", day(0, "dd-MM") + "-1999", "5" });

		// Starts again so the rows above are notified.
		start();
		assertEquals(Arrays.asList("Algebra Task(MAT102)", "Math Class(MAT101)", "Optics Test(PHY102)", "Rina's BirthDay "),
				notificationTitles());

		Settings settings = section(7, Settings.class);
		settings.findViewById(R.id.Noti).performClick();
		Notification switches = follow(settings, Notification.class);
		switches.findViewById(R.id.toggleButton2).performClick();
		switches.findViewById(R.id.Change).performClick();
		confirm();
		// Clears the earlier notifications so only those posted by the next start are counted.
		notifications().cancelAll();
		start();
		// After that one switch change, only the task notification is posted.
		assertEquals(Arrays.asList("Algebra Task(MAT102)"), notificationTitles());
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/**
	 * Collects the titles of all posted notifications, sorted so the comparison does not depend on
	 * the order they were posted in.
	 */
	private static List<String> notificationTitles() {
		List<String> titles = new ArrayList<>();
		for (android.app.Notification posted : shadowOf(notifications()).getAllNotifications()) {
			titles.add(posted.extras.getCharSequence(android.app.Notification.EXTRA_TITLE).toString());
		}
		Collections.sort(titles);
		return titles;
	}

	@Test
	public void drawerAndHomeButtonsOpenEachSection() {
		MainActivity main = start();
		ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
		Class<?>[] sections = { Class_ScheduleTabActivity.class, HomeWorkActivity.class, ClassTest.class,
				Friends_Birthday.class, Semester.class, Holiday_home.class, Settings.class };
		for (int i = 0; i < sections.length; i++) {
			// Drawer items 1 to 7 each start one section, and since getNextStartedActivity takes
			// the intent, each check sees only its own click.
			shadowOf(drawer).performItemClick(i + 1);
			assertEquals(sections[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		// Item 0 starts no activity.
		shadowOf(drawer).performItemClick(0);
		assertNull(shadowOf(main).getNextStartedActivity());

		Fragment home = main.getFragmentManager().findFragmentById(R.id.frame_container);
		// The home fragment's three buttons and the screens they start, paired by index.
		int[] buttons = { R.id.button3, R.id.button2, R.id.button1 };
		Class<?>[] screens = { Tab_Search_Class_schedule.class, HomeWorkActivity.class, ClassTest.class };
		for (int i = 0; i < buttons.length; i++) {
			home.getView().findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
