/*
 * Collects a semester number and a start and end date, adds the date range to the device calendar
 * through the Android calendar provider, then writes a row whose CalID is the id of the new event
 * and opens Holiday_home. The save menu item and the button1 click follow the same order. They
 * read the fields, then call Calendar_Holiday, which sets the shared eventId field, then insert
 * the row using eventId. Calendar_Holiday has to run first because CalID is read from eventId
 * afterwards. The two date fields are filled through DatePickerFragment dialogs opened by the
 * showDatePickerDialog methods.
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
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Screen for entering a holiday range. It stores the range in the SplashScreen.HOLIDAY table and
 * also adds a matching event to the device calendar.
 */
public class Making_Holiday extends FragmentActivity implements View.OnClickListener {
	EditText Semno, start, end;
	Button holiday;
	final Context context = this;
	/**
	 * Id of the last calendar event inserted, parsed from the Uri the provider returns. It stays 0
	 * until an insert succeeds, and a failed insert leaves the earlier value in place, which is
	 * then stored as CalID.
	 */
	long eventId;
	/**
	 * Reassigned to a fresh dd-MM-yyyy parser on each Calendar_Holiday call and used only inside
	 * that method.
	 */
	SimpleDateFormat formatter;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.making_holiday);

		// The view ids are not in field order: editText1 is the start date, editText2 the end date
		// and editText3 the semester number.
		start = (EditText) findViewById(R.id.editText1);
		end = (EditText) findViewById(R.id.editText2);
		Semno = (EditText) findViewById(R.id.editText3);
		holiday = (Button) findViewById(R.id.button1);
		holiday.setOnClickListener(this);

	}

	/**
	 * Takes a View so it has the signature a layout onClick attribute needs. The 2 suffix opens
	 * the picker for the start field, and the 1 suffix below opens the one for the end field.
	 */
	public void showDatePickerDialog2(View v) {
		DialogFragment newFragment = new DatePickerFragment(start);
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	public void showDatePickerDialog1(View v) {
		DialogFragment newFragment = new DatePickerFragment(end);
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.save, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Returns true for every item, so the menu event counts as handled even when its id is not
	 * R.id.save.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.save:
			String SemNo = Semno.getText().toString();
			String Holi_Start = start.getText().toString();

			String Holi_End_date = end.getText().toString();
			String holiName = "Holiday";

			// Only the two dates are checked here, so an empty semester number is still saved; the
			// button path also requires it.
			if (!Holi_Start.equals("") && !Holi_End_date.equals("")) {
				Calendar_Holiday(SemNo, Holi_Start, Holi_End_date);
				// Read after Calendar_Holiday so it holds the id of the event just added. If that
				// call failed, it is the earlier value, for example 0 on a fresh screen.
				String calendar_value = Long.toString(eventId);
				String insertQuery = " insert into " + SplashScreen.HOLIDAY + " "
						+ "(SemNo,SemName,HoliStartDate,HoliEndDate,CalID)"
						+ " VALUES (?,?,?,?,?)";
				// execute the query
				try {
					// Placeholders bind by position: SemNo, SemName, HoliStartDate, HoliEndDate,
					// CalID. SemName always gets the fixed text Holiday.
					SplashScreen.student.execSQL(insertQuery, new Object[] {
							SemNo, holiName, Holi_Start, Holi_End_date, calendar_value });

				} catch (Exception e) {
					Toast.makeText(getBaseContext(),
							"Problem while savings data into database.",
							Toast.LENGTH_LONG).show();
				}

				// Reached whether or not the insert threw, so the holiday list opens even after a
				// database error.
				Intent Holiday = new Intent(this, Holiday_home.class);
				startActivity(Holiday);

			} else {
				Toast.makeText(getApplicationContext(),
						"Opps!!!! You have forgotten to\n fill holiday's start & end date.",
						Toast.LENGTH_LONG).show();
				ret();
			}
			break;
		}
		return true;
	}
    @SuppressLint("NewApi")

	
	private void Calendar_Holiday(String semNo2, String holi_Start,
			String holi_End_date) {
    	// Each date is split into year, month and day by formatting the parsed Date with yyyy, MM
    	// and dd and parsing the digits back. A parse error, a provider error or a null Uri all
    	// end in the one catch, which shows a toast and leaves eventId as it was.
    	String Test = holi_Start;
		try{
		// SimpleDateFormat is lenient by default, so an out-of-range day such as 32-01-2024 rolls
		// over to 01-02-2024 instead of throwing.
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
	   String Test1 = holi_End_date;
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
		// Calendar months are zero-based. For 05-03-2024 this sets year 2024, month 2 (March), day
		// 5, at 00:00. This set call does not reset seconds or milliseconds, so those keep their
		// values from getInstance().
		beginTime.set(Year,month_-1, date_, 0, 0);
		java.util.Calendar EndTime = java.util.Calendar.getInstance();
		EndTime.set(Year1,month_1-1, date_1, 0, 0);
		long start = beginTime.getTimeInMillis();
		long End = EndTime.getTimeInMillis();
		// Both instants are in the device default time zone, which is the zone written to
		// EVENT_TIMEZONE below.
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(Events.DTSTART, start);
		values.put(Events.DTEND, End);
		values.put(Events.EVENT_COLOR, Color.RED);
		values.put(Events.TITLE, "Holiday");
		values.put(Events.DESCRIPTION, "Holiday");
		values.put(Events.EVENT_LOCATION, "Start from " +holi_Start+ " to "
				+ holi_End_date );
		values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		values.put(Events.CALENDAR_ID, 2);
		values.put(Events.HAS_ALARM, 1);

		// Returns the new event's Uri. If it is null, getLastPathSegment below throws and the
		// catch shows the failure toast.
		Uri uri = cr.insert(Events.CONTENT_URI, values);

		// get the event id that is the last element in the Uri
		eventId = new Long(uri.getLastPathSegment());
		Toast.makeText(getApplicationContext(), "Event added to calendar",
				Toast.LENGTH_LONG).show();
		}catch(Exception e){
			Toast.makeText(getApplicationContext(), "Sorry!!! Cannot be added to calendar ",
					Toast.LENGTH_LONG).show();
		}
	}
	
	private void ret() {
		
	}
	/**
	 * The button path writes the calendar event and the row with its CalID, as the menu does.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:

			String SemNo = Semno.getText().toString();
			String Holi_Start = start.getText().toString();
			String Holi_End_date = end.getText().toString();
			String holiName = "Holiday";

			// Unlike the menu path, this requires all three fields and shows a success toast once
			// the insert completes.
			if (!SemNo.equals("") && !Holi_Start.equals("")
					&& !Holi_End_date.equals("")) {
				Calendar_Holiday(SemNo, Holi_Start, Holi_End_date);
				String insertQuery = " insert into " + SplashScreen.HOLIDAY + " "
						+ "(SemNo,SemName,HoliStartDate,HoliEndDate,CalID)" + " VALUES (?,?,?,?,?)";

				// execute the query
				try {
					SplashScreen.student.execSQL(insertQuery, new Object[] {
							SemNo, holiName, Holi_Start, Holi_End_date, Long.toString(eventId) });
					Toast.makeText(getBaseContext(),
							"Successfuly saved holiday entry.",
							Toast.LENGTH_LONG).show();
				} catch (Exception e) {
					Toast.makeText(getBaseContext(),
							"Problem while saving data into database.",
							Toast.LENGTH_LONG).show();
				}

				// Runs even when the insert threw, as on the menu path.
				Intent Holiday = new Intent(this, Holiday_home.class);
				startActivity(Holiday);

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
