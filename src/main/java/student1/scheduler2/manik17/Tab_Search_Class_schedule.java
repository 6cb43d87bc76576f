package student1.scheduler2.manik17;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Shows the routine for one day, today's at first, then whichever day is picked in the spinner.
 */
public class Tab_Search_Class_schedule extends Activity implements AdapterView.OnItemSelectedListener 
{

	ListView Saturday_lv;
	/**
	 * Number of initial onItemSelected calls to ignore. Raising it would also swallow real user
	 * choices.
	 */
	private static final int NO_OF_EVENTS=1;
	private Spinner days;
	final Context context = this;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_search_class_schedule);//added layout for list activity than button or texboxes
	
		

		// Full weekday name in the device locale, e.g. "Monday". It must equal the stored DaysNAme
		// text exactly, or the list comes back empty.
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("EEEE", Locale.getDefault()); // the day of the week spelled out completely

		String now_day = simpleDateformat.format(new Date());
		
		
		days = (Spinner) findViewById(R.id.Search);
		days.setOnItemSelectedListener(this);
		
		// Read Data From ArrayList
		ArrayList<ItemDetails> item_details = GetSearchResults(now_day);
        
		// Read From List
		Saturday_lv = (ListView) findViewById(R.id.Lv_satarday);
		// ListBaseAdapter To Bind Values to ListView In XML
		Saturday_lv.setAdapter(new ItemListBaseAdapter_ClassSchedule(this, item_details));
		
		
		
		//perform list action
		Saturday_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				{
				
					public void onItemClick(AdapterView<?> a, View v,int position, long id)
					{
						 ItemDetails obj_itemDetails = (ItemDetails) Saturday_lv.getItemAtPosition(position);
						 String SubjectName = obj_itemDetails.getItemDescription();// name
						
						 
						 		// Open the routine editor for the selected subject
							     Intent modify_intent = new Intent(getApplicationContext(),Update_Class_Routine.class);
							     // pass the subject name through intent
							     modify_intent.putExtra("SubJectName", SubjectName);
							     // start the routine editor
							     startActivity(modify_intent);
						
						
					}
				});
		
	}
	
	/**
	 * Only grows up to NO_OF_EVENTS. After that every selection reloads the list. It starts again
	 * at 0 whenever the activity is re-created.
	 */
	private int selectionCount=0;
	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) 
	{	
		// String.valueOf turns a missing selection into the text "null" instead of throwing.
		String day= String.valueOf(days.getSelectedItem());

		// skip the selection event fired when the spinner is first set up
		if(selectionCount<NO_OF_EVENTS)selectionCount++;
		else
		{
			
			show_Day(day);
		}
		
	}



	/**
	 * Replaces the list's adapter and click listener with the rows for the chosen day.
	 */
	private void show_Day(String day)
	{
		// Read Data From ArrayList
		ArrayList<ItemDetails> item_details = GetSearchResults(day);
       
		// Read From List
		Saturday_lv = (ListView) findViewById(R.id.Lv_satarday);
		// ListBaseAdapter To Bind Values to ListView In XML
		Saturday_lv.setAdapter(new ItemListBaseAdapter_ClassSchedule(this, item_details));
		
		 //perform list action
		 
				Saturday_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() 
				{
				
					public void onItemClick(AdapterView<?> a, View v,int position, long id)
					{
						 ItemDetails obj_itemDetails = (ItemDetails) Saturday_lv.getItemAtPosition(position);
						 String SubjectName = obj_itemDetails.getItemDescription();// name
						
						 
						 		// Open the routine editor for the selected subject
							     Intent modify_intent = new Intent(getApplicationContext(),Update_Class_Routine.class);
							     // pass the subject name through intent
							     modify_intent.putExtra("SubJectName", SubjectName);
							     // start the routine editor
							     startActivity(modify_intent);
						
						
					}
				});
		
	}
	
	/**
	 * Matches DaysNAme by exact equality and orders by DaysId. No match gives an empty list.
	 * Column indexes are positional, as in the other list screens.
	 */
	private ArrayList<ItemDetails> GetSearchResults(String day)
	{
		
		ArrayList<ItemDetails> results = new ArrayList<ItemDetails>();
		
		String selectQuery = "SELECT * FROM ClassRoutine where  DaysNAme ='"+ day +"' ORDER By  DaysId";
	
	    Cursor cursor = SplashScreen.student.rawQuery(selectQuery, null);

	    
				if (cursor.moveToFirst()) 
				{
					do 
					{

						//getting values for the list view..The values which was received by cursor start here...
						String a  = cursor.getString(4);
						String b  = cursor.getString(5);
						// Same dash join as the other lists: "x" and "y" give "x-y".
						String both = a +"-"+ b;
						
						ItemDetails contact = new ItemDetails ();
						contact.setName(cursor.getString(1));
						contact.setItemDescription(cursor.getString(2));
						contact.setPrice(cursor.getString(3));
						contact.setTime(both);

						
						
						results. add(contact);
						
					} while (cursor.moveToNext());
					
				}
				cursor.close();
				return results;
			
	}




	@Override
	public void onNothingSelected(AdapterView<?> parent) 
	{
		
		
	}
	

}
