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
 * the form that every reader of the stored dates parses. It keeps that field's id, so a picker
 * that the system restores writes into the field of the restored screen.
 */
public class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {

	EditText txtDate;

	public DatePickerFragment() {
	}

	public DatePickerFragment(EditText date) {
		super();
		txtDate = date;
		Bundle field = new Bundle();
		field.putInt("field", date.getId());
		setArguments(field);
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
		if (txtDate == null) {
			txtDate = (EditText) getActivity().findViewById(getArguments().getInt("field"));
		}
		txtDate.setText(new SimpleDateFormat("dd-MM-yyyy").format(c.getTime()));
	}
}
