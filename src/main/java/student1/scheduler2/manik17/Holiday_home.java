package student1.scheduler2.manik17;

/**
 * Holiday list: each Holiday row shows its name, number, start and end date; a tap opens
 * Update_holiday for its number (column SemNo).
 */
public class Holiday_home extends ItemListActivity {

	public Holiday_home() {
		super(R.layout.holiday_home, "SELECT * FROM Holiday ", new int[] { 2, 1, 3, 4 },
				Update_holiday.class, "HolidayNO", Making_Holiday.class);
	}
}
