/*
 * Holds one News row as plain fields with accessors and no logic. Several accessor names differ
 * from their field: the author name, short text, post date and club name map to author, briefNews,
 * newsDate and source.
 */
package club.obdavio.model;

/** A News row. */
public class NewsRecord {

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

	/**
	 * The news id and title have setters only, so they cannot be read back from this class.
	 */
	public void setNewsId(int newsId) {
		this.newsId = newsId;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setAuthorName(String author) {
		this.author = author;
	}

	public String getAuthorName() {
		return author;
	}

	/**
	 * The short text is the briefNews field.
	 */
	public void setShortText(String briefNews) {
		this.briefNews = briefNews;
	}

	public String getShortText() {
		return briefNews;
	}

	/**
	 * The post date stays "yyyy-MM-dd HH:mm:ss" text, and nothing here parses it.
	 */
	public void setPostDate(String newsDate) {
		this.newsDate = newsDate;
	}

	public String getPostDate() {
		return newsDate;
	}

	/**
	 * The club name is stored in the source field.
	 */
	public void setClubName(String source) {
		this.source = source;
	}

	public String getClubName() {
		return source;
	}

	public void setImageUrl(String featuredImage) {
		this.featuredImage = featuredImage;
	}

	public String getImageUrl() {
		return featuredImage;
	}

	/**
	 * The body is the article's HTML, stored exactly as given with no escaping.
	 */
	public void setBody(String body) {
		this.body = body;
	}

	public String getBody() {
		return body;
	}

	public void setAuthorImageUrl(String authorPhoto) {
		this.authorPhoto = authorPhoto;
	}

	public String getAuthorImageUrl() {
		return authorPhoto;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
}
