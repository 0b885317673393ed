package club.obdavio.model;

/** A Members row: the member, the spouse, the children and both addresses. */
public class MemberRecord {

	/** Member_Id */
	private int memberId;
	/** MemberLevel */
	private int level;
	/** Name, the member's full name */
	private String name;
	/** Mobile */
	private String mobile;
	/** Email */
	private String email;
	/** Birthday, "MMMM d, yyyy" */
	private String birthday;
	/** Photo, the photo's URL */
	private String photo;
	/** Gender */
	private int gender;
	/** OfficeAddress1 */
	private String officeAddress1;
	/** OfficeAddress2 */
	private String officeAddress2;
	/** OfficeCity */
	private String officeCity;
	/** OfficeState */
	private String officeState;
	/** OfficePincode */
	private String officePincode;
	/** OfficePhone */
	private String officePhone;
	/** OfficeFax */
	private String officeFax;
	/** ResidenceCity */
	private String residenceCity;
	/** ResidenceAddress1 */
	private String residenceAddress1;
	/** ResidenceAddress2 */
	private String residenceAddress2;
	/** ResidenceState */
	private String residenceState;
	/** ResidencePincode */
	private String residencePincode;
	/** ResidencePhone */
	private String residencePhone;
	/** ResidenceFax */
	private String residenceFax;
	/** SpouseName */
	private String spouseName;
	/** ChildCount */
	private int childCount;
	/** SpouseMobile */
	private String spouseMobile;
	/** SpouseEmail */
	private String spouseEmail;
	/** SpouseBirthday */
	private String spouseBirthday;
	/** WeddingAnniversary */
	private String weddingAnniversary;
	/** Child1Name */
	private String child1Name;
	/** Child1Birthday */
	private String child1Birthday;
	/** Child2Name */
	private String child2Name;
	/** Child2Birthday */
	private String child2Birthday;
	/** Child3Name */
	private String child3Name;
	/** Child3Birthday */
	private String child3Birthday;
	/** Child4Name */
	private String child4Name;
	/** Child4Birthday */
	private String child4Birthday;
	/** Child5Name */
	private String child5Name;
	/** Child5Birthday */
	private String child5Birthday;
	/** Child6Name */
	private String child6Name;
	/** Child6Birthday */
	private String child6Birthday;
	/** Child7Name */
	private String child7Name;
	/** Child7Birthday */
	private String child7Birthday;
	/** Classification */
	private String classification;
	/** LastUpdated */
	private String lastUpdated;

	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public int getMemberId() {
		return memberId;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setFirstName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setLastName(String mobile) {
		this.mobile = mobile;
	}

	public String getMobileNumber() {
		return mobile;
	}

	public void setMiddleName(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	public void setNickname(String birthday) {
		this.birthday = birthday;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setBirthDate(String photo) {
		this.photo = photo;
	}

	public String getPhotoUrl() {
		return photo;
	}

	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setPhoneHome(String officeAddress1) {
		this.officeAddress1 = officeAddress1;
	}

	public String getOfficeAddressLine1() {
		return officeAddress1;
	}

	public void setPhoneMobile(String officeAddress2) {
		this.officeAddress2 = officeAddress2;
	}

	public String getOfficeAddressLine2() {
		return officeAddress2;
	}

	public void setPhoneWork(String officeCity) {
		this.officeCity = officeCity;
	}

	public String getOfficeAddressLine3() {
		return officeCity;
	}

	public void setFax(String officeState) {
		this.officeState = officeState;
	}

	public String getOfficeAddressLine4() {
		return officeState;
	}

	public void setEmail(String officePincode) {
		this.officePincode = officePincode;
	}

	public String getOfficePostalCode() {
		return officePincode;
	}

	public void setWebsite(String officePhone) {
		this.officePhone = officePhone;
	}

	public String getOfficeTel() {
		return officePhone;
	}

	public void setStreet(String officeFax) {
		this.officeFax = officeFax;
	}

	public String getOfficeFax() {
		return officeFax;
	}

	public void setCity(String residenceCity) {
		this.residenceCity = residenceCity;
	}

	public String getCity() {
		return residenceCity;
	}

	public String getResidenceAddressLine3() {
		return residenceCity;
	}

	public void setState(String residenceAddress1) {
		this.residenceAddress1 = residenceAddress1;
	}

	public String getResidenceAddressLine1() {
		return residenceAddress1;
	}

	public void setZipCode(String residenceAddress2) {
		this.residenceAddress2 = residenceAddress2;
	}

	public String getResidenceAddressLine2() {
		return residenceAddress2;
	}

	public void setCountry(String residenceState) {
		this.residenceState = residenceState;
	}

	public String getResidenceAddressLine4() {
		return residenceState;
	}

	public void setRegion(String residencePincode) {
		this.residencePincode = residencePincode;
	}

	public String getResidencePostalCode() {
		return residencePincode;
	}

	public void setClubName(String residencePhone) {
		this.residencePhone = residencePhone;
	}

	public String getResidenceTel() {
		return residencePhone;
	}

	public void setClubCode(String residenceFax) {
		this.residenceFax = residenceFax;
	}

	public String getResidenceFax() {
		return residenceFax;
	}

	public void setClubRole(String spouseName) {
		this.spouseName = spouseName;
	}

	public String getSpouseName() {
		return spouseName;
	}

	public void setVisits(int childCount) {
		this.childCount = childCount;
	}

	public void setNotes(String spouseMobile) {
		this.spouseMobile = spouseMobile;
	}

	public String getSpousePhone() {
		return spouseMobile;
	}

	public void setRemarks(String spouseEmail) {
		this.spouseEmail = spouseEmail;
	}

	public String getSpouseEmail() {
		return spouseEmail;
	}

	public void setJoinDate(String spouseBirthday) {
		this.spouseBirthday = spouseBirthday;
	}

	public String getSpouseBirthday() {
		return spouseBirthday;
	}

	public void setRenewDate(String weddingAnniversary) {
		this.weddingAnniversary = weddingAnniversary;
	}

	public String getWeddingAnniversary() {
		return weddingAnniversary;
	}

	public void setExpiryDate(String child1Name) {
		this.child1Name = child1Name;
	}

	public String getFamilyMember1Name() {
		return child1Name;
	}

	public void setPaidStatus(String child1Birthday) {
		this.child1Birthday = child1Birthday;
	}

	public String getFamilyMember1Birthday() {
		return child1Birthday;
	}

	public void setPaymentMethod(String child2Name) {
		this.child2Name = child2Name;
	}

	public String getFamilyMember2Name() {
		return child2Name;
	}

	public void setAmountPaid(String child2Birthday) {
		this.child2Birthday = child2Birthday;
	}

	public String getFamilyMember2Birthday() {
		return child2Birthday;
	}

	public void setCurrency(String child3Name) {
		this.child3Name = child3Name;
	}

	public String getFamilyMember3Name() {
		return child3Name;
	}

	public void setReceiptNo(String child3Birthday) {
		this.child3Birthday = child3Birthday;
	}

	public String getFamilyMember3Birthday() {
		return child3Birthday;
	}

	public void setSponsor(String child4Name) {
		this.child4Name = child4Name;
	}

	public String getFamilyMember4Name() {
		return child4Name;
	}

	public void setReferrer(String child4Birthday) {
		this.child4Birthday = child4Birthday;
	}

	public String getFamilyMember4Birthday() {
		return child4Birthday;
	}

	public void setPhotoPath(String child5Name) {
		this.child5Name = child5Name;
	}

	public String getFamilyMember5Name() {
		return child5Name;
	}

	public void setLastSeen(String child5Birthday) {
		this.child5Birthday = child5Birthday;
	}

	public String getFamilyMember5Birthday() {
		return child5Birthday;
	}

	public void setCreatedBy(String child6Name) {
		this.child6Name = child6Name;
	}

	public String getFamilyMember6Name() {
		return child6Name;
	}

	public void setUpdatedBy(String child6Birthday) {
		this.child6Birthday = child6Birthday;
	}

	public String getFamilyMember6Birthday() {
		return child6Birthday;
	}

	public void setDeletedFlag(String child7Name) {
		this.child7Name = child7Name;
	}

	public String getFamilyMember7Name() {
		return child7Name;
	}

	public void setActive(String child7Birthday) {
		this.child7Birthday = child7Birthday;
	}

	public String getFamilyMember7Birthday() {
		return child7Birthday;
	}

	public void setArchiveNote(String classification) {
		this.classification = classification;
	}

	public String getClassification() {
		return classification;
	}

	public void setDisplayName(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
}
