/*
 * Holds one AboutRotary page row as plain fields. The parent id and display order place the page
 * within a tree of pages.
 */
package club.obdavio.model;

/** An AboutRotary row: a page. */
public class PageRecord {

	/** Page_Id */
	private int pageId;
	/** Parent_Id */
	private int parentId;
	/** PageTitle */
	private String title;
	/** PageContent, the page's HTML */
	private String content;
	/** DisplayOrder */
	private int displayOrder;

	public void setPageId(int pageId) {
		this.pageId = pageId;
	}

	/**
	 * The parent id, like the page id and display order, can be written but not read from this
	 * class.
	 */
	public void setParentId(int parentId) {
		this.parentId = parentId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * The content is page HTML, stored as given.
	 */
	public void setContent(String content) {
		this.content = content;
	}

	public String getContent() {
		return content;
	}

	public void setDisplayOrder(int displayOrder) {
		this.displayOrder = displayOrder;
	}
}
