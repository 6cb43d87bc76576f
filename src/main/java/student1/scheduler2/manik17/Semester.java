package student1.scheduler2.manik17;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Semester extends FragmentActivity implements View.OnClickListener{
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.semester);
		
		// The list is filled only in onCreate. A semester added through Making_Semester shows up
		// only when this activity is created again.
		ArrayList<ItemDetails> item_details = GetSearchResults();
		Saturday_lv = (ListView)findViewById(R.id.Lv_satarday);
		
		Saturday_lv.setAdapter(new ItemListBaseAdapter_Semester(this, item_details));
		
        // When an item of the list is clicked
        Saturday_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
 
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position,  long id) {
 
                // Getting the Currenct Selected item from the listview, as ItemDetails(Which is Model class)
                ItemDetails obj_itemDetails = (ItemDetails) Saturday_lv.getItemAtPosition(position);
                 
                //Getting the Semester no From the ItemDetails ModelClass
                String SemesterNo=obj_itemDetails.getItemDescription();
                
                //Sending Data To Update Semester
                
                //Create the intent to start another activity
                Intent modify_intent = new Intent(getApplicationContext(),Update_Semester.class);
                // The description holds column 2 (see setItemDescription below). The receiving
                // activity must read the same "SemNO" key.
                modify_intent.putExtra("SemNO",SemesterNo );//put semester no in Intent
                startActivity(modify_intent);//start Intent
                
                
            }
        });
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		
		getMenuInflater().inflate(R.menu.class_schedule_menu, menu);

		return super.onCreateOptionsMenu(menu);
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		
			case R.id.home:

			Intent Mainactivity = new Intent(getApplicationContext(),MainActivity.class);
			startActivity(Mainactivity);
				
			break;
		
			case R.id.add:
				
				Intent Addactivity = new Intent(getApplicationContext(),Making_Semester.class);
				startActivity(Addactivity);
				
				
			break;

			

		}

		// Returning true marks every item as handled, including ids other than home and add.
		return true;
	}
	
	
	ListView Saturday_lv;
	SimpleDateFormat format1;

	@Override
	public void onClick(View v) {
	}
 
    //Method Which is Fetching The All the Data From Database 
    //It's returning array list of type "ItemDetails" (Which is Model Class)

    private ArrayList<ItemDetails> GetSearchResults()
    {
    	
        ArrayList<ItemDetails> results = new ArrayList<ItemDetails>();
 
        ItemDetails item_detail;
 
        // SELECT * makes the column indexes below depend on the Semester table's column order.
        // Reordering the table shifts every getString index.
        String selectQuery = "SELECT * FROM Semester ";
        
        //Cursor represent a table item
		Cursor cursor = SplashScreen.student.rawQuery(selectQuery, null);

		// An empty table fails moveToFirst and returns an empty list.
		if (cursor.moveToFirst()) {
			do {
        	//Creating new Item detail object
        	item_detail = new ItemDetails();
        	
        	//Dates Are Fetched From the Semester Table
			
        	String StartDate = cursor.getString(3);
        	
        	String EndDate = cursor.getString(4);
        	
        	
      
				//Conveting Input String To Date Formate.
				String input_date=StartDate;
				// Stored dates in dd-MM-yyyy are shown as MMM dd, yyyy, so 05-01-2015 becomes
				// Jan 05, 2015, with the month name taken from the default locale. Other text is
				// shown as stored.
				format1=new SimpleDateFormat("dd-MM-yyyy");
				Date dt1 = null;
				try {
					dt1 = format1.parse(input_date);
				} catch (ParseException e) {
							e.printStackTrace();
				}
		
					//Conveting Date No To Date String Which Require
						DateFormat format2=new SimpleDateFormat("MMM dd, yyyy");
								String finalDay = dt1 == null ? input_date : format2.format(dt1);
								
								
								//Conveting Input String To Date Formate.
								String input_date1=EndDate;
								format1=new SimpleDateFormat("dd-MM-yyyy");
								Date dt11 = null;
								try {
									dt11 = format1.parse(input_date1);
								}catch (ParseException e) {
									e.printStackTrace();
								}

									//Conveting Date No To Date String Which Require
								DateFormat format21=new SimpleDateFormat("MMM dd, yyyy");
									String finalDay1 = dt11 == null ? input_date1 : format21.format(dt11);
        	
        	item_detail.setName(cursor.getString(1));
        	item_detail.setItemDescription(cursor.getString(2));
        	// The price and time fields carry the formatted start and end dates for this list.
        	item_detail.setPrice(finalDay);
        	item_detail.setTime(finalDay1);
        	
        	results.add(item_detail);
			} while (cursor.moveToNext());
		}
		cursor.close();
        	
        	return results;
        }
 
}
