package student1.scheduler2.manik17;

/**
 * Class test list: each ClassTest row shows day, subject, test date and start time; a tap opens
 * Update_ClassTest for its subject.
 */
public class ClassTest extends ItemListActivity {

	public ClassTest() {
		super(R.layout.fragment_classtest, "SELECT * FROM ClassTest ", new int[] { 1, 2, 4, 8 },
				Update_ClassTest.class, "SubJectName", MakingClassTest.class);
	}
}
