package student1.scheduler2.manik17;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;
import android.widget.ToggleButton;

//Notification Settings OF The App Here We Can Change Notification Sistem Doing It


public class Notification extends Activity implements View.OnClickListener{

	//Declaring Notification Toggel Button
	
	private ToggleButton ClassNoti,TaskNoti,TestNoti,BirthNoti;
	
	//Declaring Change Data Button
	
	Button chngData;
	
	//Getting Context
	
	final Context context = this;
	
	//Declaring Strings For The Settings Values
	
	String Class,task,Test,BirthDay;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notification);
		
		//Initialising Notification Toggel Button
		
		ClassNoti = (ToggleButton) findViewById(R.id.toggleButton1);
		TaskNoti = (ToggleButton) findViewById(R.id.toggleButton2);
		TestNoti = (ToggleButton) findViewById(R.id.toggleButton3);
		BirthNoti = (ToggleButton) findViewById(R.id.toggleButton4);
		
		//Initialising Change Button
		
		chngData = (Button) findViewById(R.id.Change);
		
		chngData.setOnClickListener(this);
		
	}
	
	/*-------------------------------------------Method For Class Notification-----------------------------------------------------*/
	
	
	public void ClassNoti(View v){
		
		// Each handler reads the toggle's state at tap time, so a field holds only the last tapped
		// state. A toggle never tapped leaves its field at Java's default null, which
		// concatenation writes as the text null.
		if(ClassNoti.isChecked()){
			
			Class ="On";
		}
		else{
		
			// Off is stored as the literal text "null", not as an SQL NULL, and on is stored as
			// "On".
			Class="null";
		}
		
	}
	
	
	/*-------------------------------------------Method For Task Notification-----------------------------------------------------*/
	
	
	public void TaskNoti(View v){
		
		if(TaskNoti.isChecked()){
			
			task ="On";
		}
		else{
		
			task="null";
		}
		
	}
	
	/*-------------------------------------------Method For Test Notification-----------------------------------------------------*/
	
	
	public void TestNoti(View v){
		
		if(TestNoti.isChecked()){
			
			Test ="On";
		}
		else{
		
			Test ="null";
		}
		
	}
	
	/*-------------------------------------------Method For Birthday Notification-----------------------------------------------------*/
	
	
	public void BirthNoti(View v){
		
		if(BirthNoti.isChecked()){
			
			BirthDay ="On";
		}
		else{
		
			BirthDay ="null";
		}
		
	}
	
	/*-------------------------------------------Method For Change Data Button-----------------------------------------------------*/


	@Override
	public void onClick(View v) {
		
		// The dialog is built on the activity context and cannot be cancelled, so it closes only
		// through Yes or No.
		AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(context);
 
		// set title
		alertDialogBuilder.setTitle("Your settings will be changed.");
 
		// set dialog message
		alertDialogBuilder
			.setMessage("If you are sure click Yes.")
			.setCancelable(false)
			.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog,int id) {
					
					// The four values are read when Yes is pressed. Each confirmation inserts a
					// new settings row rather than replacing an earlier one.
					String classSwitch =Class;
					String taskSwitch =task ;
					String testSwitch =Test;
					String birthdaySwitch =BirthDay;
		  				  
		  				String insertQuery = " insert into "+SplashScreen.SETTINGDATA+" (Class,Task,Test,Birthday) VALUES ('"+classSwitch+"','"+taskSwitch+"','"+testSwitch+"','"+birthdaySwitch+"')";
		  				
		  				try{
		  				
		  					// execSQL throws on a failed statement. The catch below turns that
		  					// into a toast instead of ending the activity.
		  					SplashScreen.student.execSQL(insertQuery);
		  				
		  					Toast.makeText(getBaseContext(), "Settings have been changed successfully!", Toast.LENGTH_LONG).show();
		  				}
		  				catch (Exception e) {

							Toast.makeText(getBaseContext(), "Problem while updateing your settings.", Toast.LENGTH_LONG).show();
						}
					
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
	
		
		
	}
	
	
}
