/*
 * Shows one club member's profile. onCreate reads the "position" extra as the id to look up and
 * loads the matching records. loadProfile then fills the views from the first record: a photo
 * through the shared image loader, a title with the spouse's first name, and three HTML blocks for
 * classification, contacts with addresses, and birthdays with the wedding anniversary. formatDate
 * and monthName turn stored dates such as "March 05,1980" into "5 March" for the birthday block.
 */
package club.obdavio.member;

import android.os.Bundle;
import android.text.Html;
import android.text.method.ScrollingMovementMethod;
import android.widget.ImageView;
import android.widget.TextView;

import club.obdavio.MainActivity;
import club.obdavio.R;
import club.obdavio.database.ClubDataSource;
import club.obdavio.model.MemberRecord;
import club.obdavio.utility.FontHolder;

import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class MemberDetail extends MainActivity
{

	private ImageView photoView;
	private TextView nameView;
	private TextView rateView;
	private TextView addressView;
	private TextView classView;
	private TextView birthdayView;
	private ImageView editProfileButton;
    
	DisplayImageOptions imageOptions;

	protected ImageLoader imageLoader2 = ImageLoader.getInstance();
    private ImageLoadingListener imageLoadingListener = new FadeInImageListener();

	/**
	 * Member id read from the intent extras; the database lookup runs only for a positive value.
	 */
	int position;
	/**
	 * Records returned for the id; only the first one is shown.
	 */
	private ArrayList members;

    @Override
    protected void onStart() {
        super.onStart();

        FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
    }

    @Override
    protected void onStop() {
        super.onStop();

        FlurryAgent.onEndSession(this);
    }
    
	@Override
	 protected void onCreate(Bundle savedInstanceState) {

	  super.initLayout(savedInstanceState, R.layout.memberdetailactivity);
	
	  this.imageLoadingListener  = new FadeInImageListener();
	  
	  // The launcher icon is shown while loading, for an empty URL and on failure. Images are
	  // cached in memory and on disk, and drawn with corners rounded to radius 20.
	  imageOptions = new DisplayImageOptions.Builder()
		 .showStubImage(R.drawable.ic_launcher)
		 .showImageForEmptyUri(R.drawable.ic_launcher)
		 .showImageOnFail(R.drawable.ic_launcher)
		 .resetViewBeforeLoading(true)
		 .cacheInMemory(true)
		 .cacheOnDisc(true)
		 .displayer(new RoundedBitmapDisplayer(20))
		 .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
		 .build();
	  
      // getInt yields 0 when the key is absent, and 0 skips the lookup below.
      position = getIntent().getExtras().getInt("position");
      
      if(position>0){
  		ClubDataSource dbConHandler = new ClubDataSource();
  		members = dbConHandler.getMembersById(position);             
      }
      
	  loadProfile();
	}
	
	private void loadProfile() {
		
		photoView = (ImageView) findViewById(R.id.imageView_detail);
		editProfileButton = (ImageView) findViewById(R.id.editprofile);
		editProfileButton.setOnClickListener(new OpenEditProfileListener(this));
		nameView = (TextView) findViewById(R.id.txtNameMember);
		rateView = (TextView) findViewById(R.id.txt_attheRate);

		classView = (TextView) findViewById(R.id.txt_detail_member_class);
		addressView = (TextView) findViewById(R.id.txt_detail_member_pAdd);
		birthdayView = (TextView) findViewById(R.id.txt_detail_member_bday);
		
		nameView.setTypeface(FontHolder.typeface);
		rateView.setTypeface(FontHolder.typeface);
		addressView.setTypeface(FontHolder.typeface);
		birthdayView.setTypeface(FontHolder.typeface);
		classView.setTypeface(FontHolder.typeface);
		
		// With an empty list every view keeps its layout defaults.
		if(!members.isEmpty()){
			
			if (photoView != null)
			{
				this.imageLoader2.displayImage(((MemberRecord)members.get(0)).getPhotoUrl(), photoView, imageOptions, imageLoadingListener);
			}
			// Both names are split on spaces so that their first words can label phone numbers and
			// birthdays. An empty spouse name gives an empty first word, which hides the spouse
			// contact line below.
			String[] spouseName = ((MemberRecord)members.get(0)).getSpouseName().split(" ");		
			String[] name = ((MemberRecord)members.get(0)).getName().split(" ");	
			// For example, a name "A B" with spouse "C D" gives the title "Rtn. A B & C".
			if(((MemberRecord)members.get(0)).getSpouseName()!=null && !((MemberRecord)members.get(0)).getSpouseName().trim().equals("")){
				nameView.setText("Rtn. " + ((MemberRecord)members.get(0)).getName() +" & " + spouseName[0]);
			}else{
				nameView.setText("Rtn. " + ((MemberRecord)members.get(0)).getName());
			}
			
			rateView.setText(((MemberRecord)members.get(0)).getEmail());
			
			ClubDataSource dbCon = new ClubDataSource();
			String classOrigin = "<h3>" + "Classification" + "</h3>";
			
			classOrigin=classOrigin+((MemberRecord)members.get(0)).getClassification();

			// ScrollingMovementMethod lets the TextView scroll its own text when the text is
			// taller than the view.
			classView.setMovementMethod(new ScrollingMovementMethod());
			classView.setText(Html.fromHtml(classOrigin, null, null));
			
			String pContacts = "<h3>Phone & Email:</h3>";
			// The member's line shows the first name with the mobile number, then the email on the
			// next line.
			pContacts=pContacts+"<br>"+name[0]+" : "+((MemberRecord)members.get(0)).getMobileNumber()+"<br>"+((MemberRecord)members.get(0)).getEmail();
			if(!spouseName[0].trim().equals("")){
				pContacts=pContacts+"<br><br>"+spouseName[0]+" : "  +((MemberRecord)members.get(0)).getSpousePhone()+"<br>"+((MemberRecord)members.get(0)).getSpouseEmail();
			}
			String oAddress="<br><br><h3>Office Address:</h3>";
			oAddress=oAddress 
					+ ((MemberRecord)members.get(0)).getOfficeAddressLine1()+"<br>"
					+ ((MemberRecord)members.get(0)).getOfficeAddressLine2()+"<br>"
					+ ((MemberRecord)members.get(0)).getOfficeAddressLine3()+","
					+ ((MemberRecord)members.get(0)).getOfficeAddressLine4();
			// Tel and fax lines are added only when the value is present and not just whitespace;
			// the residence block follows the same rule.
			if(((MemberRecord)members.get(0)).getOfficeTel()!=null && !((MemberRecord)members.get(0)).getOfficeTel().trim().equals("")){	oAddress = oAddress+ "<br>"+"Tel: "+((MemberRecord)members.get(0)).getOfficeTel(); };
			if(((MemberRecord)members.get(0)).getOfficeFax()!=null && !((MemberRecord)members.get(0)).getOfficeFax().trim().equals("")){	oAddress = oAddress+"<br>"+"Fax: "+((MemberRecord)members.get(0)).getOfficeFax() ;};

			String rAddress="<br><br><h3>Residence Address:</h3>";
			rAddress=rAddress 
					+ ((MemberRecord)members.get(0)).getResidenceAddressLine1()+"<br>"
					+ ((MemberRecord)members.get(0)).getResidenceAddressLine2()+"<br>"
					+ ((MemberRecord)members.get(0)).getResidenceAddressLine3()+","
					+ ((MemberRecord)members.get(0)).getResidenceAddressLine4();
			if(((MemberRecord)members.get(0)).getResidenceTel()!=null && !((MemberRecord)members.get(0)).getResidenceTel().trim().equals("")){ rAddress = rAddress+"<br>" +"Tel: "+((MemberRecord)members.get(0)).getResidenceTel() ;};
			if(((MemberRecord)members.get(0)).getResidenceFax()!=null && !((MemberRecord)members.get(0)).getResidenceFax().trim().equals("")){ rAddress = rAddress+"<br>" +"Fax: "+((MemberRecord)members.get(0)).getResidenceFax() ;};
			
			// Contacts, office address and residence address go into one scrollable view.
			String address = pContacts+oAddress+rAddress;
			addressView.setMovementMethod(new ScrollingMovementMethod());
			addressView.setText(Html.fromHtml(address, null, null));
			
			String birthdays="<h3>Birthdays:</h3>";
			
			// The member's birthday is always listed; the spouse's is listed only when it is not
			// blank.
			birthdays=birthdays+(name[0]+" : "+formatDate(((MemberRecord)members.get(0)).getBirthday()));
			if(!((MemberRecord)members.get(0)).getSpouseBirthday().trim().equals("")){
				birthdays=birthdays+"<br>" + spouseName[0] + " : " + formatDate(((MemberRecord)members.get(0)).getSpouseBirthday());
			}
			
			// Up to seven family members follow, each only when the name is not blank.
			if(((MemberRecord)members.get(0)).getFamilyMember1Name()!=null && !((MemberRecord)members.get(0)).getFamilyMember1Name().trim().equals("")){
				birthdays=birthdays+"<br>" + ((MemberRecord)members.get(0)).getFamilyMember1Name() + " : " + formatDate(((MemberRecord)members.get(0)).getFamilyMember1Birthday());
			}
			if(((MemberRecord)members.get(0)).getFamilyMember2Name()!=null && !((MemberRecord)members.get(0)).getFamilyMember2Name().trim().equals("")){
				birthdays=birthdays+"<br>" + ((MemberRecord)members.get(0)).getFamilyMember2Name() + " : " + formatDate(((MemberRecord)members.get(0)).getFamilyMember2Birthday());
			}
			if(((MemberRecord)members.get(0)).getFamilyMember3Name()!=null && !((MemberRecord)members.get(0)).getFamilyMember3Name().trim().equals("")){
				birthdays=birthdays+"<br>" + ((MemberRecord)members.get(0)).getFamilyMember3Name() + " : " + formatDate(((MemberRecord)members.get(0)).getFamilyMember3Birthday());
			}
			if(((MemberRecord)members.get(0)).getFamilyMember4Name()!=null && !((MemberRecord)members.get(0)).getFamilyMember4Name().trim().equals("")){
				birthdays=birthdays+"<br>" + ((MemberRecord)members.get(0)).getFamilyMember4Name() + " : " + formatDate(((MemberRecord)members.get(0)).getFamilyMember4Birthday());
			}
			if(((MemberRecord)members.get(0)).getFamilyMember5Name()!=null && !((MemberRecord)members.get(0)).getFamilyMember5Name().trim().equals("")){
				birthdays=birthdays+"<br>" + ((MemberRecord)members.get(0)).getFamilyMember5Name() + " : " + formatDate(((MemberRecord)members.get(0)).getFamilyMember5Birthday());
			}
			if(((MemberRecord)members.get(0)).getFamilyMember6Name()!=null && !((MemberRecord)members.get(0)).getFamilyMember6Name().trim().equals("")){
				birthdays=birthdays+"<br>" + ((MemberRecord)members.get(0)).getFamilyMember6Name() + " : " + formatDate(((MemberRecord)members.get(0)).getFamilyMember6Birthday());
			}
			if(((MemberRecord)members.get(0)).getFamilyMember7Name()!=null && !((MemberRecord)members.get(0)).getFamilyMember7Name().trim().equals("")){
				birthdays=birthdays+"<br>" + ((MemberRecord)members.get(0)).getFamilyMember7Name() + " : " + formatDate(((MemberRecord)members.get(0)).getFamilyMember7Birthday());
			}
			
			// The anniversary heading appears only when the anniversary is not blank.
			if(!((MemberRecord)members.get(0)).getWeddingAnniversary().trim().equals("")){
				birthdays=birthdays+"<br><br><h3>Wedding Anniversary:</h3>"+formatDate(((MemberRecord)members.get(0)).getWeddingAnniversary())+"<br>";
			}
			
			birthdayView.setMovementMethod(new ScrollingMovementMethod());
			birthdayView.setText(Html.fromHtml(birthdays, null, null));	
																		
		}
		
	}
	
	/**
	 * Parses a "MMMM dd,yyyy" string in the default locale and returns the day and month name,
	 * without the year or a leading zero. For example, "March 05,1980" gives month index 2 and day
	 * 5, so the result is "5 March". On a ParseException the input is returned unchanged.
	 */
	public String formatDate(String date){
		SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMMM dd,yyyy"); 
		Date date1 = null;
		
		try 
		{ 
		date1 = simpleDateformat.parse(date); 
		Calendar now = Calendar.getInstance(); 
		now.setTime(date1); 
		int month1 = now.get(Calendar.MONTH);
			int day1 = now.get(Calendar.DAY_OF_MONTH);
			int year1 = now.get(Calendar.YEAR);
			date=day1+" "+monthName(month1);
			System.out.println(month1+" - "+day1+" - "+year1);
			} 
		catch (ParseException e) 
		{ 
			e.printStackTrace();
		}
		
		return date;
	}
	
	/**
	 * Maps a 0-based month index to the default locale's full month name; any index outside 0 to
	 * 11 gives "wrong".
	 */
	String monthName(int month){
		String dayOfWeek = "wrong";
		DateFormatSymbols dfs = new DateFormatSymbols();
		String[] months = dfs.getMonths();

		if (month >= 0 && month <= 11 ) {
		    dayOfWeek = months[month];
		}

		return dayOfWeek;
	}

}
