package student1.scheduler2.manik17;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * Lists every ClassRoutine row. Tapping one opens Update_Class_Routine for that row's subject.
 */
public class TabAll_ClassSchedule_view extends Activity
{

	ListView Saturday_lv;
	
	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tab_all_class_layout);//added layout for list activity than button or texboxes
		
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
						 // The item description holds column 2 of the row, passed on under the
						 // "SubJectName" key.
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
	 * Column indexes are positional, so they depend on the ClassRoutine column order. Sorting is
	 * by DaysNAme text, which is alphabetical, not weekday order.
	 */
	private ArrayList<ItemDetails> GetSearchResults()//array of values which are binding start here
	{
		
		ArrayList<ItemDetails> results = new ArrayList<ItemDetails>();
		
		String selectQuery = "SELECT * FROM ClassRoutine ORDER By  DaysNAme  ASC";
	
	    Cursor cursor = SplashScreen.student.rawQuery(selectQuery, null);

	    
				// moveToFirst is false for an empty table, so an empty list is returned.
				if (cursor.moveToFirst()) 
				{
					do 
					{

						//getting values for the list view..The values which was received by cursor start here...
						String a  = cursor.getString(4);
						String b  = cursor.getString(5);
						// Joins columns 4 and 5 with a dash, e.g. "x" and "y" become "x-y". A null
						// column appears as the text "null".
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
