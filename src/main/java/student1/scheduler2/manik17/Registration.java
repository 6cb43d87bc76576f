/*
 * Form that adds an email and password as a new row once both fields are non-empty. The save menu
 * item checks, inserts, shows a toast and finishes the screen. Empty input only shows a warning
 * toast and leaves the screen open with its text.
 */
package student1.scheduler2.manik17;

import android.app.Activity;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Registers an email and password in the Registration table, which the sync login in Settings
 * checks. Save is on the menu, as on the other forms.
 */
public class Registration extends Activity {

	EditText email, password;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration);

		email = (EditText) findViewById(R.id.editText1);
		password = (EditText) findViewById(R.id.editText2);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.save, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		super.onOptionsItemSelected(item);
		switch (item.getItemId()) {
		case R.id.save:
			String Email = email.getText().toString();
			String Password = password.getText().toString();
			// Only exactly empty strings are refused; input made only of spaces passes.
			if (Email.equals("") || Password.equals("")) {
				Toast.makeText(getApplicationContext(), "Opps!!!! You have forgotten to\n fill in"
						+ "  all required fields.", Toast.LENGTH_LONG).show();
			} else {
				// Both values go in as bound arguments, so quotes in them cannot break the
				// statement; only the table name is joined into the SQL.
				SplashScreen.student.execSQL(" insert into " + SplashScreen.REGISTER
						+ " (Email,Password) VALUES (?,?)", new Object[] { Email, Password });
				Toast.makeText(getBaseContext(), "Successfuly registered.", Toast.LENGTH_LONG).show();
				finish();
			}
			break;
		}
		// Every menu item is reported as handled, not only save.
		return true;
	}
}
