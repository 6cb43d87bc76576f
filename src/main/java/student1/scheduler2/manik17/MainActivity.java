/*
 * Main screen holding a navigation drawer whose titles come from nav_drawer_items. A tap passes
 * its position to displayView, which either puts HomeFragment in place or starts another screen.
 * displayView then marks that item checked and closes the drawer. The action bar's home item opens
 * the drawer when it is closed and closes it when it is open.
 */
package student1.scheduler2.manik17;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

/**
 * Main screen after the splash. It shows HomeFragment in frame_container, and its drawer list
 * opens each section of the app.
 */
public class MainActivity extends Activity {

	DrawerLayout mDrawerLayout;
	ListView mDrawerList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		mDrawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
		mDrawerList = (ListView) findViewById(R.id.list_slidermenu);
		mDrawerList.setAdapter(new ArrayAdapter<String>(this, R.layout.drawer_list_item, R.id.title,
				getResources().getStringArray(R.array.nav_drawer_items)));
		mDrawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				displayView(position);
			}
		});
		// The action bar's home icon opens and closes the drawer.
		getActionBar().setDisplayHomeAsUpEnabled(true);

		// Only on a fresh start; after recreation the restored state already holds the home
		// fragment, so it is not replaced again.
		if (savedInstanceState == null) {
			displayView(0);
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Returning true keeps this press from reaching the superclass.
		if (item.getItemId() == android.R.id.home) {
			if (mDrawerLayout.isDrawerOpen(mDrawerList)) {
				mDrawerLayout.closeDrawer(mDrawerList);
			} else {
				mDrawerLayout.openDrawer(mDrawerList);
			}
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/**
	 * Position follows @array/nav_drawer_items: Home is shown here, every other item opens its
	 * own screen.
	 */
	private void displayView(int position) {
		// Stays null for position 0 and for any position outside 1 to 7, so those start no screen.
		Class<?> screen = null;
		switch (position) {
		case 0:
			getFragmentManager().beginTransaction()
					.replace(R.id.frame_container, new HomeFragment()).commit();
			break;
		case 1:
			screen = Class_ScheduleTabActivity.class;
			break;
		case 2:
			screen = HomeWorkActivity.class;
			break;
		case 3:
			screen = ClassTest.class;
			break;
		case 4:
			screen = Friends_Birthday.class;
			break;
		case 5:
			screen = Semester.class;
			break;
		case 6:
			screen = Holiday_home.class;
			break;
		case 7:
			screen = Settings.class;
			break;
		}
		if (screen != null) {
			startActivity(new Intent(this, screen));
		}
		// The check mark and the drawer close happen for every position, including Home and
		// unknown ones.
		mDrawerList.setItemChecked(position, true);
		mDrawerLayout.closeDrawer(mDrawerList);
	}
}
