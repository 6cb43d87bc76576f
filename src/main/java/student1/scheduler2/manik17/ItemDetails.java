/*
 * Plain holder for one list row's four strings. The list screens fill it from cursor columns, and
 * the adapter's getView and the row click listeners read it back. Every setter takes any value,
 * null included, and each field starts null.
 */
package student1.scheduler2.manik17;

/**
 * Model of one list row: the four values that the list adapters show.
 */
public class ItemDetails {

	private String name;
	private String itemDescription;
	private String price;
	private String time;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getItemDescription() {
		return itemDescription;
	}

	public void setItemDescription(String itemDescription) {
		this.itemDescription = itemDescription;
	}

	public String getPrice() {
		return price;
	}

	public void setPrice(String price) {
		this.price = price;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
