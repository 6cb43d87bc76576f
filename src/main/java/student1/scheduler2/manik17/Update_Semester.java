/*
 * Shows one semester row for editing and keeps a calendar event in step with it. The row is looked
 * up by the "SemNO" extra. onCreate loads the row's id into Semester_id and its stored event id
 * into eventID. Save, from the menu or the Update button, checks the fields and replaces the event
 * through Calendar_Update_Semester_range. Only after that does it write the row with the new event
 * id. The menu's Delete asks first and also empties the routine, homework and class test tables,
 * while the Delete button removes only the row and its event.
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
import android.provider.CalendarContract.Events;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Update_Semester extends FragmentActivity implements View.OnClickListener{
	SQLController dbcon;
	EditText semesterno,semesterName;
	EditText startDate,EndDate;
	Button Update,Delete;
	 /**
	  * Primary key of the edited row, parsed from column 0 in onCreate and passed to every update
	  * and delete call below.
	  */
	 long Semester_id;
	
	 SimpleDateFormat formatter;
		 /**
		  * The activity itself, kept final so the anonymous dialog listener and the calendar code
		  * can reach it.
		  */
		 final Context context = this;
		 /**
		  * eventID names the calendar event currently linked to the row; eventId1 holds the result
		  * of the latest insert attempt and is null after a failed one.
		  */
		 Long eventID,eventId1;
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.update_semester);
	        
			dbcon = new SQLController();
			
			semesterno=(EditText) findViewById(R.id.semisterNO);
			semesterName=(EditText) findViewById(R.id.SemesterName);
			startDate=(EditText) findViewById(R.id.StartDate);
			EndDate=(EditText)findViewById(R.id.EndDate);
			
			Update=(Button)findViewById(R.id.button1);
			Delete=(Button)findViewById(R.id.button2);
			
			Update.setOnClickListener(this);
			Delete.setOnClickListener(this);
			
			
			// The extra is matched against the SemName column. Only the first matching row is
			// read, and the reads below assume one exists.
			String semesterNumber  = getIntent().getStringExtra("SemNO");
			
			
			Cursor cursor = SplashScreen.student.query(SplashScreen.SEMESTER, null, "SemName=?", new String[]{semesterNumber}, null, null, null);
			cursor.moveToFirst();
			
			String semesterId=cursor.getString(0);
			Semester_id=Long.parseLong(semesterId);
			
			
			String semNo=cursor.getString(2);
			semesterno.setText(semNo);
			
			String startDateText=cursor.getString(3);
			startDate.setText(startDateText);
			
			String endDateText=cursor.getString(4);
			EndDate.setText(endDateText);
			String eventIdText=cursor.getString(5);
			// Long.parseLong needs column 5 to hold decimal digits; a null or non-numeric value
			// throws here and onCreate does not finish.
			eventID=Long.parseLong(eventIdText);
			cursor.close();
			
		 
	 }
	 
		/**
		 * Each picker is built with the EditText it fills; both share the fragment tag
		 * "datePicker".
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
	    public boolean onCreateOptionsMenu(Menu menu)	    {

	        // The inflated menu supplies the save and delete ids handled in onOptionsItemSelected.
	        getMenuInflater().inflate(R.menu.update_delete, menu);
	        
	        return super.onCreateOptionsMenu(menu);      
	    }
	    @Override
	    public boolean onOptionsItemSelected(MenuItem item) {
	        super.onOptionsItemSelected(item);   
	        
	    
	        switch (item.getItemId()) {
	            case R.id.save:
	            	
	            	String semesterNumber =semesterno.getText().toString();
	            	String startDateText=startDate.getText().toString();
	            	String endDateText=EndDate.getText().toString();
	                
	            	// Only the number and both dates are required; the name field is not read
	            	// here.
	            	if (semesterNumber.equals("") || 
	                		startDateText.equals("") || endDateText.equals(""))
	                {
	           	 Toast toast=Toast.makeText(getApplicationContext(),"Opps!!!! You have forgotten to\n"
	           	 		+ " fill in  all required fields.", Toast.LENGTH_LONG);
	           	toast.show();
	           		ret();
	                }
	                else
	                {
	            	  // Must run before eventId1 is read; it removes the old event and sets
	            	  // eventId1 to the new one. eventId1 stays null when no new event could be
	            	  // written, and the row is then left as it was.
	            	  Calendar_Update_Semester_range(semesterNumber,startDateText,endDateText);
	            	  if (eventId1 == null) break;
	            	String calendar_value=  Long.toString(eventId1);
	            	// The new event id is written with the row, so the next onCreate on this
	            	// semester loads it into eventID.
	            	dbcon.updateSemesterData(Semester_id,semesterNumber, startDateText, endDateText,calendar_value);
	            	Intent i=new Intent(this,Semester.class);
	            	startActivity(i);
	             
	            }
	            	
	            break;
	            case R.id.delete:
				 
				  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
		 
						// set title
						alertDialogBuilder.setTitle("Semester related data will be lost with 'semester' deletion.");
				 
						// set dialog message
						alertDialogBuilder
							.setMessage("If you are sure click Yes.")
							.setCancelable(false)
							.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
								// This semester's row goes, and every row of the class routine,
								// homework and class test tables.
								public void onClick(DialogInterface dialog,int id) {
									// clear all semester related tables and the calendar event
									
									dbcon.deleteSemmesterData(Semester_id);
									SplashScreen.student.execSQL("DELETE FROM ClassRoutine");
									SplashScreen.student.execSQL("DELETE FROM HomeWork");
									SplashScreen.student.execSQL("DELETE FROM ClassTest");
									
									
									// Removes the event named by eventID, which is the one loaded
									// in onCreate or set by a later successful save.
									Calendar_deleter();
									returnHome();
									}
								
								private void returnHome() 
								{
									Intent home_intent = new Intent(getApplicationContext(), Semester.class);
									startActivity(home_intent);
										
									
								}
								
							  })
							.setNegativeButton("No",new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,int id) {
									// if this button is clicked, just close
									// the dialog box and do nothing
									dialog.cancel();
								}
							});
				 
						// create alert dialog
						AlertDialog alertDialog = alertDialogBuilder.create();
				 
						// show it
						alertDialog.show();
				  
				 
	            // The delete case has no break of its own and ends at this one.
	            default:
	                break;
	        }
	 
	        // Returns true for every item, so unknown ids are also reported as handled.
	        return true;
	    }
	
	
	
	
	    // removes the calendar event stored for this semester
	    @SuppressLint("NewApi")
	    private void Calendar_deleter()
		{
				// The id is appended to the Events URI so the delete hits that single event; rows
				// is 0 when no event with that id exists.
				Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
				int rows = getContentResolver().delete(deleteUri, null, null);
				Log.i("MyActivity", "Rows deleted: " + rows);
			
		}
		@SuppressLint("NewApi")
		private void Calendar_Update_Semester_range(String semesterNumber, String startDateText,
				String endDateText) {
			 
			 // The old event is removed only once both dates have parsed, so a parse failure keeps
			 // it.
			 eventId1 = null;
			 try {

				 String date1=startDateText;
				 // Entered dates must match dd-MM-yyyy. The parser is lenient by default, so a day
				 // past the month's end rolls into the next month instead of failing.
				 formatter = new SimpleDateFormat("dd-MM-yyyy");
					Date mStartDate = formatter.parse(date1);
			          DateFormat df1= new SimpleDateFormat("yyyy");
			          DateFormat df2= new SimpleDateFormat("MM");
			          DateFormat df3= new SimpleDateFormat("dd");
			            String startYearText = df1.format(mStartDate);
			            String startMonthText = df2.format(mStartDate);
			            String startDayText = df3.format(mStartDate);
			        // Year, month and day are recovered by formatting the parsed Date back to text
			        // and reading the numbers; a month text of "09" gives 9 here.
			        int mYear=   Integer.parseInt(startYearText);
			        int mMonth=   Integer.parseInt(startMonthText);
			        int mDay=   Integer.parseInt(startDayText);
			        
			        
			        
			        String enddate=endDateText;
			        
			        formatter = new SimpleDateFormat("dd-MM-yyyy");
					 Date mEndDate = formatter.parse(enddate);
			          DateFormat df= new SimpleDateFormat("yyyy");
			          DateFormat df11= new SimpleDateFormat("MM");
			          DateFormat df12= new SimpleDateFormat("dd");
			            String endYearText = df.format(mEndDate);
			          String  endMonthText = df11.format(mEndDate);
			          String  endDayText = df12.format(mEndDate);
			            
			        int endYear=   Integer.parseInt(endYearText);
			        int endMonth=   Integer.parseInt(endMonthText);
			        int endDay=   Integer.parseInt(endDayText);
			            
			            
			            Calendar beginTime = Calendar.getInstance();
			            // The month is reduced by one because Calendar counts months from 0, so 9
			            // becomes 8. Seconds and milliseconds keep their values from getInstance,
			            // since this set call changes only year through minute.
			            beginTime.set(mYear, mMonth-1, mDay, 0, 0);
			            Calendar endTime = Calendar.getInstance();
			            endTime.set(endYear, endMonth-1, endDay, 0, 0);
			            long startMillis = beginTime.getTimeInMillis();
			            long endMillis = endTime.getTimeInMillis();

			            
						ContentResolver cr = context.getContentResolver();
						ContentValues values = new ContentValues();
						
						values.put(Events.DTSTART, startMillis);
						values.put(Events.DTEND, endMillis);
						values.put(Events.TITLE, "Semster Range");
						values.put( Events.EVENT_COLOR, Color.parseColor("#800000"));
						values.put(Events.DESCRIPTION, "Semester");
						values.put(Events.EVENT_LOCATION, semesterNumber+ " Semester Start from "
								+startDateText+" to "+endDateText);
						values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
						values.put(Events.CALENDAR_ID, 2);
						values.put( Events.HAS_ALARM,1);
						
						
						Calendar_deleter();
						// Writing to the calendar provider needs the calendar write permission; a
						// SecurityException from here falls into the catch below.
						Uri uri = cr.insert(Events.CONTENT_URI, values);
						// The new event's id is the last segment of the returned URI; a null URI
						// ends in the catch with eventId1 null. A later save or delete on this
						// screen removes the new event.
						eventID = eventId1 = new Long(uri.getLastPathSegment());
						
						Toast.makeText(getApplicationContext(),"Event added to calendar",Toast.LENGTH_LONG).show();
						
			 }catch (Exception e) {
					
					// Reached on a parse error, a number error, a null URI or a provider error.
					// The Toast is the only signal, and eventId1 stays null so the caller skips
					// the row update.
					Toast.makeText(getApplicationContext(),"Sorry!!! Cannot be added to calendar.",Toast.LENGTH_LONG).show();
				}
			 
			
		}
		 private void ret() 
			 {

			}

	@Override
	public void onClick(View v) {
		switch(v.getId())
		{
		// Update saves as the menu's Save does.
		case R.id.button1:
			// Dispatches the menu's save id through the options panel, so the button and the menu
			// item share the code path in onOptionsItemSelected.
			getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.save, 0);
			break;
		case R.id.button2:
			// Removes only this semester's row and its calendar event.
			dbcon.deleteSemmesterData(Semester_id);
			Calendar_deleter();
			returnHome();
			break;
		default:
			break;
		}
	}

	/**
	 * Starts the semester list without finishing this activity, so it stays on the back stack.
	 */
	public void returnHome() {
		Intent home_intent = new Intent(getApplicationContext(), Semester.class);
		startActivity(home_intent);
	}
}
