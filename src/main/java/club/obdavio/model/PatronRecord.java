package club.obdavio.model;

/** A News row. */
public class PatronRecord {

	/** News_Id */
	private int newsId;
	/** NewsTitle */
	private String title;
	/** Author */
	private String author;
	/** BriefNews */
	private String briefNews;
	/** NewsDate, "yyyy-MM-dd HH:mm:ss" */
	private String newsDate;
	/** Source, the club */
	private String source;
	/** FeaturedImage */
	private String featuredImage;
	/** News, the article's HTML */
	private String body;
	/** AuthorPhoto */
	private String authorPhoto;
	/** LastUpdated */
	private String lastUpdated;

	public void setPatronType(int newsId) {
		this.newsId = newsId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setFirstName(String author) {
		this.author = author;
	}

	public String getAuthorName() {
		return author;
	}

	public void setLastName(String briefNews) {
		this.briefNews = briefNews;
	}

	public String getShortText() {
		return briefNews;
	}

	public void setStreet(String newsDate) {
		this.newsDate = newsDate;
	}

	public String getPostDate() {
		return newsDate;
	}

	public void setCity(String source) {
		this.source = source;
	}

	public String getClubName() {
		return source;
	}

	public void setRegion(String featuredImage) {
		this.featuredImage = featuredImage;
	}

	public String getImageUrl() {
		return featuredImage;
	}

	public void setPostalCode(String body) {
		this.body = body;
	}

	public String getPostalCode() {
		return body;
	}

	public String getBody() {
		return body;
	}

	public void setCountry(String authorPhoto) {
		this.authorPhoto = authorPhoto;
	}

	public String getAuthorImageUrl() {
		return authorPhoto;
	}

	public void setPhone(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
}
