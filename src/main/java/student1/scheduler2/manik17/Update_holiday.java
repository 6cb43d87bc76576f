/*
 * Edits or deletes one stored holiday range and keeps a matching device calendar event in step
 * with it. onCreate loads the row for the semester number passed in the intent into three text
 * fields, and keeps its row id and calendar event id in fields. Save checks the fields, replaces
 * the calendar event through Calendar_Holiday, and then writes the row back with the new event id.
 * Delete asks for confirmation, then removes the row and the event. eventID is the shared state:
 * it names the event that the next save or delete removes.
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
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Update_holiday extends FragmentActivity  {
	
	
	
	
	
	/**
	 * The activity itself, used as the context for the delete dialog and for the calendar content
	 * resolver.
	 */
	final Context context = this;
	
	EditText startDate;
	
	EditText EndDate;
	
	/**
	 * Primary key of the loaded row, read from its first column; both update and delete target it.
	 */
	long holiday_id;
	
	SQLController dbcon;
	
	/**
	 * Set by Calendar_Holiday to the id of the newly inserted event, or left null when no insert
	 * happened; the save branch reads it right after that call.
	 */
	Long eventId1;
	
	/**
	 * Id of the calendar event currently tied to this holiday. It is loaded from the row, then
	 * replaced after each successful insert, and Calendar_deleter removes the event with this id.
	 */
	Long eventID;
	
	EditText semesterno;
	
	SimpleDateFormat formatter;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.update_holiday);
		
		dbcon=new SQLController();
	    
		
		semesterno=(EditText)findViewById(R.id.semisterNO);
		startDate=(EditText)findViewById(R.id.StartDate);
		EndDate=(EditText)findViewById(R.id.EndDate);
	
		
		
		  // The semester number chosen on the previous screen selects the row, and the first match
		  // is used. The intent must name a stored semester, since the cursor is read at once.
		  String SemesterNo=getIntent().getStringExtra("HolidayNO");
		  
		  Cursor cursor = SplashScreen.student.query(SplashScreen.HOLIDAY, null, "SemNo=?", new String[] {SemesterNo}, null, null, null);
		   
		    cursor.moveToFirst();
		    
		    // Columns are read by position: 0 is the row id, 1 the semester, 3 and 4 the dates as
		    // dd-MM-yyyy text, and 5 the event id. Column 2 is not used on this screen.
		    String hol_id=cursor.getString(0);
			
			holiday_id=Long.parseLong(hol_id);
			
			String semNo=cursor.getString(1);

			semesterno.setText(semNo);
			
			
		
			String Startdate=cursor.getString(3);

			startDate.setText(Startdate);
			
			String Enddate=cursor.getString(4);
			
			EndDate.setText(Enddate);
			
			String EventId=cursor.getString(5);
			
			// Long.parseLong throws on non-numeric text, so the row must hold a numeric event id
			// for this screen to open.
			eventID=Long.parseLong(EventId);
			cursor.close();
			
			
			
			
		
		
	
	}
	
	
	/**
	 * Opens a date picker that writes its result into startDate; showDatePickerDialog1 does the
	 * same for EndDate.
	 */
	public void showDatePickerDialog(View v) {
	    DialogFragment newFragment = new DatePickerFragment(startDate);
	    newFragment.show(getSupportFragmentManager(), "datePicker");
	}
	
	public void showDatePickerDialog1(View v) {
	    DialogFragment newFragment = new DatePickerFragment(EndDate);
	    newFragment.show(getSupportFragmentManager(), "datePicker");
	}

	
	
	
	
	
	/**
	 * Adds the save and delete items that onOptionsItemSelected handles.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.update_delete, menu);
		return super.onCreateOptionsMenu(menu);
	}

    /**
     * Returns true for every item, including any that neither case handles.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()){
		
		case R.id.save:
			String SemesterNO=semesterno.getText().toString();
			
			String StartDate=startDate.getText().toString();
			
			String ENdDate=EndDate.getText().toString();
			
			
		
			// Empty text in any of the three fields stops the save before the calendar or the
			// database is touched.
			if (SemesterNO.equals("") || StartDate.equals("")
					|| ENdDate.equals("")) {
				Toast.makeText(
						getApplicationContext(),
						"Opps!!!! You have forgotten to\n"
								+ "     Fillup  all required Field", Toast.LENGTH_LONG)
						.show();
				ret();
				
			}else{
			    // This must run before the next line, because it sets eventId1. eventId1 stays null
			    // when no new event could be written, and the row is then left as it was.
			    Calendar_Holiday(SemesterNO, StartDate, ENdDate);
			    if (eventId1 == null) break;
				
				String calendar_value=Long.toString(eventId1);
			   
				
				// The row keeps its id; its semester, dates and event id are overwritten with what
				// was entered and the id just created.
				dbcon.updateHolidayData(holiday_id,SemesterNO, StartDate, ENdDate, calendar_value);
					Intent i = new Intent(this, Holiday_home.class);
					startActivity(i);
			}
			break;
		   
			
		
	   case R.id.delete:
			
			// With setCancelable(false) the back key cannot dismiss the dialog, so only Yes or No
			// closes it.
			AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
	                context);
			alertDialogBuilder.setTitle("Data will be lost");
			alertDialogBuilder
					.setMessage("If Sure Click yes to Delete")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									   // The row goes first, then the event named by the current
									   // eventID, and then the holiday list is opened.
									   dbcon.deleteHoliData(holiday_id);
									 
									    
									   Calendar_deleter();
									   
									   returnHome();
							

								}

								private void returnHome() {
									Intent home_intent = new Intent(getApplicationContext(), Holiday_home.class);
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
			AlertDialog alertDialog = alertDialogBuilder.create();
			alertDialog.show();
			
			break;
		}
	
        return true;
	}
    @SuppressLint("NewApi")
	private void Calendar_deleter() {
    	
    	// The event URI is the Events content URI with eventID appended. The delete count is only
    	// logged, so an event that is already gone gives 0 and no error.
    	Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
    	
    			int rows = getContentResolver().delete(deleteUri, null, null);
    			Log.i("MyActivity", "Rows deleted: " +rows); 
		
	}
	
	/**
	 * The old event is deleted just before the new one is inserted, so saving replaces the event
	 * instead of adding a second one. Both dates must be in dd-MM-yyyy form. A parse failure on
	 * either date ends in the catch, and the old event stays.
	 */
	@SuppressLint("NewApi")
	private void Calendar_Holiday(String semesterNO2, String startDate2,
			String eNdDate2) {
		
		// Cleared first, so a failure anywhere below leaves it null for the caller.
		eventId1 = null;

       
			 
			String Test=startDate2;
			
			try{
			
			formatter = new SimpleDateFormat("dd-MM-yyyy");

			Date test=null;
			
			
			
			// Parsing is lenient by default, so an out-of-range day rolls over instead of failing:
			// 31-02-2023 becomes 03-03-2023.
			test = formatter.parse(Test);
			
			DateFormat year = new SimpleDateFormat("yyyy");
			   
			  DateFormat month = new SimpleDateFormat("MM");
			   
			  DateFormat date = new SimpleDateFormat("dd");
			   
			  // The date is split by formatting it back out, so 05-03-2023 gives year 2023, month
			  // 3 and day 5.
			  String year1 =year.format(test);
			  
			  String month1 =month.format(test);
			  
			  String date1 =date.format(test);
			 
			  int Year = Integer.parseInt(year1);
			   
			  int month_ = Integer.parseInt(month1);
			   
			  int date_ = Integer.parseInt(date1);
			 
			 
			 
			  
			  String Test1=eNdDate2;
				
				
				
				formatter = new SimpleDateFormat("dd-MM-yyyy");

				Date test1=null;
				
				
				
				// The end date is parsed so that a malformed end date also lands in the catch, and
				// its numbers end the event.
				test1 = formatter.parse(Test1);
				
				DateFormat year11 = new SimpleDateFormat("yyyy");
				   
				  DateFormat month11 = new SimpleDateFormat("MM");
				   
				  DateFormat date11 = new SimpleDateFormat("dd");
				   
				  String year111 =year11.format(test1);
				  
				  String month111 =month11.format(test1);
				  
				  String date111 =date11.format(test1);
				 
				  int Year1 = Integer.parseInt(year111);
				   
				  int month_1 = Integer.parseInt(month111);
				   
				  int date_1 = Integer.parseInt(date111);
				 
				  
			  // Event begins at midnight of the start date and ends at midnight of the end date
		    
			  Calendar beginTime = Calendar.getInstance();
		        // Calendar months count from zero, so month 3 is set as 2, which is March.
		        beginTime.set(Year, month_-1, date_, 0, 0);
		        Calendar EndTime = Calendar.getInstance();
		        EndTime.set(Year1, month_1-1, date_1, 0, 0);
		        
		                
		        
		        // Milliseconds since the epoch, computed in the default time zone, which is the
		        // same zone stored as EVENT_TIMEZONE.
		        long start = beginTime.getTimeInMillis();
		        long End = EndTime.getTimeInMillis();
		        
		     
		        //To insert the data into the events table using contentResolver
		        ContentResolver cr = context.getContentResolver();
		        ContentValues values = new ContentValues();
		        
		           
		        values.put(CalendarContract.Events.DTSTART, start);
		        values.put(CalendarContract.Events.DTEND, End);
		        values.put(CalendarContract.Events.EVENT_COLOR, Color.RED);

		        values.put(CalendarContract.Events.TITLE, "Holiday Range");
		        values.put(CalendarContract.Events.DESCRIPTION, "Holiday");
		        // The entered date text is shown as typed in the event's location field.
		        values.put(CalendarContract.Events.EVENT_LOCATION, "Start from "+startDate2+ " to "+eNdDate2);
		        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		        values.put(CalendarContract.Events.CALENDAR_ID, 2);
		        values.put(CalendarContract.Events.HAS_ALARM, 1);
		         
		        //insert event to calendar
		           Calendar_deleter();
		           // A null URI from insert makes the next line throw, which also ends in the
		           // catch.
		           Uri uri =cr.insert(CalendarContract.Events.CONTENT_URI, values);
		            
		           // The new event's id is the last path segment of the URI that insert returns; a
		           // later save or delete on this screen removes it.
		           eventID = eventId1= new Long(uri.getLastPathSegment());
		            
		            Toast.makeText(this.getApplicationContext(), "Event added to calendar.", Toast.LENGTH_LONG).show();
						
		    }catch(Exception e){
		    	 // On failure eventId1 stays null, and only this toast is shown.
		    	 Toast.makeText(this.getApplicationContext(), "Sorry!!! Cannot be added to calendar.", Toast.LENGTH_LONG).show();
		    }
		        
		        
      

		
	
	}

	private void ret() {

		
	}

}
