/*
 * Shows the email that the Settings login passes after a match, read from the "SubJectName" extra,
 * in the result text view.
 */
package student1.scheduler2.manik17;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

public class Sync_To_Server extends Activity {
    
	
	
	private Button button;
	private TextView resultText;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sync_to_server);

		resultText = (TextView) findViewById(R.id.result);

		Intent i = getIntent();
		// Receiving the Data
		String email= i.getStringExtra("SubJectName");
		i.getStringExtra("password");
		
		// If the extra is absent, getStringExtra returns null and the TextView shows empty text.
		resultText.setText(email);
	}
	

}
