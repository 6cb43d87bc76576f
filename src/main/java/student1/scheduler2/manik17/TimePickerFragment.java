package student1.scheduler2.manik17;

import android.app.Dialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.format.DateFormat;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Time picker dialog that writes the chosen time into the EditText it was given, in 12-hour form
 * with AM or PM. It keeps that field's id, so a picker that the system restores writes into the
 * field of the restored screen.
 */
public class TimePickerFragment extends DialogFragment implements TimePickerDialog.OnTimeSetListener{
	
	EditText txtTime;
	public TimePickerFragment() {
	}

	public TimePickerFragment(EditText start) 
	{
		super();
		txtTime = start;
		Bundle field = new Bundle();
		field.putInt("field", start.getId());
		setArguments(field);
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
	    // Use the current time as the default values for the picker
	    final Calendar c = Calendar.getInstance();
	    // The picker opens at the current hour (0–23) and minute.
	    int hour = c.get(Calendar.HOUR_OF_DAY);
	    int minute = c.get(Calendar.MINUTE);

	    // Create a new instance of TimePickerDialog and return it
	    return new TimePickerDialog(getActivity(), this, hour, minute,
	            DateFormat.is24HourFormat(getActivity()));
	}
	
	@Override
	public void onTimeSet(TimePicker view, int hour, int minute) {
	    String am_pm="";
	    // Convert 24H time to 12H time with am/pm
        if(hour >=12)
        {
                am_pm = "PM";
               hour -= 12;
                // E.g. 13 becomes 1 PM. Noon becomes 0 here and is set back to 12 PM.
                if(hour == 0)
                {
                        hour = 12;
                }
        }
        else 
        {
                am_pm = "AM";
                // Midnight (hour 0) is shown as 12 AM.
                if(hour == 0)
                {
                        hour = 12;
                }
        }
        ViewGroup hour2 = (ViewGroup) view.getChildAt(0);
        
	    final SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a ", Locale.US);
	    // Minutes are not zero-padded and no space comes before AM/PM, e.g. 14:05 gives "2:5PM".
	    String tme = ""+hour+":"+minute+""+am_pm;
	    
	   if (txtTime == null) {
		   txtTime = (EditText) getActivity().findViewById(getArguments().getInt("field"));
	   }
	   txtTime.setText(tme);
	}
	
	

}
