/*
 * Shows one member's profile on the edit layout. onCreate reads the member id passed as the
 * "position" extra and, when it is positive, loads matching records from ClubDataSource.
 * loadProfile then binds every text view and copies the first record's fields into them. The views
 * are filled once from the database, and nothing in this class reads them back or stores them. An
 * analytics session opens in onStart and closes in onStop.
 */
package club.obdavio.member;

import android.os.Bundle;
import android.widget.TextView;

import club.obdavio.MainActivity;
import club.obdavio.R;
import club.obdavio.database.ClubDataSource;
import club.obdavio.model.MemberRecord;

import com.flurry.android.FlurryAgent;

import java.util.ArrayList;

public class MemberEditProfile extends MainActivity {

	/**
	 * Holds a member id, not a list index. OpenEditProfileListener copies it from the detail
	 * screen, which MemberItemClickListener launched with getMemberId. A value of 0 or below means
	 * no lookup.
	 */
	int position;
	/**
	 * Assigned only in loadProfile and null before it runs. Each numbered child name and birthday
	 * pair shows one family member slot, 1 through 7.
	 */
	TextView childDateOfBirth1View,
	childDateOfBirth2View,
	childDateOfBirth3View,
	childDateOfBirth4View,
	childDateOfBirth5View,
	childDateOfBirth6View,
	childDateOfBirth7View,
	childName1View, childName2View, childName3View, childName4View, childName5View, childName6View,
	childName7View, classificationView, dateOfBirthView, emailView, mobileView, nameView,
	officeAddress1View, officeAddress2View, officeCityView, officeFaxView, officePhoneView,
	officePostalcodeView, officeStateView, residenceAddress1View, residenceAddress2View,
	residenceCityView, residenceFaxView, residencePhoneView, residencePostalcodeView,
	residenceStateView, spouseDateOfBirthView, spouseEmailView, spouseMobileView, spouseNameView,
	weddingAnniversaryView;

	/**
	 * Stays null when position is not positive, which loadProfile treats as "no member". It is a
	 * raw list, so entries are cast to MemberRecord when read.
	 */
	private ArrayList memberList;

	@Override
	protected void onStart() {
		super.onStart();

		// The session opened here is closed in onStop, so each visible period is one session.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Ends the session from onStart; without it the analytics session would stay open after
		// the screen leaves view.
		FlurryAgent.onEndSession(this);
	}
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before loadProfile, whose findViewById lookups search the layout id passed
		// here.
		super.initLayout(savedInstanceState, R.layout.activity_member_profile_edit);

		// The launching intent must carry extras; getExtras returns null when there are none, and
		// the next line would then throw.
		Bundle bundleM = getIntent().getExtras();
		// getInt returns 0 when the key is absent, which the check below treats as no member.
		position = bundleM.getInt("position");

		// Example: position 12 queries getMembersById(12); position 0 leaves memberList null and
		// the form shows the layout's defaults.
		if (position > 0) {
			ClubDataSource clubDataSource = new ClubDataSource();
			memberList = clubDataSource.getMembersById(position);
		}
		// Called even without a member, so the view fields are still bound.
		loadProfile();
	}

	/**
	 * Binds each field view from the edit layout and fills it from the loaded member. Every id
	 * here must exist in activity_member_profile_edit, or that field stays null; a view of another
	 * type makes its cast throw.
	 */
	private void loadProfile() {
		childDateOfBirth1View = (TextView) findViewById(R.id.txtChildDoB1);
		childDateOfBirth2View = (TextView) findViewById(R.id.txtChildDoB2);
		childDateOfBirth3View = (TextView) findViewById(R.id.txtChildDoB3);
		childDateOfBirth4View = (TextView) findViewById(R.id.txtChildDoB4);
		childDateOfBirth5View = (TextView) findViewById(R.id.txtChildDoB5);
		childDateOfBirth6View = (TextView) findViewById(R.id.txtChildDoB6);
		childDateOfBirth7View = (TextView) findViewById(R.id.txtChildDoB7);
		childName1View = (TextView) findViewById(R.id.txtChildName1);
		childName2View = (TextView) findViewById(R.id.txtChildName2);
		childName3View = (TextView) findViewById(R.id.txtChildName3);
		childName4View = (TextView) findViewById(R.id.txtChildName4);
		childName5View = (TextView) findViewById(R.id.txtChildName5);
		childName6View = (TextView) findViewById(R.id.txtChildName6);
		childName7View = (TextView) findViewById(R.id.txtChildName7);
		classificationView = (TextView) findViewById(R.id.txtClassification);
		dateOfBirthView = (TextView) findViewById(R.id.txtDateOfBirth);
		emailView = (TextView) findViewById(R.id.txtEmail);
		mobileView = (TextView) findViewById(R.id.txtMobile);
		nameView = (TextView) findViewById(R.id.txtName);
		officeAddress1View = (TextView) findViewById(R.id.txtOfficeAddress1);
		officeAddress2View = (TextView) findViewById(R.id.txtOfficeAddress2);
		officeCityView = (TextView) findViewById(R.id.txtOfficeCity);
		officeFaxView = (TextView) findViewById(R.id.txtOfficeFax);
		officePhoneView = (TextView) findViewById(R.id.txtOfficePhone);
		officePostalcodeView = (TextView) findViewById(R.id.txtOfficePostalcode);
		officeStateView = (TextView) findViewById(R.id.txtOfficeState);
		residenceAddress1View = (TextView) findViewById(R.id.txtResidenceAddress1);
		residenceAddress2View = (TextView) findViewById(R.id.txtResidenceAddress2);
		residenceCityView = (TextView) findViewById(R.id.txtResidenceCity);
		residenceFaxView = (TextView) findViewById(R.id.txtResidenceFax);
		residencePhoneView = (TextView) findViewById(R.id.txtResidencePhone);
		residencePostalcodeView = (TextView) findViewById(R.id.txtResidencePostalcode);
		residenceStateView = (TextView) findViewById(R.id.txtResidenceState);
		spouseDateOfBirthView = (TextView) findViewById(R.id.txtSpouseDateOfBirth);
		spouseEmailView = (TextView) findViewById(R.id.txtSpouseEmail);
		spouseMobileView = (TextView) findViewById(R.id.txtSpouseMobile);
		spouseNameView = (TextView) findViewById(R.id.txtSpouseName);
		weddingAnniversaryView = (TextView) findViewById(R.id.txtWeddingAnniversary);

		// A null or empty result skips every setText, leaving each field as the layout defines it.
		if (memberList != null && !memberList.isEmpty()) {
			// Only the first record is shown; any further matches for the id are ignored.
			MemberRecord member = (MemberRecord) memberList.get(0);
			nameView.setText(member.getName());
			mobileView.setText(member.getMobileNumber());
			emailView.setText(member.getEmail());
			dateOfBirthView.setText(member.getBirthday());
			classificationView.setText(member.getClassification());
			officeAddress1View.setText(member.getOfficeAddressLine1());
			officeAddress2View.setText(member.getOfficeAddressLine2());
			officeCityView.setText(member.getOfficeAddressLine3());
			officeStateView.setText(member.getOfficeAddressLine4());
			officePostalcodeView.setText(member.getOfficePostalCode());
			officePhoneView.setText(member.getOfficeTel());
			officeFaxView.setText(member.getOfficeFax());
			residenceAddress1View.setText(member.getResidenceAddressLine1());
			residenceAddress2View.setText(member.getResidenceAddressLine2());
			residenceCityView.setText(member.getResidenceAddressLine3());
			residenceStateView.setText(member.getResidenceAddressLine4());
			residencePostalcodeView.setText(member.getResidencePostalCode());
			residencePhoneView.setText(member.getResidenceTel());
			residenceFaxView.setText(member.getResidenceFax());
			spouseNameView.setText(member.getSpouseName());
			spouseMobileView.setText(member.getSpousePhone());
			spouseEmailView.setText(member.getSpouseEmail());
			spouseDateOfBirthView.setText(member.getSpouseBirthday());
			weddingAnniversaryView.setText(member.getWeddingAnniversary());
			// Family member slot n fills childNamenView and childDateOfBirthnView, for slots 1 to
			// 7.
			childName1View.setText(member.getFamilyMember1Name());
			childDateOfBirth1View.setText(member.getFamilyMember1Birthday());
			childName2View.setText(member.getFamilyMember2Name());
			childDateOfBirth2View.setText(member.getFamilyMember2Birthday());
			childName3View.setText(member.getFamilyMember3Name());
			childDateOfBirth3View.setText(member.getFamilyMember3Birthday());
			childName4View.setText(member.getFamilyMember4Name());
			childDateOfBirth4View.setText(member.getFamilyMember4Birthday());
			childName5View.setText(member.getFamilyMember5Name());
			childDateOfBirth5View.setText(member.getFamilyMember5Birthday());
			childName6View.setText(member.getFamilyMember6Name());
			childDateOfBirth6View.setText(member.getFamilyMember6Birthday());
			childName7View.setText(member.getFamilyMember7Name());
			childDateOfBirth7View.setText(member.getFamilyMember7Birthday());
		}
	}
}
