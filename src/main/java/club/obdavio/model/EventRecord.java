package club.obdavio.model;

/** An Events row: a club event, or a member's birthday or anniversary. */
public class EventRecord {

	/** ID, the row id */
	private int id;
	/** EventID, the server's id of a club event (0 for the others) */
	private int clubEventId;
	/** EventDate: "yyyy-MM-dd HH:mm:ss" for club events, "yyyy-MM-dd" for the others */
	private String date;
	/** EventEndDate */
	private String endDate;
	/** EventName: the event's, or the member's name and mobile */
	private String name;
	/** Venue */
	private String venue;
	/** EventChairmain */
	private String chairman;
	/** DirectirInCharge */
	private String director;
	/** RewardPoints */
	private int rewardPoints;
	/** EventType: ClubEvent, Birthday, SpouseBirthday or Anniversary */
	private String type;
	/** MemberId */
	private int memberId;
	/** LastUpdated */
	private String lastUpdated;

	public void setEventId(int id) {
		this.id = id;
	}

	public int getEventId() {
		return id;
	}

	public void setClubEventId(int clubEventId) {
		this.clubEventId = clubEventId;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public String getDate() {
		return date;
	}

	public void setEndDate(String endDate) {
		this.endDate = endDate;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setVenue(String venue) {
		this.venue = venue;
	}

	public String getVenue() {
		return venue;
	}

	public void setChairman(String chairman) {
		this.chairman = chairman;
	}

	public String getChairman() {
		return chairman;
	}

	public void setDirector(String director) {
		this.director = director;
	}

	public String getDirector() {
		return director;
	}

	public void setRewardPoints(int rewardPoints) {
		this.rewardPoints = rewardPoints;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getType() {
		return type;
	}

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
}
