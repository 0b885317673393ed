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

	public void setOptionId(int newsletterId) {
		this.newsletterId = newsletterId;
	}

	public int getOptionId() {
		return newsletterId;
	}

	public void setOptionName(String name) {
		this.name = name;
	}

	public String getOptionName() {
		return name;
	}

	public String getAuthorName() {
		return name;
	}

	public void setOptionValue(String date) {
		this.date = date;
	}

	public String getClubName() {
		return date;
	}

	public void setOptionGroup(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
}
