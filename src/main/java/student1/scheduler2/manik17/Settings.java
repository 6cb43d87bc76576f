/*
 * Settings screen that routes its buttons to other screens, stores a chosen time, and checks a
 * login before syncing. Clicks on the six buttons reach onClick, which starts the activity
 * matching the view id. The Sync button instead runs Sync_funC, which shows an email and password
 * dialog. Its OK handler compares the input with every Registration row and opens Sync_To_Server
 * on a match. The options menu either inserts the spinner's time through the shared
 * SplashScreen.student database or returns to MainActivity. The emailid and Pass fields are set
 * when the dialog is built and read when OK is pressed.
 */
package student1.scheduler2.manik17;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

public class Settings extends FragmentActivity implements View.OnClickListener{
    /**
     * Sync_funC uses this to inflate the dialog layout and build the AlertDialog.
     */
    final Context context = this;

	Button Notification,Sync,Locale,Data,About,registration;
    Spinner timeSelect;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.fragment_setting_page);

		// findViewById returns null if the layout lacks an id, and the setOnClickListener calls
		// below would then throw.
		Notification = (Button)findViewById(R.id.Noti);
		Sync = (Button)findViewById(R.id.sync);
		Locale = (Button)findViewById(R.id.locale);
		Data = (Button)findViewById(R.id.dataMgt);
		About = (Button)findViewById(R.id.stdScheduler);
        // The spinner gets no listener; its selection is read only when the add menu item is
        // chosen.
        timeSelect = (Spinner)findViewById(R.id.spinner1);
        registration = (Button)findViewById(R.id.register);

		Notification.setOnClickListener(this);
		Sync.setOnClickListener(this);
		Locale.setOnClickListener(this);
		Data.setOnClickListener(this);
		About.setOnClickListener(this);
        registration.setOnClickListener(this);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.setting_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle item selection
		super.onOptionsItemSelected(item);

		// Every item returns true below, including ids that match neither case.
		switch (item.getItemId())
		{
        case R.id.add:

            // If the spinner has no selection, getSelectedItem returns null and toString throws
            // before the try block.
            String time = timeSelect.getSelectedItem().toString();

            // The time is written into a single Time column of the table named by
            // SplashScreen.TIMETABLE.
            String insertQuery = " insert into "+SplashScreen.TIMETABLE+" (Time) VALUES ('"+ time +"')";
            try
            {
                // Any exception from execSQL is caught and only reported by the toast, with no
                // retry.
                SplashScreen.student.execSQL(insertQuery);

                Toast.makeText(getBaseContext(), "Settings Successful", Toast.LENGTH_LONG).show();
            }
            catch(Exception e)
            {
                Toast.makeText(getBaseContext(), "Problem While Storing data into Database", Toast.LENGTH_LONG).show();
            }
			break;

		case R.id.home:
			
			// No flags are set, so this screen stays on the back stack below the new MainActivity.
			Intent Mainactivity = new Intent(getApplicationContext(),MainActivity.class);  
	        startActivity(Mainactivity);
			
			break;
		}
		return true;
	}
	@Override
	public void onClick(View v) {
		// Ids that match no case are ignored.
		switch(v.getId())
		{
		case R.id.Noti:
				Intent Class_schedule = new Intent(this,Notification.class);
		    	startActivity(Class_schedule);
			
			break;
		case R.id.sync:
			
			    Sync_funC();
			
			
			break;
		case R.id.locale:
			
			Intent locale = new Intent(this,Locale_Second.class);
	    	startActivity(locale);
			
			break;

		case R.id.dataMgt:
			
			Intent data = new Intent(this,DatamanageMent.class);
	    	startActivity(data);
			
			break;
		case R.id.stdScheduler:
			
			Intent stdScheduler = new Intent(this,About.class);
	    	startActivity(stdScheduler);
			
			break;
        case R.id.register:
			
			Intent register = new Intent(this,Registration.class);
	    	startActivity(register);
			
			break;
		}
		
	}
	/**
	 * These hold the text last confirmed with OK and stay unset until then.
	 */
	String newemail,password;
	EditText emailid,Pass;
	/**
	 * Runs on every Sync click and builds a fresh dialog each time.
	 */
	private void Sync_funC() {
		// get input_dialog view
		LayoutInflater li = LayoutInflater.from(context);
		View promptView = li.inflate(R.layout.input_dialog, null);
 
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 
		// set input_dialog to alertdialog builder
		alertDialogBuilder.setView(promptView);
 
		

		  // Reassigned on each call, so the OK listener reads the fields of the dialog currently
		  // shown.
		  emailid = (EditText) promptView
				.findViewById(R.id.editText1);
		 Pass = (EditText) promptView
					.findViewById(R.id.editText2);
		  
 
		// set dialog message
		alertDialogBuilder
		    
			.setCancelable(false)
			.setPositiveButton("OK",
			  new DialogInterface.OnClickListener() {
			    // The dialog is not cancelable, so the user can close it only with OK or Cancel.
			    public void onClick(DialogInterface dialog,int id) {
			      // get user input and check it against the registrations
			    	
			    	Editable email = emailid.getText();
				    Editable passWord = Pass.getText();
				    
				    newemail = email.toString();
				    password = passWord.toString();
				    verify_login(newemail,password);
			      
			    }

				// Walks every Registration row, comparing column 1 to the email and column 2 to
				// the password exactly, including case. Each matching row opens Sync_To_Server; the
				// error toast shows once, only when no row matches. An empty table shows nothing.
				private void verify_login(String Email,String password) 
				{
					String registrationQ = "SELECT * FROM Registration ";
					Cursor cursor_registration = SplashScreen.student.rawQuery(registrationQ, null);
					boolean valid = false;
					if (cursor_registration.moveToFirst()) {
					 do {
						 
						 // Columns are read by position, so Registration must hold the email at
						 // index 1 and the password at index 2. A null value there makes
						 // contentEquals throw.
						 String email=cursor_registration.getString(1);
						 							 
						 String Pass=cursor_registration.getString(2);
											 						
						 if(email.contentEquals(Email) && Pass.contentEquals(password))
						    	{
						    		valid = true;
						    		Toast.makeText(getApplicationContext() ,"Valid User!!!!!!!",Toast.LENGTH_LONG).show();
						    		
						    		Intent modify_intent 
									 = new Intent(getApplicationContext(),Sync_To_Server.class);
									// The email travels under the key "SubJectName", which
									// Sync_To_Server reads back.
									modify_intent.putExtra("SubJectName", Email);
									modify_intent.putExtra("password", password);
									startActivity(modify_intent);
						    	}
					    } while (cursor_registration.moveToNext());
					    if (!valid) {
					    		Toast.makeText(getApplicationContext() ,"Please Check your email and passward",Toast.LENGTH_LONG).show();
					    }
					  }
					// Closed after the loop, but an exception inside the loop skips this close.
					cursor_registration.close();
					 
					    	
				}
			  })
			.setNegativeButton("Cancel",
			  new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog,int id) {
			      dialog.cancel();
			    }
			  });
 
		// create alert dialog
		AlertDialog alertD = alertDialogBuilder.create();
 
		// show it
		alertD.show();
		
	}


	

}
