/*
 * Edits or deletes one stored homework entry and keeps a matching device calendar event in step
 * with it. onCreate opens the database controller, loads the row for the subject name passed in
 * the intent into the spinner and text fields, and keeps its row id and event id. Save, from the
 * menu or the Update button, checks the required fields and rebuilds the event at the submission
 * date and time through Calendar_UpdateHomeWork. It then writes the row back with the new event
 * id. Delete removes the row and then the event whose id is held in eventID, which each successful
 * save replaces.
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

public class Update_homework extends FragmentActivity  implements View.OnClickListener{
	
	
	
	
	
	/**
	 * The activity itself, used as the context for the delete dialog and for the calendar content
	 * resolver.
	 */
	final Context context = this;
	
	private Spinner Days;

	
	EditText SubName;
	
	EditText TecherName;
	
	EditText IssueDate;
	
	EditText SubmissionDate;
	
	EditText SubmissionTime;
	
	EditText CourseNo;
	
	Bitmap Homework;
	
	
	/**
	 * Primary key of the loaded row; update and both delete paths target it.
	 */
	long work_id;
	
	SQLController dbcon;
	
	/**
	 * Set by Calendar_UpdateHomeWork to the new event id, or left null when no event was written;
	 * the save branch checks it right after that call.
	 */
	Long eventId1;
	
	/**
	 * Id of the calendar event currently tied to this homework: loaded from column 9, then
	 * replaced after each successful insert.
	 */
	Long eventID;
	
	SimpleDateFormat formatter;
	
	Button update;
	
	Button delete;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.update_homework);
		
		dbcon=new SQLController();
		
		// Opened here, before any update or delete call on the controller can run.
		dbcon.open();
		
		
		Homework=BitmapFactory.decodeResource(getResources(), R.drawable.homework);
		
		
		Days=(Spinner)findViewById(R.id.DaysName);
		SubName=(EditText)findViewById(R.id.SubName);
		TecherName=(EditText)findViewById(R.id.TechName);
		IssueDate=(EditText)findViewById(R.id.StartTime);
		SubmissionDate=(EditText)findViewById(R.id.EndTime);
		CourseNo=(EditText)findViewById(R.id.Courseno);
		SubmissionTime=(EditText)findViewById(R.id.RoomNo);
		
		update=(Button)findViewById(R.id.button1);
		
		delete=(Button)findViewById(R.id.button2);
		
		// Both buttons are handled in this activity's onClick, told apart by view id.
		update.setOnClickListener(this);
		
		delete.setOnClickListener(this);
		
		
		
		
		Intent i=getIntent();
		  String subJectName=i.getStringExtra("SubJectName");
		
		
		  // The first row whose SubjectName matches the intent extra is used, so the subject must
		  // be stored for the cursor reads below to succeed.
		  Cursor cursor = SplashScreen.student.query(SplashScreen.HOMEWORK, null, "SubjectName=?", new String[] {subJectName}, null, null, null);
		   
		    cursor.moveToFirst();
		    
		    
		    
		    // Columns are read by position: 0 row id, 1 day name, 3 teacher, 4 issue date, 5
		    // submission date, 6 course number, 8 submission time, 9 event id. Columns 2 and 7 are
		    // not used on this screen.
		    String Class_id=cursor.getString(0);
			
		    work_id=Long.parseLong(Class_id);
			
			
			
			
			String daysName=cursor.getString(1);
			// The spinner is set by finding the stored day name among the adapter's items;
			// ArrayAdapter.getPosition returns -1 when the name is not among them.
			ArrayAdapter DaysNameAdapter = (ArrayAdapter) Days.getAdapter();
			int spinnerPosition_Type = DaysNameAdapter.getPosition(daysName);
			Days.setSelection(spinnerPosition_Type);

			// The subject field is filled from the intent extra, which equals column-matched
			// SubjectName of the row.
			SubName.setText(subJectName);
			
			
		
			String TeacherName=cursor.getString(3);
			
			
			
			TecherName.setText(TeacherName);
			
		
			String issueDate=cursor.getString(4);

			IssueDate.setText(issueDate);
			
			
			
			String submissionDate=cursor.getString(5);

			SubmissionDate.setText(submissionDate);
			
			String courseNo=cursor.getString(6);

			CourseNo.setText(courseNo);
			
			
			 String submissionTime=cursor.getString(8);

			SubmissionTime.setText(submissionTime);
			
			String EventId=cursor.getString(9);
			
			// Long.parseLong throws on non-numeric text, so the row must hold a numeric event id.
			eventID=Long.parseLong(EventId);
			cursor.close();
			

			
			
		
	}
	
	
	
	
	/**
	 * Opens a date picker that writes into IssueDate; showDatePickerDialog1 does the same for
	 * SubmissionDate.
	 */
	public void showDatePickerDialog(View v) {
	    DialogFragment newFragment = new DatePickerFragment(IssueDate);
	    newFragment.show(getSupportFragmentManager(), "datePicker");
	}
	
	public void showDatePickerDialog1(View v) {
	    DialogFragment newFragment = new DatePickerFragment(SubmissionDate);
	    newFragment.show(getSupportFragmentManager(), "datePicker");
	}
	
	public void showTimePickerDialog1(View v) {
	    DialogFragment newFragment = new TimePickerFragment(SubmissionTime);
	    newFragment.show(getSupportFragmentManager(), "timePicker");
	}
	public void showTimePickerDialog(View v) {
	    DialogFragment newFragment = new TimePickerFragment(SubmissionTime);
	    newFragment.show(getSupportFragmentManager(), "timePicker");
	}
	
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
			String Daysname=Days.getSelectedItem().toString();
			
			
			String SubjectName=SubName.getText().toString();
			String teacherName=TecherName.getText().toString();
			String issueDate=IssueDate.getText().toString();
			String submissionDdate=SubmissionDate.getText().toString();
			String courseNo=CourseNo.getText().toString();
			String submissionTime=SubmissionTime.getText().toString();
		
			
			
			// Only subject, submission date and submission time are required; teacher, issue date
			// and course number may be empty.
			if (SubjectName.equals("") || submissionDdate.equals("")
					|| submissionTime.equals("")) {
				Toast.makeText(
						getApplicationContext(),
						"Opps!!!! You have forgotten to\n"
								+ "     Fillup  all required Field", Toast.LENGTH_LONG)
						.show();
				ret();
				
			}else{
			  // This must run before the next line, because it sets eventId1. eventId1 stays null
			  // when no new event could be written, and the row is then left as it was.
			  Calendar_UpdateHomeWork(SubjectName,teacherName,issueDate,
					submissionDdate,courseNo,submissionTime);
				if (eventId1 == null) break;
				String calendar_value=Long.toString(eventId1);
			   
				
				// The day comes from the spinner, so it is always one of the adapter's items.
				dbcon.updateHomeWorkData(work_id, Daysname, SubjectName,
						teacherName, issueDate, submissionDdate, courseNo, submissionTime, calendar_value);
					Intent i = new Intent(this, HomeWorkActivity.class);
					startActivity(i);
			}
			break;
		case R.id.delete:
			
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
									   // eventID, and then the homework list is opened.
									   dbcon.deleteHomeWorkData(work_id);
									     
									    
									   Calendar_deleter();
									   
									   returnHome();
							

								}

								private void returnHome() {
									Intent home_intent = new Intent(getApplicationContext(), HomeWorkActivity.class);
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
    	
    	// The delete count is only logged, so an event that is already gone gives 0 and no error.
    	Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
    	
    			int rows = getContentResolver().delete(deleteUri, null, null);
    			Log.i("MyActivity", "Rows deleted: " +rows); 
		
	}
	
	/**
	 * Replaces the calendar event for this homework. The old event is deleted only once the new
	 * one is ready, so if parsing fails the old one stays. The time must be in hh:mma form, for
	 * example "03:30PM". That is reformatted to "15:30", which gives hour 15 and minute 30. The
	 * AM/PM marker follows the default locale.
	 */
	@SuppressLint("NewApi")
	private void Calendar_UpdateHomeWork(String subjectName,
			String teacherName, String issueDate2, String submissionDdate,
			String courseNo2, String submissionTime2) {
		
		// Cleared first, so any failure below leaves it null for the caller.
		eventId1 = null;
		
		
		String testtime=submissionTime2;
		
			try{

			
			// The time is parsed as 12-hour text, written back as 24-hour text and parsed again
			// before hour and minute are split out.
			SimpleDateFormat target = new SimpleDateFormat("HH:mm");
			SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mma");
			Date Time = null;
			Time = parseFormat.parse(testtime);
			
			String time_test = target.format(Time);

			 Date time1 = target.parse(time_test);
			 
			 
			 
			 
			 DateFormat Hour = new SimpleDateFormat("HH");
			   
			  DateFormat Min = new SimpleDateFormat("mm");
			  
			  // For "12:10AM" the 24-hour text is "00:10", which gives hour 0 and minute 10; for
			  // "11:05AM" it gives hour 11 and minute 5.
			  String hour =Hour.format(time1);
			  
			  String min =Min.format(time1);
			  
			  int Test_Hour = Integer.parseInt(hour);
			   
			  int Test_Min = Integer.parseInt(min);
			
		
			  
			 
			  String Test=submissionDdate;
				
				
				
				formatter = new SimpleDateFormat("dd-MM-yyyy");
				
				Date test=null;
				
				
				
				// Only the submission date sets the event's day. Parsing is lenient by default, so
				// 31-04-2023 rolls over to 01-05-2023.
				test = formatter.parse(Test);
				
				DateFormat year = new SimpleDateFormat("yyyy");
				   
				  DateFormat month = new SimpleDateFormat("MM");
				   
				  DateFormat date = new SimpleDateFormat("dd");
				   
				  String year1 =year.format(test);
				  
				  String month1 =month.format(test);
				  
				  String date1 =date.format(test);
				 
				  // For 20-11-2023 this gives year 2023, month 11 and day 20; month 11 is set as
				  // 10 below because Calendar months count from zero.
				  int Year = Integer.parseInt(year1);
				   
				  int month_ = Integer.parseInt(month1);
				   
				  int date_ = Integer.parseInt(date1);
				 
			  
			 
			  
			 
			  
			  
			  // Create an event 
			    
				  
			  Calendar beginTime = Calendar.getInstance();
		        beginTime.set(Year, month_-1, date_, Test_Hour,Test_Min);
		        Calendar EndTime = Calendar.getInstance();
		        // The end is built from the same values as the start, so the event has no length
		        // and sits at the submission moment.
		        EndTime.set(Year, month_-1, date_,Test_Hour,Test_Min);
		        
		                
		        
		        long start = beginTime.getTimeInMillis();
		        long End = EndTime.getTimeInMillis();
		        
		     
		        //To insert the data into the events table using contentResolver
		        ContentResolver cr = context.getContentResolver();
		        ContentValues values = new ContentValues();
		        
		           
		        values.put(CalendarContract.Events.DTSTART, start);
		        values.put(CalendarContract.Events.EVENT_COLOR,Color.parseColor("#000080"));
		        values.put(CalendarContract.Events.DTEND, End);
		        // Subject, course number and teacher from the form become the title, description
		        // and location.
		        values.put(CalendarContract.Events.TITLE, subjectName+ " Homework");
		        values.put(CalendarContract.Events.DESCRIPTION, "Course No-"+courseNo2);
		        values.put(CalendarContract.Events.EVENT_LOCATION, "by " +teacherName);
		        values.put(CalendarContract.Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
		        values.put(CalendarContract.Events.CALENDAR_ID, 2);
		        values.put(CalendarContract.Events.HAS_ALARM, 1);
		         
		        //insert event to calendar
		           Calendar_deleter();
		           // A null URI from insert makes the next line throw, which also ends in the
		           // catch.
		           Uri uri =cr.insert(CalendarContract.Events.CONTENT_URI, values);
		            
		           // The new event's id is the last path segment of the URI that insert returns; it
		           // becomes the event that a later save or delete on this screen removes.
		           eventID = eventId1= new Long(uri.getLastPathSegment());
		            
		            Toast.makeText(this.getApplicationContext(), "Event Up-to-dated to Calendar", Toast.LENGTH_LONG).show();
		            
		    }catch(Exception e){
		    	 // On failure eventId1 stays null, and only this toast is shown.
		    	 Toast.makeText(this.getApplicationContext(), "Sorry!!! Cannot addend to calendar ", Toast.LENGTH_LONG).show();
		    }
		        
		        
		       
		   

	}
   

	private void ret() {

		
	}




	@Override
	public void onClick(View v) {
		
		switch(v.getId()){
		// Update saves as the menu's Save does.
		case R.id.button1:
			// The call goes through the window's options panel with the save item id, so the
			// button runs the same checks and calendar update as the menu's Save.
			getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.save, 0);
			break;
		// This removes the database row and its calendar event at once, with no confirmation
		// dialog, unlike the menu's delete.
		case R.id.button2:
			
			
			  dbcon.deleteHomeWorkData(work_id);
			  Calendar_deleter();
				 
			    
			  
			   
			   returnHome();
			   
			   break;
			
		
		}
		
	}
	/**
	 * Opens the homework list; the Delete button uses it after removing the row and event.
	 */
	public void returnHome() {
		Intent home_intent = new Intent(getApplicationContext(), HomeWorkActivity.class);
		startActivity(home_intent);
	}
	
	/**
	 * Compresses the bitmap to PNG bytes; PNG is lossless, so the quality argument 0 is ignored.
	 */
	private byte[] getBitmapAsByteArray(Bitmap bitmap) {
	    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	    bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
	
	    return outputStream.toByteArray();
	}



	
	
}
