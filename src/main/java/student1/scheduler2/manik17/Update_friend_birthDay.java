/*
 * Edits one friend birthday row, found by the "FriendName" extra, and keeps a yearly repeating
 * calendar event linked to it. onCreate stores the row id in Bday_id and selects the stored
 * relation text in the spinner. It also fills the name, date and last-name fields and keeps the
 * linked event id in eventID. Save, from the menu or the Update button, checks name and date and
 * rebuilds the event through Calendar_Update. It writes the row only when the insert returned an
 * id. The menu's Delete asks for confirmation, while the Delete button removes the row and event
 * at once.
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
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class Update_friend_birthDay extends FragmentActivity implements View.OnClickListener{
	
	SQLController dbcon;
	 Spinner relationType;
	 EditText  Name,LastName,BdayDate;
	 Button update,delete;
	 /**
	  * Primary key of the edited row, parsed from column 0 and used by every update and delete
	  * call.
	  */
	 long Bday_id;
	 final Context context = this;
	 SimpleDateFormat formatter;
	 /**
	  * eventID is the event linked to the row, replaced after each successful insert; eventId1 is
	  * null unless the latest insert produced an id.
	  */
	 Long eventID,eventId1;
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.update_birthday_info);
        
        
		dbcon = new SQLController();/// Data base 
		relationType=(Spinner) findViewById(R.id.friend);
		Name=(EditText) findViewById(R.id.frndName);
		LastName=(EditText) findViewById(R.id.LastName);
		BdayDate=(EditText) findViewById(R.id.DateOfBirth);
		update=(Button) findViewById(R.id.Update);
		delete=(Button) findViewById(R.id.Delete);
		update.setOnClickListener(this);
		delete.setOnClickListener(this);
		
		Intent i = getIntent();
	       
        String friendName = i.getStringExtra("FriendName");

		 
		// Only the first row with this FriendName is used; if several share the name, the others
		// are never shown.
		Cursor cursor = SplashScreen.student.query(SplashScreen.BIRTHDAY, null, "FriendName=?", new String[]{friendName}, null, null, null);
		cursor.moveToFirst();
		
		String Id=cursor.getString(0);
		Bday_id=Long.parseLong(Id);
		
		
		
		String spiner=cursor.getString(1);
		// The position is looked up in the adapter already attached to the spinner, by matching
		// the stored relation text against its items.
		ArrayAdapter myAdap = (ArrayAdapter) relationType.getAdapter();
	    int spinnerPosition = myAdap.getPosition(spiner);
	    relationType.setSelection(spinnerPosition);
		
		Name.setText(friendName);
		
		String birthDate=cursor.getString(3);
		BdayDate.setText(birthDate);
		
		String Lastname=cursor.getString(4);
		LastName.setText(Lastname);
		
		String event=cursor.getString(5);
		// Column 5 must hold decimal digits, or parseLong throws and the screen does not finish
		// loading.
		eventID=Long.parseLong(event);
		cursor.close();
		
	}
	
	
	
	
public void showDatePickerDialog(View v) {
	 DialogFragment newFragment = new DatePickerFragment(BdayDate);
       newFragment.show(getSupportFragmentManager(), "datePicker");
}
	@Override
    public boolean onCreateOptionsMenu(Menu menu)	    {

        getMenuInflater().inflate(R.menu.update_delete, menu);
        
        return super.onCreateOptionsMenu(menu);      
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);   
        
    
        switch (item.getItemId()) {
            case R.id.save:
            	
            	 String relationTypeName = relationType.getSelectedItem().toString();
            	 String friendName=Name.getText().toString();
            	 String lastName=LastName.getText().toString();
            	 String birthDateText=BdayDate.getText().toString();
            	 // The last name and relation are not required; an empty last name is saved as is.
            	 if (friendName.equals("") || 
               		birthDateText.equals(""))
               {
           	 Toast toast=Toast.makeText(getApplicationContext(),"Opps!!!! You have forgotten to\n     Fillup  all required Field", Toast.LENGTH_LONG);
           	toast.show();
           		ret();
               }
               else
               {
            	   // Calendar_Update both removes the old event and inserts the new one, so
            	   // eventID changes only on success.
            	   Calendar_Update(relationTypeName,friendName,lastName,birthDateText);
            	 // Must follow Calendar_Update, which sets eventId1 to the newly inserted event. It
            	 // stays null when no new event could be written, and the row is then left as
            	 // it was.
            	 if (eventId1 == null) break;
            	 String calendar_value=  Long.toString(eventId1);  
            		  dbcon.updateBdayData(Bday_id, relationTypeName, friendName, birthDateText,lastName,calendar_value); 
            	 Intent i=new Intent(this,Friends_Birthday.class);
            	startActivity(i);
              
               }
            	
            break;
            case R.id.delete:
			 
			  // Unlike the semester screen, confirming here removes only this row and its event.
			  AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
	 
					// set title
					alertDialogBuilder.setTitle("Data will be lost");
			 
					// set dialog message
					alertDialogBuilder
						.setMessage("If Sure Click yes to Delete")
						.setCancelable(false)
						.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,int id) {
								// delete the birthday record and its calendar event
								dbcon.deleteBdaytData(Bday_id);
								Calendar_deleter();
								returnHome();
								}
							private void returnHome() 
							{
								Intent home_intent = new Intent(getApplicationContext(), Friends_Birthday.class);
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
			  
			 
            // The delete case has no break and ends here.
            default:
                break;
        }
 
        return true;
    }
	
	
	
	
	
	
	@SuppressLint({ "NewApi", "InlinedApi" })
	private void Calendar_Update(String relationTypeName, String friendName,
			String lastName, String birthDateText) {
		 // Reset first so that a failure anywhere below leaves the caller seeing null.
		 eventId1 = null;
		 try {
			 String date1=birthDateText;
			 formatter = new SimpleDateFormat("dd-MM-yyyy");
				Date mStartDate = null;
				// A parse failure is swallowed here and leaves mStartDate null. The format call
				// below then throws and reaches the outer catch before Calendar_deleter runs, so
				// the old event is kept.
				try {
					mStartDate = formatter.parse(date1);
				} catch (ParseException e) {
					 }
		          DateFormat df1= new SimpleDateFormat("yyyy");
		          DateFormat df2= new SimpleDateFormat("MM");
		          DateFormat df3= new SimpleDateFormat("dd");
		            String yearText = df1.format(mStartDate);
		            String monthText = df2.format(mStartDate);
		            String dayText = df3.format(mStartDate);
		        // The numbers are read back from the formatted text; for example, a month text of
		        // "03" becomes 3, then 2 in the set call, since Calendar months start at 0.
		        int mYear=   Integer.parseInt(yearText);
		        int mMonth=   Integer.parseInt(monthText);
		        int mDay=   Integer.parseInt(dayText);
		        
		        
		        Calendar beginTime = Calendar.getInstance();
	            // The event starts one minute past midnight; seconds and milliseconds keep the
	            // values from getInstance.
	            beginTime.set(mYear,mMonth-1, mDay, 0, 1);
	            Calendar endTime = Calendar.getInstance();
	            endTime.set(mYear,mMonth-1, mDay, 0, 1);
	            long startMillis = beginTime.getTimeInMillis();
	            @SuppressWarnings("unused")
				long endMillis = endTime.getTimeInMillis();
	            
	            // The old event is removed only after the date has been parsed and turned into
	            // millis, which are the steps here that can fail on user input.
	            Calendar_deleter();
          
				ContentResolver cr = context.getContentResolver();
				ContentValues values = new ContentValues();
				values.put(Events.DTSTART, startMillis);
				// DTEND equals DTSTART, so each instance has zero length. The FREQ=YEARLY rule
				// below repeats it on the same day every year.
				values.put(Events.DTEND, startMillis);
				values.put(Events.TITLE, friendName +" Birthday");
				values.put(Events.DESCRIPTION, relationTypeName);
				values.put(Events.EVENT_LOCATION, friendName +" "+ lastName);
				values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
				values.put(Events.CALENDAR_ID, 2);
				values.put(Events.EVENT_COLOR, Color.parseColor("#3EB489"));
				values.put(Events.RRULE, "FREQ=YEARLY");
				values.put( Events.HAS_ALARM,1);
				
				Uri uri = cr.insert(Events.CONTENT_URI, values);
				// The last URI segment is the new event id; a null URI lands in the catch with
				// eventId1 null. A later save or delete on this screen removes the new event.
				eventID = eventId1 = new Long(uri.getLastPathSegment());
				
				// Shown only after the insert returned a URI and its id parsed.
				Toast.makeText(getApplicationContext(),"Event Up-to-dated to Calendar",Toast.LENGTH_LONG).show();
				
		 }
		 catch(Exception e)
		 {

			 // Covers null dates, number errors, a null URI and provider errors; eventId1 is still
			 // null here.
			 Toast.makeText(getApplicationContext(),"Sorry!!! Cannot addend to calendar ",Toast.LENGTH_LONG).show();
			 
		 }
		
		
	}
	// removes the calendar event stored for this birthday
	@SuppressLint("NewApi")
	private void Calendar_deleter()
	{
			// Deletes the single event whose id is appended to the Events URI; the logged count is
			// 0 when it no longer exists.
			Uri deleteUri = ContentUris.withAppendedId(CalendarContract.Events.CONTENT_URI, eventID);
			int rows = getContentResolver().delete(deleteUri, null, null);
			Log.i("MyActivity", "Rows deleted: " + rows);
		
	}
 private void ret() {

	}



@Override
public void onClick(View v) {
	switch(v.getId())
	{
	// Update saves as the menu's Save does.
	case R.id.Update:
		// Sends the save menu id through the options panel so the button reuses the menu's Save
		// logic.
		getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, R.id.save, 0);
	break;
	// There is no default case, so clicks from any other view are ignored.
	case R.id.Delete:
		// Deletes the row and its calendar event.
		dbcon.deleteBdaytData(Bday_id);
		Calendar_deleter();
		returnHome();
		break;
	}
	
}
/**
 * Used by the Delete button; the dialog's listener has its own private copy. This activity is not
 * finished and stays on the back stack.
 */
public void returnHome() {
    Intent home_intent = new Intent(getApplicationContext(), Friends_Birthday.class);
    startActivity(home_intent);
}
}
