package student1.scheduler2.manik17;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import java.util.ArrayList;

/**
 * Same full routine list as TabAll_ClassSchedule_view, with toasts added on entry and on each tap.
 */
public class Tab_update_delete_chedule extends FragmentActivity
{

	ListView Saturday_lv;
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_update_class_schedule_layout);//added layout for list activity than button or texboxes
	
		// Shown every time onCreate runs, including re-creation after a configuration change.
		Toast.makeText(this, " Click On list to Upadte & Delete Routine ", Toast.LENGTH_LONG).show();
		
		// Read Data From ArrayList
		ArrayList<ItemDetails> item_details = GetSearchResults();
        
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
						
						
						 // getName holds column 1 of the tapped row.
						 Toast.makeText(Tab_update_delete_chedule.this, " You have a class on : :  "+ obj_itemDetails.getName(), Toast.LENGTH_LONG).show();
						
						 		// Open the routine editor for the selected subject
							     Intent modify_intent = new Intent(getApplicationContext(),Update_Class_Routine.class);
							     // pass the subject name through intent
							     modify_intent.putExtra("SubJectName", SubjectName);
							     // start the routine editor
							     startActivity(modify_intent);
						
						
					}
				});
		
	}
	
	
	


	private ArrayList<ItemDetails> GetSearchResults()//array of values which are binding start here
	{
		
		ArrayList<ItemDetails> results = new ArrayList<ItemDetails>();
		
		// Sorting by DaysNAme text gives alphabetical day order, not weekday order.
		String selectQuery = "SELECT * FROM ClassRoutine ORDER By  DaysNAme  ASC";
	
	    Cursor cursor = SplashScreen.student.rawQuery(selectQuery, null);

	    
				// An empty table yields an empty list and a blank screen.
				if (cursor.moveToFirst()) 
				{
					do 
					{

						//getting values for the list view..The values which was received by cursor start here...
						String a  = cursor.getString(4);
						String b  = cursor.getString(5);
						// Columns 4 and 5 joined by a dash. A null column shows as "null".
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

}
