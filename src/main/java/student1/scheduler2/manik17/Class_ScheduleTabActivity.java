package student1.scheduler2.manik17;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TabHost;

/**
 * Class routine screen: three tabs, all classes, the classes of one day, and the list to update
 * or delete from. The menu's add opens AddClassRoutine and home opens MainActivity.
 */
public class Class_ScheduleTabActivity extends TabActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_class_schedule);

		TabHost tabHost = getTabHost();
		tabHost.addTab(tabHost.newTabSpec("All").setIndicator("All")
				.setContent(new Intent(this, TabAll_ClassSchedule_view.class)));
		tabHost.addTab(tabHost.newTabSpec("Day").setIndicator("By day")
				.setContent(new Intent(this, Tab_Search_Class_schedule.class)));
		tabHost.addTab(tabHost.newTabSpec("Update").setIndicator("Update/Delete")
				.setContent(new Intent(this, Tab_update_delete_chedule.class)));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.class_schedule_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		ItemListActivity.homeOrAdd(this, item, AddClassRoutine.class);
		return true;
	}
}
