/*
 * Collects a relation from a spinner, a first and last name and a dd-MM-yyyy date of birth. It
 * adds a yearly recurring calendar event on that date, then inserts a row whose CalID is the new
 * event id and opens the Friends_Birthday screen. The save menu item and the adFriend button run
 * the same order. They read the fields, then call Calendar_Birthday, which sets the shared eventId
 * field, then insert using eventId and navigate. The button path requires all four values, while
 * the menu path requires only the first name and the date.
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
import android.widget.Spinner;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * Screen for adding a friend's birthday. It saves a row to SplashScreen.BIRTHDAY and a yearly
 * calendar event.
 */
public class Making_friend_birthday extends FragmentActivity implements View.OnClickListener{
	Spinner friend;
    EditText name,LastName,dateOfBirth;
    Button Complete;
	final Context context = this;
	/**
	 * Id of the last calendar event added, parsed from the provider's returned Uri. It stays 0
	 * until an insert succeeds and is kept unchanged when one fails, and whatever it holds is
	 * written as CalID.
	 */
	long eventId;
	/**
	 * Reassigned to a dd-MM-yyyy parser each time Calendar_Birthday runs.
	 */
	SimpleDateFormat formatter;
	
	@Override 
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		setContentView(R.layout.making_friend_birhday);
		
		friend = (Spinner) findViewById(R.id.friend);
		name = (EditText) findViewById(R.id.frndName);
		LastName = (EditText) findViewById(R.id.LastName);
		dateOfBirth = (EditText) findViewById(R.id.DateOfBirth);
		Complete = (Button) findViewById(R.id.adFriend);
		Complete.setOnClickListener(this);	
	}
	
	/**
	 * Takes a View so a layout onClick attribute can call it. It passes dateOfBirth as the target
	 * field.
	 */
	public void showDatePickerDialog(View v) {
	    DialogFragment newFragment = new DatePickerFragment(dateOfBirth);
	    newFragment.show(getSupportFragmentManager(), "datePicker");
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.save, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		 
		switch (item.getItemId()) { 
			case R.id.save:
				
		// getSelectedItem() returns null when the spinner has no items, and toString would then
		// throw here, before any field is checked.
		String FriendRelation = friend.getSelectedItem().toString();
		String friendName = name.getText().toString();
		String Lastname=LastName.getText().toString();
		String dateOfbirth=dateOfBirth.getText().toString();
				
		
	
		
		 // Only the first name and the date are required on this path, so an empty last name is
		 // saved as an empty string.
		 if(!friendName.equals("")  && !dateOfbirth.equals("")){
			    Calendar_Birthday(friendName, Lastname,dateOfbirth,FriendRelation) ;
			    // Read after Calendar_Birthday so it holds the id that call stored. If the
			    // calendar step failed, it holds the earlier value, 0 on a fresh screen.
			    String calendar_value = Long.toString(eventId);
			      String insertQuery =" insert into " + SplashScreen.BIRTHDAY + " "
			    		 +   "(Relation,FriendName,DateOfBirth,LastName,CalID)"
			    		 +   " VALUES (?,?,?,?,?)";
				     
			    // execute the query
				 try{
				     SplashScreen.student.execSQL(insertQuery, new Object[] {
				    		 FriendRelation, friendName, Lastname, dateOfbirth, calendar_value });
			      
				 }catch(Exception e){
					 Toast.makeText(getBaseContext(), "Problem while saving data into database.",
								Toast.LENGTH_LONG).show();
		        }
				
				
				// Reached whether or not the insert threw, so the birthday list opens even after a
				// database error.
				Intent Addactivity = new Intent(getApplicationContext(), Friends_Birthday.class);
				startActivity(Addactivity);
				
			}
			else{
				Toast.makeText(getApplicationContext(),
						"Opps!!!! You have forgotten to\n     "
						+"Fillup  all required Field",Toast.LENGTH_LONG).show();
				ret();
			}
		 break;	
		}
		return true;
	}
   @SuppressLint({ "NewApi", "UseValueOf" })
   private void Calendar_Birthday(String friendName, String lastname2, String dateOfbirth2,
		String friendRelation) {
	    // Splits the parsed birth date into year, month and day by formatting it with yyyy, MM and
	    // dd and parsing the digits back. The event starts at 00:01 on that date in the birth
	    // year, and the yearly rule repeats it from there. A bad date, a provider error or a null
	    // Uri all land in the one catch, which shows a toast and leaves eventId unchanged.
	    String Bday= dateOfbirth2;
	    try{
		// SimpleDateFormat is lenient by default, so 30-02-2000 is accepted and rolls over to
		// 01-03-2000.
		formatter = new SimpleDateFormat("dd-MM-yyyy");
		Date birth = formatter.parse(Bday);
		DateFormat year = new SimpleDateFormat("yyyy");
	    DateFormat month = new SimpleDateFormat("MM");
	    DateFormat date = new SimpleDateFormat("dd");
	   String year1 = year.format(birth);
	   String month1 =month.format(birth);
	   String date1 = date.format(birth);
	   int Year =  Integer.parseInt(year1);
	   int month_ = Integer.parseInt(month1);
	   int date_ = Integer.parseInt(date1);
		java.util.Calendar beginTime = java.util.Calendar.getInstance();
		 // Months are zero-based. For 14-07-1999 this sets 1999, month 6 (July), day 14, at 00:01.
		 // Seconds and milliseconds are left from getInstance().
		 beginTime.set(Year,month_-1, date_, 0, 1);
		java.util.Calendar EndTime = java.util.Calendar.getInstance();
		 EndTime.set(Year,month_-1, date_, 0, 1);
		long start = beginTime.getTimeInMillis();
		long End = EndTime.getTimeInMillis();
		ContentResolver cr = context.getContentResolver();
		ContentValues values = new ContentValues();
		values.put(Events.DTSTART, start);
		// DTSTART and DTEND both get the same start instant, so each occurrence has no length.
		values.put(Events.DTEND, start);
		values.put(Events.TITLE, friendName + " Birthday");                  // set the title of the event is user given one.
		values.put(Events.DESCRIPTION, friendRelation);  
		values.put(Events.EVENT_LOCATION, friendName + " "+ lastname2);
		values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());           // set time zone for the event
		values.put(Events.CALENDAR_ID, 2);
		values.put(Events.EVENT_COLOR, Color.parseColor("#3EB489"));
		String rrule;
		// FREQ=YEARLY has no COUNT or UNTIL, so under iCalendar recurrence rules the event repeats
		// every year with no end.
		rrule = "FREQ=YEARLY";  // recurrance rules
		values.put(Events.RRULE, rrule);
		values.put(Events.HAS_ALARM, 1);
		// A null Uri here makes getLastPathSegment throw, which skips the success toast and goes
		// to the catch.
		Uri uri2 = cr.insert(Events.CONTENT_URI, values);

		// get the event id that is the last element in the Uri
		eventId = new Long(uri2.getLastPathSegment());
		Toast.makeText(getApplicationContext(),
				"Event Up-to-Date to Calendar.If Event is not showing to your calender then update your Google Calendar From Google Play", Toast.LENGTH_LONG).show();
	    }catch(Exception e){
	   	      Toast.makeText(getApplicationContext(),
				"Sorry!!! Cannot addend to calendar " , Toast.LENGTH_LONG).show();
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
        case R.id.adFriend:
			String FriendRelation = friend.getSelectedItem().toString();
			String friendName = name.getText().toString();
			String Lastname=LastName.getText().toString();
			String dateOfbirth=dateOfBirth.getText().toString();
					
			
		
			
  // All four values must be non-empty here, including the spinner text and the last name.
  if(!FriendRelation.equals("") && !friendName.equals("") && !Lastname.equals("") && !dateOfbirth.equals("")){
			  Calendar_Birthday(friendName, Lastname,dateOfbirth,FriendRelation) ;
			  String insertQuery =" insert into " + SplashScreen.BIRTHDAY + " "
		    		 +   "(Relation,FriendName,DateOfBirth,LastName,CalID)"
		    		 +   " VALUES (?,?,?,?,?)";
			     
		    // execute the query
			 try{
			     SplashScreen.student.execSQL(insertQuery, new Object[] {
			    		 FriendRelation, friendName, Lastname, dateOfbirth, Long.toString(eventId) });
		    	Toast.makeText(getBaseContext(), "Successfuly saved class entry.",
		    			Toast.LENGTH_LONG).show();
			 }catch(Exception e){
				 Toast.makeText(getBaseContext(), "Problem while saving data into database.",
							Toast.LENGTH_LONG).show();
	        }
			
			
			// Runs even when the insert threw, as on the menu path.
			Intent Addactivity = new Intent(getApplicationContext(), Friends_Birthday.class);
			startActivity(Addactivity);
			
 }else{
	Toast.makeText(getApplicationContext(),
			"Opps!!!! You have forgotten to\n fill in"
					+ "  all required fields.", Toast.LENGTH_LONG)
					.show(); 
		 }
break;	
	}
	}	 
	
}
