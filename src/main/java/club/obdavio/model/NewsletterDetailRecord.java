package club.obdavio.model;

/** A NewsletterDetail row: an article of a newsletter, or of an article one level up. */
public class NewsletterDetailRecord {

	/** NewsletterDetail_Id */
	private int detailId;
	/** NewsLetter_Id, the newsletter or article it stands under */
	private int parentId;
	/** NewsTitle */
	private String title;
	/** News, the article's HTML */
	private String html;
	/** DisplayOrder */
	private int displayOrder;

	public void setScheduleId(int detailId) {
		this.detailId = detailId;
	}

	public int getScheduleId() {
		return detailId;
	}

	public void setSlot(int parentId) {
		this.parentId = parentId;
	}

	public void setStartTime(String title) {
		this.title = title;
	}

	public String getStartTime() {
		return title;
	}

	public String getDetail() {
		return title;
	}

	public void setEndTime(String html) {
		this.html = html;
	}

	public String getEndTime() {
		return html;
	}

	public void setReminderDays(int displayOrder) {
		this.displayOrder = displayOrder;
	}
}
