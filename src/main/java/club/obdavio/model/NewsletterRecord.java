/*
 * Holds one Newsletter row, with its id, name, date and last-updated as plain fields and no logic.
 */
package club.obdavio.model;

/** A Newsletter row. */
public class NewsletterRecord {

	/** NewsLetter_Id */
	private int newsletterId;
	/** NewsletterName */
	private String name;
	/** NewsletterDate */
	private String date;
	/** LastUpdated */
	private String lastUpdated;

	public void setNewsletterId(int newsletterId) {
		this.newsletterId = newsletterId;
	}

	public int getNewsletterId() {
		return newsletterId;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * The date is kept as text and never parsed here.
	 */
	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	/**
	 * Last-updated has a setter but no getter.
	 */
	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
}
