package student1.scheduler2.manik17;

/**
 * Birthday list: each Birthday row shows relation, name, date of birth (stored in column 3) and
 * last name; a tap opens Update_friend_birthDay for the friend's name.
 */
public class Friends_Birthday extends ItemListActivity {

	public Friends_Birthday() {
		super(R.layout.fragment_friend_birthday, "SELECT * FROM Birthday ", new int[] { 1, 2, 3, 4 },
				Update_friend_birthDay.class, "FriendName", Making_friend_birthday.class);
	}
}
