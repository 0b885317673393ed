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

	public void setDetailId(int detailId) {
		this.detailId = detailId;
	}

	public int getDetailId() {
		return detailId;
	}

	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	public void setHtml(String html) {
		this.html = html;
	}

	public String getHtml() {
		return html;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}
}
