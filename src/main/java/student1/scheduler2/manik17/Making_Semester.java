/*
 * Collects a semester number, a name and a start and end date, adds the dd-MM-yyyy range to the
 * device calendar, then inserts a row that stores the new event id as CalID and opens the Semester
 * screen. The save menu item and the btnCmplete click run the same steps in the same order. They
 * read the fields, then call Calendar_Semester_range to set the shared eventId field, then insert
 * with that id and move to the next screen. The calendar call has to come before the insert
 * because CalID is taken from eventId after it returns. The start and end fields are filled
 * through DatePickerFragment dialogs.
 */
package student1.scheduler2.manik17;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract.Events;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Screen for entering a semester range. It stores the range in SplashScreen.SEMESTER and also adds
 * a calendar event.
 */
public class Making_Semester extends FragmentActivity implements View.OnClickListener {
	Button btnComplete;
	EditText semesterName, semesterno, startDate, EndDate;
	final Context context = this;
	/**
	 * Id of the last calendar event added, parsed from the Uri the provider returns. It is 0 until
	 * an insert succeeds, and a failed insert leaves the previous value, which is still stored as
	 * CalID.
	 */
	long eventId;
	/**
	 * Reassigned to a dd-MM-yyyy parser inside Calendar_Semester_range each time it runs.
	 */
	SimpleDateFormat formatter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.making_semester);

		semesterno = (EditText) findViewById(R.id.semisterNO);
		semesterName = (EditText) findViewById(R.id.SemesterName);
		startDate = (EditText) findViewById(R.id.StartDate);
		EndDate = (EditText) findViewById(R.id.EndDate);
		btnComplete = (Button) findViewById(R.id.btnCmplete);
		btnComplete.setOnClickListener(this);

	}

	/**
	 * Takes a View so a layout onClick attribute can call it. This one targets startDate, and
	 * showDatePickerDialog1 targets EndDate.
	 */
	public void showDatePickerDialog(View v) {
		DialogFragment newFragment = new DatePickerFragment(startDate);
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialog1(View v) {
		DialogFragment newFragment = new DatePickerFragment(EndDate);
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.save, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Returns true for every item, including ids other than R.id.save.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);

		switch (item.getItemId()) {
		case R.id.save:

			String SemesterNo = semesterno.getText().toString();
			String SemesterName = semesterName.getText().toString();
			String SemesterStartDate = startDate.getText().toString();
			String SemesterEndDate = EndDate.getText().toString();
			String semester = "Semester";

			// The number and both dates are required; the semester name is not checked.
			if (!SemesterNo.equals("") && !SemesterStartDate.equals("")
					&& !SemesterEndDate.equals("")) {
				Calendar_Semester_range(SemesterNo, SemesterStartDate,
						SemesterEndDate);
				 // Read after Calendar_Semester_range so it carries the id that call just stored.
				 // If the calendar step failed, it carries the earlier value instead, 0 on a fresh
				 // screen.
				 String calendar_value = Long.toString(eventId);
				String insertQuery = " insert into " + SplashScreen.SEMESTER + " "
						+ "(SemNo,SemName,StartDate,EndDate,CalID)" + " VALUES (?,?,?,?,?)";

				// execute the query
				try {
					// The array is bound to the placeholders by position, so its order, not the
					// variable names, decides which column each value lands in.
					SplashScreen.student.execSQL(insertQuery, new Object[] {
							semester, SemesterNo, SemesterStartDate, SemesterEndDate, calendar_value });

				} catch (Exception e) {
					Toast.makeText(getBaseContext(),
							"Problem while saving data into database.",
							Toast.LENGTH_LONG).show();
				}

				// Runs whether or not the insert threw, so the Semester screen opens even after a
				// database error.
				Intent GoSemester = new Intent(this, Semester.class);
				startActivity(GoSemester);

			} else {
				Toast.makeText(getApplicationContext(),
						"Opps!!!! You have forgotten to\n  fill in"
								+ "  all required fields.", Toast.LENGTH_LONG)
						.show();
				ret();
			}
			break;
		}
		return true;
	}
   @SuppressLint("NewApi")
	private void Calendar_Semester_range(String semesterNo2,
			String semesterStartDate, String semesterEndDate) {
			// Each date is parsed, then split into year, month and day by formatting it with yyyy,
			// MM and dd and parsing the digits back, giving local-midnight instants for DTSTART
			// and DTEND. Everything sits in one outer try. A bad date, a provider error or a null
			// Uri shows only the failure toast and leaves eventId unchanged.
			try{
			String Test = semesterStartDate;
			// SimpleDateFormat is lenient by default, so an impossible day such as 31-02-2024
			// rolls forward to 02-03-2024 instead of throwing.
			formatter = new SimpleDateFormat("dd-MM-yyyy");
			Date  test = formatter.parse(Test);
			DateFormat year = new SimpleDateFormat("yyyy");
		    DateFormat month = new SimpleDateFormat("MM");
		    DateFormat date = new SimpleDateFormat("dd");
		   String year1 = year.format(test);
		   String month1 =month.format(test);
		   String date1 = date.format(test);
		   int Year =  Integer.parseInt(year1);
		   int month_ = Integer.parseInt(month1);
		   int date_ = Integer.parseInt(date1);
		   String Test1 = semesterEndDate;
			formatter = new SimpleDateFormat("dd-MM-yyyy");
			Date  test1 = formatter.parse(Test1);
			DateFormat year11 = new SimpleDateFormat("yyyy");
		    DateFormat month11 = new SimpleDateFormat("MM");
		    DateFormat date11 = new SimpleDateFormat("dd");
		   String year111 = year11.format(test1);
		   String month111 =month11.format(test1);
		   String date111 = date11.format(test1);
		   int Year1 =  Integer.parseInt(year111);
		   int month_1 = Integer.parseInt(month111);
		   int date_1 = Integer.parseInt(date111);
			java.util.Calendar beginTime = java.util.Calendar.getInstance();
			// Calendar months are zero-based. For 31-12-2024, month_ is 12 and is passed as 11
			// (December), giving the 31st at 00:00. Seconds and milliseconds are not reset here
			// and keep their values from getInstance().
			beginTime.set(Year,month_-1, date_, 0, 0);
			java.util.Calendar EndTime = java.util.Calendar.getInstance();
			EndTime.set(Year1,month_1-1, date_1, 0, 0);
			long start = beginTime.getTimeInMillis();
			long End = EndTime.getTimeInMillis();
			// Both instants use the device default time zone, the same zone written to
			// EVENT_TIMEZONE.
			ContentResolver cr = context.getContentResolver();
			ContentValues values = new ContentValues();
			values.put(Events.DTSTART, start);
			values.put(Events.DTEND, End);
			values.put(Events.TITLE, "Semster Range");
			values.put(Events.EVENT_COLOR, Color.parseColor("#800000"));       // set event color for event
			values.put(Events.DESCRIPTION, "Semester");
			// The location text carries the entered number and both raw date strings, for example
			// 3 Start from 01-01-2024 to 30-06-2024.
			values.put(Events.EVENT_LOCATION, semesterNo2 + " Start from "
					+ semesterStartDate + " to "
					+ semesterEndDate );
			values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
			values.put(Events.CALENDAR_ID, 2);
			SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyymmdd");
			Date dt=null;
	        try {
				dt = formatter.parse(semesterEndDate);
			} catch (ParseException e) {
				e.printStackTrace();
			}
	        java.util.Calendar dt1=java.util.Calendar.getInstance();
	        dt1.setTime(dt);
	        dt1.add(java.util.Calendar.DAY_OF_MONTH, 1);
	        String Fri = yyyymmdd.format(dt1.getTime());
			values.put(Events.HAS_ALARM, 1);
			// The provider returns the new event's Uri. A null result makes getLastPathSegment
			// throw, which sends control to the outer catch before eventId is set.
			Uri uri1 = cr.insert(Events.CONTENT_URI, values);

			// The event id is the last path segment of the returned Uri.
			eventId = new Long(uri1.getLastPathSegment());
			Toast.makeText(getApplicationContext(),
					"Event Up-to-Date to Calendar." , Toast.LENGTH_LONG).show();
			
			Toast.makeText(getApplicationContext(),
					"If Event is not showing to your calender then Download Google Calendar From Google Play" , Toast.LENGTH_LONG).show();

			Toast.makeText(getApplicationContext(),
					"If Event is not showing to your calender then Download Google Calendar From Google Play" , Toast.LENGTH_LONG).show();
			}catch(Exception e ){
				Toast.makeText(getApplicationContext(),
						"Sorry!!!Semester Cannot addend to calendar " , Toast.LENGTH_LONG).show();
			}
		}

	private void ret() {
		
	}

	/**
	 * The button path writes the calendar event and the row with its CalID, as the menu does. It
	 * uses the same bind order as the menu path, so "Semester" goes into SemNo.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCmplete:

			String SemesterNo = semesterno.getText().toString();
			String SemesterName = semesterName.getText().toString();
			String SemesterStartDate = startDate.getText().toString();
			String SemesterEndDate = EndDate.getText().toString();
			String semester = "Semester";

			// Same required fields as the menu path. On this path a success toast follows a
			// completed insert.
			if (!SemesterNo.equals("") && !SemesterStartDate.equals("")
					&& !SemesterEndDate.equals("")) {
				Calendar_Semester_range(SemesterNo, SemesterStartDate, SemesterEndDate);
				String insertQuery = " insert into " + SplashScreen.SEMESTER + " "
						+ "(SemNo,SemName,StartDate,EndDate,CalID)" + " VALUES (?,?,?,?,?)";

				// execute the query
				try {
					SplashScreen.student.execSQL(insertQuery, new Object[] {
							semester, SemesterNo, SemesterStartDate, SemesterEndDate, Long.toString(eventId) });
					Toast.makeText(getBaseContext(),
							"Successfuly saved semester entry.",
							Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(),
							"Problem while saving data into database.",
							Toast.LENGTH_LONG).show();
				}

				// Runs even when the insert threw, as on the menu path.
				Intent GoSemester = new Intent(this, Semester.class);
				startActivity(GoSemester);

			} else {
				Toast.makeText(getApplicationContext(),
						"Opps!!!! You have forgotten to\n     "
								+ "Fillup  all required Field", Toast.LENGTH_LONG)
						.show();
			}
			break;
		}
	}

}
