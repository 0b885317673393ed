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

	/**
	 * The id is stored as given. Nothing here checks that it is positive or unique, and it is the
	 * only field that says which member the record belongs to.
	 */
	public void setMemberId(int memberId) {
		this.memberId = memberId;
	}

	public int getMemberId() {
		return memberId;
	}

	/**
	 * Level has no getter in this class, so code that has only a MemberRecord cannot read the
	 * value back.
	 */
	public void setLevel(int level) {
		this.level = level;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	/**
	 * Writes the mobile field. The MobileNumber pair is the only way to reach that field.
	 */
	public void setMobileNumber(String mobile) {
		this.mobile = mobile;
	}

	public String getMobileNumber() {
		return mobile;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getEmail() {
		return email;
	}

	/**
	 * The birthday stays as text in the form named by the field's comment. Nothing here parses it
	 * or checks its format.
	 */
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getBirthday() {
		return birthday;
	}

	/**
	 * Stores the photo's URL as text. Nothing here checks or loads it.
	 */
	public void setPhotoUrl(String photo) {
		this.photo = photo;
	}

	public String getPhotoUrl() {
		return photo;
	}

	/**
	 * Gender is a bare int with no getter, and this class gives no meaning to its values.
	 */
	public void setGender(int gender) {
		this.gender = gender;
	}

	public void setOfficeAddressLine1(String officeAddress1) {
		this.officeAddress1 = officeAddress1;
	}

	public String getOfficeAddressLine1() {
		return officeAddress1;
	}

	public void setOfficeAddressLine2(String officeAddress2) {
		this.officeAddress2 = officeAddress2;
	}

	public String getOfficeAddressLine2() {
		return officeAddress2;
	}

	public void setOfficeAddressLine3(String officeCity) {
		this.officeCity = officeCity;
	}

	public String getOfficeAddressLine3() {
		return officeCity;
	}

	public void setOfficeAddressLine4(String officeState) {
		this.officeState = officeState;
	}

	public String getOfficeAddressLine4() {
		return officeState;
	}

	/**
	 * The postal code pair reads and writes officePincode.
	 */
	public void setOfficePostalCode(String officePincode) {
		this.officePincode = officePincode;
	}

	public String getOfficePostalCode() {
		return officePincode;
	}

	public void setOfficeTel(String officePhone) {
		this.officePhone = officePhone;
	}

	public String getOfficeTel() {
		return officePhone;
	}

	public void setOfficeFax(String officeFax) {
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

	/**
	 * Returns the same value as getCity, because both read residenceCity.
	 */
	public String getResidenceAddressLine3() {
		return residenceCity;
	}

	public void setResidenceAddressLine1(String residenceAddress1) {
		this.residenceAddress1 = residenceAddress1;
	}

	public String getResidenceAddressLine1() {
		return residenceAddress1;
	}

	public void setResidenceAddressLine2(String residenceAddress2) {
		this.residenceAddress2 = residenceAddress2;
	}

	public String getResidenceAddressLine2() {
		return residenceAddress2;
	}

	public void setResidenceAddressLine4(String residenceState) {
		this.residenceState = residenceState;
	}

	public String getResidenceAddressLine4() {
		return residenceState;
	}

	public void setResidencePostalCode(String residencePincode) {
		this.residencePincode = residencePincode;
	}

	public String getResidencePostalCode() {
		return residencePincode;
	}

	/**
	 * The residence phone pair reads and writes residencePhone.
	 */
	public void setResidenceTel(String residencePhone) {
		this.residencePhone = residencePhone;
	}

	public String getResidenceTel() {
		return residencePhone;
	}

	public void setResidenceFax(String residenceFax) {
		this.residenceFax = residenceFax;
	}

	public String getResidenceFax() {
		return residenceFax;
	}

	public void setSpouseName(String spouseName) {
		this.spouseName = spouseName;
	}

	public String getSpouseName() {
		return spouseName;
	}

	/**
	 * The child count is stored on its own and has no getter. It is not worked out from how many
	 * child names are set, and setting a name does not change it.
	 */
	public void setChildCount(int childCount) {
		this.childCount = childCount;
	}

	/**
	 * Spouse "phone" is the spouseMobile field.
	 */
	public void setSpousePhone(String spouseMobile) {
		this.spouseMobile = spouseMobile;
	}

	public String getSpousePhone() {
		return spouseMobile;
	}

	public void setSpouseEmail(String spouseEmail) {
		this.spouseEmail = spouseEmail;
	}

	public String getSpouseEmail() {
		return spouseEmail;
	}

	public void setSpouseBirthday(String spouseBirthday) {
		this.spouseBirthday = spouseBirthday;
	}

	public String getSpouseBirthday() {
		return spouseBirthday;
	}

	/**
	 * The anniversary is kept as unparsed text, like the birthdays.
	 */
	public void setWeddingAnniversary(String weddingAnniversary) {
		this.weddingAnniversary = weddingAnniversary;
	}

	public String getWeddingAnniversary() {
		return weddingAnniversary;
	}

	/**
	 * Family member N maps to the childN name and birthday fields. The record has exactly seven
	 * such slots, 1 through 7, and each is set on its own.
	 */
	public void setFamilyMember1Name(String child1Name) {
		this.child1Name = child1Name;
	}

	public String getFamilyMember1Name() {
		return child1Name;
	}

	public void setFamilyMember1Birthday(String child1Birthday) {
		this.child1Birthday = child1Birthday;
	}

	public String getFamilyMember1Birthday() {
		return child1Birthday;
	}

	public void setFamilyMember2Name(String child2Name) {
		this.child2Name = child2Name;
	}

	public String getFamilyMember2Name() {
		return child2Name;
	}

	public void setFamilyMember2Birthday(String child2Birthday) {
		this.child2Birthday = child2Birthday;
	}

	public String getFamilyMember2Birthday() {
		return child2Birthday;
	}

	public void setFamilyMember3Name(String child3Name) {
		this.child3Name = child3Name;
	}

	public String getFamilyMember3Name() {
		return child3Name;
	}

	public void setFamilyMember3Birthday(String child3Birthday) {
		this.child3Birthday = child3Birthday;
	}

	public String getFamilyMember3Birthday() {
		return child3Birthday;
	}

	public void setFamilyMember4Name(String child4Name) {
		this.child4Name = child4Name;
	}

	public String getFamilyMember4Name() {
		return child4Name;
	}

	public void setFamilyMember4Birthday(String child4Birthday) {
		this.child4Birthday = child4Birthday;
	}

	public String getFamilyMember4Birthday() {
		return child4Birthday;
	}

	public void setFamilyMember5Name(String child5Name) {
		this.child5Name = child5Name;
	}

	public String getFamilyMember5Name() {
		return child5Name;
	}

	public void setFamilyMember5Birthday(String child5Birthday) {
		this.child5Birthday = child5Birthday;
	}

	public String getFamilyMember5Birthday() {
		return child5Birthday;
	}

	public void setFamilyMember6Name(String child6Name) {
		this.child6Name = child6Name;
	}

	public String getFamilyMember6Name() {
		return child6Name;
	}

	public void setFamilyMember6Birthday(String child6Birthday) {
		this.child6Birthday = child6Birthday;
	}

	public String getFamilyMember6Birthday() {
		return child6Birthday;
	}

	/**
	 * Slot 7 is the last one, and the record has no field for an eighth child.
	 */
	public void setFamilyMember7Name(String child7Name) {
		this.child7Name = child7Name;
	}

	public String getFamilyMember7Name() {
		return child7Name;
	}

	public void setFamilyMember7Birthday(String child7Birthday) {
		this.child7Birthday = child7Birthday;
	}

	public String getFamilyMember7Birthday() {
		return child7Birthday;
	}

	/**
	 * Classification is free text and is stored as given.
	 */
	public void setClassification(String classification) {
		this.classification = classification;
	}

	public String getClassification() {
		return classification;
	}

	/**
	 * Last-updated can be written but not read from this class.
	 */
	public void setLastUpdated(String lastUpdated) {
		this.lastUpdated = lastUpdated;
	}
}
