package student1.scheduler2.manik17;

import android.app.Activity;
import android.os.Bundle;

/**
 * Static screen that only shows the datamgt layout and keeps no state.
 * Shows where the app keeps its data.
 */
public class DatamanageMent extends Activity
{
	  public void onCreate(Bundle savedInstanceState) 
	  {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.datamgt);
	  }
}
