package student1.scheduler2.manik17;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static student1.scheduler2.manik17.Screens.*;

import android.app.Fragment;
import android.database.Cursor;
import android.provider.CalendarContract;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	@Test
	public void startSeedsTheDatabaseAndShowsHome() {
		MainActivity main = start();

		Cursor holiday = SplashScreen.student.rawQuery("select SemNo, SemName, HoliStartDate, HoliEndDate, CalID from Holiday", null);
		assertEquals(1, holiday.getCount());
		holiday.moveToFirst();
		assertEquals("1st Holiday 01-01-2014 02-01-2014", holiday.getString(0) + " " + holiday.getString(1)
				+ " " + holiday.getString(2) + " " + holiday.getString(3));
		assertEquals(1, calendar().getInsertStatements().size());
		assertEquals(CalendarContract.Events.CONTENT_URI, calendar().getInsertStatements().get(0).getUri());
		Long.parseLong(holiday.getString(4));

		Cursor setting = SplashScreen.student.rawQuery("select Class, Task, Test, Birthday from Setting", null);
		assertEquals(1, setting.getCount());
		setting.moveToFirst();
		assertEquals("On On On On", setting.getString(0) + " " + setting.getString(1) + " "
				+ setting.getString(2) + " " + setting.getString(3));
		for (String table : new String[] { "ClassRoutine", "HomeWork", "ClassTest", "Birthday", "Time",
				"Semester", "Calendar", "Registration" }) {
			assertEquals(0, SplashScreen.student.rawQuery("select * from " + table, null).getCount());
		}
		assertTrue(main.getFragmentManager().findFragmentById(R.id.frame_container) instanceof HomeFragment);
	}

	@Test
	public void homeCountsTodaysClassInsideASemesterAndABirthdayOfAnotherYear() {
		start();
		SplashScreen.student.execSQL("insert into Semester (SemNo,SemName,StartDate,EndDate,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "Semester", "1", day(-2, "dd-MM-yyyy"), day(2, "dd-MM-yyyy"), "1" });
		SplashScreen.student.execSQL("insert into ClassRoutine (DaysNAme,SubjectName,TeacherName,TimeStart,TimeEnd,CourseNo,RoomNo,CalID) VALUES (?,?,?,?,?,?,?,?)",
				new Object[] { day(0, "EEEE"), "Physics", "Rahman", "9:0AM", "10:0AM", "PHY101", "12", "2" });
		SplashScreen.student.execSQL("insert into Birthday (Relation,FriendName,DateOfBirth,LastName,CalID) VALUES (?,?,?,?,?)",
				new Object[] { "Friend", "Nila", "Khan", day(0, "dd-MM") + "-1999", "3" });

		HomeFragment home = (HomeFragment) start().getFragmentManager().findFragmentById(R.id.frame_container);
		assertEquals(1, home.Class);
		assertEquals(1, home.BdayNo);
		assertEquals(0, home.BdayNoT);
	}

	@Test
	public void drawerAndHomeButtonsOpenEachSection() {
		MainActivity main = start();
		ListView drawer = (ListView) main.findViewById(R.id.list_slidermenu);
		Class<?>[] sections = { Class_ScheduleTabActivity.class, HomeWorkActivity.class, ClassTest.class,
				Friends_Birthday.class, Semester.class, Holiday_home.class, Settings.class };
		for (int i = 0; i < sections.length; i++) {
			shadowOf(drawer).performItemClick(i + 1);
			assertEquals(sections[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
		shadowOf(drawer).performItemClick(0);
		assertNull(shadowOf(main).getNextStartedActivity());

		Fragment home = main.getFragmentManager().findFragmentById(R.id.frame_container);
		int[] buttons = { R.id.button3, R.id.button2, R.id.button1 };
		Class<?>[] screens = { Tab_Search_Class_schedule.class, HomeWorkActivity.class, ClassTest.class };
		for (int i = 0; i < buttons.length; i++) {
			home.getView().findViewById(buttons[i]).performClick();
			assertEquals(screens[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}
	}
}
