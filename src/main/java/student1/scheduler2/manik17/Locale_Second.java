package student1.scheduler2.manik17;

import android.app.Activity;
import android.os.Bundle;

/**
 * Static screen that only shows the locale_setting layout and keeps no state.
 * Shows how dates and times are entered.
 */
public class Locale_Second extends Activity
{
	  public void onCreate(Bundle savedInstanceState) 
	  {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.locale_setting);
	  }
}
