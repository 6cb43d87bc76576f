/*
 * Binds a list of ItemDetails to a ListView. Each row comes from a row layout fixed at
 * construction: the semester row by default, or one a subclass passes. getView copies name,
 * description, price and time into that row's four TextViews. The adapter keeps the caller's list
 * object itself.
 */
package student1.scheduler2.manik17;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each ItemDetails as one row of item_view_details_semester. getItem returns the
 * ItemDetails itself, which the click listeners cast back.
 */
public class ItemListBaseAdapter_Semester extends BaseAdapter {

	private final ArrayList<ItemDetails> itemDetailsArrayList;
	private final LayoutInflater l_Inflater;
	private final int rowLayout;

	public ItemListBaseAdapter_Semester(Context context, ArrayList<ItemDetails> results) {
		this(context, results, R.layout.item_view_details_semester);
	}

	/**
	 * Package-private entry that lets a subclass choose the row layout. That layout needs
	 * TextViews with the ids name, itemDescription, price and time, because getView casts each of
	 * them.
	 */
	ItemListBaseAdapter_Semester(Context context, ArrayList<ItemDetails> results, int rowLayout) {
		itemDetailsArrayList = results;
		l_Inflater = LayoutInflater.from(context);
		this.rowLayout = rowLayout;
	}

	public int getCount() {
		return itemDetailsArrayList.size();
	}

	public Object getItem(int position) {
		return itemDetailsArrayList.get(position);
	}

	/**
	 * The position doubles as the id, so ids follow list order, not any database key.
	 */
	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused as it is, and all four texts are overwritten below, so no old
		// values stay in it.
		if (convertView == null) {
			convertView = l_Inflater.inflate(rowLayout, parent, false);
		}
		ItemDetails item = itemDetailsArrayList.get(position);
		((TextView) convertView.findViewById(R.id.name)).setText(item.getName());
		((TextView) convertView.findViewById(R.id.itemDescription)).setText(item.getItemDescription());
		((TextView) convertView.findViewById(R.id.price)).setText(item.getPrice());
		((TextView) convertView.findViewById(R.id.time)).setText(item.getTime());
		return convertView;
	}
}
