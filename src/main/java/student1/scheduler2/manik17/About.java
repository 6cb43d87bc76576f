/*
 * Shows the about_page layout as a plain screen, with no behaviour beyond inflating it.
 */
package student1.scheduler2.manik17;

import android.app.Activity;
import android.os.Bundle;

public class About extends Activity
{
	  public void onCreate(Bundle savedInstanceState) 
	  {
	      super.onCreate(savedInstanceState);
	      setContentView(R.layout.about_page);
	  }
}
