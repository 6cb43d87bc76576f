/*
 * Loads one class test row, chosen by the subject name in the launching intent, fills the form
 * from it and lets the user save changes or delete the test. The Update button and the menu's Save
 * both end in onOptionsItemSelected, which checks the form, writes a new calendar event in place
 * of the old one and rewrites the row with the new event id. Deleting removes the row and its
 * calendar event, then opens ClassTest. Test_id and eventID, both set in onCreate, tie the screen
 * to its row and its current event. The date and time pickers write into the CourseNo, StartTime
 * and EnDTIme fields.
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
import android.provider.CalendarContract;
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
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Update_ClassTest extends FragmentActivity implements View.OnClickListener {
	SQLController dbcon;
	EditText SubName, TecherName, CourseNo, Roomno, TestDate, StartTime,
			EnDTIme;
	private Spinner Days;
	Button delete;
	Button update;
    /**
     * Id of the calendar event tied to the row. It is read from column 9 in onCreate and replaced
     * after each successful insert, and Calendar_deleter removes the event with this id.
     */
    Long eventID;
	/**
	 * Row id of the loaded test, parsed from column 0 in onCreate and passed to every update and
	 * delete.
	 */
	long Test_id;
	SimpleDateFormat formatter;
	/**
	 * The activity itself, used to build the delete dialog inside an anonymous listener and to
	 * reach the content resolver.
	 */
	final Context context = this;

	Bitmap TestImage;
	Long eventId1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.update_class_test);
		dbcon = new SQLController();
		TestImage = BitmapFactory.decodeResource(getResources(),
				R.drawable.class_test);
		Days = (Spinner) findViewById(R.id.DaysName);
		SubName = (EditText) findViewById(R.id.SubName);
		TecherName = (EditText) findViewById(R.id.TechName);
		CourseNo = (EditText) findViewById(R.id.Courseno);
		// Views are matched by id as written: Roomno uses R.id.EndTime, TestDate uses
		// R.id.StartTime and StartTime uses R.id.RoomNo. The columns read below fill these fields.
		Roomno = (EditText) findViewById(R.id.EndTime);
		TestDate = (EditText) findViewById(R.id.StartTime);
		StartTime = (EditText) findViewById(R.id.RoomNo);
		EnDTIme = (EditText) findViewById(R.id.endTime);
		update = (Button) findViewById(R.id.button1);
		delete = (Button) findViewById(R.id.button2);
		update.setOnClickListener(this);
		delete.setOnClickListener(this);
		Intent i = getIntent();
		String subJectName = i.getStringExtra("SubJectName");
		// Expects at least one row with this SubjectName, and only the first match is read. The
		// subject field is filled from the intent value rather than from a column.
		Cursor cursor = SplashScreen.student.query(SplashScreen.CLASSTEST, null, "SubjectName=?",
				new String[] { subJectName }, null, null, null);
		cursor.moveToFirst();
		String test_id = cursor.getString(0);
		Test_id = Long.parseLong(test_id);
		String daysName = cursor.getString(1);
		// getPosition finds the entry equal to the stored day text, so the spinner's adapter must
		// already hold the day names.
		ArrayAdapter DaysNameAdapter = (ArrayAdapter) Days.getAdapter();
		int spinnerPosition_Type = DaysNameAdapter.getPosition(daysName);
		Days.setSelection(spinnerPosition_Type);
		SubName.setText(subJectName);
		String TeacherName = cursor.getString(3);
		TecherName.setText(TeacherName);
		String courseNo = cursor.getString(4);
		CourseNo.setText(courseNo);
		String roomno = cursor.getString(5);
		Roomno.setText(roomno);
		String testDate = cursor.getString(6);
		TestDate.setText(testDate);
		// Columns 2 and 7 are not read. Column 8 holds the start time, 9 the event id and 10 the
		// end time.
		String startTime = cursor.getString(8);
		StartTime.setText(startTime);
		String EventId = cursor.getString(9);
		// The row must hold a numeric event id here, or Long.parseLong throws and the screen fails
		// to open.
		eventID = Long.parseLong(EventId);
		String endtime = cursor.getString(10);
		EnDTIme.setText(endtime); 
		cursor.close();
	}

	public void showDatePickerDialog(View v) {
		// Both date pickers write into CourseNo, and the save parses that field's text as the test
		// date.
		DialogFragment newFragment = new DatePickerFragment(CourseNo);
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialog1(View v) {
		DialogFragment newFragment = new DatePickerFragment(CourseNo);
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	/**
	 * Each time picker fills the field it is given. The save reads both fields back in the hh:mma
	 * form.
	 */
	public void showTimePickerDialog1(View v) {
		DialogFragment newFragment = new TimePickerFragment(EnDTIme);
		newFragment.show(getSupportFragmentManager(), "timePicker");
	}

	public void showTimePickerDialog(View v) {
		DialogFragment newFragment = new TimePickerFragment(StartTime);
		newFragment.show(getSupportFragmentManager(), "timePicker");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Update saves as the menu's Save does.
		case R.id.button1:
			getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.save, 0);
			break;
		// The button deletes at once, while the menu's Delete asks for confirmation first.
		case R.id.button2:
			dbcon.deleteTestData(Test_id);
			Calendar_deleter();
			this.returnHome();
			break;
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.update_delete, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.save:
			String Daysname = Days.getSelectedItem().toString();
			String SubjectName = SubName.getText().toString();
			String teacherName = TecherName.getText().toString();
			String courseNo = CourseNo.getText().toString();
			String roomno = Roomno.getText().toString();
			String testDate = TestDate.getText().toString();
			String Starttime = StartTime.getText().toString();
			String ENDtime = EnDTIme.getText().toString();
			// Only start time, the CourseNo date, end time and subject name are required; teacher,
			// room and TestDate may be empty.
			if (Starttime.equals("") || courseNo.equals("") || ENDtime.equals("")||SubjectName.equals("")) {
				Toast.makeText(getApplicationContext(),
						"Opps!!!! You have forgotten to\n     Fillup  all required Field",
						Toast.LENGTH_LONG).show();
				this.ret();
			} else {
				Calendar_UpdateclasTest(Starttime, testDate, SubjectName,teacherName, courseNo, roomno,ENDtime);
				// eventId1 holds the id assigned by the calendar insert just above, not the id
				// loaded in onCreate. It stays null when no new event could be written, and the row
				// is then left as it was.
				if (eventId1 == null) break;
				String calendar_value=Long.toString(eventId1);
			    // The row keeps its id, and every column is rewritten with the form values and the
			    // new event id as text.
			    dbcon.updateTestData(Test_id, Daysname, SubjectName, teacherName, courseNo, roomno, testDate, Starttime, ENDtime, calendar_value);			
				Intent i = new Intent(this, ClassTest.class);
				startActivity(i);
			}
			break;
		case R.id.delete:
			// The dialog cannot be cancelled, so only Yes or No closes it, and nothing is deleted
			// until Yes is pressed.
			final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
					context);
			alertDialogBuilder.setTitle("Data will be lost");
			alertDialogBuilder
					.setMessage("If Sure Click yes to Delete")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dbcon.deleteTestData(Test_id);
									Calendar_deleter();
									returnHome();
								}

								// Inside the anonymous listener this method hides the activity's
								// returnHome, and it opens ClassTest in the same way.
								private void returnHome() {
									Intent home_intent = new Intent(
											getApplicationContext(),
											ClassTest.class);
									startActivity(home_intent);
								}
							})
					.setNegativeButton("No",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});

			// create alert dialog
			AlertDialog alertDialog = alertDialogBuilder.create();
			// show it
			alertDialog.show();
			break;
		}
		return true;

	}

	@SuppressLint("NewApi")
	private void Calendar_deleter() {
		// eventID is unboxed when the URI is built, so it must have been set, which onCreate does.
		Uri deleteUri = ContentUris.withAppendedId(
				CalendarContract.Events.CONTENT_URI, eventID);
		int rows = getContentResolver().delete(deleteUri, null, null);
		// The count is only logged. A result of zero means no event with that id was found, and it
		// raises no error.
		Log.i("MyActivity", "Rows deleted: " + rows);

	}
	@SuppressLint("NewApi")
	private void Calendar_UpdateclasTest(String starttime2, String testDate2,
			String subjectName, String teacherName, String courseNo2,
			String roomno2, String EndTime1) {
		// An update is a delete followed by an insert: once the new event is ready, the old one is
		// removed and the new one is created, so the event id changes and the new one is what gets
		// stored in the database.
		eventId1 = null;
		// Times are parsed as hh:mma and reformatted as HH:mm to get 24-hour parts. For example,
		// 02:30PM becomes 14:30, giving Test_Hour 14 and Test_Min 30. Any text not in that form
		// throws ParseException, which the catch below turns into a toast.
		String testtime = starttime2;
		int Test_Hour;
		int Test_Min;
		try {
			SimpleDateFormat target = new SimpleDateFormat("HH:mm");
			SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mma");
			Date Time = parseFormat.parse(testtime);
			String time_test = target.format(Time);
			Date time1 = target.parse(time_test);

			DateFormat Hour = new SimpleDateFormat("HH");
			DateFormat Min = new SimpleDateFormat("mm");
			String hour = Hour.format(time1);
			String min = Min.format(time1);
			Test_Hour = Integer.parseInt(hour);
			Test_Min = Integer.parseInt(min);

			String testtime1 = EndTime1;
			int Test_Hour1;
			int Test_Min1;
			SimpleDateFormat target1 = new SimpleDateFormat("HH:mm");
			SimpleDateFormat parseFormat1 = new SimpleDateFormat("hh:mma");
			Date Time1 = parseFormat1.parse(testtime1);
			String time_test1 = target1.format(Time1);
			Date time11 = target1.parse(time_test1);

			DateFormat Hour1 = new SimpleDateFormat("HH");
			DateFormat Min1 = new SimpleDateFormat("mm");
			String hour1 = Hour1.format(time11);
			String min1 = Min1.format(time11);
			Test_Hour1 = Integer.parseInt(hour1);
			Test_Min1 = Integer.parseInt(min1);
			String Test = courseNo2;
			// The date comes from the CourseNo text in dd-MM-yyyy form. A day of 05 and a month of
			// 03 give date_ 5 and month_ 3.
			formatter = new SimpleDateFormat("dd-MM-yyyy"); 
			Date test = formatter.parse(Test);
			int Year;
			int month_;
			int date_;
			DateFormat year = new SimpleDateFormat("yyyy");
			DateFormat month = new SimpleDateFormat("MM");
			DateFormat date = new SimpleDateFormat("dd");
			String year1 = year.format(test);
			String month1 = month.format(test);
			String date1 = date.format(test);
			Year = Integer.parseInt(year1);
			month_ = Integer.parseInt(month1);
			date_ = Integer.parseInt(date1);
			Calendar beginTime = Calendar.getInstance();
			// Calendar months count from zero, so month_ 3 is set as 2. Start and end share the
			// same day and differ only in hour and minute.
			beginTime.set(Year, month_ - 1, date_, Test_Hour, Test_Min);

			Calendar EndTime = Calendar.getInstance();
			EndTime.set(Year, month_ - 1, date_, Test_Hour1, Test_Min1);

			long start = beginTime.getTimeInMillis();
			long End = EndTime.getTimeInMillis();
			ContentResolver cr = context.getContentResolver();
			ContentValues values = new ContentValues();
			values.put(Events.DTSTART, start);
			values.put(Events.EVENT_COLOR, Color.parseColor("#5D8AA8"));
			values.put(Events.DTEND, End);
			values.put(Events.TITLE, subjectName + " Test");
			values.put(Events.DESCRIPTION, "Room No-" + roomno2);
			values.put(Events.EVENT_LOCATION, "by " + teacherName);
			// Both instants were built in the device's default zone, so the event is stored under
			// that zone's id.
			values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
			values.put(Events.CALENDAR_ID, 2);
			values.put(Events.HAS_ALARM, 1);
			// The old event is removed only after every parse has succeeded, so input that fails
			// to parse leaves the existing event in place.
			Calendar_deleter();
			Uri uri = cr.insert(Events.CONTENT_URI, values);
			// The provider returns the new event's URI, and its last path segment is the event's
			// row id. A later save or delete on this screen removes that event.
			eventID = eventId1 = new Long(uri.getLastPathSegment());
			Toast.makeText(getApplicationContext(),
					"Event Up-to-Date to Calendar", Toast.LENGTH_LONG).show();
		} catch (Exception e) {
			Toast.makeText(getApplicationContext(),
					"Sorry!!! Cannot addend to calendar ", Toast.LENGTH_LONG)
					.show();
		}

	}

	private void ret() {
	}

	/*
	 * compresses the bitmap into PNG bytes
	 */
	private byte[] getBitmapAsByteArray(Bitmap bitmap) {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
		return outputStream.toByteArray();

	}

	private void returnHome() {
		Intent home_intent = new Intent(getApplicationContext(), ClassTest.class);
		startActivity(home_intent);
	}
	
}
