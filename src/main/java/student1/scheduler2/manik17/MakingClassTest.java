/*
 * Collects a class test's details from a form, adds a matching event to the device calendar
 * through the calendar content provider, and saves the entry with an image in the app's SQLite
 * table before opening the ClassTest screen. onCreate binds the form views and decodes the image
 * once, and the picker methods fill text fields. The save menu item drives everything else. Saving
 * first reads the last Semester row as a gate, then checks the required fields, then calls
 * Calendar_clasTest, which sets the shared eventId field. Only after that does it insert the row
 * whose CalID column holds that id.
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

public class MakingClassTest extends FragmentActivity implements
		View.OnClickListener {
	/**
	 * Refers to the activity itself; Calendar_clasTest uses it to reach the content resolver.
	 */
	final Context context = this;	  
	 /**
	  * Decoded once in onCreate and stored as PNG bytes in the Image column of each saved row.
	  */
	 Bitmap TestImage;
	 Button  AddClass;
	 /**
	  * Written by Calendar_clasTest from the new event's URI and read right after that call by the
	  * save handler; if the calendar insert throws, it keeps its earlier value, which is 0 before
	  * any successful insert.
	  */
	 long eventId;
	 EditText TestDate,StartTime,EndTime,SubName,TecherName, CourseNo, Roomno;
	 private Spinner Days;
	 /**
	  * Assigned inside Calendar_clasTest with the dd-MM-yyyy pattern, so it stays null until the
	  * first save reaches that point.
	  */
	 SimpleDateFormat formatter ;
	 @Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.making_class_test_);
		
        
		TestImage=BitmapFactory.decodeResource(getResources(),R.drawable.class_test);
	       
		Days=(Spinner)findViewById(R.id.DaysName);
		 SubName=(EditText)findViewById(R.id.SubName);
		 TecherName=(EditText)findViewById(R.id.TechName);
		 CourseNo=(EditText)findViewById(R.id.Courseno);
		 // Field names and layout ids differ here (Roomno holds R.id.EndTime, TestDate holds
		 // R.id.StartTime, StartTime holds R.id.RoomNo), so follow the id, not the field name,
		 // when changing the layout.
		 Roomno=(EditText)findViewById(R.id.EndTime);
		 TestDate=(EditText)findViewById(R.id.StartTime);
		 StartTime=(EditText)findViewById(R.id.RoomNo);
		 EndTime=(EditText)findViewById(R.id.endTime);
		 AddClass=(Button)findViewById(R.id.AddClass);
		 AddClass.setOnClickListener(this);
		
	}

	
	/**
	 * Takes a View so its signature fits an android:onClick handler; both date pickers write into
	 * CourseNo, the field that Calendar_clasTest parses as the event date.
	 */
	public void showDatePickerDialog(View v) {
	    DialogFragment newFragment = new DatePickerFragment(CourseNo);
	    newFragment.show(getSupportFragmentManager(), "datePicker");
	  }
	  
	  //for setting date in editText.
	   public void  showDatePickerDialog1(View v) {
		 		    DialogFragment newFragment = new DatePickerFragment(CourseNo);
		 		    newFragment.show(getSupportFragmentManager(), "datePicker");
		 		  }
	   
	  public void showTimePickerDialog1(View v){
		   // EndTime's text becomes the event end and StartTime's the event start; both are parsed
		   // with the hh:mma pattern when saving.
		   DialogFragment newFragment = new TimePickerFragment(EndTime);
		    newFragment.show(getSupportFragmentManager(), "timePicker");
		  }
		  
		   public void showTimePickerDialog(View v) {
		   DialogFragment newFragment = new TimePickerFragment(StartTime);
		    newFragment.show(getSupportFragmentManager(), "timePicker");
		   }
		  
	//for action bar menu
	public boolean onCreateOptionsMenu(Menu menu) {
	getMenuInflater().inflate(R.menu.save, menu);
	return super.onCreateOptionsMenu(menu);
	}
	 
	/**
	 * Returns true for every item, so the menu event counts as handled even when its id is not
	 * save.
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
    		// The two column reads keep no result; they exist to throw when the table is empty,
    		// because moveToLast then leaves the cursor with no row, and the throw sends control
    		// to the outer catch.
    		Cursor semester = SplashScreen.student.rawQuery(SemesterRange, null);
    		semester.moveToLast();
    		semester.getString(3);
    		semester.getString(4);
    		semester.close();
    		
			
			
			
			String DaysName =Days.getSelectedItem().toString();
			String subName=SubName.getText().toString();
			String TeacherName0=TecherName.getText().toString();
			String Courseno=CourseNo.getText().toString();
			String roomNo=Roomno.getText().toString();
			String Testdate=TestDate.getText().toString();
			String TestStarttime=StartTime.getText().toString();
			String TestEndtime=EndTime.getText().toString();
		
			
			// The image is compressed on every save attempt, even when the required-field check
			// below then fails.
			byte[] testImage=getBitmapAsByteArray(TestImage);
			
		
			
			// Teacher, room and TestDate may be empty; the test is an exact match on the empty
			// string, so text made only of spaces passes.
			if (subName.equals("")||Courseno.equals("")||TestStarttime.equals("")||TestEndtime.equals("")) {
				Toast.makeText(getApplicationContext(), "Opps!!!! You have forgotten to\n     "+
						   "Fillup "+" all required Field", Toast.LENGTH_LONG)
			       .show();
				ret();
				
			} else {	 
				// Must run before the insert, because the row stores the event id that this call
				// leaves in eventId.
				Calendar_clasTest(TestStarttime,  Testdate, subName, TeacherName0, Courseno,roomNo, TestEndtime);
				
				String calendar_value=Long.toString(eventId);
				// The ten columns and the ten values below must stay in the same order; the values
				// go in as bind arguments, with the byte array stored as a blob, while the table
				// name is joined in from SplashScreen.CLASSTEST.
				String insertQuery=" insert into "+SplashScreen.CLASSTEST+" (DaysNAme,SubjectName,TeacherName,Courseno,RoomNo,TestDate,Image,TestStartTime,CalID,TestSEndTime) VALUES "+
						"(?,?,?,?,?,?,?,?,?,?)";
				
				try{
		    		SplashScreen.student.execSQL(insertQuery, new Object[] {DaysName,
		    				subName,TeacherName0,Courseno,roomNo,Testdate,testImage,TestStarttime,calendar_value,TestEndtime});
				    
		    	}
		    	catch (Exception e)
		    	{
			          // A failed insert leaves the calendar event in place, and the code still
			          // goes on to open the list screen.
			          Toast.makeText(getBaseContext(), "Problem While Storing data into Database", Toast.LENGTH_LONG).show();
		
		    						}
				
				Intent Class_schedule=new Intent(MakingClassTest.this,ClassTest.class);
				   startActivity(Class_schedule);
				
			}	
			
			
				
		}
			catch (Exception e) {
					  
				// Any exception in the block above lands here, not only an empty Semester table; a
				// null spinner selection, for example, also reaches this catch.
				Toast.makeText(getBaseContext(), "Setting up 'Semester' first to create 'test' & show home screen properly with all event's.Go Menu->Semester",
											Toast.LENGTH_LONG).show();	
				Toast.makeText(getBaseContext(), "Setting up 'Semester' first to create 'test' & show home screen properly with all event's.Go Menu->Semester",
						Toast.LENGTH_LONG).show();
				Toast.makeText(getBaseContext(), "Setting up 'Semester' first to create 'test' & show home screen properly with all event's.Go Menu->Semester",
						Toast.LENGTH_LONG).show();
				}
		break;	
		
	
	}	//end switch
	return true;
	}
	

	/**
	 * Builds start and end instants from the hh:mma times and the dd-MM-yyyy date text, inserts an
	 * event into the calendar provider and keeps its id in eventId; any exception from parsing or
	 * the insert is caught here and shows only a toast. testdate2 is not read, and the date comes
	 * from courseno2.
	 */
	@SuppressLint({ "NewApi", "UseValueOf" }) private void Calendar_clasTest(
			String testStarttime, String testdate2, String subName2,
			String teacherName, String courseno2, String roomNo2,
			String TestEndTime) {
		String testtime=testStarttime;
    	try{
    	//a. fetch testTime to filterin to Hour & Min
    	SimpleDateFormat target	= new SimpleDateFormat("HH:mm");
		SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mma");
		// For example 02:30PM parses to 14:30; the pattern uses the default locale, so the AM/PM
		// text must match that locale, or a ParseException skips the event.
		Date Time = parseFormat.parse(testtime); // parse based on the incoming format - "hh:mma "
		String time_test = target.format(Time); // parse and print in outgoing format - "HH:mm"
		// Formatting to HH:mm and parsing again gives a Date holding only the time of day, from
		// which HH and mm yield 14 and 30 in the example.
		Date time1 = target.parse(time_test);
		
		//b. filter Hour
		DateFormat Hour = new SimpleDateFormat("HH");
		DateFormat Min = new SimpleDateFormat("mm");
		String  hour=Hour.format(time1);
		String  min=Min.format(time1);
		int Test_Hour=Integer.parseInt(hour);
		int Test_Min=Integer.parseInt(min);
		
		 
    	//a. fetch test end time to filterin to Hour & Min
    	String testtime1=TestEndTime;
    	SimpleDateFormat target1	= new SimpleDateFormat("HH:mm");
		SimpleDateFormat parseFormat1 = new SimpleDateFormat("hh:mma");
		// Same conversion for the end time; no comparison with the start time is made.
		Date Time1 = parseFormat1.parse(testtime1); // parse based on the incoming format - "hh:mma "
		String time_test1 = target1.format(Time1); // parse and print in outgoing format - "HH:mm"
		Date time11 = target1.parse(time_test1);
		//b. filter Hour
		DateFormat Hour1 = new SimpleDateFormat("HH");
		DateFormat Min1 = new SimpleDateFormat("mm");
		String  hour1=Hour1.format(time11);
		String  min1=Min1.format(time11);
		int Test_Hour1=Integer.parseInt(hour1);
		int Test_Min1=Integer.parseInt(min1);
		
		
		
		String Test=courseno2;
		formatter=new SimpleDateFormat("dd-MM-yyyy");
		 // Text that does not fit dd-MM-yyyy throws here and skips the whole calendar step.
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
		

			    // Calendar months count from zero, so month text 03 becomes index 2; seconds and
			    // milliseconds keep the current-time values that getInstance gave them.
			    beginTime.set(Year, month_-1,date_ ,Test_Hour,Test_Min);
				Calendar EndTime =Calendar.getInstance();
				EndTime.set(Year, month_-1, date_,Test_Hour1, Test_Min1);
		    	long start = beginTime.getTimeInMillis();
		    	long End = EndTime.getTimeInMillis();
		
		    	ContentResolver cr =context.getContentResolver();
				ContentValues values = new ContentValues();
			    values.put(Events.DTSTART, start);
			    values.put(Events.EVENT_COLOR,Color.parseColor("#5D8AA8"));
			    values.put(Events.DTEND, End);
			    
			    values.put(Events.TITLE, subName2+" Test");
			    
				
			    values.put(Events.DESCRIPTION, "Room No-"+roomNo2);
			    values.put(Events.EVENT_LOCATION, "by "+teacherName);
			    // Both instants were built in the device's default zone, so the event records that
			    // same zone.
			    values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
			    values.put(Events.CALENDAR_ID, 2);
			    values.put(Events.HAS_ALARM, 1);
				
			    Uri uri = cr.insert(Events.CONTENT_URI, values);
		// The last path segment of the returned URI is the new event's row id, which the save
		// handler then stores as text in CalID.
		eventId = new Long(uri.getLastPathSegment()); 
			    Toast.makeText(getApplicationContext(), "Event Added to Calendar.If you are unable to Show"+
		  		      		  " Then Download google Calendar ", Toast.LENGTH_LONG).show();
    	}
    	catch(Exception e)
		  {
	        Toast.makeText(getApplicationContext(),"Sorry!!! Cannot addend to calendar ", Toast.LENGTH_LONG).show();
	
		  }	
		
	}
	private void ret() {
		
	}	


	//for bitmap image to PNG byte array
		private byte[] getBitmapAsByteArray(Bitmap bitmap) {
		    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		    // PNG is lossless, so the quality argument 0 has no effect on the output.
		    bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
		    return outputStream.toByteArray();
		}
	@Override
	public void onClick(View v) { 
		}}
