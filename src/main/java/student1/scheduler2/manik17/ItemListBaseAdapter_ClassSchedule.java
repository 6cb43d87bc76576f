package student1.scheduler2.manik17;

import android.content.Context;

import java.util.ArrayList;

/**
 * The same list adapter, drawing its rows from item_view_details_classroutine.
 */
public class ItemListBaseAdapter_ClassSchedule extends ItemListBaseAdapter_Semester {

	public ItemListBaseAdapter_ClassSchedule(Context context, ArrayList<ItemDetails> results) {
		super(context, results, R.layout.item_view_details_classroutine);
	}
}
