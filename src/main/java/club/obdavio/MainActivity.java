/*
 * Base screen with a sliding menu. initLayout inflates a layout, finds the menu rows and badge
 * views, fills count badges and the signed-in member's profile from ClubDataSource, and attaches a
 * click listener to each row. The listeners share this activity's navigationEnabled flag, the
 * static currentSection and the slide button. Animation callbacks flip menuOpen, hide the menu
 * when it closes and reposition appView from layoutBounds.
 */
package club.obdavio;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import club.obdavio.database.ClubDataSource;
import club.obdavio.model.MemberRecord;
import club.obdavio.utility.SessionPrefs;

import com.flurry.android.FlurryAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageLoadingListener;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;

import java.util.ArrayList;
import java.util.Map;

public class MainActivity extends FragmentActivity implements Animation.AnimationListener
{
    /**
     * Static, so it is shared by every instance. When it is non-null at initLayout, it replaces
     * the home menu image.
     */
    public static Bitmap homeBitmap = null;

    public static Bitmap sharedBitmap = null;

    /**
     * Static and written by the menu listeners before they start the next screen. initLayout reads
     * it, and only the value 3 has an effect there.
     */
    protected static int currentSection;

    /**
     * Starts false. The click listeners built with this activity act only while it is true, and
     * each one sets it false when it acts.
     */
    boolean navigationEnabled = false;

    /**
     * Raw list of MemberRecord filled by loadProfile. Element 0 is the member matching the saved
     * username, and ProfileClickListener reads its id.
     */
    ArrayList profiles;

    View menuView;

    View appView;

    /**
     * Flipped at the end of every menu animation; false means the menu is treated as closed.
     */
    boolean menuOpen = false;

    protected ImageView homeMenuImage,  branchMenuImage,  aboutMenuImage,  downlineMenuImage,  newsMenuImage,
        profileMenuImage,  homeImage,  companyMenuImage;


    protected ImageView productMenuImage,  secretariatMenuImage,  feedbackMenuImage;

    protected LinearLayout homeOptionMenu,  aboutOptionMenu,  profileOptionMenu,  secretariatMenu,  branchesOptionMenu,  newsOptionMenu,  companyOptionMenu,  productsOptionMenu,  feedbackOptionMenu,
        downlineOptionMenu,newsletterOptionMenu, optionMenuLayout,clubMeetingOptionMenu,communityServiceOptionMenu,clubAssemblyOptionMenu,hostedEventsOptionMenu;

    ProgressDialog progressDialog = null;
    DisplayImageOptions displayOptions;
    protected ImageLoader imageLoader = ImageLoader.getInstance();
    TextView numMembers, numNews,numClubMeetings,numCommunityService,numClubAssembly,numHostedEvents,numNewsletter,numCalendar;

    private ImageLoadingListener imageListener = new FadeInImageListener();

    private String defaultValue = "0";


    TextView aboutText, memberText, branchMenuText, newsMenuText, productsMenuText, feedbackMenuText, companyMenuText, secretariatMenuText, profileName, profileAddress, downlineMenuText;

    /**
     * Static, so a value set by one screen is seen by the next. initLayout resets it to 1 when
     * currentSection is 3.
     */
    public static int layoutMode = 1;

    /**
     * Coordinates that applyLayout gives to appView after each animation.
     */
    LayoutBounds layoutBounds = new LayoutBounds();

    String pendingText = null;

    /** Builds the activity with the given layout and wires up the slide menu. */
    public void initLayout( Bundle savedInstanceState, int mode )
    {
        // initLayout performs the superclass onCreate itself. The window feature must be requested
        // before setContentView, or Android throws.
        super.onCreate( savedInstanceState );
        this.requestWindowFeature( android.view.Window.FEATURE_NO_TITLE );
        // mode is a layout resource id. It must contain app, menu, BtnSlide and every id looked up
        // below, because the results are dereferenced without null checks.
        setContentView( mode );

        appView = findViewById( R.id.app );
        menuView = findViewById( R.id.menu );

        optionMenuLayout = (LinearLayout) findViewById( R.id.optionmenu_layout );

        View menuSlideBtn = appView.findViewById( R.id.BtnSlide );
        // The menu listeners click this button programmatically, which runs the MenuToggleListener
        // attached here.
        menuSlideBtn.setOnClickListener( new MenuToggleListener( this ) );

        numMembers = ( (TextView) findViewById( R.id.txt_numMembers ) );
        numNews = ( (TextView) findViewById( R.id.txt_numNews ) );
        numClubMeetings = ( (TextView) findViewById( R.id.txt_numClubmeetings ) );
        numCommunityService = ( (TextView) findViewById( R.id.txt_numCommunityservice ) );
        numClubAssembly = ( (TextView) findViewById( R.id.txt_numClubassembly ) );
        numHostedEvents = ( (TextView) findViewById( R.id.txt_numHostedevents ) );
        numNewsletter = ( (TextView) findViewById( R.id.txt_numNewsletter ) );
        numCalendar = ( (TextView) findViewById( R.id.txt_numCalendar ) );

        // Runs only after all eight badge views are found, because showMemberCounts dereferences
        // each of them.
        showMemberCounts();

        //asynchronous images
        imageListener = new FadeInImageListener();
        // Built before loadProfile runs, since loadProfile passes it to displayImage. The launcher
        // icon stands in while loading, for an empty URI and on failure. Images are cached in
        // memory and on disk, scaled exactly and drawn with corners of radius 20.
        displayOptions = new DisplayImageOptions.Builder().showStubImage( R.drawable.ic_launcher ).showImageForEmptyUri( R.drawable.ic_launcher ).showImageOnFail( R.drawable.ic_launcher ).resetViewBeforeLoading( true ).cacheInMemory( true )
            .cacheOnDisc( true ).displayer( new RoundedBitmapDisplayer( 20 ) ).imageScaleType( ImageScaleType.EXACTLY ).build();

        homeImage = (ImageView) findViewById( R.id.home_img );
        profileName = (TextView) findViewById( R.id.profile_name );
        profileAddress = (TextView) findViewById( R.id.profile_add ); // location

        aboutMenuImage = (ImageView) findViewById( R.id.about_menu_img );
        aboutOptionMenu = (LinearLayout) findViewById( R.id.about_optionmenu );

        profileMenuImage = (ImageView) findViewById( R.id.profile_menu_img );
        profileOptionMenu = (LinearLayout) findViewById( R.id.profile_optionmenu );

        homeMenuImage = (ImageView) findViewById( R.id.home_menu_img );
        homeOptionMenu = (LinearLayout) findViewById( R.id.home_optionmenu );

        branchMenuImage = (ImageView) findViewById( R.id.branch_menu_img );
        branchesOptionMenu = (LinearLayout) findViewById( R.id.branches_optionmenu );

        newsMenuImage = (ImageView) findViewById( R.id.news_menu_img );
        newsOptionMenu = (LinearLayout) findViewById( R.id.news_optionmenu );

        secretariatMenuImage = (ImageView) findViewById( R.id.img_menu_secretariat );
        secretariatMenu = (LinearLayout) findViewById( R.id.menu_secretariat );

        companyMenuImage = (ImageView) findViewById( R.id.company_menu_img );
        companyOptionMenu = (LinearLayout) findViewById( R.id.company_optionmenu );

        productMenuImage = (ImageView) findViewById( R.id.product_menu_img );
        productsOptionMenu = (LinearLayout) findViewById( R.id.products_optionmenu );

        feedbackMenuImage = (ImageView) findViewById( R.id.feedback_menu_img );
        feedbackOptionMenu = (LinearLayout) findViewById( R.id.feedback_optionmenu );

        downlineMenuImage = (ImageView) findViewById( R.id.downline_menu_img );
        downlineOptionMenu = (LinearLayout) findViewById( R.id.downline_optionmenu );

        newsletterOptionMenu = (LinearLayout) findViewById( R.id.Newsletter_optionmenu );

        clubMeetingOptionMenu = (LinearLayout) findViewById( R.id.clubmeeting_optionmenu );
        communityServiceOptionMenu = (LinearLayout) findViewById( R.id.Community_Service_Projects_optionmenu );
        clubAssemblyOptionMenu = (LinearLayout) findViewById( R.id.Club_Assembly_optionmenu );
        hostedEventsOptionMenu = (LinearLayout) findViewById( R.id.Hosted_Events_optionmenu );




        // Runs after profileName, profileAddress, homeMenuImage and displayOptions are assigned,
        // because loadProfile writes to or passes all four.
        loadProfile();

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics( dm );

        int intDensityDpi = dm.heightPixels;
        intDensityDpi = dm.widthPixels;

        // A static bitmap, when present, is set directly on the home menu image after loadProfile
        // has queued its photo load.
        if ( homeBitmap != null )
            homeMenuImage.setImageBitmap( homeBitmap );

        aboutText = (TextView) findViewById( R.id.about_txt );
        memberText = (TextView) findViewById( R.id.member_txt );
        branchMenuText = (TextView) findViewById( R.id.branch_menu_text );
        newsMenuText = (TextView) findViewById( R.id.news_menu_text );
        productsMenuText = (TextView) findViewById( R.id.products_menu_text );
        feedbackMenuText = (TextView) findViewById( R.id.feedback_menu_text );
        companyMenuText = (TextView) findViewById( R.id.company_menu_text );
        downlineMenuText = (TextView) findViewById( R.id.downline_menu_text );
        secretariatMenuText = (TextView) findViewById( R.id.txt_menu_secretariat );

        // Only section 3 changes anything here, by resetting layoutMode to 1. The other listed
        // values land in empty branches; for example, after MembersClickListener sets 2,
        // layoutMode keeps its current value.
        if ( currentSection == 1 || currentSection == 2 )
        {
        }

        else if ( currentSection == 3 )
        {
            layoutMode = 1;
        }

        else if ( currentSection == 4 || currentSection == 5 )
        {
        }

        else if ( currentSection == 6 || currentSection == 7 || currentSection == 8 || currentSection == 9 || currentSection == 10
            || currentSection == 11 || currentSection == 12 || currentSection == 13 || currentSection == 14 )
        {
        }

        // Each row gets a listener holding this activity. For example, branchesOptionMenu gets
        // NewsListClickListener (news category "1"), and newsOptionMenu gets
        // FeedbackClickListener.
        aboutOptionMenu.setOnClickListener( new AboutRotaryClickListener( this ) );
        profileOptionMenu.setOnClickListener( new MembersClickListener( this ) );
        branchesOptionMenu.setOnClickListener( new NewsListClickListener( this ) );
        secretariatMenu.setOnClickListener( new SecretariatClickListener( this ) );
        newsOptionMenu.setOnClickListener( new FeedbackClickListener( this ) );

        productsOptionMenu.setOnClickListener( new ProfileClickListener( this ) );
        companyOptionMenu.setOnClickListener( new EventsMenuClickListener( this ) );
        feedbackOptionMenu.setOnClickListener( new LoginMenuClickListener( this ) );
        downlineOptionMenu.setOnClickListener( new ProjectMenuClickListener( this ) );
        newsletterOptionMenu.setOnClickListener( new NewsletterClickListener (this) );

        clubMeetingOptionMenu.setOnClickListener(new ClubMeetingsClickListener(this));
        communityServiceOptionMenu.setOnClickListener(new CommunityServiceClickListener(this));
        clubAssemblyOptionMenu.setOnClickListener(new ClubAssemblyClickListener(this));
        hostedEventsOptionMenu.setOnClickListener(new HostedEventsClickListener(this));

        // The home image uses the same navigationEnabled gate as the menu rows.
        homeImage.setOnClickListener( new HomeClickListener( this ) );

    }

    @Override
    protected void onStart()
    {
        super.onStart();
        // Opens the analytics session for this activity; onStop closes it, so the two calls stay
        // paired over the visible lifetime.
        FlurryAgent.onStartSession( this, "YOUR_FLURRY_API_KEY" );
    }

    @Override
    protected void onStop()
    {
        super.onStop();
        FlurryAgent.onEndSession( this );
    }

    /**
     * Finds members whose contact matches the username saved in SessionPrefs by LoginTask. It
     * shows the first match's name and city and loads its photo into the home menu image.
     */
    private void loadProfile()
    {
        profiles = new ArrayList();
        ClubDataSource clubData = new ClubDataSource();
        SessionPrefs sp = new SessionPrefs( getApplicationContext() );
        // With no saved username, profiles stays the empty list created above and the profile
        // views keep their layout text.
        if ( sp.getUsername() != null )
        {
            profiles = clubData.searchMembersByContact( sp.getUsername() );

            // An empty search result likewise leaves the views untouched.
            if ( !profiles.isEmpty() )
            {
                MemberRecord profile = (MemberRecord) profiles.get( 0 );
                String name = profile.getName();
                profileName.setText( name );
                profileAddress.setText( ( (MemberRecord) profiles.get( 0 ) ).getCity() );
                if ( homeMenuImage != null )
                {
                    ImageLoader.getInstance().displayImage( ( (MemberRecord) profiles.get( 0 ) ).getPhotoUrl(), homeMenuImage, displayOptions,
                        imageListener );
                }
            }
        }

    }


    /**
     * Hides all eight badges, then shows each one whose entry in the counts map is present and
     * non-zero. For example, a map of {"News"=3, "Members"=0} makes only numNews visible, with the
     * text "3". Keys must match exactly, and values must be Integer or the casts throw.
     */
    private void showMemberCounts() {

        numMembers.setVisibility(View.GONE);
        numNews.setVisibility(View.GONE);
        numClubMeetings.setVisibility(View.GONE);
        numCommunityService.setVisibility(View.GONE);
        numClubAssembly.setVisibility(View.GONE);
        numHostedEvents.setVisibility(View.GONE);
        numNewsletter.setVisibility(View.GONE);
        numCalendar.setVisibility(View.GONE);

        ClubDataSource ds = new ClubDataSource();
        Map counts = ds.getCounts();
        if(counts.get("Members") != null
                && (Integer)counts.get("Members")!=0) {
            numMembers.setText(""+counts.get("Members"));
            numMembers.setVisibility(View.VISIBLE);
        }
        if(counts.get("News") != null
                && (Integer)counts.get("News")!=0) {
            numNews.setText(""+counts.get("News"));
            numNews.setVisibility(View.VISIBLE);
        }
        if(counts.get("Clubmeetings") != null
                && (Integer)counts.get("Clubmeetings")!=0) {
            numClubMeetings.setText(""+counts.get("Clubmeetings"));
            numClubMeetings.setVisibility(View.VISIBLE);

        }
        if(counts.get("Communityservice") != null
                && (Integer)counts.get("Communityservice")!=0) {
            numCommunityService.setText(""+counts.get("Communityservice"));
            numCommunityService.setVisibility(View.VISIBLE);
        }
        if(counts.get("Clubassembly") != null
                && (Integer)counts.get("Clubassembly")!=0) {
            numClubAssembly.setText(""+counts.get("Clubassembly"));
            numClubAssembly.setVisibility(View.VISIBLE);
        }
        if(counts.get("Hostedevents") != null
                && (Integer)counts.get("Hostedevents")!=0) {
            numHostedEvents.setText(""+counts.get("Hostedevents"));
            numHostedEvents.setVisibility(View.VISIBLE);
        }
        if(counts.get("Calendar") != null
                && (Integer)counts.get("Calendar")!=0) {
            numCalendar.setText(""+counts.get("Calendar"));
            numCalendar.setVisibility(View.VISIBLE);
        }
        if(counts.get("Newsletter") != null
                && (Integer)counts.get("Newsletter")!=0) {
            numNewsletter.setText(""+counts.get("Newsletter"));
            numNewsletter.setVisibility(View.VISIBLE);
        }


    }
    /**
     * Moves appView to the stored bounds, then clears the animations on both views.
     */
    void applyLayout( boolean left )
    {
        System.out.println( "layout [" + layoutBounds.left + "," + layoutBounds.top + "," + layoutBounds.right + ","
            + layoutBounds.bottom + "]" );
        appView.layout( layoutBounds.left, layoutBounds.top, layoutBounds.right, layoutBounds.bottom );
        appView.clearAnimation();
        menuView.clearAnimation();
    }

    /**
     * menuOpen flips on every completed animation. When it becomes false, the menu is made
     * INVISIBLE (4), which hides it but keeps its layout space; then appView is repositioned.
     */
    @Override
    public void onAnimationEnd( Animation animation )
    {
        System.out.println( "onAnimationEnd" );
        menuOpen = !menuOpen;
        if ( !menuOpen )
        {
            menuView.setVisibility( 4 );
        }
        applyLayout( menuOpen );
    }

    @Override
    public void onAnimationRepeat( Animation animation )
    {
        System.out.println( "onAnimationRepeat" );
    }

    @Override
    public void onAnimationStart( Animation animation )
    {
        System.out.println( "onAnimationStart" );
    }

}
