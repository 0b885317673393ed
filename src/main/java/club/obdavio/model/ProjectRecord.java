/*
 * Holds one Projects row as plain fields with accessors and no logic. The image and date-time
 * accessors map to the featuredImage and projectDate fields.
 */
package club.obdavio.model;

/** A Projects row. */
public class ProjectRecord {

	/** Project_Id */
	private int projectId;
	/** ProjectTitle */
	private String title;
	/** ProjectDetails, the description */
	private String details;
	/** FeaturedImage */
	private String featuredImage;
	/** ProjectDate */
	private String projectDate;

	/**
	 * The id and title have setters only, so this class cannot return them.
	 */
	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setDetails(String details) {
		this.details = details;
	}

	public String getDetails() {
		return details;
	}

	public void setImageUrl(String featuredImage) {
		this.featuredImage = featuredImage;
	}

	public String getImageUrl() {
		return featuredImage;
	}

	/**
	 * The date-time pair reads and writes projectDate, kept as unparsed text.
	 */
	public void setDateTime(String projectDate) {
		this.projectDate = projectDate;
	}

	public String getDateTime() {
		return projectDate;
	}
}
