/*
 * Edits or removes one class-routine row and keeps a matching recurring event in the device
 * calendar in step with it. onCreate loads the row whose SubjectName matches the intent extra,
 * fills the form, and keeps both the row id and the row's stored calendar event id. Saving, from
 * the menu or the Update button, calls Calendar_entry. Calendar_entry reads the semester range and
 * finds the first date in the semester's first seven days that falls on the chosen weekday. It
 * hands that date to Import_To_Calendar, which replaces the old event with a weekly one; only then
 * is the row updated with the new event id. Deleting removes the row and then the event by its
 * stored id, and opens the schedule tabs.
 */
package student1.scheduler2.manik17;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract.Events;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.io.ByteArrayOutputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Serves as the click listener for both buttons, so one onClick switch tells them apart by view
 * id.
 */
public class Update_Class_Routine extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Primary key of the loaded row, read from column 0; update and delete both target it.
	 */
	long class_id;

	final Context context = this;
	SQLController dbcon;
	private Spinner Days;
	EditText SubName, TecherName, Startdate, EndDate, CourseNo, ClassRoomno;
	/**
	 * eventID is the calendar event tied to the row. It is first read from column 9 and is
	 * replaced after each insert, so Calendar_deleter always removes the latest event. eventId1
	 * holds the id made by the current save, or null if no event was made.
	 */
	Long eventID, eventId1;
	Button update, delete;
	/**
	 * Semester bounds in dd-MM-yyyy, set from the Semester rows that Calendar_entry reads; if that
	 * table is empty they keep whatever they held before.
	 */
	String StartDate, Enddate;

	SimpleDateFormat formatter, format1;
	/**
	 * Static, so the counts are shared by every instance of this screen in the process. Each one
	 * is bumped by one branch of Calendar_entry, keyed by the day offset from the semester start
	 * rather than the weekday its name suggests. Its new value picks the event colour.
	 */
	static int sat = 0, sun = 0, mon = 0, tue = 0, wed = 0, thus = 0, fri = 0;
	Bitmap img1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_class_routine);
		dbcon = new SQLController();
		img1 = BitmapFactory.decodeResource(getResources(),
				R.drawable.class_routine);

		Days = (Spinner) findViewById(R.id.DaysName);
		SubName = (EditText) findViewById(R.id.SubName);
		TecherName = (EditText) findViewById(R.id.TechName);
		Startdate = (EditText) findViewById(R.id.StartTime);
		EndDate = (EditText) findViewById(R.id.EndTime);
		CourseNo = (EditText) findViewById(R.id.Courseno);
		ClassRoomno = (EditText) findViewById(R.id.RoomNo);
		update = (Button) findViewById(R.id.button1);
		delete = (Button) findViewById(R.id.button2);
		update.setOnClickListener(this);

		delete.setOnClickListener(this);
		Intent i = getIntent();
		String SubJectName = i.getStringExtra("SubJectName");

		// Looks the row up by subject name alone; with duplicate names only the first row is read.
		// The reads below assume at least one row and a numeric id in column 0.
		Cursor cursor = SplashScreen.student.query(SplashScreen.TABLE,
				null,
				"SubjectName=?",
				new String[] { SubJectName }, null, null, null);
		cursor.moveToFirst();
		String Class_id = cursor.getString(0);
		class_id = Long.parseLong(Class_id);
		String daysName = cursor.getString(1);

		// Selects the spinner entry equal to the stored day name; the cast assumes the spinner's
		// adapter is an ArrayAdapter.
		ArrayAdapter DaysNameAdapter = (ArrayAdapter) Days.getAdapter();
		int spinnerPosition_Type = DaysNameAdapter.getPosition(daysName);
		Days.setSelection(spinnerPosition_Type);

		SubName.setText(SubJectName);
		String TeacherName = cursor.getString(3);
		TecherName.setText(TeacherName);
		String Timestart = cursor.getString(4);
		Startdate.setText(Timestart);
		String Timeend = cursor.getString(5);
		EndDate.setText(Timeend);
		String courseNo = cursor.getString(6);
		CourseNo.setText(courseNo);
		// Columns 2 and 7 are not shown on this form and are not written back by the update below.
		String roomNo = cursor.getString(8);
		ClassRoomno.setText(roomNo);
		String EventId=cursor.getString(9);
		// The stored event id must be numeric or parseLong throws; this is the event that delete
		// and the next save remove from the calendar.
		eventID=Long.parseLong(EventId);
		cursor.close();
	}

	public void showDatePickerDialog(View v) {
		// Hands the Startdate field to the date picker; the save path later parses this same field
		// as an hh:mma time.
		DialogFragment newFragment = new DatePickerFragment(Startdate);
		newFragment.show(getSupportFragmentManager(), "datePicker");

	}

	public void showTimePickerDialog1(View v) {
		DialogFragment newFragment = new TimePickerFragment(Startdate);
		newFragment.show(getSupportFragmentManager(), "timePicker");

	}

	public void showTimePickerDialog(View v) {
		// EndDate is the field that save parses as the class end time.
		DialogFragment newFragment = new TimePickerFragment(EndDate);
		newFragment.show(getSupportFragmentManager(), "timePicker");

	}

	// need for image compress------------------------
	private byte[] getBitmapAsByteArray(Bitmap bitmap) {
		// The stream grows as needed, so the whole encoded image is held in memory before
		// toByteArray copies it out.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// png is lossless, it will be fine with 0 quality
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
		return outputStream.toByteArray();
	}

	// ------------------------------------------------------

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.update_delete, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		super.onOptionsItemSelected(item);
		// Only save and delete are handled, and the method returns true for every item, so any
		// selection counts as consumed.
		switch (item.getItemId()) {
		case R.id.save:
			String Daysname = Days.getSelectedItem().toString();
			String SubjectName = SubName.getText().toString();
			String teacherName = TecherName.getText().toString();
			String startDate = Startdate.getText().toString();
			String enDdate = EndDate.getText().toString();
			String courseNo = CourseNo.getText().toString();
			String calssRoom = ClassRoomno.getText().toString();

			// Subject, start time and end time are required; teacher, course and room may be
			// empty. When a required field is missing, a toast is shown and nothing is written.
			if (SubjectName.equals("") || startDate.equals("")
					|| enDdate.equals("")) {
				Toast.makeText(
						getApplicationContext(),
						"Opps!!!! You have forgotten to\n     Fillup  all required Field",
						Toast.LENGTH_LONG).show();
				ret();
				break;

			} else {
				// This must run before updateData, because it sets eventId1 to the id of the newly
				// inserted event. eventId1 is only set when one of the seven day checks matches;
				// otherwise it stays null and the row is left as it was.
				Calendar_entry(Daysname, startDate, enDdate, courseNo,
						calssRoom, SubjectName, teacherName);
				if (eventId1 == null) break;
				String calendar_value = Long.toString(eventId1);
				// The new event id is stored as a string with the edited fields, overwriting the
				// row keyed by class_id.
				dbcon.updateData(class_id, Daysname, SubjectName, teacherName,
						startDate, enDdate, courseNo, calssRoom, calendar_value);
				// The schedule tabs open only after the update has run; this activity is not
				// finished here.
				Intent i = new Intent(this, Class_ScheduleTabActivity.class);
				startActivity(i);
				break;
			}

		case R.id.delete:
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);

			// set title
			alertDialogBuilder.setTitle("Data will be lost");

			// set dialog message
			alertDialogBuilder
					.setMessage("If Sure Click yes to Delete")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									// if this button is clicked, delete the
									// class and its calendar event, then go home
									dbcon.deleteData(class_id);
									// The row is deleted first, then the event whose id was loaded
									// in onCreate or set by the last save on this screen.
									Calendar_deleter();
									returnHome();
								}

								// Same behaviour as the activity's returnHome, starting the
								// schedule tabs through the outer activity.
								private void returnHome() {

									Intent home_intent = new Intent(
											getApplicationContext(),
											Class_ScheduleTabActivity.class);
									startActivity(home_intent);
								}
							})
					.setNegativeButton("No", new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									// if this button is clicked, just close
									// the dialog box and do nothing
									dialog.cancel();
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();

			// show it
			alertDialog.show();
		}
		return true;
	}

	@SuppressLint("NewApi")
	private void Calendar_deleter() {
		// Builds the event URI from eventID. delete returns 0 when no event has that id, and the
		// count is only logged.
		Uri deleteUri = ContentUris.withAppendedId(Events.CONTENT_URI, eventID);
		int rows = getContentResolver().delete(deleteUri, null, null);
		Log.i("MyActivity", "Rows deleted: " + rows);

	}

	private void Calendar_entry(String daysname, String startDate2,
			String enDdate2, String courseNo2, String calssRoom,
			String subjectName, String teacherName) {
		// The old event is removed just before the new one is inserted, so a save leaves one event
		// for the class instead of two, and a failed save keeps the old one.
		eventId1 = null;

		// checking the semester
		String SemesterRange = "SELECT * FROM Semester ";
		// Every Semester row is read, but each one overwrites the last, so the last row returned
		// sets the range. Columns 3 and 4 are taken as start and end in dd-MM-yyyy.
		Cursor cursor_Semester = SplashScreen.student.rawQuery(SemesterRange,
				null);
		if (cursor_Semester.moveToFirst()) {
			do {
				StartDate = cursor_Semester.getString(3);
				Enddate = cursor_Semester.getString(4);
			} while (cursor_Semester.moveToNext());

		}
		cursor_Semester.close();
		// A missing or unparsable semester start throws within the first steps of this block,
		// before any calendar call. eventId1 then stays null and the caller does not update the
		// row.
		try {
			String Start_date = StartDate;
			String End_date = Enddate;
			String StrtTime = startDate2;
			String End_time = enDdate2;

			// check the day is same to the table day component from here-----

			String input_date = Start_date;
			format1 = new SimpleDateFormat("dd-MM-yyyy");
			Date dt1 = null;
			try {
				dt1 = format1.parse(input_date);

			} catch (ParseException e) {
				e.printStackTrace();
			}
			DateFormat format2 = new SimpleDateFormat("EEEE");
			// EEEE gives the full weekday name in the default locale, so the spinner text must
			// match it exactly for any branch below to fire.
			String finalDay = format2.format(dt1);

			// find the 2nd day----------------------

			String dateInString = Start_date;
			SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
			Calendar c = Calendar.getInstance();
			c.setTime(sdf.parse(dateInString));
			// Calendar rolls the month and year over, so a start on the last day of a month still
			// yields the right next day.
			c.add(Calendar.DATE, 1);
			sdf = new SimpleDateFormat("dd-MM-yyyy");
			Date resultdate = new Date(c.getTimeInMillis());
			// dateInString now holds the start plus one day in dd-MM-yyyy. It is also the first
			// class date passed on if this offset matches.
			dateInString = sdf.format(resultdate);
			String input_date_to_day1 = dateInString;

			// to find the day //2
			format1 = new SimpleDateFormat("dd-MM-yyyy");
			Date dt2 = null;
			try {
				dt2 = format1.parse(input_date_to_day1);

			} catch (ParseException e) {
				e.printStackTrace();
			}
			String finalDay1 = format2.format(dt2);

			// i need to find 3rd day also-----------
			String dateInString3 = Start_date;
			SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
			Calendar c3 = Calendar.getInstance();
			c3.setTime(sdf3.parse(dateInString3));
			// The same as the block above with an offset of 2. The blocks below use offsets 3 to
			// 6, giving seven consecutive days, so each weekday appears exactly once.
			c3.add(Calendar.DATE, 2);
			sdf3 = new SimpleDateFormat("dd-MM-yyyy");
			Date resultdate3 = new Date(c3.getTimeInMillis());
			dateInString3 = sdf3.format(resultdate3);
			String input_date_to_day3 = dateInString3;

			// to find the day //3
			format1 = new SimpleDateFormat("dd-MM-yyyy");
			Date dt3 = null;
			try {
				dt3 = format1.parse(input_date_to_day3);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String finalDay3 = format2.format(dt3);

			// need to find the 4th day---------
			String dateInString4 = Start_date;
			SimpleDateFormat sdf4 = new SimpleDateFormat("dd-MM-yyyy");
			Calendar c4 = Calendar.getInstance();
			c4.setTime(sdf4.parse(dateInString4));
			c4.add(Calendar.DATE, 3);
			sdf4 = new SimpleDateFormat("dd-MM-yyyy");
			Date resultdate4 = new Date(c4.getTimeInMillis());
			dateInString4 = sdf4.format(resultdate4);
			String input_date_to_day4 = dateInString4;

			// to find the day //4
			format1 = new SimpleDateFormat("dd-MM-yyyy");
			Date dt4 = null;
			try {
				dt4 = format1.parse(input_date_to_day4);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String finalDay4 = format2.format(dt4);

			// need to find the 5th day---------
			String dateInString5 = Start_date;
			SimpleDateFormat sdf5 = new SimpleDateFormat("dd-MM-yyyy");
			Calendar c5 = Calendar.getInstance();
			c5.setTime(sdf5.parse(dateInString5));
			c5.add(Calendar.DATE, 4);
			sdf5 = new SimpleDateFormat("dd-MM-yyyy");
			Date resultdate5 = new Date(c5.getTimeInMillis());
			dateInString5 = sdf5.format(resultdate5);
			String input_date_to_day5 = dateInString5;

			// to find the day //5
			format1 = new SimpleDateFormat("dd-MM-yyyy");
			Date dt5 = null;
			try {
				dt5 = format1.parse(input_date_to_day5);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String finalDay5 = format2.format(dt5);

			// need to find the 6th day---------
			String dateInString6 = Start_date;
			SimpleDateFormat sdf6 = new SimpleDateFormat("dd-MM-yyyy");
			Calendar c6 = Calendar.getInstance();
			c6.setTime(sdf6.parse(dateInString6));
			c6.add(Calendar.DATE, 5);
			sdf6 = new SimpleDateFormat("dd-MM-yyyy");
			Date resultdate6 = new Date(c6.getTimeInMillis());
			dateInString6 = sdf6.format(resultdate6);
			String input_date_to_day6 = dateInString6;

			// to find the day //6
			format1 = new SimpleDateFormat("dd-MM-yyyy");
			Date dt6 = null;
			try {
				dt6 = format1.parse(input_date_to_day6);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String finalDay6 = format2.format(dt6);

			// need to find the 7th day---------
			String dateInString7 = Start_date;
			SimpleDateFormat sdf7 = new SimpleDateFormat("dd-MM-yyyy");
			Calendar c7 = Calendar.getInstance();
			c7.setTime(sdf7.parse(dateInString7));
			c7.add(Calendar.DATE, 6);
			sdf7 = new SimpleDateFormat("dd-MM-yyyy");
			Date resultdate7 = new Date(c7.getTimeInMillis());
			dateInString7 = sdf7.format(resultdate7);
			String input_date_to_day7 = dateInString7;

			// to find the day //7
			format1 = new SimpleDateFormat("dd-MM-yyyy");
			Date dt7 = null;
			try {
				dt7 = format1.parse(input_date_to_day7);
			} catch (ParseException e) {
				e.printStackTrace();
			}
			String finalDay7 = format2.format(dt7);

			// Only the first day that matches is used. If none match, no event is inserted and
			// eventId1 stays null.
			if (finalDay.contentEquals(daysname)) {

				// Offset 0: the semester start itself becomes the first class date. sat counts the
				// saves that matched this offset, whatever weekday it is.
				sat++;
				String tmpStr1 = String.valueOf(sat);
				Import_To_Calendar(Start_date, End_date, StrtTime, End_time,
						subjectName, calssRoom, teacherName, tmpStr1);

			} else if (finalDay1.contentEquals(daysname)) {

				sun++;
				String tmpStr2 = String.valueOf(sun);
				Import_To_Calendar(dateInString, End_date, StrtTime, End_time,
						subjectName, calssRoom, teacherName, tmpStr2);

			} else if (finalDay3.contentEquals(daysname)) {

				// Example: if the semester starts on a Wednesday and Friday is chosen, the
				// branches for offsets 0 and 1 fail and this one fires. The weekly event then
				// begins two days after the start.
				mon++;
				String tmpStr3 = String.valueOf(mon);
				Import_To_Calendar(dateInString3, End_date, StrtTime, End_time,
						subjectName, calssRoom, teacherName, tmpStr3);

			} else if (finalDay4.contentEquals(daysname)) {

				tue++;
				String tmpStr4 = String.valueOf(tue);
				Import_To_Calendar(dateInString4, End_date, StrtTime, End_time,
						subjectName, calssRoom, teacherName, tmpStr4);

			} else if (finalDay5.contentEquals(daysname)) {

				wed++;
				String tmpStr5 = String.valueOf(wed);
				Import_To_Calendar(dateInString5, End_date, StrtTime, End_time,
						subjectName, calssRoom, teacherName, tmpStr5);

			} else if (finalDay6.contentEquals(daysname)) {

				thus++;
				String tmpStr6 = String.valueOf(thus);
				Import_To_Calendar(dateInString6, End_date, StrtTime, End_time,
						subjectName, calssRoom, teacherName, tmpStr6);

			} else if (finalDay7.contentEquals(daysname)) {

				fri++;
				String tmpStr7 = String.valueOf(fri);
				Import_To_Calendar(dateInString7, End_date, StrtTime, End_time,
						subjectName, calssRoom, teacherName, tmpStr7);
			}

		} catch (Exception e) {
			// The message points to the semester range, but any exception in this block lands
			// here, including one thrown inside Import_To_Calendar.
			Toast.makeText(
					getApplicationContext(),
					"Sorry!!! Class Event  Cannot Up-To_Date to calendar.You Should Setting Semester range first",
					Toast.LENGTH_LONG).show();
		}
	}

	@SuppressLint("NewApi")
	private void Import_To_Calendar(String start_date, String end_date,
			String strtTime, String end_time, String subName2,
			String classROomno2, String teacherName, String dayCount) {
		// Splits the first class date into numbers by reformatting the parsed Date. For example,
		// day 05 and month 03 give date_ 5 and month_ 3.
		formatter = new SimpleDateFormat("dd-MM-yyyy");
		Date test = null;

		try {
			test = formatter.parse(start_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		DateFormat year = new SimpleDateFormat("yyyy");
		DateFormat month = new SimpleDateFormat("MM");
		DateFormat date = new SimpleDateFormat("dd");
		String year1 = year.format(test);
		String month1 = month.format(test);
		String date1 = date.format(test);

		int Year = Integer.parseInt(year1);
		int month_ = Integer.parseInt(month1);
		int date_ = Integer.parseInt(date1);

		// =========================for end date===================
		formatter = new SimpleDateFormat("dd-MM-yyyy");
		Date test1 = null;
		try {
			test1 = formatter.parse(end_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		DateFormat year11 = new SimpleDateFormat("yyyy");
		DateFormat month11 = new SimpleDateFormat("MM");
		DateFormat date11 = new SimpleDateFormat("dd");
		String year111 = year11.format(test1);
		String month111 = month11.format(test1);
		String date111 = date11.format(test1);

		int Year11 = Integer.parseInt(year111);
		int month11_ = Integer.parseInt(month111);
		int date11_ = Integer.parseInt(date111);

		// =====================hour and minute------------------
		SimpleDateFormat target = new SimpleDateFormat("HH:mm");

		// Times must be in hh:mma form. For example, 02:15PM parses, is formatted as 14:15 through
		// HH:mm, and yields Test_Hour 14 and Test_Min 15. A failed parse leaves Time null, so the
		// format call throws into Calendar_entry's catch.
		SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mma");
		Date Time = null;
		try {
			Time = parseFormat.parse(strtTime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String time_test = target.format(Time);

		Date time1 = null;
		try {
			time1 = target.parse(time_test);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		DateFormat Hour = new SimpleDateFormat("HH");
		DateFormat Min = new SimpleDateFormat("mm");
		String hour = Hour.format(time1);
		String min = Min.format(time1);

		int Test_Hour = Integer.parseInt(hour);
		int Test_Min = Integer.parseInt(min);

		// ================= for endTime====================
		SimpleDateFormat target1 = new SimpleDateFormat("HH:mm");
		// The end time takes the same path; 11:00AM gives Test_Hour1 11 and Test_Min1 0.
		SimpleDateFormat parseFormat1 = new SimpleDateFormat("hh:mma");
		Date Time1 = null;
		try {
			Time1 = parseFormat1.parse(end_time);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		String time_test1 = target1.format(Time1);

		Date time11 = null;
		try {
			time11 = target1.parse(time_test1);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		DateFormat Hour1 = new SimpleDateFormat("HH");
		DateFormat Min1 = new SimpleDateFormat("mm");
		String hour1 = Hour1.format(time11);
		String min1 = Min1.format(time11);

		int Test_Hour1 = Integer.parseInt(hour1);
		int Test_Min1 = Integer.parseInt(min1);

		Calendar beginTime = Calendar.getInstance();
		// Calendar months are zero-based, hence month_ - 1. Both instants use the first class
		// date, so each occurrence runs from the start time to the end time on one day.
		beginTime.set(Year, (month_ - 1), date_, Test_Hour, Test_Min);

		Calendar EndTime = Calendar.getInstance();
		EndTime.set(Year, (month_ - 1), date_, Test_Hour1, Test_Min1);

		long start = beginTime.getTimeInMillis();
		long End = EndTime.getTimeInMillis();

		// context is this activity, so this is the same resolver that Calendar_deleter uses.
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(Events.DTSTART, start);

		// The counter's new value picks one of eight colours; any other value, including 9, gets
		// the same colour as 8.
		if (dayCount.contentEquals("1")) {
			values.put(Events.EVENT_COLOR,
					Color.parseColor("#0000ff"));
		} else if (dayCount.contentEquals("2")) {
			values.put(Events.EVENT_COLOR,
					Color.parseColor("#FF69B4"));

		} else if (dayCount.contentEquals("3")) {
			values.put(Events.EVENT_COLOR,
					Color.parseColor("#458b00"));

		} else if (dayCount.contentEquals("4")) {
			values.put(Events.EVENT_COLOR,
					Color.parseColor("#68228b"));

		} else if (dayCount.contentEquals("5")) {
			values.put(Events.EVENT_COLOR,
					Color.parseColor("#ff1493"));

		} else if (dayCount.contentEquals("6")) {
			values.put(Events.EVENT_COLOR,
					Color.parseColor("#00bfff"));

		} else if (dayCount.contentEquals("7")) {
			values.put(Events.EVENT_COLOR,
					Color.parseColor("#030303"));

		} else if (dayCount.contentEquals("8")) {
			values.put(Events.EVENT_COLOR,
					Color.parseColor("#7cfc00"));
		} else {
			values.put(Events.EVENT_COLOR,
					Color.parseColor("#7cfc00"));

		}
		// Example: a counter at 8 becomes 9 on its next match and gets the fallback colour. Then
		// all seven counters are zeroed, so the next save on any offset starts again at 1.
		int value = Integer.parseInt(dayCount);
		if (value >= 9) {
			sat = 0;
			sun = 0;
			mon = 0;
			tue = 0;
			wed = 0;
			thus = 0;
			fri = 0;
		}

		values.put(Events.DTEND, End);
		values.put(Events.TITLE, subName2 + " Class");
		values.put(Events.DESCRIPTION,
				"Room No" + "-" + classROomno2);
		values.put(Events.EVENT_LOCATION, " by " + teacherName
				+ " Sir");
		// Uses the device default zone, the same one the local Calendar used to compute DTSTART
		// and DTEND.
		values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		values.put(Events.CALENDAR_ID, 2);

		// yyyyMMdd is the date form used in the rule's UNTIL part. formatter still holds the
		// dd-MM-yyyy pattern set above.
		SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd");
		Date dt = null;
		try {
			dt = formatter.parse(end_date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		Calendar dt1 = Calendar.getInstance();
		dt1.setTime(dt);
		dt1.add(Calendar.DATE, 1);

		String until = yyyymmdd.format(dt1.getTime());

		// code for rrule

		// Weekly until the day after the semester end, so the last class day is included.
		values.put(Events.RRULE, "FREQ=WEEKLY;UNTIL=" + until);
		values.put(Events.HAS_ALARM, 1);

		// Removes the event held in eventID: on the first save that is the id from the row, and
		// after that the one the previous save inserted.
		Calendar_deleter();
		Uri uri = cr.insert(Events.CONTENT_URI, values);
		// The last path segment of the returned URI is the new event's row id. Save stores it as
		// calendar_value, and a later save or delete on this screen removes it.
		eventID = eventId1 = new Long(uri.getLastPathSegment());
		Toast.makeText(getApplicationContext(),
				"Event Up-to-Date to Calendar", Toast.LENGTH_LONG).show();

	}

	private void ret() {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Update saves as the menu's Save does.
		case R.id.button1:
			// Routes through the options panel, so onOptionsItemSelected runs with the save id;
			// this depends on the inflated update_delete menu containing that id.
			getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.save, 0);
			break;

		// Unlike the menu delete, this removes the row and its calendar event with no
		// confirmation.
		case R.id.button2:
			dbcon.deleteData(class_id);
			Calendar_deleter();
			returnHome();
			break;
		}
	}

	/**
	 * Opens the schedule tabs without finishing this activity; the Delete button path ends here,
	 * and the dialog's confirm path ends in its own copy of this method.
	 */
	public void returnHome()

	{
		Intent home_intent = new Intent(getApplicationContext(),
				Class_ScheduleTabActivity.class);
		startActivity(home_intent);

	}
}
