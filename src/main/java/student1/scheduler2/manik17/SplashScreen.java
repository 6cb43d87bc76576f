/*
 * Runs once each time the launch screen is created. onCreate opens student.db, issues CREATE TABLE
 * IF NOT EXISTS for ten tables, then works through the Holiday, Setting, Semester and Birthday
 * tables in that order. After that it hands off to MainActivity with a delay. Empty Holiday and
 * Setting tables are detected by the exception thrown when the last row of an empty cursor is
 * read, and the catch blocks insert defaults so that later reads find a row. Class, task and test
 * checks run inside the loop over Semester rows, while the birthday check runs once after it. Each
 * match calls one of four notification helpers, and all of them draw notification ids from one
 * static counter.
 */
package student1.scheduler2.manik17;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.CalendarContract;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Launch screen. It creates any missing tables in student.db and seeds a default holiday and
 * settings row when those tables are empty. It then counts today's classes, tasks, tests and
 * birthdays, posts a notification for each whose switch is On, and opens MainActivity after a
 * fixed delay.
 */
public class SplashScreen extends Activity {
	/**
	 * Holds the activity itself so that the catch block's calendar insert can reach
	 * getContentResolver.
	 */
	final Context context = this;
	/**
	 * The database name and table names are public static so they can be read as SplashScreen
	 * fields; the CREATE statements and queries in onCreate build their SQL from them.
	 */
	public static String DBNAME = "student.db";
	public static String TABLE = "ClassRoutine";
	public static String HOMEWORK = "HomeWork";
	public static String CLASSTEST = "ClassTest";
	public static String BIRTHDAY = "Birthday";
	public static String SETTINGDATA = "Setting";
	public static String TIMETABLE = "Time";
	public static String SEMESTER = "Semester";
	public static String CALENDAR = "Calendar";
	public static String HOLIDAY = "Holiday";
	public static String REGISTER = "Registration";

	/**
	 * The current clock time as HH:mma text, rebuilt for each homework or test row that matches
	 * today.
	 */
	String currentDateandTime;

	// Holiday Data on SqlLite
	public static final String HOLIDAYID = "HolidayID";
	/**
	 * The Holiday table's name column and the Semester table's name column share the text SemName,
	 * and the Holiday table also takes its SemNo column from SEMESTERNO.
	 */
	public static final String HOLIDAYnAME = "SemName";
	public static final String HLIDAYSTART = "HoliStartDate";
	public static final String HOLIDAYEND = "HoliEndDate";
	public static final String CALID_H = "CalID";
	/**
	 * Of these counters, only Unique_Integer_Number_homework is read and incremented, by all four
	 * notification methods. Because it is static, it keeps counting for as long as the process
	 * lives.
	 */
	private static int Unique_Integer_Number_homework = 0;
	private static int Unique_Integer_Number_classtest = 0;
	private static int Unique_Integer_Number_ClassRoutine = 0;
	private static int Unique_Integer_Number_Birthday = 0;

	// Semester Table Fields
	public static final String SEMESTERID = "SemesterID";
	/**
	 * SEMESTERNO and SEMNO hold the same column name, SemNo.
	 */
	public static final String SEMESTERNO = "SemNo";
	public static final String SEMNO = "SemNo";
	public static final String SEMESTERNAME = "SemName";
	public static final String SEMSTARTDATE = "StartDate";
	public static final String SEMENDDATE = "EndDate";
	public static final String CALID_S = "CalID";

	public static final String CALID_C = "CalID";

	// Class Routine time fields
	public static final String TIME_START = "TimeStart";
	public static final String TIME_END = "TimeEnd";

	// Class Routine Table Fields
	public static final String SUBJECT_NAME = "SubjectName";
	public static final String COURSE_NO = "CourseNo";
	public static final String ROOMNO = "RoomNo";
	/**
	 * DaysNAme holds the weekday name that onCreate compares with today's full weekday name.
	 */
	public static final String DAYS_ID = "DaysId";
	public static final String DAYS_NAME = "DaysNAme";
	public static final String TEACHER = "TeacherName";
	public static final String IMAGE = "Image";
	public static final String CALID_R = "CalID";

	// Homework Table Field
	public static final String SUBJECT_NAME_WORK = "SubjectName";
	public static final String COURSE_NO2 = "CourseNo";
	public static final String DAYS_ID_WORK = "HomeworkNo";
	public static final String DAYS_NAME_WORK = "DaysNAme";
	public static final String TEACHER_WORK = "TeacherName";
	public static final String IMAGE2 = "Image";
	/**
	 * SubmissionDate is parsed back as dd-MM-yyyy text and SubTime as HH:mma text; both are stored
	 * as VARCHAR, so queries sort them as strings.
	 */
	public static final String ISSUEDATE = "IssueDate";
	public static final String SUBMISSIONDATE = "SubmissionDate";
	public static final String SUBMISSION_TIME = "SubTime";
	public static final String CALID_W = "CalID";

	// ClassTest Table Field
	public static final String TEST_SUBNAME = "SubjectName";
	public static final String TEST_COURSENO = "Courseno";
	public static final String TESTROOMNO = "RoomNo";
	public static final String CLASSTESTNO = "ClasstestNo";
	public static final String TEST_DAYSNAME = "DaysNAme";
	public static final String TEST_TRACHERNAME = "TeacherName";
	public static final String IMAGE3 = "Image";
	public static final String TESTDATE = "TestDate";
	/**
	 * TestStartTime is the sort key of the class test query and the time shown in test
	 * notifications.
	 */
	public static final String TESTSTARTDATE = "TestStartTime";
	public static final String TESTENDTIME = "TestSEndTime";
	public static final String CALID_T = "CalID";

	// Birthday Table Fields
	public static final String BIRTHDAYID = "BirthdayID";
	public static final String FRIENDNAME = "FriendName";
	public static final String LASTNAME = "LastName";
	public static final String RELATION = "Relation";
	public static final String DATEOFBIRTH = "DateOfBirth";
	public static final String CALID_B = "CalID";

	/**
	 * Delay in milliseconds before MainActivity is started.
	 */
	private static int SPLASH_TIME_OUT = 4000;
	/**
	 * Static, so the open database stays reachable as SplashScreen.student after this activity
	 * finishes.
	 */
	static SQLiteDatabase student;
	SimpleDateFormat formatter;
	String presentdate;
	String todayText;
	SimpleDateFormat format1;
	String calendar_value;
	/**
	 * Holiday bounds as dd-MM-yyyy text. Holi_1 and Holi_2 keep the raw start and end, while
	 * Holi_StartDate1 is replaced by the day before the start.
	 */
	String Holi_StartDate1;
	String Holi_Enddate1;
	String Holi_1;
	String Holi_2;
	/**
	 * Counts of today's classes, tests, tasks and birthdays, each raised just before its
	 * notification is posted.
	 */
	int Class = 0;
	int Test = 0;
	int homework = 0;
	int BdayNo = 0;
	SimpleDateFormat timeformat;
	String pattern;
	String ClassValue;
	String TaskValue;
	String TestValue;
	String BirthValue;
	String NotifyTime;

	/**
	 * The suppression covers the CalendarContract use, which the platform added at API level 14.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);

		// Overwritten with a dd-MM-yyyy value before it is first read.
		presentdate = new SimpleDateFormat("dd-MM", Locale.getDefault())
				.format(new Date());
		// MODE_PRIVATE keeps the file in the app's private storage; this one handle serves every
		// query below.
		student = openOrCreateDatabase(DBNAME, MODE_PRIVATE, null);
		
		// IF NOT EXISTS makes each statement a no-op on later launches, so an existing table keeps
		// its old columns even if these definitions change.
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ TABLE + " (" + DAYS_ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ DAYS_NAME + " VARCHAR(25), " + SUBJECT_NAME
				+ " VARCHAR(36), " + TEACHER + " VARCHAR(36), " + TIME_START
				+ " VARCHAR(36), " + TIME_END + " VARCHAR(36), " + COURSE_NO
				+ " VARCHAR(36), " + IMAGE + " BLOB,  " + ROOMNO
				+ " VARCHAR(36), " + CALID_R + " VARCHAR(36))");
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ HOMEWORK + " (" + DAYS_ID_WORK + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ DAYS_NAME_WORK + " VARCHAR(25), " + SUBJECT_NAME_WORK
				+ " VARCHAR(36), " + TEACHER_WORK + " VARCHAR(36), "
				+ ISSUEDATE + " VARCHAR(36), " + SUBMISSIONDATE + " VARCHAR(36), "
				+ COURSE_NO2 + " VARCHAR(36), " + IMAGE2 + " BLOB,  " + SUBMISSION_TIME
				+ " VARCHAR(36), " + CALID_W + " VARCHAR(36))");
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ CLASSTEST + " (" + CLASSTESTNO + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ TEST_DAYSNAME + " VARCHAR(25), " + TEST_SUBNAME + " VARCHAR(36), "
				+ TEST_TRACHERNAME + " VARCHAR(36), " + TEST_COURSENO + " VARCHAR(36), "
				+ TESTROOMNO + " VARCHAR(36), " + TESTDATE + " VARCHAR(36), "
				+ IMAGE3 + " BLOB,  " + TESTSTARTDATE + " VARCHAR(36), "
				+ CALID_T + " VARCHAR(36), " + TESTENDTIME + " VARCHAR(36))");
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ BIRTHDAY + " (" + BIRTHDAYID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ RELATION + " VARCHAR(25), " + FRIENDNAME + " VARCHAR(36), "
				+ LASTNAME + " VARCHAR(36), " + DATEOFBIRTH + " VARCHAR(36), "
				+ CALID_B + " VARCHAR(36))");

		// Setting holds one switch per notification kind as "On" text. Every read in this class
		// moves to the last row and takes indices 1 to 4 as Class, Task, Test and Birthday.
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ SETTINGDATA + " (DataID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "Class VARCHAR(25), " + "Task VARCHAR(36),"
				+ "Test VARCHAR(36), " + "Birthday VARCHAR(36))");
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ TIMETABLE + " (TimeID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "Time VARCHAR(36))");
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ SEMESTER + " (" + SEMESTERID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ SEMESTERNO + " VARCHAR(25), " + SEMESTERNAME + " VARCHAR(36),"
				+ SEMSTARTDATE + " VARCHAR(36), " + SEMENDDATE + " VARCHAR(36), "
				+ CALID_S + " VARCHAR(36))");
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
                + CALENDAR + " (canlendarID INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "EventName VARCHAR(25), " + "Location VARCHAR(36),"
                + "FromDate VARCHAR(36)," + "fromTime VARCHAR(36),"
                + "toDate VARCHAR(36)," + "toTime VARCHAR(36))");
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ HOLIDAY + " (" + HOLIDAYID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ SEMESTERNO + " VARCHAR(25), " + HOLIDAYnAME + " VARCHAR(25), "
				+ HLIDAYSTART + " VARCHAR(36), " + HOLIDAYEND + " VARCHAR(36), "
				+ CALID_H + " VARCHAR(36))");
		student.execSQL(" CREATE TABLE IF NOT EXISTS "
				+ REGISTER + " (RegiID INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ "Email VARCHAR(25), " + "Password VARCHAR(36))");
		// Default holiday entry
		String sem = "Holiday";
		String no = "1st";
		String end = "02-01-2014";
		// On an empty Holiday table, moveToLast returns false and getString throws, so the catch
		// block seeds the default row. When rows are present, the last one supplies the bounds at
		// indices 3 and 4.
		try {
			// For Holiday
			String Vacation = "SELECT * FROM " + HOLIDAY + " ";
			Cursor cursor_vacation = student.rawQuery(Vacation, null);
			cursor_vacation.moveToLast();
			Holi_StartDate1 = cursor_vacation.getString(3);
			Holi_Enddate1 = cursor_vacation.getString(4);
			Holi_1 = cursor_vacation.getString(3);
			Holi_2 = cursor_vacation.getString(4);
			cursor_vacation.close();

		}

		catch (Exception e) {
			String start = "01-01-2014";

			String Test = start;
			// Splits each dd-MM-yyyy text into year, month and day numbers by formatting the
			// parsed Date with single-field patterns; "01-01-2014" gives 2014, 1 and 1.
			try {
				formatter = new SimpleDateFormat("dd-MM-yyyy");
				Date test = formatter.parse(Test);

				DateFormat year = new SimpleDateFormat("yyyy");
				DateFormat month = new SimpleDateFormat("MM");
				DateFormat date = new SimpleDateFormat("dd");
				String year1 = year.format(test);
				String month1 = month.format(test);
				String date1 = date.format(test);

				int Year = Integer.parseInt(year1);
				int month_ = Integer.parseInt(month1);
				int date_ = Integer.parseInt(date1);

				String Test1 = end;
				formatter = new SimpleDateFormat("dd-MM-yyyy");
				Date test1 = formatter.parse(Test1);

				DateFormat year11 = new SimpleDateFormat("yyyy");
				DateFormat month11 = new SimpleDateFormat("MM");
				DateFormat date11 = new SimpleDateFormat("dd");
				String year111 = year11.format(test1);
				String month111 = month11.format(test1);
				String date111 = date11.format(test1);

				int Year1 = Integer.parseInt(year111);
				int month_1 = Integer.parseInt(month111);
				int date_1 = Integer.parseInt(date111);

				Calendar beginTime = Calendar.getInstance();
				// Calendar months are zero-based, hence month_ - 1, so 01-01-2014 becomes
				// set(2014, 0, 1, 0, 0). Seconds and milliseconds keep the values from
				// getInstance, because this overload sets fields only down to minutes.
				beginTime.set(Year, month_ - 1, date_, 0, 0);
				Calendar EndTime = Calendar.getInstance();
				EndTime.set(Year1, month_1 - 1, date_1, 0, 0);

				// Start and end as epoch milliseconds, the form that DTSTART and DTEND take.
				long start1 = beginTime.getTimeInMillis();
				long End = EndTime.getTimeInMillis();
				ContentResolver cr = context.getContentResolver();
				ContentValues values = new ContentValues();
				values.put(CalendarContract.Events.DTSTART, start1);
				values.put(CalendarContract.Events.DTEND, End);
				values.put(CalendarContract.Events.TITLE, "Holiday");
				values.put(CalendarContract.Events.DESCRIPTION, "Holiday");
				values.put(CalendarContract.Events.EVENT_LOCATION, "Start from " + start + " to "
						+ end);
				values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
				// The calendar id is fixed at 2. Any exception from building or inserting the
				// event is swallowed by the empty catch below, which leaves calendar_value unset.
				values.put(CalendarContract.Events.CALENDAR_ID, 2);
				values.put(CalendarContract.Events.EVENT_COLOR, Color.RED);
				values.put(CalendarContract.Events.HAS_ALARM, 1);
				// insert returns the new event's Uri, whose last path segment is the event's
				// numeric row id.
				Uri uri = cr.insert(CalendarContract.Events.CONTENT_URI, values);
				// get the event ID that is the last element in the Uri
				calendar_value = Long.toString(new Long(uri.getLastPathSegment())
						.longValue());
			} catch (Exception e1) {
			}

			// The SQL is built by string concatenation, so a null calendar_value is written into
			// CalID as the text null.
			String insertQuery = " insert into " + HOLIDAY + " (" + SEMESTERNO
					+ "," + HOLIDAYnAME + "," + HLIDAYSTART + "," + HOLIDAYEND
					+ "," + CALID_H + ")" + " VALUES ('" + no + "','" + sem
					+ "','" + start + "','" + end + "','" + calendar_value
					+ "')";

			student.execSQL(insertQuery);

		}

		// Re-reads the last Holiday row, which now exists either from earlier launches or from the
		// insert above, so the bounds are set on both paths.
		Cursor cursor_vacation = student.rawQuery("select * from Holiday", null);
		if (cursor_vacation.moveToLast()) {
			Holi_Enddate1 = cursor_vacation.getString(4);
			Holi_1 = cursor_vacation.getString(3);
			Holi_2 = cursor_vacation.getString(4);
		}

		// Holi_StartDate1 becomes the day before the holiday start, e.g. "01-01-2014" gives
		// "31-12-2013". Today is parsed at midnight, so today.after(dayBeforeHoliday) is true from
		// the start day itself, and the start date counts as inside the holiday.
		String dateInString = Holi_1;
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
		Calendar c1 = Calendar.getInstance();

		try {
			// A parse failure is only logged, which leaves c1 at the current time, so the start
			// bound then becomes yesterday.
			c1.setTime(sdf1.parse(dateInString));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		c1.add(Calendar.DATE, -1);

		SimpleDateFormat sdf11 = new SimpleDateFormat("dd-MM-yyyy");
		Date resultdate = new Date(c1.getTimeInMillis());
		dateInString = sdf11.format(resultdate);
		Holi_StartDate1 = dateInString;

		/** Day after the holiday end date */
		String dt = Holi_2;

		// The end bound is moved one day later, e.g. "02-01-2014" gives "03-01-2014", so
		// before(dayAfterHoliday) also holds on the end day. Together the holiday window includes
		// both ends.
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
		Calendar c = Calendar.getInstance();

		try {
			// On a parse failure, c stays at the current time, so the end bound becomes tomorrow.
			c.setTime(sdf.parse(dt));
		} catch (java.text.ParseException e) {
			e.printStackTrace();
		}
		c.add(Calendar.DATE, 1);
		dt = sdf.format(c.getTime());

		// Parsing today's dd-MM-yyyy text back yields midnight today, so it compares with the
		// holiday bounds, which are also at midnight.
		formatter = new SimpleDateFormat("dd-MM-yyyy");
		presentdate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
				.format(new Date());

		Date today = null;
		Date dayAfterHoliday = null;
		try {
			today = formatter.parse(presentdate);
			dayAfterHoliday = formatter.parse(dt);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		Date dayBeforeHoliday = null;

		try {
			dayBeforeHoliday = formatter.parse(Holi_StartDate1);
			formatter.parse(Holi_Enddate1);

		} catch (ParseException e) {
			e.printStackTrace();
		}

		// Setting Checkbox
		try {
			// This is the same empty-table probe as for Holiday: if Setting has no row, the catch
			// inserts one with every switch On.
			Cursor show = student.rawQuery("select * from Setting", null);
			show.moveToLast();
			ClassValue = show.getString(1);
			TaskValue = show.getString(2);
			TestValue = show.getString(3);
			BirthValue = show.getString(4);
		}

		catch (Exception e) {
			String classSwitch = "On";
			String taskSwitch = "On";
			String testSwitch = "On";
			String birthdaySwitch = "On";

			String insertQuery = " insert into " + SETTINGDATA + " (Class,Task,Test,Birthday)"
					+ " VALUES ('" + classSwitch + "','" + taskSwitch
					+ "','" + testSwitch + "','" + birthdaySwitch + "')";
			student.execSQL(insertQuery);
		}

		// To Check Semester Start date And End Date //

		String SemesterRange = "SELECT * FROM " + SEMESTER + " ";
		// The class, task and test checks below run once for each Semester row. With no Semester
		// rows none of them runs, and with two rows each match is counted and notified twice.
		Cursor cursor_Semester = student.rawQuery(SemesterRange, null);

		if (cursor_Semester.moveToFirst()) {
			do {

				// Today is re-parsed to midnight inside the loop so that date comparisons ignore
				// the time of day.
				formatter = new SimpleDateFormat("dd-MM-yyyy");
				presentdate = new SimpleDateFormat("dd-MM-yyyy",
						Locale.getDefault()).format(new Date());

				Date date1 = null;
				try {
					date1 = formatter.parse(presentdate);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// Indices 3 and 4 are StartDate and EndDate in the Semester column order.
				String StartDate = cursor_Semester.getString(3);
				String Enddate = cursor_Semester.getString(4);

				Date date2 = null;
				Date date3 = null;
				try {
					date2 = formatter.parse(StartDate);
					date3 = formatter.parse(Enddate);
				} catch (ParseException e) {
					e.printStackTrace();
				}

				// The semester range includes its start and end dates. Example: a semester from
				// 01-01-2014 to 30-06-2014 treats 01-01-2014 as inside.
				if (!date1.before(date2) && !date1.after(date3)) {
					// Setting Checkbox

					try {
						// Within the in-range branch the Setting row is read again. The catch
						// seeds defaults if the row is still missing, and the plain read that
						// follows takes whichever row is last.
						Cursor show = student.rawQuery("select * from Setting",
								null);
						show.moveToLast();
						ClassValue = show.getString(1);
						TaskValue = show.getString(2);
						TestValue = show.getString(3);
						BirthValue = show.getString(4);
						show.close();
					}

					catch (Exception e) {
						String classSwitch = "On";
						String taskSwitch = "On";
						String testSwitch = "On";
						String birthdaySwitch = "On";

						String insertQuery = " insert into " + SETTINGDATA + " (Class,Task,Test,Birthday)"
								+ " VALUES ('" + classSwitch + "','"
								+ taskSwitch + "','" + testSwitch + "','"
								+ birthdaySwitch + "')";
						student.execSQL(insertQuery);
					}

					// Setting Checkbox
					Cursor show = student.rawQuery("select * from Setting",
							null);
					show.moveToLast();
					ClassValue = show.getString(1);
					TaskValue = show.getString(2);
					TestValue = show.getString(3);
					BirthValue = show.getString(4);
					show.close();

					// contentEquals compares the exact text, so any value other than "On",
					// including "on", turns that kind off.
					if (ClassValue.contentEquals("On")) {
						// Sorting by DaysNAme follows alphabetical text order, not weekday order.
						String ClasRoutineQ = "SELECT * FROM " + TABLE
								+ " ORDER by " + DAYS_NAME + " ASC";

						Cursor cursor_classRoutine = student.rawQuery(
								ClasRoutineQ, null);

						if (cursor_classRoutine.moveToFirst()) {
							do {

								// Full weekday name in the default locale, such as "Monday". A
								// stored day matches only if, after trimming, it was saved in the
								// same language and spelling.
								String RealDate = new SimpleDateFormat(
										"EEEE", Locale.getDefault())
										.format(new Date());

								String days = cursor_classRoutine.getString(1)
										.trim();

								if (days.contentEquals(RealDate)) {
									Class++;
									// Arguments follow the ClassRoutine column order: CourseNo at
									// 6, SubjectName at 2, TimeStart at 4 and TimeEnd at 5.
									notification_manager_ClassRoutine(cursor_classRoutine.getString(6).trim(),
											cursor_classRoutine.getString(2).trim(),
											cursor_classRoutine.getString(4).trim(),
											cursor_classRoutine.getString(5).trim(), RealDate);

									if (today.after(dayBeforeHoliday)) {
										if (today.before(dayAfterHoliday)) {

											// For Holiday

										}
									}

								}

							} while (cursor_classRoutine.moveToNext());
						}
						cursor_classRoutine.close();

					}

					// For homework
					if (TaskValue.contentEquals("On")) {
						// SubTime is text, so rows come back in the string order of their HH:mma
						// values.
						String homeworkQ = "SELECT * FROM " + HOMEWORK
								+ " ORDER by " + SUBMISSION_TIME + " ASC";
						Cursor cursor = student.rawQuery(homeworkQ, null);
						if (cursor.moveToFirst()) {
							do {
								formatter = new SimpleDateFormat("dd-MM-yyyy");
								todayText = new SimpleDateFormat("dd-MM-yyyy",
										Locale.getDefault())
										.format(new Date());

								Date date11 = null;
								try {
									date11 = formatter.parse(todayText);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								// Index 5 is SubmissionDate; the row counts only when it parses to
								// exactly today's midnight.
								String submissionDate = cursor.getString(5);
								Date date21 = null;
								try {
									date21 = formatter.parse(submissionDate);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								// compareTo returns 0 only for identical instants. Both sides are
								// midnight parsed with the same pattern, so this tests for the
								// same calendar day.
								if (date11.compareTo(date21) == 0) {
									homework++;
									currentDateandTime = new SimpleDateFormat(
											"HH:mma").format(new Date());

									String Testtime = cursor.getString(8)
											.trim();
									// The date shown is today, formatted as weekday, month and
									// day, such as "Monday, Jan 06"; the time is the trimmed value
									// at index 8.
									notification_manager_homework(cursor.getString(2).trim(),
											new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault())
													.format(new Date()), Testtime, cursor.getString(6).trim());

									String pattern = "HH:mma";
									timeformat = new SimpleDateFormat(pattern);
									Date date111 = null;
									Date date211 = null;
									try {
										date111 = timeformat
												.parse(currentDateandTime);

										date211 = timeformat.parse(Testtime);

										if (date111.compareTo(date211) <= 0) {

											if (today.after(dayBeforeHoliday)) {

												if (today.before(dayAfterHoliday)) {

												}
											}

										}

									}

									catch (ParseException e) {
									}

								}

							} while (cursor.moveToNext());
						}
						cursor.close();
					}

					// For ClassTest

					if (TestValue.contentEquals("On")) {
						// Rows come back ordered by the TestStartTime text.
						String ClassTestQ = "SELECT * FROM " + CLASSTEST
								+ " ORDER by " + TESTSTARTDATE + " ASC";
						Cursor cursor_classtest = student.rawQuery(ClassTestQ,
								null);
						if (cursor_classtest.moveToFirst()) {
							do {
								formatter = new SimpleDateFormat("dd-MM-yyyy");
								todayText = new SimpleDateFormat("dd-MM-yyyy",
										Locale.getDefault())
										.format(new Date());

								Date date11 = null;
								try {
									date11 = formatter.parse(todayText);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								// Index 4 is parsed as dd-MM-yyyy, and the row counts when it
								// equals today's midnight.
								String testDate = cursor_classtest.getString(4);
								Date date21 = null;
								try {
									date21 = formatter.parse(testDate);
								} catch (ParseException e) {
									e.printStackTrace();
								}

								if (date11.compareTo(date21) == 0) {
									Test++;
									currentDateandTime = new SimpleDateFormat(
											"HH:mma").format(new Date());

									String Testtime = cursor_classtest
											.getString(8).trim();
									// Passes index 2 as the subject, today's formatted date, the
									// trimmed time at index 8, and index 6 as the value shown in
									// brackets after the title.
									notification_manager_test(cursor_classtest.getString(2).trim(),
											new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault())
													.format(new Date()), Testtime, cursor_classtest.getString(6).trim());
									String pattern = "HH:mma";
									timeformat = new SimpleDateFormat(pattern);
									Date date111 = null;
									Date date211 = null;
									try {
										date111 = timeformat
												.parse(currentDateandTime);

										date211 = timeformat.parse(Testtime);
										if (date111.compareTo(date211) <= 0) {
											if (today.after(dayBeforeHoliday)) {
												if (today.before(dayAfterHoliday)) {

												}
											}
										}
									} catch (ParseException e) {
									}
								}
							} while (cursor_classtest.moveToNext());
						}
						cursor_classtest.close();
					}

				} else {
					// Outside this semester's range, the same class, task and test checks run with
					// the switch values already held in the fields, and the same notifications are
					// posted.
					if (ClassValue.contentEquals("On")) {
						String ClasRoutineQ = "SELECT * FROM " + TABLE
								+ " ORDER by " + DAYS_NAME + " ASC";

						Cursor cursor_classRoutine = student.rawQuery(
								ClasRoutineQ, null);

						if (cursor_classRoutine.moveToFirst()) {
							do {

								String RealDate = new SimpleDateFormat(
										"EEEE", Locale.getDefault())
										.format(new Date());

								String days = cursor_classRoutine.getString(1)
										.trim();

								if (days.contentEquals(RealDate)) {
									Class++;
									notification_manager_ClassRoutine(cursor_classRoutine.getString(6).trim(),
											cursor_classRoutine.getString(2).trim(),
											cursor_classRoutine.getString(4).trim(),
											cursor_classRoutine.getString(5).trim(), RealDate);

								}

							} while (cursor_classRoutine.moveToNext());
						}
						cursor_classRoutine.close();

					}

					// For homework
					if (TaskValue.contentEquals("On")) {
						String homeworkQ = "SELECT * FROM " + HOMEWORK
								+ " ORDER by " + SUBMISSION_TIME + " ASC";
						Cursor cursor = student.rawQuery(homeworkQ, null);
						if (cursor.moveToFirst()) {
							do {
								formatter = new SimpleDateFormat("dd-MM-yyyy");
								todayText = new SimpleDateFormat("dd-MM-yyyy",
										Locale.getDefault())
										.format(new Date());

								Date date11 = null;
								try {
									date11 = formatter.parse(todayText);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								String submissionDate = cursor.getString(5);
								Date date21 = null;
								try {
									date21 = formatter.parse(submissionDate);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								// Same same-day test as in the in-range branch: the submission
								// date must equal today's midnight.
								if (date11.compareTo(date21) == 0) {
									homework++;
									currentDateandTime = new SimpleDateFormat(
											"HH:mma").format(new Date());

									String Testtime = cursor.getString(8)
											.trim();
									notification_manager_homework(cursor.getString(2).trim(),
											new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault())
													.format(new Date()), Testtime, cursor.getString(6).trim());

									String pattern = "HH:mma";
									timeformat = new SimpleDateFormat(pattern);
									Date date111 = null;
									Date date211 = null;
									try {
										date111 = timeformat
												.parse(currentDateandTime);

										date211 = timeformat.parse(Testtime);

										date111.compareTo(date211);

									}

									catch (ParseException e) {
									}

								}

							} while (cursor.moveToNext());
						}
						cursor.close();
					}

					// For ClassTest

					if (TestValue.contentEquals("On")) {
						String ClassTestQ = "SELECT * FROM " + CLASSTEST
								+ " ORDER by " + TESTSTARTDATE + " ASC";
						Cursor cursor_classtest = student.rawQuery(ClassTestQ,
								null);
						if (cursor_classtest.moveToFirst()) {
							do {
								formatter = new SimpleDateFormat("dd-MM-yyyy");
								todayText = new SimpleDateFormat("dd-MM-yyyy",
										Locale.getDefault())
										.format(new Date());

								Date date11 = null;
								try {
									date11 = formatter.parse(todayText);
								} catch (ParseException e) {
									e.printStackTrace();
								}
								String testDate = cursor_classtest.getString(4);
								Date date21 = null;
								try {
									date21 = formatter.parse(testDate);
								} catch (ParseException e) {
									e.printStackTrace();
								}

								if (date11.compareTo(date21) == 0) {
									Test++;
									currentDateandTime = new SimpleDateFormat(
											"HH:mma").format(new Date());

									String Testtime = cursor_classtest
											.getString(8).trim();
									notification_manager_test(cursor_classtest.getString(2).trim(),
											new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault())
													.format(new Date()), Testtime, cursor_classtest.getString(6).trim());
									String pattern = "HH:mma";
									timeformat = new SimpleDateFormat(pattern);
									Date date111 = null;
									Date date211 = null;
									try {
										date111 = timeformat
												.parse(currentDateandTime);

										date211 = timeformat.parse(Testtime);
										date111.compareTo(date211);
									} catch (ParseException e) {
									}
								}
							} while (cursor_classtest.moveToNext());
						}
						cursor_classtest.close();
					}

				}

			} while (cursor_Semester.moveToNext());
		}

		try {
			// After the semester loop, the Setting row is probed again, inserting defaults if it
			// is missing. The unconditional read that follows then supplies BirthValue from the
			// last row.
			Cursor show = student.rawQuery("select * from Setting", null);
			show.moveToLast();
			ClassValue = show.getString(1);
			TaskValue = show.getString(2);
			TestValue = show.getString(3);
			BirthValue = show.getString(4);
		}

		catch (Exception e) {
			String classSwitch = "On";
			String taskSwitch = "On";
			String testSwitch = "On";
			String birthdaySwitch = "On";

			String insertQuery = " insert into " + SETTINGDATA + " (Class,Task,Test,Birthday)"
					+ " VALUES ('" + classSwitch + "','" + taskSwitch + "','"
					+ testSwitch + "','" + birthdaySwitch + "')";
			student.execSQL(insertQuery);
		}

		// Setting Checkbox
		Cursor show = student.rawQuery("select * from Setting", null);
		show.moveToLast();
		ClassValue = show.getString(1);
		TaskValue = show.getString(2);
		TestValue = show.getString(3);
		BirthValue = show.getString(4);
		show.close();

		// Birthday Notification
		
		if (BirthValue.contentEquals("On")) {
			String birthdayQ = "SELECT * FROM " + BIRTHDAY + " ";
			Cursor cursor_bDay = student.rawQuery(birthdayQ, null);
			if (cursor_bDay.moveToFirst()) {
				do {
					// Both sides are parsed with dd-MM only, so each gets the default year 1970
					// and the match depends on day and month alone. For example, today 15-08 and a
					// stored "15-08-1999" cut to "15-08" compare equal.
					formatter = new SimpleDateFormat("dd-MM");
					todayText = new SimpleDateFormat("dd-MM", Locale.getDefault())
							.format(new Date());
					Date date11 = null;
					try {
						date11 = formatter.parse(todayText);
					} catch (ParseException e) {
						e.printStackTrace();
					}
					String Date = cursor_bDay.getString(3);
					// substring(0, 5) keeps the leading dd-MM and needs a value of at least five
					// characters.
					String BirthDate = Date.substring(0, 5);

					Date date21 = null;
					try {
						date21 = formatter.parse(BirthDate);

					} catch (ParseException e) {
						e.printStackTrace();
					}
					if (date11.compareTo(date21) == 0) {
						BdayNo++;
						// Index 2 is shown as the name and index 1 as the relation, following the
						// Birthday column order.
						notification_manager_Birthday(cursor_bDay.getString(2), cursor_bDay.getString(1),
								new SimpleDateFormat("EEEE, MMM dd", Locale.getDefault()).format(new Date()));

					}
				} while (cursor_bDay.moveToNext());
			}
			cursor_bDay.close();
		}
		
		// A Handler created here posts to the main thread's looper, so run executes on the UI
		// thread after SPLASH_TIME_OUT. Calling finish removes the splash screen, so Back from
		// MainActivity does not return to it.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				Intent i = new Intent(SplashScreen.this, MainActivity.class);
				startActivity(i);
				finish();
			}
		}, SPLASH_TIME_OUT);
	}


	/**
	 * Builds a birthday notification whose title is the name followed by 's BirthDay and whose
	 * text is relation-date, such as "Sister-Monday, Jan 06".
	 */
	private void notification_manager_Birthday(String frndName, String relation2, String realDate) {
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		// Set the icon, scrolling text and timestamp
		int icon = R.drawable.class_routine;
		CharSequence tickerText = frndName + "Birthday";
		long when = System.currentTimeMillis();

		Context context = getApplicationContext();
		CharSequence contentTitle = frndName + "'s BirthDay ";
		CharSequence contentText = relation2 + "-" + realDate;
		Intent notificationIntent = new Intent(this, MainActivity.class);
		// Tapping the notification opens MainActivity. With request code 0 and no flags, every
		// notification here gets an equal PendingIntent for that intent.
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		final android.app.Notification notification = new android.app.Notification(
				icon, tickerText, when);

		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);
		// AUTO_CANCEL removes the notification when it is tapped, and DEFAULT_SOUND plays the
		// system notification sound.
		notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= android.app.Notification.DEFAULT_SOUND;
		notification.flags |= android.app.Notification.FLAG_ONGOING_EVENT;
		// The id comes from the shared static counter and is post-incremented, so each call in a
		// process uses a new id rather than replacing an earlier notification.
		mNotificationManager.notify(Unique_Integer_Number_homework++, notification);
	}


	/**
	 * Title reads subject Class(course) and text reads weekday(start-end), for example "Physics
	 * Class(PHY101)" and "Monday(09:00-10:00)".
	 */
	private void notification_manager_ClassRoutine(String course,String subject, String time1, String time2, String date) {
		
		// Get a reference to the NotificationManager:
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
		// Set the icon, scrolling text and timestamp
		int icon = R.drawable.class_routine;
		CharSequence tickerText = "Class Notification";
		long when = System.currentTimeMillis();

		Context context = getApplicationContext();
		CharSequence contentTitle = subject+" Class"+"("+course+")";
		CharSequence contentText = date+"("+time1+"-"+time2+")";
		Intent notificationIntent = new Intent(this, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		final android.app.Notification notification = new android.app.Notification(
				icon, tickerText, when);
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);
		notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= android.app.Notification.DEFAULT_SOUND;
		notification.flags |= android.app.Notification.FLAG_ONGOING_EVENT;
		mNotificationManager.notify(Unique_Integer_Number_homework++, notification);
		mNotificationManager.cancel(Unique_Integer_Number_homework);
	}

	/**
	 * Title reads Subject Task(CourseNo) and text reads date on time, for example "Monday, Jan 06
	 * on 10:00AM".
	 */
	public void notification_manager_homework(String Subject, String date,
			String Time, String CourseNo) {
		// Get a reference to the NotificationManager:
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);
		// Set the icon, scrolling text and timestamp
		int icon = R.drawable.class_routine;
		CharSequence tickerText = "Task Notification";
		long when = System.currentTimeMillis();

		Context context = getApplicationContext();
		CharSequence contentTitle = Subject + " Task" + "(" + CourseNo + ")";
		CharSequence contentText = date + " on " + Time;

		Intent notificationIntent = new Intent(this, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		final android.app.Notification notification = new android.app.Notification(
				icon, tickerText, when);
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);
		notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= android.app.Notification.DEFAULT_SOUND;
		notification.flags |= android.app.Notification.FLAG_ONGOING_EVENT;
		mNotificationManager.notify(Unique_Integer_Number_homework++, notification);
	}

	/**
	 * Same layout as the task notification, with Test in the title and a Test ticker text.
	 */
	public void notification_manager_test(String Subject, String date,
			String Time, String CourseNO) {
		
		// Get a reference to the NotificationManager:
		String ns = Context.NOTIFICATION_SERVICE;
		NotificationManager mNotificationManager = (NotificationManager) getSystemService(ns);

		// Set the icon, scrolling text and timestamp
		int icon = R.drawable.class_routine;
		CharSequence tickerText = "Test Notification";
		long when = System.currentTimeMillis();

		Context context = getApplicationContext();
		CharSequence contentTitle = Subject + " Test" + "(" + CourseNO + ")";
		CharSequence contentText = date + " on " + Time;
		Intent notificationIntent = new Intent(this, MainActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
				notificationIntent, 0);

		final android.app.Notification notification = new android.app.Notification(
				icon, tickerText, when);
		notification.setLatestEventInfo(context, contentTitle, contentText,
				contentIntent);
		notification.flags |= android.app.Notification.FLAG_AUTO_CANCEL;
		notification.defaults |= android.app.Notification.DEFAULT_SOUND;
		notification.flags |= android.app.Notification.FLAG_ONGOING_EVENT;
		mNotificationManager.notify(Unique_Integer_Number_homework++, notification);

	}

}
