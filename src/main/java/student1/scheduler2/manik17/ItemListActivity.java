package student1.scheduler2.manik17;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

/**
 * A list screen made like Semester, shared by the task, class test, holiday and birthday lists.
 * It lists one table's rows in Lv_satarday; a tap opens the row's edit screen with the row's
 * description column under the extra that screen reads, and the menu's add and home open the add
 * screen and MainActivity.
 */
abstract class ItemListActivity extends FragmentActivity {

	private final int layout;
	private final String selectQuery;
	/** Column positions of the row's name, description, price and time, in that order. */
	private final int[] columns;
	private final Class<?> editScreen;
	private final String extraName;
	private final Class<?> addScreen;
	ListView Saturday_lv;

	ItemListActivity(int layout, String selectQuery, int[] columns, Class<?> editScreen,
			String extraName, Class<?> addScreen) {
		this.layout = layout;
		this.selectQuery = selectQuery;
		this.columns = columns;
		this.editScreen = editScreen;
		this.extraName = extraName;
		this.addScreen = addScreen;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(layout);

		Saturday_lv = (ListView) findViewById(R.id.Lv_satarday);
		Saturday_lv.setAdapter(new ItemListBaseAdapter_Semester(this, GetSearchResults()));
		Saturday_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				ItemDetails obj_itemDetails = (ItemDetails) Saturday_lv.getItemAtPosition(position);
				Intent modify_intent = new Intent(getApplicationContext(), editScreen);
				modify_intent.putExtra(extraName, obj_itemDetails.getItemDescription());
				startActivity(modify_intent);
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
		homeOrAdd(this, item, addScreen);
		return true;
	}

	/** class_schedule_menu: home opens MainActivity and add opens {@code addScreen}. */
	static void homeOrAdd(Activity screen, MenuItem item, Class<?> addScreen) {
		switch (item.getItemId()) {
		case R.id.home:
			screen.startActivity(new Intent(screen.getApplicationContext(), MainActivity.class));
			break;
		case R.id.add:
			screen.startActivity(new Intent(screen.getApplicationContext(), addScreen));
			break;
		}
	}

	private ArrayList<ItemDetails> GetSearchResults() {
		ArrayList<ItemDetails> results = new ArrayList<ItemDetails>();
		Cursor cursor = SplashScreen.student.rawQuery(selectQuery, null);
		if (cursor.moveToFirst()) {
			do {
				ItemDetails item_detail = new ItemDetails();
				item_detail.setName(cursor.getString(columns[0]));
				item_detail.setItemDescription(cursor.getString(columns[1]));
				item_detail.setPrice(cursor.getString(columns[2]));
				item_detail.setTime(cursor.getString(columns[3]));
				results.add(item_detail);
			} while (cursor.moveToNext());
		}
		cursor.close();
		return results;
	}
}
