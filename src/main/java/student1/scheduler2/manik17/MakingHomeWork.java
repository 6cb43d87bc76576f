/*
 * Collects a homework's details from a form, adds a single-instant reminder event to the device
 * calendar, and saves the entry with an image in the app's SQLite table before opening the
 * HomeWorkActivity screen. onCreate binds the views and decodes the image, and the picker methods
 * fill the date and time fields. The save menu item first reads the last Semester row as a gate,
 * then checks the required fields. It then calls Calendar_HomeWork, which sets the shared eventId
 * field, and inserts the row with that id as CalID.
 */
package student1.scheduler2.manik17;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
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

public class MakingHomeWork extends FragmentActivity implements
		View.OnClickListener {
	final Context context = this;	  
	 /**
	  * Decoded once in onCreate and written as PNG bytes into the Image column of each saved row.
	  */
	 Bitmap Homework;
	 Button  AddClass;
	 /**
	  * Set by Calendar_HomeWork from the inserted event's URI; if that call throws, it keeps its
	  * earlier value, which is 0 before any success.
	  */
	 long eventId;
	 /**
	  * Field names and layout ids differ (IssueDate holds R.id.StartTime, SubmissionDate holds
	  * R.id.EndTime, SubmissionTime holds R.id.RoomNo), so match on the id when changing the
	  * layout.
	  */
	 EditText IssueDate,SubmissionDate,SubmissionTime,SubName,TecherName, CourseNo;
	 private Spinner Days;
	 SimpleDateFormat formatter ;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.making_homework_layout);
		
		Homework=BitmapFactory.decodeResource(getResources(),R.drawable.homework);
	       
		Days=(Spinner)findViewById(R.id.DaysName);
		 SubName=(EditText)findViewById(R.id.SubName);
		 TecherName=(EditText)findViewById(R.id.TechName);
		 IssueDate=(EditText)findViewById(R.id.StartTime);
		 SubmissionDate=(EditText)findViewById(R.id.EndTime);
		 CourseNo=(EditText)findViewById(R.id.Courseno);
		 SubmissionTime=(EditText)findViewById(R.id.RoomNo);
		 AddClass=(Button)findViewById(R.id.AddClass);
		 AddClass.setOnClickListener(this);
	}
	
	//for setting date in editText.
	  public void showDatePickerDialog(View v) {
	    // The first date picker fills IssueDate and the second fills SubmissionDate; only
	    // SubmissionDate is parsed for the calendar event.
	    DialogFragment newFragment = new DatePickerFragment(IssueDate);
	    newFragment.show(getSupportFragmentManager(), "datePicker");
	  }
	  
	  //for setting date in editText.
	   public void  showDatePickerDialog1(View v) {
		 		    DialogFragment newFragment = new DatePickerFragment(SubmissionDate);
		 		    newFragment.show(getSupportFragmentManager(), "datePicker");
		 		  }
	   
	  public void showTimePickerDialog1(View v){
		   // Both time pickers write into SubmissionTime, the only time the event uses.
		   DialogFragment newFragment = new TimePickerFragment(SubmissionTime);
		    newFragment.show(getSupportFragmentManager(), "timePicker");
		  }
		  
		   public void showTimePickerDialog(View v) {
		   DialogFragment newFragment = new TimePickerFragment(SubmissionTime);
		    newFragment.show(getSupportFragmentManager(), "timePicker");
		   }//for action bar menu
	public boolean onCreateOptionsMenu(Menu menu) {
getMenuInflater().inflate(R.menu.save, menu);
return super.onCreateOptionsMenu(menu);
}
 
/**
 * Returns true for every item, including ids other than save.
 */
@Override
public boolean onOptionsItemSelected(final MenuItem item) {
// Call through to super class
super.onOptionsItemSelected(item);

//switch item
switch(item.getItemId())
{
case R.id.save:
	try {
		// fails (and shows the semester hint) when no semester has been set up
		String SemesterRange="SELECT * FROM Semester ";
		// The column reads keep no value; on an empty table they throw and send control to the
		// catch that shows the semester hint.
		Cursor semester = SplashScreen.student.rawQuery(SemesterRange, null);
		semester.moveToLast();
		semester.getString(3);
		semester.getString(4);
		semester.close();
		
		String DaysName =Days.getSelectedItem().toString();
		String subName=SubName.getText().toString();
		String TeacherName0=TecherName.getText().toString();
		String Issuedate=IssueDate.getText().toString();
		String Submissiondate=SubmissionDate.getText().toString();
		String CourseNNo=CourseNo.getText().toString();
		String Submissiontime=SubmissionTime.getText().toString();
		
		
		byte[] homeWork=getBitmapAsByteArray(Homework);
		
	
		
		// Teacher, issue date and course number may be empty; only an exact empty string fails the
		// check.
		if (subName.equals("")||Submissiondate.equals("")||Submissiontime.equals("")) {
			Toast.makeText(getApplicationContext(), "Opps!!!! You have forgotten to\n     "+
					   "Fillup "+" all required Field", Toast.LENGTH_LONG)
		       .show();
			ret();
			
		} else {	 
			// Must come before the insert, because the row stores the event id this call leaves in
			// eventId.
			Calendar_HomeWork(subName, TeacherName0, Issuedate, Submissiondate,CourseNNo, Submissiontime);
			
			String calendar_value=Long.toString(eventId);
			// The nine columns and the nine bound values must stay in matching order; the byte
			// array is stored as a blob and the table name is joined in from
			// SplashScreen.HOMEWORK.
			String insertQuery=" insert into "+SplashScreen.HOMEWORK+" (DaysNAme,SubjectName,TeacherName,IssueDate,SubmissionDate,CourseNo,Image,SubTime,CalID) VALUES "+
					"(?,?,?,?,?,?,?,?,?)";
			
			try{
	    		SplashScreen.student.execSQL(insertQuery, new Object[] {DaysName,
	    				subName,TeacherName0,Issuedate,Submissiondate,CourseNNo,
	    				homeWork,Submissiontime,calendar_value});
			    
	    	}
	    	catch (Exception e)
	    	{
		          // The calendar event already added stays in place, and the list screen still
		          // opens.
		          Toast.makeText(getBaseContext(), "Problem While Storing data into Database", Toast.LENGTH_LONG).show();
	
	    						}
			
			
			
			// Reached whether the insert succeeded or not.
			Intent Class_schedule=new Intent(MakingHomeWork.this,HomeWorkActivity.class);
			   startActivity(Class_schedule);
			
		}
				}
		catch (Exception e) {
				  
			Toast.makeText(getBaseContext(), "Setting up 'Semester' first to create homework & show home screen properly with all event's.Go Menu->Semester",
										Toast.LENGTH_LONG).show();	
			Toast.makeText(getBaseContext(), "Setting up 'Semester' first to create homework & show home screen properly with all event's.Go Menu->Semester",
					Toast.LENGTH_LONG).show();
			Toast.makeText(getBaseContext(), "Setting up 'Semester' first to create homework & show home screen properly with all event's.Go Menu->Semester",
					Toast.LENGTH_LONG).show();
			}
	break;	
	

}	//end switch
return true;
}
/**
 * Turns the submission time (hh:mma) and submission date (dd-MM-yyyy) into one instant and inserts
 * a calendar event with the course number as its description; parse or insert errors are caught
 * here and only show a toast. issuedate2 is not read.
 */
@SuppressLint("NewApi") private void Calendar_HomeWork(String subName2,
			String teacherName, String issuedate2, String submissiondate2,
			String courseNNo, String submissiontime2) {
		String testtime=submissiontime2;
    	try{
    	//a. fetch testTime to filterin to Hour & Min
    	SimpleDateFormat target	= new SimpleDateFormat("HH:mm");
		SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mma");
		// For example 11:59PM becomes 23:59, so the hour and minute taken below are 23 and 59;
		// AM/PM text that does not fit the default locale throws and skips the event.
		Date Time = parseFormat.parse(testtime); // parse based on the incoming format - "hh:mma "
		String time_test = target.format(Time); // parse and print in outgoing format - "HH:mm"
		Date time1 = target.parse(time_test);
		
		//b. filter Hour
		DateFormat Hour = new SimpleDateFormat("HH");
		DateFormat Min = new SimpleDateFormat("mm");
		String  hour=Hour.format(time1);
		String  min=Min.format(time1);
		int Test_Hour=Integer.parseInt(hour);
		int Test_Min=Integer.parseInt(min);
		
		 
    	
		
		
		String Test=submissiondate2;
		formatter=new SimpleDateFormat("dd-MM-yyyy");
		 // Text in any other shape throws, and no event is added.
		 Date test = formatter.parse(Test);
		
		//c. filter day,month, year to set to calendar
		DateFormat year = new SimpleDateFormat("yyyy");
		DateFormat month = new SimpleDateFormat("MM");
		DateFormat date = new SimpleDateFormat("dd");
			    String  year1=year.format(test);
				String  month1=month.format(test);
				String  date1=date.format(test);
				
				int Year=Integer.parseInt(year1);
				int month_=Integer.parseInt(month1);
				int date_=Integer.parseInt(date1);
				
				Calendar beginTime = Calendar.getInstance();
		

			    // Month text 03 becomes Calendar index 2, since months count from zero; seconds
			    // and milliseconds stay at the current time's values.
			    beginTime.set(Year, month_-1,date_ ,Test_Hour,Test_Min);
				Calendar EndTime =Calendar.getInstance();
				// Same fields as the start, so the event has no duration and marks only the
				// deadline.
				EndTime.set(Year, month_-1, date_,Test_Hour, Test_Min);
		    	long start = beginTime.getTimeInMillis();
		    	long End = EndTime.getTimeInMillis();
		
		    	ContentResolver cr =context.getContentResolver();
				ContentValues values = new ContentValues();
			    values.put(Events.DTSTART, start);
			    values.put(Events.EVENT_COLOR,Color.parseColor("#000080"));
			    values.put(Events.DTEND, End);
			    
			    values.put(Events.TITLE, subName2+" Homework");
			    
				
			    values.put(Events.DESCRIPTION, "Course No-"+courseNNo);
			    values.put(Events.EVENT_LOCATION, "by "+teacherName);
			    values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
			    values.put(Events.CALENDAR_ID, 2);
			    values.put(Events.HAS_ALARM, 1);
				
			    Uri uri = cr.insert(Events.CONTENT_URI, values);
				
			    // The URI's last path segment is the new event's row id, later stored as text in
			    // CalID.
			    eventId = new Long(uri.getLastPathSegment());
			  
			    
			    Toast.makeText(getApplicationContext(), "Event Added to Calendar.If you are unable to Show"+
		  		      		  " Then Download google Calendar", Toast.LENGTH_LONG).show();
    	}
    	catch(Exception e)
		  {
	        Toast.makeText(getApplicationContext(),"Sorry!!! Cannot addend to calendar ", Toast.LENGTH_LONG).show();
	
		  }	
		
	}
private void ret() {

}

@Override
public void onClick(View v) { 
	switch (v.getId()) {
	default:
		return;
	}}

//for bitmap image to PNG byte array
private byte[] getBitmapAsByteArray(Bitmap bitmap) {
    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value 0 is ignored.
    bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
    return outputStream.toByteArray();
}

}
