package student1.scheduler2.manik17;

/**
 * Task list: each HomeWork row shows course no, subject, submission date and time; a tap opens
 * Update_homework for its subject.
 */
public class HomeWorkActivity extends ItemListActivity {

	public HomeWorkActivity() {
		super(R.layout.fragment_home_work, "SELECT * FROM HomeWork ", new int[] { 6, 2, 5, 8 },
				Update_homework.class, "SubJectName", MakingHomeWork.class);
	}
}
