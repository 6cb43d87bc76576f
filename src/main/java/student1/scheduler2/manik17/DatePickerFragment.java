package student1.scheduler2.manik17;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.DatePicker;
import android.widget.EditText;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Date picker dialog that writes the chosen date into the EditText it was given, as dd-MM-yyyy,
 * the form that every reader of the stored dates parses.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	EditText txtDate;

	public DatePickerFragment(EditText date) {
		super();
		txtDate = date;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// The picker opens at today's date.
		final Calendar c = Calendar.getInstance();
		return new DatePickerDialog(getActivity(), this, c.get(Calendar.YEAR),
				c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		Calendar c = Calendar.getInstance();
		c.set(year, month, day);
		txtDate.setText(new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()));
	}
}
