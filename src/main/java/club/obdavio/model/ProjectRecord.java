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

	public void setRank(int projectId) {
		this.projectId = projectId;
	}

	public void setName(String title) {
		this.title = title;
	}

	public void setAddress(String details) {
		this.details = details;
	}

	public String getAddress() {
		return details;
	}

	public String getDetails() {
		return details;
	}

	public void setPhone(String featuredImage) {
		this.featuredImage = featuredImage;
	}

	public String getImageUrl() {
		return featuredImage;
	}

	public void setNote(String projectDate) {
		this.projectDate = projectDate;
	}

	public String getDateTime() {
		return projectDate;
	}
}
