/*
 * Builds the home screen as one picture: onCreateView draws coloured boxes for today and tomorrow
 * on a 480 by 2000 bitmap and fills them with counts and short entries read through
 * SplashScreen.student from the Holiday, Semester, ClassRoutine, ClassTest, HomeWork and Birthday
 * tables. It then sets the bitmap as the background of the rect layout. The last Holiday row gives
 * one window in which today's or tomorrow's items are skipped, and class, test and homework rows
 * are read only while today falls inside a semester row. The counter fields carry results from the
 * per-table loops to the summary text drawn at the end. onClick opens the class, homework or test
 * screen for the three buttons that onCreateView wires to this fragment.
 */
package student1.scheduler2.manik17;

import android.app.Fragment;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * The counters start again at 0 on each onCreateView.
     */
    TextView Tomorrow,date;
    /**
     * Tomorrow formatted three ways: a full heading for display, the weekday name matched against
     * ClassRoutine's day column, and dd-MM-yyyy text that is parsed for date comparisons.
     */
    String tomorrowDate,Tomorrow_day,TomorrowDate;
	/**
	 * Each pair holds today's count (plain name) and tomorrow's (T suffix); besides being shown in
	 * the summary, a count picks the text row where the next matching entry is drawn.
	 */
	int Class = 0,ClassT=0;
	int Test = 0,TestT=0;
	int homework = 0,homeworkT=0;
	int BdayNo=0,BdayNoT=0;
	SimpleDateFormat formatter,timeformat;
	String presentdate;
	float x, y;
	String Holi_StartDate1,Holi_Enddate1;
	String Holi_1,Holi_2;
	String bDaysNo,currentDateandTime,pattern,todayText;
    
  
    private Button todayClass,todaytask,todaytest; 
	
    // Click listner
    public void onClick(View v) 
    { 
    // Each of the three button ids opens its own screen; any other id matches no case and does
    // nothing.
    switch(v.getId())
    { 
       case R.id.button3: 
    	   Intent classroutine = new Intent(v.getContext().getApplicationContext(),Tab_Search_Class_schedule.class);
        startActivity(classroutine);
       break; 

       case R.id.button2:
    	   Intent task = new Intent(v.getContext().getApplicationContext(),HomeWorkActivity.class);
           startActivity(task);
     break; 

       case R.id.button1:
    	   Intent test = new Intent(v.getContext().getApplicationContext(),ClassTest.class);
           startActivity(test);
      break; 

     } 
    }
    
 String NextTomorrow_day,NextTomorrowDate,NexttomorrowDate,ClassValue,TestValue,TaskValue,NotifyTime,BirthValue;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater
				.inflate(R.layout.fragment_home, container, false);
		// Fields outlive the view, so a second onCreateView on the same fragment would add to the
		// previous totals and draw entries in the wrong rows without this reset.
		Class = ClassT = Test = TestT = homework = homeworkT = BdayNo = BdayNoT = 0;
		

		
		// Buttons
		todayClass = (Button) rootView.findViewById(R.id.button3);
		todaytask = (Button) rootView.findViewById(R.id.button2);
		todaytest = (Button) rootView.findViewById(R.id.button1);
		
		
		// The fragment itself is the listener, so the ids handled in onClick must be the same ones
		// looked up here.
		todayClass.setOnClickListener(this);
		todaytask.setOnClickListener(this);
		todaytest.setOnClickListener(this);
		
		Calendar calObject = Calendar.getInstance();
		// Adding to DAY_OF_YEAR rolls over month and year ends, so the last day of a month gives
		// the first day of the next.
		calObject.add(Calendar.DAY_OF_YEAR, 1);
		tomorrowDate= new SimpleDateFormat("EEEE, MMM dd, yyyy").format(calObject.getTime());
		// This weekday name is compared as text with ClassRoutine's day column, so it and DaysNme
		// both use the default locale's full weekday name.
		Tomorrow_day = new SimpleDateFormat("EEEE").format(calObject.getTime());
		TomorrowDate = new SimpleDateFormat("dd-MM-yyyy").format(calObject.getTime());
		
		Calendar dc2 = Calendar.getInstance();
		calObject.add(Calendar.DAY_OF_YEAR, 2);
		
		date = (TextView) rootView.findViewById(R.id.Date);
		Tomorrow = (TextView) rootView.findViewById(R.id.tomorrow);
		String todayDate = new SimpleDateFormat("EEEE, MMM dd, yyyy", Locale
				.getDefault()).format(new java.util.Date());

		


		date.setText("Today - "+todayDate);
		Tomorrow.setText("Tomorrow - "+tomorrowDate);
		
		Paint pnt = new Paint();
		Paint paint_two = new Paint();
		Paint paint_three = new Paint();
		Paint paint_four = new Paint();
		Paint paint_five = new Paint();
		Paint paint2 = new Paint();
		Paint paint3 = new Paint();

		pnt.setColor(Color.parseColor("#008B8B"));
		paint_two.setColor(Color.parseColor("#6d1977"));
		paint_three.setColor(Color.parseColor("#395ec6"));
		paint_four.setColor(Color.parseColor("#2F4F4F"));
		paint_five.setColor(Color.parseColor("#000000"));
		paint2.setColor(Color.parseColor("#ffffff"));
		paint3.setColor(Color.parseColor("#ffffff"));

		// Every box and text line lands on this one bitmap, in its own pixel coordinates; the two
		// columns run from 8 to 235 and 244 to 473, and the bitmap is stretched to the layout's
		// size once set as its background.
		Bitmap bg = Bitmap.createBitmap(480, 2000, Bitmap.Config.ARGB_8888);

		// All these canvases wrap the same bitmap, so drawing order alone decides what shows on
		// top: the rectangles go down first and the text drawn later through can covers them.
		Canvas can = new Canvas(bg);
		Canvas can_two = new Canvas(bg);
		Canvas can_three = new Canvas(bg);
		Canvas can_four = new Canvas(bg);
		Canvas can_five = new Canvas(bg);
		Canvas can_6 = new Canvas(bg);
		Canvas can_7 = new Canvas(bg);
		Canvas can_8 = new Canvas(bg);

		// Today boxes
		can.drawRect(8, 100, 235, 495, pnt);
		// Today uses rows 100 to 495 (summary left, classes right) and 512 to 970 (tasks left,
		// tests right); the tomorrow boxes repeat the same layout 990 pixels lower.
		can_two.drawRect(244, 100, 473, 495, paint_two);
	    can_three.drawRect(8, 512, 235, 970, paint_three);
	    can_four.drawRect(244, 512, 473, 970, paint_four);
	    
	    // Tomorrow boxes
	    can_five.drawRect(8, 1090, 235, 1485, pnt);
	    can_6.drawRect(244, 1090, 473, 1485, paint_two);
	    can_7.drawRect(8, 1502, 235, 1950, paint_three);
	    can_8.drawRect(244, 1502, 473, 1950, paint_four);
		
		Typeface tf = Typeface.create("Times New Roman", Typeface.BOLD);

		// paint2 draws the white headings at size 33 and paint3 the white entry lines at size 25.
		paint2.setTextSize(33);
		paint3.setTextSize(25);
		paint2.setTypeface(tf);
		paint2.setStyle(Paint.Style.FILL);
		String Vacation="SELECT * FROM Holiday ";
		// Only the last row the query returns is used as the holiday; its columns 3 and 4 hold the
		// start and end as dd-MM-yyyy text.
		Cursor cursor_vacation = SplashScreen.student.rawQuery(Vacation, null);                                                  
		cursor_vacation.moveToLast();
		
		Holi_StartDate1=cursor_vacation.getString(3);
		Holi_Enddate1=cursor_vacation.getString(4);
		
		// Unchanged copies of the holiday bounds; Holi_StartDate1 is overwritten below with the
		// day before the start, while Holi_Enddate1 keeps the real end.
		Holi_1=cursor_vacation.getString(3);
		Holi_2=cursor_vacation.getString(4);
		cursor_vacation.close();
		
		// For Start date sub 1 from date
	   	  String dateInString =Holi_1;
	   	  SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy");
	   	         Calendar c1 = Calendar.getInstance();

	   	        try {
	   	            // If the start fails to parse, c1 keeps the current time, so the shifted start
	   	            // becomes yesterday.
	   	            c1.setTime(sdf1.parse(dateInString));
	   	        } catch (ParseException e) {
	   	            e.printStackTrace();
	   	        }
	   	          // The start moves back one day so the strict after() test below still treats the
	   	          // first holiday day as holiday, e.g. a holiday starting on the 10th gives the
	   	          // 9th.
	   	          c1.add(Calendar.DATE, -1);  // number of days to add
	   	          SimpleDateFormat sdf11 = new SimpleDateFormat("dd-MM-yyyy");
	   	             Date resultdate = new Date(c1.getTimeInMillis());
	   	     dateInString=sdf11.format(resultdate);
	   	    Holi_StartDate1=dateInString;
	   	    // For Start date sub 1 from Date end
	   	    
	   	   // For end date add 1 to date
	   	   String dt = Holi_Enddate1; 
	   	   SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
	   	    Calendar c = Calendar.getInstance();
	   	    try {
	   	         c.setTime(sdf.parse(dt));
	   	    } catch (ParseException e) {
	   	         e.printStackTrace();
	   	    }
	   	    // The end moves forward one day for the same reason with before(), e.g. an end on the
	   	    // 12th gives the 13th.
	   	    c.add(Calendar.DATE, 1);  // number of days to add
	   	     dt = sdf.format(c.getTime()); 
	   	// For end Date add 1 to date End
	   	     
	   	     
	   				formatter = new SimpleDateFormat("dd-MM-yyyy");

	   				presentdate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
	   						.format(new java.util.Date());
	   				Date today = null;
	   				Date dayAfterHoliday =null;
	   				Date tomorrow = null;
	   				try {
	   					
	   				  // Parsing the formatted text back drops the time of day, so today and
	   				  // tomorrow are midnight values comparable with the parsed holiday bounds.
	   				  today = formatter.parse(presentdate);
	   				  tomorrow = formatter.parse(TomorrowDate);
	   				  dayAfterHoliday =formatter.parse(dt);
	   				} catch (ParseException e) {
	   					e.printStackTrace();
	   				}
	   				Date dayBeforeHoliday =null;
	   				Date holidayEnd =null;
	   				try {
	   					
	   				  // dayBeforeHoliday and dayAfterHoliday together form the open interval used
	   				  // by every holiday test in the loops below.
	   				  dayBeforeHoliday =formatter.parse(Holi_StartDate1);
	   				  // holidayEnd is the unshifted end. The tomorrow checks test tomorrow's date
	   				  // against the same widened window as today's checks.
	   				  holidayEnd =formatter.parse(Holi_Enddate1);
	   				} catch (ParseException e) {
	   					e.printStackTrace();
	   				}

	   		      
			    String SemesterRange = "SELECT * FROM Semester ";
				// Rows are read in the order the table returns them; each row's columns 3 and 4
				// are its start and end dates.
				Cursor cursor_Semester = SplashScreen.student.rawQuery(SemesterRange, null);
	
	   	        	// The class, test and homework pass runs once for each semester row containing
	   	        	// today. Overlapping semesters add twice.
	   	        	if (cursor_Semester.moveToFirst()) {
				        do {
				        	
				        	formatter = new SimpleDateFormat("dd-MM-yyyy");

							presentdate = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
									.format(new java.util.Date());
							Date date1 = null;
							try {
								
							  date1 = formatter.parse(presentdate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							// All three dates are midnight, and the first and last semester days
							// count as inside the range.
							String StartDate=cursor_Semester.getString(3);
							String Enddate=cursor_Semester.getString(4);
							
							Date date2 = null;
							Date date3 =null;
							try {
								
							  // If either bound fails to parse it stays null, and the range test
							  // on the next lines then needs both to be set.
							  date2 =formatter.parse(StartDate);
							  date3 =formatter.parse(Enddate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							// Only within the semester range
							if(!date1.before(date2) && !date1.after(date3)){
        	
							   String ClassQ = "SELECT * FROM ClassRoutine ORDER by TimeStart ASC";
							   
							  // Today's weekday name in the default locale, compared with each
							  // ClassRoutine row's day.
							  String DaysNme= new SimpleDateFormat("EEEE", Locale
										.getDefault()).format(new java.util.Date());
					
							   // Ordered by TimeStart, so the first five classes drawn for a day
							   // are the earliest ones.
							   Cursor cursor_class = SplashScreen.student.rawQuery(ClassQ, null);
									
									if (cursor_class.moveToFirst()) {
										do {
											
											// Column 1 holds the weekday name and is trimmed so
											// padded values still match; because of the else
											// below, a row matching today is never also counted
											// for tomorrow.
											String days = cursor_class.getString(1);days = days.trim();  
						 		    	   
						 		    	   if(days.contentEquals(DaysNme)){


						 		    		 // With bounds shifted one day out, strict after and
						 		    		 // before skip exactly the holiday days: for a holiday
						 		    		 // from the 10th to the 12th the bounds are the 9th
						 		    		 // and 13th, so the 10th to 12th are skipped while the
						 		    		 // 9th and 13th still count.
						 		    		 if( !(today.after(dayBeforeHoliday) && today.before(dayAfterHoliday)) ){
						 		    		 Class = Class + 1;
						 		    		String Subject= cursor_class.getString(2).trim();
											// Long subjects are cut to fit the box, e.g. an
											// 11-letter subject keeps its first 9 letters plus
											// "..".
											if(Subject.length()>9){
												Subject= Subject.substring(0, 9);
												Subject= Subject +".."; 
											}
											Subject=Subject.trim();      
			                       				    String Time1 = cursor_class.getString(4);
													Time1 = Time1.trim();    
											
									        
			          		    	  // The first five classes go on rows 50 pixels apart from y
			          		    	  // 215 to 415 in the right-hand box; every later class
			          		    	  // redraws the same "TOUCH FOR MORE>>" line at y 480, so it
			          		    	  // appears once.
			          		    	  if(Class ==1) {
			          		    		  can.drawText(Subject+"("+Time1+")", 248,215, paint3);
										}
			          		    		  else if(Class ==2) {
			          		    		  can.drawText(Subject+"("+Time1+")", 248,265, paint3);
										}
			          		    		  else if(Class ==3) {
			          		    		  can.drawText(Subject+"("+Time1+")", 248,315, paint3);
										}
			          		    		  else if(Class ==4) {
			          		    		  can.drawText(Subject+"("+Time1+")", 248,365, paint3);
										}
			          		    		  else if(Class ==5) {
			          		    		  can.drawText(Subject+"("+Time1+")", 248,415, paint3);
										}
			          		    		  else if(Class >5){
			          		    		 can.drawText("TOUCH FOR MORE>>", 248,480, paint3);
			          		    		 }
		          		    	  	}
		          		      }
						 		  else if(days.contentEquals(Tomorrow_day)){  
					 		    		 // Tomorrow is checked against the same holiday window as
					 		    		 // today.
					 		    		 if( !(tomorrow.after(dayBeforeHoliday) && tomorrow.before(dayAfterHoliday))){
					 		    		 ClassT = ClassT + 1;
					 		    		String Subject= cursor_class.getString(2).trim();
										if(Subject.length()>9){
											Subject= Subject.substring(0, 9);
											Subject= Subject +".."; 
										}
										Subject=Subject.trim();      
		                       				    String Time1 = cursor_class.getString(4);
												Time1 = Time1.trim();    
										
								        
		          		    	  // Tomorrow's classes use rows 1191 to 1391, the same 50-pixel
		          		    	  // step in the lower right box; the sixth and later only redraw a
		          		    	  // row of dots.
		          		    	  if(ClassT ==1) {
		          		    		  can.drawText(Subject+"("+Time1+")", 248,1191, paint3);
									}
		          		    		  else if(ClassT ==2) {
		          		    		  can.drawText(Subject+"("+Time1+")", 248,1241, paint3);
									}
		          		    		  else if(ClassT ==3) {
		          		    		  can.drawText(Subject+"("+Time1+")", 248,1291, paint3);
									}
		          		    		  else if(ClassT ==4) {
		          		    		  can.drawText(Subject+"("+Time1+")", 248,1341, paint3);
									}
		          		    		  else if(ClassT ==5) {
		          		    		  can.drawText(Subject+"("+Time1+")", 248,1391, paint3);
									}
		          		    		  else if(ClassT >5){
		          		    		 can.drawText("......", 340,1446, paint3);
		          		    		 }
		          		    	  	}
						 		   }
				 		 }	 while(cursor_class.moveToNext());
	                    }
								   cursor_class.close();
									

						  // Ordered by TestStartTime, so the first five tests shown are the
						  // earliest.
						  String ClassTestQ = "SELECT * FROM ClassTest ORDER by TestStartTime ASC";
						  
						  Cursor cursor_class_test = SplashScreen.student.rawQuery(ClassTestQ, null);
									
									if (cursor_class_test.moveToFirst()) {
										do {
											formatter = new SimpleDateFormat("dd-MM-yyyy");

											 todayText = new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault())
													.format(new java.util.Date());
											Date date11 = null;
											Date dateTo = null;
											try {
												
											  date11 = formatter.parse(todayText);
											  dateTo = formatter.parse(TomorrowDate);
											} catch (ParseException e) {
												e.printStackTrace();
											}
											// Column 4 is the test date as dd-MM-yyyy; column 8
											// below is the time shown in brackets.
											String testDate=cursor_class_test.getString(4);
											Date date21 = null;
											try {
												
											  date21 =formatter.parse(testDate);
											} catch (ParseException e) {
												e.printStackTrace();
											}
						 		    			  
									    	   // Both sides are midnight dates parsed with the same
									    	   // pattern, so compareTo is 0 only for the same
									    	   // calendar day; today is checked first and tomorrow
									    	   // only in the else.
									    	   if(date11.compareTo(date21)  == 0) {          

									    		   if( !(today.after(dayBeforeHoliday) && today.before(dayAfterHoliday)) ) {
										   	       Test = Test + 1;
							   		    		String Subject= cursor_class_test.getString(2).trim();
												if(Subject.length()>9){
												Subject= Subject.substring(0, 9);
												Subject= Subject +".."; 
												}
												Subject=Subject.trim();      
						                       				    String Testtime = cursor_class_test.getString(8);
																	Testtime = Testtime.trim();    
															    
											    
											   // Today's tests use rows 615 to 815, 50 pixels
											   // apart, in the lower right box, with the overflow
											   // line at 860.
											   if(Test ==1) {
											    can.drawText(Subject+"("+Testtime+")", 248,615, paint3);
											   }
											    else if(Test ==2) {
											    can.drawText(Subject+"("+Testtime+")", 248,665, paint3);
											   }
											    else if(Test ==3) {
											    can.drawText(Subject+"("+Testtime+")", 248,715, paint3);
											   }
											    else if(Test ==4) {
											    can.drawText(Subject+"("+Testtime+")", 248,765, paint3);
											   }
											    else if(Test ==5) {
											    can.drawText(Subject+"("+Testtime+")", 248,815, paint3);
											    }
											    else if(Test >5){
											     can.drawText("TOUCH FOR MORE>>", 248,860, paint3);
											   }
						                   }
									    	   }else if(dateTo.compareTo(date21)  == 0) {
											    	 
								    		    		 if( !(tomorrow.after(dayBeforeHoliday) && tomorrow.before(dayAfterHoliday)) ) {
													   	 TestT = TestT + 1;
										   		    		String Subject= cursor_class_test.getString(2).trim();
														if(Subject.length()>9){
														Subject= Subject.substring(0, 9);
														Subject= Subject +".."; 
														}
														Subject=Subject.trim();      
								                       				    String Testtime = cursor_class_test.getString(8);
																			Testtime = Testtime.trim();    
																	    
													    
													   // Tomorrow's tests use rows 1605 to 1805 in the
													   // lower right tomorrow box; later tests redraw dots
													   // at 1830.
													   if(TestT ==1) {
													    can.drawText(Subject+"("+Testtime+")", 248,1605, paint3);
													   }
													    else if(TestT ==2) {
													    can.drawText(Subject+"("+Testtime+")", 248,1655, paint3);
													   }
													    else if(TestT ==3) {
													    can.drawText(Subject+"("+Testtime+")", 248,1705, paint3);
													   }
													    else if(TestT ==4) {
													    can.drawText(Subject+"("+Testtime+")", 248,1755, paint3);
													   }
													    else if(TestT ==5) {
													    can.drawText(Subject+"("+Testtime+")", 248,1805, paint3);
													    }
													    else if(TestT >5){
													     can.drawText(".....", 240,1830, paint3);
													   }
								                   }
									    	   }

									       }while(cursor_class_test.moveToNext());
									  
									    } 
									    cursor_class_test.close();
			   		    		
			    
				   		  	// Ordered by SubTime, so the first five tasks shown are the earliest
				   		  	// due.
				   		  	String homeworkQ = "SELECT * FROM HomeWork ORDER by SubTime ASC";
						  
						  	Cursor cursor = SplashScreen.student.rawQuery(homeworkQ, null);
									
						  	if (cursor.moveToFirst()) {
						  		do {
											// Homework dates are compared by day and month only
											formatter = new SimpleDateFormat("dd-MM");                
											 todayText = new SimpleDateFormat("dd-MM", Locale.getDefault())
													.format(new java.util.Date());
											Date date11 = null;
											Date dateTo = null;
											try {
												
											  date11 = formatter.parse(todayText);
											  // DateFormat.parse(String) reads from the start of
											  // the text and ignores what follows, so the dd-MM
											  // pattern takes only day and month from the
											  // dd-MM-yyyy tomorrow text; all three dates get the
											  // same default year, so only day and month decide
											  // equality.
											  dateTo = formatter.parse(TomorrowDate);
											} catch (ParseException e) {
												e.printStackTrace();
											}
											// Column 5 holds the submission date; its first five
											// characters are the dd-MM part.
											String submissionDate=cursor.getString(5).substring(0, 5);
											Date date21 = null;
											try {
												
											  date21 =formatter.parse(submissionDate);
											} catch (ParseException e) {
												e.printStackTrace();
											}
									      		    	   if(date11.compareTo(date21)  == 0) {         
									      		    		if( !(today.after(dayBeforeHoliday) && today.before(dayAfterHoliday))) {
										   	       homework = homework + 1;
							   		    		String Subject= cursor.getString(2).trim();
												// Tasks are cut at 8 letters rather than 9, e.g. a
												// 10-letter subject keeps 8 letters plus "..".
												if(Subject.length()>8){
												Subject= Subject.substring(0, 8);
												Subject= Subject +".."; 
												}
												Subject=Subject.trim();      
						                       				    String Testtime = cursor.getString(8);Testtime = Testtime.trim();    
											    
											   // Tasks are drawn at x 10, in the left lower box, on
											   // the same rows as tests (615 to 815, overflow at
											   // 860).
											   if(homework ==1) {
												   can.drawText(Subject+"("+Testtime+")", 10,615, paint3);
											   
								       }
											    else if(homework ==2) {
											    can.drawText(Subject+"("+Testtime+")", 10,665, paint3);
											   }
											    else if(homework ==3) {
											    can.drawText(Subject+"("+Testtime+")", 10,715, paint3);
											   }
											    else if(homework ==4) {
											    can.drawText(Subject+"("+Testtime+")", 10,765, paint3);
											   }
											    else if(homework ==5) {
											    can.drawText(Subject+"("+Testtime+")", 10,815, paint3);
											    }
											    else if(homework >5){
											     can.drawText("TOUCH FOR MORE>>", 10,860, paint3);
											   }
						                   }
												   }else if(dateTo.compareTo(date21)  == 0) {   
								 				    		if( !(tomorrow.after(dayBeforeHoliday) && tomorrow.before(dayAfterHoliday))) {
										   	       	homeworkT = homeworkT + 1;
							   		    		String Subject= cursor.getString(2).trim();
												if(Subject.length()>8){
												Subject= Subject.substring(0, 8);
												Subject= Subject +".."; 
												}
												Subject=Subject.trim();      
						                       				    String Testtime = cursor.getString(8);
																Testtime = Testtime.trim();    
															    
											    
											   // Tomorrow's tasks use rows 1605 to 1805 on the
											   // left, with later ones redrawing dots at 1830.
											   if(homeworkT ==1) {
												   can.drawText(Subject+"("+Testtime+")", 10,1605, paint3);
											   
												    
								       }
											    else if(homeworkT ==2) {
											    can.drawText(Subject+"("+Testtime+")", 10,1655, paint3);
											   }
											    else if(homeworkT ==3) {
											    can.drawText(Subject+"("+Testtime+")", 10,1705, paint3);
											   }
											    else if(homeworkT ==4) {
											    can.drawText(Subject+"("+Testtime+")", 10,1755, paint3);
											   }
											    else if(homeworkT ==5) {
											    can.drawText(Subject+"("+Testtime+")", 10,1805, paint3);
											    }
											    else if(homeworkT >5){
											     can.drawText(".....", 51,1830, paint3);
											   }
						                   }  
								  			  
							  		   }
							  		}while(cursor.moveToNext());	    
						  	}
						  	cursor.close();
						  	
					}
					}while(cursor_Semester.moveToNext());	
				 }
				 // Class, test and homework counts are final here; birthdays below add to today's
				 // and tomorrow's totals independently.
				 cursor_Semester.close();
							   
							   
							   // Birthday event
					String birthdayQ = "SELECT * FROM Birthday ";
							  
					// Birthdays run after the semester loop, so they count outside semesters and
					// during holidays. As in SplashScreen, only day and month are compared, so a
					// birthday counts in every year.
					Cursor cursor_bDay = SplashScreen.student.rawQuery(birthdayQ, null);
										
					if (cursor_bDay.moveToFirst()) {
						do {
							formatter = new SimpleDateFormat("dd-MM");

							 todayText = new SimpleDateFormat("dd-MM", Locale.getDefault())
									.format(new java.util.Date());
							Date date1 = null;
							Date dateTo = null;
							try {
								
							  date1 = formatter.parse(todayText);
							  dateTo = formatter.parse(TomorrowDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
							// Column 3 holds the birth date; its first five characters are the
							// dd-MM part compared with today's and tomorrow's day and month.
							String birthDate=cursor_bDay.getString(3).substring(0, 5);
							Date date2 = null;
							try {
								
							  date2 =formatter.parse(birthDate);
							} catch (ParseException e) {
								e.printStackTrace();
							}
						
						if(date1.compareTo(date2)  == 0) {           
							BdayNo = BdayNo + 1;
							String FrndName= cursor_bDay.getString(2);
							if(FrndName.length()>8){
								FrndName = FrndName.substring(0, 8)+ "..";
								
							}
							FrndName=FrndName.trim();
							// Only the first birthday found draws its line at y 365; the line
							// drawn after the loops fills that same slot when none were found.
							if(BdayNo==1){
								  can.drawText(BdayNo+" B'day Event", 22,365, paint3); 
							}
							  
							  
						 }
						else if(dateTo.compareTo(date2)  == 0) {          
							BdayNoT = BdayNoT + 1;
							String FrndName= cursor_bDay.getString(2);
							if(FrndName.length()>8){
								FrndName = FrndName.substring(0, 8)+"..";
								
							}
							FrndName=FrndName.trim();
							if(BdayNoT==1){
								  // Tomorrow's first birthday takes the y 1381 slot in the
								  // tomorrow summary.
								  can.drawText(BdayNoT+" B'day Event", 22,1381, paint3);  
							}
							  
							 }
						

				        } while(cursor_bDay.moveToNext());
				   }	
				   cursor_bDay.close();
					
				
			   

		// The today summary box lists counts on rows 50 pixels apart from y 215, then the total at
		// 425.
		can.drawText("Today", 51, 155, paint2);
		
		    can.drawText(Class+" Class", 22,215, paint3);
			can.drawText(Test+" Test", 22, 265, paint3);
			can.drawText(homework+" Task", 22, 315, paint3);

			// The loop already drew this slot when a birthday matched, so the zero line is drawn
			// only when none did.
			if(BdayNo==0){
			 can.drawText(BdayNo+" B'day Event", 22,365, paint3); //Birthday
			
			}
			
			// The total adds all four counts, e.g. 3 classes, 1 test, 2 tasks and 1 birthday give
			// "Total Event's = 7".
			int total=Class+Test+homework+BdayNo;
			can.drawText("Total Event's = "+total, 22, 425, paint3);
		
		// Class Box text
		can.drawText("Class" + " (" + Class + ")", 280, 155, paint2);
		
		// Task Box Text
		can.drawText("Task" + " (" + homework + ")", 51, 565, paint2);

		// Test Box Text
		can.drawText("Test" + " (" + Test + ")", 280, 565, paint2);

		// Next Day Text
		can.drawText("Tomorrow", 28, 1141, paint2);
		
		// The tomorrow summary spaces its rows 60 pixels apart, from y 1201 to the total at 1440.
		can.drawText(ClassT+" Class", 22,1201, paint3);
		can.drawText(TestT+" Test", 22, 1261, paint3);
		can.drawText(homeworkT+" Task", 22, 1321, paint3);
		
		// As for today, the zero birthday line is drawn only when the loop drew none in the 1381
		// slot.
		if(BdayNoT==0){
			 can.drawText(BdayNoT+" B'day Event", 22,1381, paint3);
		}
		
		int totalT=ClassT+TestT+homeworkT+BdayNoT;
		can.drawText("Total Event's = "+totalT , 22, 1440, paint3);

		// Class Box text
		can.drawText("Class" + " (" + ClassT + ")", 280, 1141, paint2);

		// Task Box Text
		can.drawText("Task" + " (" + homeworkT + ")", 51, 1555, paint2);

		// Test Box Text
		can.drawText("Test" + " (" + TestT + ")", 280, 1555, paint2);

		LinearLayout ll = (LinearLayout) rootView.findViewById(R.id.rect);

		// The finished bitmap becomes the layout's background, so every box and text line shows
		// behind the layout's own child views.
		ll.setBackgroundDrawable(new BitmapDrawable(bg));


		return rootView;
	}
	

}
