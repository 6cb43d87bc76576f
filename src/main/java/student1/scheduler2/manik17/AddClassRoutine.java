/*
 * Collects a class's weekday, subject, teacher, course, room and start and end times, and turns
 * them into a weekly recurring calendar event plus a row in the routine table. Both the Save menu
 * item and the AddClass button read the form into fields, check the required inputs, then call
 * Calendar_entry. Calendar_entry reads the semester start and end from the Semester table and
 * finds the first date from the start onward whose weekday matches the chosen day. It passes that
 * date to Import_To_Calendar, which inserts the event and records its id in eventId.
 * Calendar_entry then stores the form values with that id and opens Class_ScheduleTabActivity.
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Form for adding a class to the routine. The Save menu item and the AddClass button both create a
 * weekly calendar event and store the row with its id.
 */
public class AddClassRoutine extends FragmentActivity implements View.OnClickListener
{

	/**
	 * Kept so Import_To_Calendar can reach the content resolver; it refers to this activity.
	 */
	final Context context = this;
	/**
	 * Decoded once in onCreate from a drawable; getBitmapAsByteArray compresses it to PNG on each
	 * save attempt.
	 */
	Bitmap img1;
	 Button AddClass;
	 /**
	  * Startdate and EndDate hold the class start and end time text in hh:mma form, the form
	  * Import_To_Calendar parses them with.
	  */
	 EditText Startdate,EndDate,SubName,TecherName,CourseNo,ClassRoomno;
	 private Spinner Days; 
	 /**
	  * Row id of the last event inserted by Import_To_Calendar; Calendar_entry stores it as text
	  * in the CalID column. It stays 0 until the first insert on this instance.
	  */
	 long eventId;
	 /**
	  * Snapshot of the form taken when Save or AddClass is handled; the insert in Calendar_entry
	  * reads these fields directly.
	  */
	 String DaysName,subName,TeacherName,startTime,Endtime,CourseNNo,classROomno;
	 /**
	  * Static, so the counts survive across instances of this activity for the life of the
	  * process. Each Calendar_entry branch bumps a different one of them and passes the new value
	  * to Import_To_Calendar, which picks a colour from it and zeroes all seven once any reaches
	  * 9.
	  */
	 static int sat=0,sun=0,mon=0,tue=0,wed=0,thus=0,fri=0;
	 /**
	  * Semester start and end in dd-MM-yyyy, taken from the last row the Semester cursor returns;
	  * null until a Semester row has been read.
	  */
	 String StartDate,Enddate;
	 SimpleDateFormat formatter,format1;
	 
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.class_routine);
		img1= BitmapFactory.decodeResource(getResources(),R.drawable.class_routine);
		Days = (Spinner)findViewById(R.id.DaysName);
		SubName=(EditText)findViewById(R.id.SubName);
		TecherName=(EditText)findViewById(R.id.TechName);
		Startdate=(EditText)findViewById(R.id.StartTime);
		EndDate=(EditText)findViewById(R.id.EndTime);
		CourseNo=(EditText)findViewById(R.id.Courseno);
		ClassRoomno=(EditText)findViewById(R.id.RoomNo);
		AddClass=(Button)findViewById(R.id.AddClass);
		// Only the AddClass button is wired in code; its clicks go to onClick below.
		AddClass.setOnClickListener(this);
   
	}

	/**
	 * Hands the Startdate field to a DatePickerFragment and shows it under the tag datePicker.
	 */
	public void showDatePickerDialog(View v) 
	{
		DialogFragment newFragment = new DatePickerFragment(Startdate);
		newFragment.show(getSupportFragmentManager(), "datePicker");
	}
	
	/**
	 * Time picker for the start time field; showTimePickerDialog below does the same for the end
	 * time field, and both use the tag timePicker.
	 */
	public void showTimePickerDialog1(View v) 
	{
		DialogFragment newFragment = new TimePickerFragment(Startdate);
	    newFragment.show(getSupportFragmentManager(), "timePicker");
	}
	
	public void showTimePickerDialog(View v) 
	{
		DialogFragment newFragment = new TimePickerFragment(EndDate);
	    newFragment.show(getSupportFragmentManager(), "timePicker");
	}
	
	   @Override
	    public boolean onCreateOptionsMenu(Menu menu) 
	    {
	        //Activity can't retrieve menu items unless it inflate the menu definition.

	        getMenuInflater().inflate(R.menu.save, menu);

	        return super.onCreateOptionsMenu(menu);
	     }

	    @Override
		public boolean onOptionsItemSelected(MenuItem item) 
	    {
	    	// The superclass result is not used; this method returns true for every item, and only
	    	// R.id.save does any work.
	    	super.onOptionsItemSelected(item);

	        switch(item.getItemId()) 
	        {
	        case R.id.save:
	        	
	        	// getSelectedItem returns null only for an empty spinner, which would make
	        	// toString throw here.
	        	DaysName = Days.getSelectedItem().toString();
	    		subName=SubName.getText().toString();
	    		TeacherName=TecherName.getText().toString();
	    		startTime=Startdate.getText().toString();
	    		Endtime=EndDate.getText().toString();
	    		CourseNNo=CourseNo.getText().toString();
	    		classROomno=ClassRoomno.getText().toString();
	    		getBitmapAsByteArray(img1);
	    		
	    		// The menu path checks only subject, start time and end time; the other fields may
	    		// be empty and are saved as empty strings.
	    		if(subName.equals("")||startTime.equals("") || Endtime.equals(""))
	    		{
	    			Toast.makeText(getApplicationContext(),"Opps!!!! You have forgotten to\n fill in  all required fields.",Toast.LENGTH_LONG).show();
	    			ret();
	    		}
	    		else
	    		{
	    		Calendar_entry(DaysName,startTime,Endtime,CourseNNo,classROomno,subName,TeacherName);
	    		}
	        
	        	break;
	        }
	        return true;

	    }
	    
	    @SuppressLint("NewApi")
		private void Calendar_entry(String DaysName, String startTime,	String endtime, String courseNNo, String classROomno2, String subName2, String teacherName)
	    {
	    	
	    	//Semester Calculator
	    	  String SemesterRange="SELECT * FROM Semester ";
	    	  // SplashScreen.student serves both this query and the insert below; every Semester
	    	  // row is read, but only the columns 3 and 4 of whichever row the cursor returns last
	    	  // survive the loop.
	    	  Cursor cursor_Semester=SplashScreen.student.rawQuery(SemesterRange, null);
	    	  
	    		// With no rows the loop is skipped and StartDate and Enddate keep their earlier
	    		// values, null on a fresh instance.
	    		if (cursor_Semester.moveToFirst())
	       		 {
	       		     do {
	       		    	StartDate=cursor_Semester.getString(3);
	       		    	
	       		    	Enddate=cursor_Semester.getString(4);
	       		    	
	       		       }while(cursor_Semester.moveToNext());
	       		 }
	    		cursor_Semester.close();
	    		

	    		// Everything below runs under one handler: any exception, including the one thrown
	    		// when StartDate is null, ends in the semester toasts rather than a crash.
	    		try
	    		{
	    		
	       		String Start_date= StartDate;
	      		String End_date= Enddate;
	      		String StrtTime=startTime;
	      		String End_time=endtime;
	    		
	    		String input_date=Start_date;
	    		// finalDay is the full weekday name of the semester start itself, offset 0.
	    		format1 = new SimpleDateFormat("dd-MM-yyyy");
	    		Date dt1=null;
	            try {
					dt1 = format1.parse(input_date);
				} catch (ParseException e) {
					e.printStackTrace();
				}
	            // EEEE gives the full weekday name in the default locale; the spinner entries must
	            // match it exactly for any branch below to fire.
	            DateFormat format2 = new SimpleDateFormat("EEEE"); 
	            String finalDay = format2.format(dt1);
	            
	      	  
	            // for day 2
	      	  String dateInString = StartDate;

	  	       
	  	        // The blocks for offsets 1 to 6 repeat the same steps: parse StartDate, add the
	  	        // offset in days, format back to dd-MM-yyyy, and take its weekday. Calendar.add
	  	        // rolls over month and year ends, so a start on the last day of a month yields the
	  	        // first of the next for offset 1.
	  	        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	  	        Calendar c = Calendar.getInstance();

	  	        //Setting the date to the given date
	  	        c.setTime(sdf.parse(dateInString));

	  	        //Number of days to add
	  	        c.add(Calendar.DAY_OF_MONTH, 1);

	  	        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
	  	        Date resultdate = new Date(c.getTimeInMillis());
	  	        // dateInString now holds the start plus one day and is reused as the event start
	  	        // if finalDay1 matches.
	  	        dateInString= sdf1.format(resultdate);
	  	        
	    		
	    		String input_date_to_day1=dateInString;
	    		format1 = new SimpleDateFormat("dd-MM-yyyy");
	    		Date dt2=null;
	            try {
					dt2 = format1.parse(input_date_to_day1);
				} catch (ParseException e) {
					e.printStackTrace();
				}
	            
	            String finalDay1 = format2.format(dt2);
	            
	            
	            // for day 3
	        	  String dateInString3 = StartDate;

		  	       
		  	        SimpleDateFormat sdf3 = new SimpleDateFormat("dd-MM-yyyy");
		  	        Calendar c3 = Calendar.getInstance();

		  	        //Setting the date to the given date
		  	        c3.setTime(sdf3.parse(dateInString3));

		  	        //Number of days to add
		  	        c3.add(Calendar.DAY_OF_MONTH, 2);

		  	        SimpleDateFormat sdf31 = new SimpleDateFormat("dd-MM-yyyy");
		  	        Date resultdate3 = new Date(c3.getTimeInMillis());
		  	        dateInString3= sdf31.format(resultdate3);
		  	        String input_date_to_day3=dateInString3;
		    		format1 = new SimpleDateFormat("dd-MM-yyyy");
		    		Date dt3=null;
		            try {
						dt3 = format1.parse(input_date_to_day3);
					} catch (ParseException e) {
						e.printStackTrace();
					}
		            
		            String finalDay3 = format2.format(dt3);
	            
		            // for day 4
		        	  String dateInString4 = StartDate;

			  	       
			  	        SimpleDateFormat sdf4 = new SimpleDateFormat("dd-MM-yyyy");
			  	        Calendar c4 = Calendar.getInstance();

			  	        //Setting the date to the given date
			  	        c4.setTime(sdf4.parse(dateInString4));

			  	        //Number of days to add
			  	        c4.add(Calendar.DAY_OF_MONTH, 3);

			  	        SimpleDateFormat sdf41 = new SimpleDateFormat("dd-MM-yyyy");
			  	        Date resultdate4 = new Date(c4.getTimeInMillis());
			  	        dateInString4= sdf41.format(resultdate4);
			  	        String input_date_to_day4=dateInString4;
			    		format1 = new SimpleDateFormat("dd-MM-yyyy");
			    		Date dt4=null;
			            try {
							dt4 = format1.parse(input_date_to_day4);
						} catch (ParseException e) {
							e.printStackTrace();
						}
			            
			            String finalDay4 = format2.format(dt4);
			            
			            // for day 5
			        	  String dateInString5 = StartDate;

				  	       
				  	        SimpleDateFormat sdf5 = new SimpleDateFormat("dd-MM-yyyy");
				  	        Calendar c5 = Calendar.getInstance();

				  	        //Setting the date to the given date
				  	        c5.setTime(sdf5.parse(dateInString5));

				  	        //Number of days to add
				  	        c5.add(Calendar.DAY_OF_MONTH, 4);

				  	        SimpleDateFormat sdf51 = new SimpleDateFormat("dd-MM-yyyy");
				  	        Date resultdate5 = new Date(c5.getTimeInMillis());
				  	        dateInString5= sdf51.format(resultdate5);
				  	        String input_date_to_day5=dateInString5;
				    		format1 = new SimpleDateFormat("dd-MM-yyyy");
				    		Date dt5=null;
				            try {
								dt5 = format1.parse(input_date_to_day5);
							} catch (ParseException e) {
								e.printStackTrace();
							}
				            
				            String finalDay5 = format2.format(dt5);
				            
				         // for day 6
				        	  String dateInString6 = StartDate;

					  	       
					  	        SimpleDateFormat sdf6 = new SimpleDateFormat("dd-MM-yyyy");
					  	        Calendar c6 = Calendar.getInstance();

					  	        //Setting the date to the given date
					  	        c6.setTime(sdf6.parse(dateInString6));

					  	        //Number of days to add
					  	        c6.add(Calendar.DAY_OF_MONTH, 5);

					  	        SimpleDateFormat sdf61 = new SimpleDateFormat("dd-MM-yyyy");
					  	        Date resultdate6 = new Date(c6.getTimeInMillis());
					  	        dateInString6= sdf61.format(resultdate6);
					  	        String input_date_to_day6=dateInString6;
					    		format1 = new SimpleDateFormat("dd-MM-yyyy");
					    		Date dt6=null;
					            try {
									dt6 = format1.parse(input_date_to_day6);
								} catch (ParseException e) {
									e.printStackTrace();
								}
					            
					            String finalDay6 = format2.format(dt6);
					 // for day 7
			        	  String dateInString7 = StartDate;

				  	       
				  	        SimpleDateFormat sdf7 = new SimpleDateFormat("dd-MM-yyyy");
				  	        Calendar c7 = Calendar.getInstance();

				  	        //Setting the date to the given date
				  	        c7.setTime(sdf7.parse(dateInString7));

				  	        //Number of days to add
				  	        c7.add(Calendar.DAY_OF_MONTH, 6);

				  	        SimpleDateFormat sdf71 = new SimpleDateFormat("dd-MM-yyyy");
				  	        Date resultdate7 = new Date(c7.getTimeInMillis());
				  	        dateInString7= sdf71.format(resultdate7);
				  	        String input_date_to_day7=dateInString7;
				    		format1 = new SimpleDateFormat("dd-MM-yyyy");
				    		Date dt7=null;
				            try {
								dt7 = format1.parse(input_date_to_day7);
							} catch (ParseException e) {
								e.printStackTrace();
							}
				            
				            // Seven consecutive days cover every weekday once, so at most one of
				            // finalDay through finalDay7 can match, and one always does when
				            // DaysName is a weekday name in the form EEEE produces.
				            String finalDay7 = format2.format(dt7);
				          
			            
	           
	            
	            // first of the seven days starting at the semester start that matches the chosen day
	            	 if(finalDay.contentEquals(DaysName))
	            	{
	            		// The counter is incremented before it is passed, so the first class
	            		// through a branch gets count 1.
	            		sat++;
	                	String tmpStr1 = String.valueOf(sat);
	            		// Offset 0 uses Start_date unchanged; the other branches pass the shifted
	            		// date string.
	            		Import_To_Calendar(Start_date,End_date,StrtTime,End_time,subName2,classROomno2,teacherName,tmpStr1);
	            	} 
	            	
	            	else if(finalDay1.contentEquals(DaysName))
	            	{
	            		sun++;
	            		String tmpStr2 = String.valueOf(sun);
	            		Import_To_Calendar( dateInString,End_date,StrtTime,End_time,subName2,classROomno2,teacherName,tmpStr2);
	            	}
	            	else if(finalDay3.contentEquals(DaysName))
	            	{
	            		// Worked case: the semester starts on a Wednesday and Friday is picked;
	            		// offsets 0 and 1 give Wednesday and Thursday, offset 2 gives Friday, so
	            		// this branch fires and the weekly series starts two days after the
	            		// semester start.
	            		mon++;
	            		String tmpStr3 = String.valueOf(mon);
	            		Import_To_Calendar( dateInString3,End_date,StrtTime,End_time,subName2,classROomno2,teacherName,tmpStr3);
	            	}
	            	else if(finalDay4.contentEquals(DaysName))
	            	{
	            		tue++;
	            		String tmpStr4 = String.valueOf(tue);
	            		Import_To_Calendar( dateInString4,End_date,StrtTime,End_time,subName2,classROomno2,teacherName,tmpStr4);
	            	}
	            	
	            	else if(finalDay5.contentEquals(DaysName))
	            	{
	            		wed++;
	            		String tmpStr5 = String.valueOf(wed);
	            		Import_To_Calendar( dateInString5,End_date,StrtTime,End_time,subName2,classROomno2,teacherName,tmpStr5);
	            	}
	            	
	            	else if(finalDay6.contentEquals(DaysName))
	            	{
	            		thus++;
	            		String tmpStr6 = String.valueOf(thus);
	            		Import_To_Calendar( dateInString6,End_date,StrtTime,End_time,subName2,classROomno2,teacherName,tmpStr6);
	            	}
	            	
	            	else if(finalDay7.contentEquals(DaysName))
	            	{
	            		fri++;
	            		String tmpStr7 = String.valueOf(fri);
	            		Import_To_Calendar( dateInString7,End_date,StrtTime,End_time,subName2,classROomno2,teacherName,tmpStr7);
	            	}
	            	
	            	// If no branch matched, no event was inserted and eventId keeps its earlier
	            	// value, 0 on a fresh instance.
	            	String calendar_value=Long.toString(eventId);
	            	// SplashScreen.TABLE names the routine table; the eight placeholders are bound
	            	// in order from the fields, not from this method's parameters, which hold the
	            	// same values for both callers.
	            	String insertQuery = " insert into " +SplashScreen.TABLE +
	      					" (DaysNAme,SubjectName,TeacherName,TimeStart,TimeEnd,CourseNo,RoomNo,CalID)"+
	      					" VALUES (?,?,?,?,?,?,?,?)";
	                try 
	                {
	                	 SplashScreen.student.execSQL(insertQuery, new Object[] { DaysName, subName, TeacherName,
	                			 startTime, Endtime, CourseNNo, classROomno, calendar_value });
	                } 
	                catch (Exception e) 
	                {
							// A failed insert is reported but not rethrown, so the schedule screen
							// still opens below.
							Toast.makeText(getBaseContext(),"Problem while saving data into database.",Toast.LENGTH_LONG).show();
					}
	               
	                Intent Class_schedule =new Intent(this,Class_ScheduleTabActivity.class);
	    			startActivity(Class_schedule);
	    			
	    	}
	    		catch(Exception e)
	    		{
	    		
	    			// Each message is queued twice, so it stays on screen for two long toast
	    			// durations in a row.
	    			Toast.makeText(getApplicationContext(),"Sorry!!! you can't add class routine before setting up 'Semester'", Toast.LENGTH_LONG).show(); 
	    			Toast.makeText(getApplicationContext(),"Sorry!!! you can't add class routine before setting up 'Semester'", Toast.LENGTH_LONG).show(); 
	    			Toast.makeText(getApplicationContext(),"setup 'Semester' from Menu->Semester", Toast.LENGTH_LONG).show(); 
	    			Toast.makeText(getApplicationContext(),"setup 'Semester' from Menu->Semester", Toast.LENGTH_LONG).show(); 
	    		}


	     }

	    /**
	     * Turns the dd-MM-yyyy date and the hh:mma start and end times into epoch millis and
	     * inserts one weekly recurring event into the calendar provider. dayCount carries the
	     * counter value as text and must be parseable as an int.
	     */
	    @SuppressLint("NewApi")
		private void Import_To_Calendar(String start_date, String end_date,
				String strtTime, String end_time, String subName2,
				String classROomno2, String teacherName, String dayCount)
	    {
	    	// A parse failure is only printed; test then stays null and the format calls below
	    	// throw, which reaches the handler in Calendar_entry.
	    	formatter = new SimpleDateFormat("dd-MM-yyyy");
	    	 Date test=null;
				try 
				{
					 test = formatter.parse(start_date);
				} 
				catch (ParseException e) 
				{
					e.printStackTrace();
				}
	    	
	    	
	    	    // Splitting the date into year, month and day strings and back to ints feeds
	    	    // Calendar.set below.
	    	    DateFormat year= new SimpleDateFormat("yyyy"); 
	    	    DateFormat month = new SimpleDateFormat("MM"); 
	    	    DateFormat date= new SimpleDateFormat("dd"); 
	    	    
	    	    
	    	   String year1 = year.format(test);
	    	   String month1 = month.format(test);
	    	   String date1 = date.format(test);
	    	
	    	   int Year = Integer.parseInt(year1);
	    	   int month_ = Integer.parseInt(month1);
	    	   int date_= Integer.parseInt(date1);
	    
	    	   //Semester end date
	    	   formatter = new SimpleDateFormat("dd-MM-yyyy");
	    	   Date test1=null;
		   		try 
		   		{
		   			 test1 = formatter.parse(end_date);
		   		} 
		   		catch (ParseException e) 
		   		{
		   			e.printStackTrace();
		   		}
		    	
		    	
		    	    DateFormat year11= new SimpleDateFormat("yyyy"); 
		    	    DateFormat month11 = new SimpleDateFormat("MM"); 
		    	    DateFormat date11= new SimpleDateFormat("dd"); 
		    	    
		    	    
		    	   String year111 = year11.format(test1);
		    	   String month111 = month11.format(test1);
		    	   String date111 = date11.format(test1);
		    	
		    	    Integer.parseInt(year111);
		    	    Integer.parseInt(month111);
		    	    Integer.parseInt(date111);

		    	    //Time Start Date Converter
		    	    SimpleDateFormat target = new SimpleDateFormat("HH:mm");
		    	    // hh:mma expects a two-digit 12-hour clock and an AM/PM marker, for example
		    	    // 01:15PM; it is reformatted to HH:mm and reparsed, so Test_Hour becomes 13
		    	    // and Test_Min 15.
		    	    SimpleDateFormat parseFormat = new SimpleDateFormat("hh:mma");
		    	    Date Time = null;
		    	    try 
		    	    {
		    	        Time = parseFormat.parse(strtTime);
		    	    } catch (ParseException e) 
		    	    {
		    	        e.printStackTrace();
		    	    }
		    	    String time_test = target.format(Time);
		    	    Date time1= null;
		    	    try {
						time1 = target.parse(time_test);
					} catch (ParseException e)
					{
						e.printStackTrace();
					}
		   		     DateFormat Hour= new SimpleDateFormat("HH"); 
		    	     DateFormat Min= new SimpleDateFormat("mm"); 
		    	   
		 	    	   String hour = Hour.format(time1);
		 	    	   String min = Min.format(time1);
		    	    
		 	    	      int  Test_Hour=Integer.parseInt(hour);
		 	    		  int Test_Min=Integer.parseInt(min);
		    	    
		    	    //Time Start Date Converter End
		    	    
		    	    //EndTime
		    	   SimpleDateFormat target1 = new SimpleDateFormat("HH:mm");
		    	    // The end time goes through the same steps; 09:30AM gives Test_Hour1 9 and
		    	    // Test_Min1 30.
		    	    SimpleDateFormat parseFormat1 = new SimpleDateFormat("hh:mma");
		    	    Date Time1 = null;
		    	    try 
		    	    {
		    	        Time1 = parseFormat1.parse(end_time);
		    	    } catch (ParseException e) 
		    	    {
		    	        e.printStackTrace();
		    	    }
		    	    String time_test1 = target1.format(Time1);
		    	    Date time11= null;
		    	    try {
						time11 = target1.parse(time_test1);
					} catch (ParseException e)
					{
						e.printStackTrace();
					}
		   		     DateFormat Hour1= new SimpleDateFormat("HH"); 
		    	     DateFormat Min1= new SimpleDateFormat("mm"); 
		    	   
		 	    	   String hour1 = Hour1.format(time11);
		 	    	   String min1 = Min1.format(time11);
		    	    
		 	    	     int  Test_Hour1=Integer.parseInt(hour1);
		 	    		 int 	Test_Min1=Integer.parseInt(min1);
		 	    		 
		 	    		 
		 	 			// Both instants fall on the start date and differ only in hours and
		 	 			// minutes. Calendar months are zero-based, hence month_-1, and seconds and
		 	 			// milliseconds are not set, so they carry over from the current time.
		 	 			Calendar beginTime = Calendar.getInstance();
		 				beginTime.set(Year,month_-1 ,date_,Test_Hour,Test_Min);
		 				
		 				Calendar EndTime = Calendar.getInstance();
		 				EndTime.set(Year,month_-1,date_,Test_Hour1,Test_Min1);

		 				long start = beginTime.getTimeInMillis();
		 				long End = EndTime.getTimeInMillis();
		 				
		 				// Writes through the provider behind Events.CONTENT_URI, which needs
		 				// calendar write permission at runtime.
		 				ContentResolver cr = context.getContentResolver();
		 				ContentValues values = new ContentValues();
		 				values.put(Events.DTSTART, start);
		 				// The count passed in as dayCount selects the colour. Counts 1 to 7 each get
		 				// their own colour; 8 and anything higher share one.
		 				if(dayCount.contentEquals("1"))
		 				{
		 					values.put(Events.EVENT_COLOR, Color.parseColor("#0000ff"));
		 				}
		 				else if (dayCount.contentEquals("2"))
		 				{
		 					values.put(Events.EVENT_COLOR, Color.parseColor("#FF69B4"));
		 				}
		 				else if (dayCount.contentEquals("3"))
		 				{
		 					values.put(Events.EVENT_COLOR, Color.parseColor("#458b00"));
		 				}
		 				else if (dayCount.contentEquals("4"))
		 				{
		 					values.put(Events.EVENT_COLOR, Color.parseColor("#68228b"));
		 				}
		 				else if (dayCount.contentEquals("5"))
		 				{
		 					values.put(Events.EVENT_COLOR, Color.parseColor("#ff1493"));
		 				}
		 				else if (dayCount.contentEquals("6"))
		 				{
		 					values.put(Events.EVENT_COLOR, Color.parseColor("#00bfff"));
		 				}
		 				
		 				else if (dayCount.contentEquals("7"))
		 				{
		 					values.put(Events.EVENT_COLOR, Color.parseColor("#030303"));
		 				}
		 				
		 				else if (dayCount.contentEquals("8"))
		 				{
		 					values.put(Events.EVENT_COLOR, Color.parseColor("#7cfc00"));
		 				}
		 				else
		 				{
		 					
		 					values.put(Events.EVENT_COLOR, Color.parseColor("#7cfc00"));
		 				}
		 				
		 				
		 				
		 				//Reset function
		 				
		 				
		 				int value =Integer.parseInt(dayCount);
		 				// Worked case: the ninth class through one branch arrives with count 9,
		 				// gets the shared colour, and then all seven counters drop to 0, so the
		 				// next class through any branch gets count 1.
		 				if (value>=9)
		 				{
		 					sat=0;sun=0;mon=0;tue=0;wed=0;thus=0;fri=0; 
		 					
		 				}
		 				values.put(Events.DTEND, End);
		 				// Title, description and location are built from fixed text around the
		 				// subject, room and teacher values.
		 				values.put(Events.TITLE, subName2+" "+"Class");
		 				values.put(Events.DESCRIPTION, "Room No-"+ classROomno2);
		 				values.put(Events.EVENT_LOCATION, " by "+teacherName+" Sir");
		 				// The default time zone id is stored with the event, which the provider
		 				// requires for events that are not all-day.
		 				values.put(Events.EVENT_TIMEZONE,TimeZone.getDefault().getID());
		 				  // The calendar id is fixed at 2; the event goes to whatever calendar has
		 				  // that id on the device.
		 				  values.put(Events.CALENDAR_ID, 2);
		 				  SimpleDateFormat yyyymmdd = new SimpleDateFormat("yyyyMMdd");
		 				  Date dt=null;
		 					try 
		 					{
		 						 // formatter still holds dd-MM-yyyy from the earlier reassignment,
		 						 // so end_date parses the same way as the start.
		 						 dt = formatter.parse(end_date);
		 					} 
		 					catch (ParseException e) 
		 					{
		 						e.printStackTrace();
		 					}
		 					
		 			        Calendar dt1 = Calendar.getInstance();//get your calendar
		 			        dt1.setTime(dt);//set your date to the calendar
		 			        dt1.add(Calendar.DATE, 1);//this will add a day to your date
		 			        // until is in yyyyMMdd, the date form RRULE accepts for UNTIL.
		 			        String until = yyyymmdd.format(dt1.getTime());
		 			       

		 				// The event repeats weekly from DTSTART until the day after the semester
		 				// end, so the last class day is included.
		 				values.put(Events.RRULE, "FREQ=WEEKLY;UNTIL=" + until);
		 				values.put(Events.HAS_ALARM, 1);
		 				// insert returns the new event's URI; its last path segment is the numeric
		 				// row id.
		 				Uri uri = cr.insert(Events.CONTENT_URI, values);
		 				// A null URI from a rejected insert throws here and is caught in
		 				// Calendar_entry.
		 				eventId = new Long(uri.getLastPathSegment());
		 				Toast.makeText(getApplicationContext(),"Event Up-to-Date to Calendar", Toast.LENGTH_LONG).show(); 
		 			
	    	
	    }

		private void ret() {
		}

		@Override
		public void onClick(View v) {
			// Only the AddClass button is handled; other views fall to default and do nothing.
			switch(v.getId()){
			
			case R.id.AddClass:
				
				DaysName = Days.getSelectedItem().toString();
				subName=SubName.getText().toString();
				TeacherName=TecherName.getText().toString();
				startTime=Startdate.getText().toString();
				Endtime=EndDate.getText().toString();
				CourseNNo=CourseNo.getText().toString();
				classROomno=ClassRoomno.getText().toString();
				byte[] data=getBitmapAsByteArray(img1);
				data.toString();
				
				// The button path requires all six text fields, then saves as the menu does.
				if(subName.equals("")||TeacherName.equals("")||startTime.equals("") || Endtime.equals("")||CourseNNo.equals("") || classROomno.equals(""))
				{
					Toast.makeText(getApplicationContext(),"Opps!!!! You have forgotten to\n " +
							" fill in  all required fields.",Toast.LENGTH_LONG).show();
				}
				else
				{
				Calendar_entry(DaysName,startTime,Endtime,CourseNNo,classROomno,subName,TeacherName);
				}
			
				
				break;
			
			default:
				break;
			
			}
			
		}
		
		/**
		 * Compresses the bitmap to PNG in memory; PNG is lossless, so the quality argument 0 has
		 * no effect on the result.
		 */
		private byte[] getBitmapAsByteArray(Bitmap bitmap) 
		{
		    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();  
		    bitmap.compress(Bitmap.CompressFormat.PNG, 0, outputStream);
		    return outputStream.toByteArray();  
		}

}
