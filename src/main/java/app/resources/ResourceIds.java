/*
 * Holds integer view identifiers as public static finals, one per named entry, for other code to
 * pass wherever a view id is expected. Nothing is computed here: each value is either written in
 * the field's own initializer or assigned once in a static block placed right after a blank final
 * declaration. That split matters, because only fields with an initializer are compile-time
 * constants that other classes copy into their own bytecode, while block-assigned fields are read
 * at run time and force this class to initialize first. Static blocks and field initializers run
 * once, in the order they appear.
 */
package app.resources;

/**
 * Resource IDs of the R.id entries.
 */

public final class ResourceIds
{
    /**
     * A blank final with no initializer is not a constant variable, so a caller gets this value at
     * run time rather than a copy fixed when the caller was compiled. For the same reason it
     * cannot be used as a switch case label or an annotation value, unlike fields set in their own
     * declaration.
     */
    public final static int titleTextView;

    /**
     * The compiler requires every blank final to be assigned exactly once before class
     * initialization ends, so removing this block or assigning the field a second time stops the
     * class from compiling.
     */
    static
    {
        // 2131231130 falls between titleSeparatorView (2131231129) and title_template
        // (2131231131). After the shared "title", 'S' < 'T' < '_', so the value fits that sorted
        // run even though the field is declared near the top.
        titleTextView = 2131231130; // R.id.titleTextView
    }

    /**
     * Unlike titleTextView, this field is a constant variable, so its value is copied into every
     * class that reads it; changing the number here without recompiling those classes leaves them
     * with the old value. 2131231096 lies between submit_area (2131231095) and switchButton
     * (2131231097).
     */
    public final static int subtitleTextView = 2131231096; // R.id.subtitleTextView

    /**
     * 2131230878 fills the slot between denyUpdateButton (2131230877) and design_bottom_sheet
     * (2131230879), because "description" sorts before "design" on 'c' < 'i'.
     */
    public final static int descriptionTextView = 2131230878; // R.id.descriptionTextView

    public final static int viewPager;

    static
    {
        // 2131231158 sits between userSettingsTitleLayout (2131231157) and view_offset_helper
        // (2131231159), since 'P' sorts before '_' after the shared "view".
        viewPager = 2131231158; // R.id.viewPager
    }

    /**
     * The three gallery fields are declared in reverse order of value: galleryRecyclerView
     * 2131230913, galleryRowSubtitle 2131230914, galleryRowTitle 2131230915. Together they fill
     * the gap after fullNameTextInputLayout (2131230912) and before ghost_view (2131230916).
     */
    public final static int galleryRowTitle;

    static
    {
        galleryRowTitle = 2131230915; // R.id.galleryRowTitle
    }

    public final static int galleryRowSubtitle;

    static
    {
        galleryRowSubtitle = 2131230914; // R.id.galleryRowSubtitle
    }

    public final static int galleryRecyclerView;

    static
    {
        galleryRecyclerView = 2131230913; // R.id.galleryRecyclerView
    }

    public final static int photo;

    static
    {
        // "photo" is a prefix of photoDemandNumberTextView, so the shorter name gets the lower
        // value: 2131231006, right after phoneTextInputLayout (2131231005) and before
        // photoDemandNumberTextView (2131231007).
        photo = 2131231006; // R.id.photo
    }

    /**
     * The three settings fields run settingsRecyclerView 2131231066, settingsRowSubtitle
     * 2131231067, settingsRowTitle 2131231068, between selected (2131231065) and shortcut
     * (2131231069).
     */
    public final static int settingsRowTitle;

    static
    {
        settingsRowTitle = 2131231068; // R.id.settingsRowTitle
    }

    public final static int userProfilePhotoImageView;

    static
    {
        // 2131231156 follows userProfileImageView (2131231155), because after "userProfile" the
        // letter 'I' sorts before 'P'.
        userProfilePhotoImageView = 2131231156; // R.id.userProfilePhotoImageView
    }

    public final static int userNameTextView;

    static
    {
        // 2131231153 sits between userMainTitleLayout (2131231152) and
        // userPhotoPlaceholderImageView (2131231154).
        userNameTextView = 2131231153; // R.id.userNameTextView
    }

    public final static int cartImageView;

    static
    {
        // 2131230833 fits between cancel_button (2131230832) and center (2131230834): "can"
        // precedes "car" on 'n' < 'r', and "cart" precedes "cent" on 'a' < 'e'.
        cartImageView = 2131230833; // R.id.cartImageView
    }

    public final static int settingsRowSubtitle;

    static
    {
        settingsRowSubtitle = 2131231067; // R.id.settingsRowSubtitle
    }

    public final static int rightArrowImageView;

    static
    {
        // 2131231038 sits between right (2131231037) and right_icon (2131231039); the bare "right"
        // sorts first as a prefix, and 'A' sorts before '_'.
        rightArrowImageView = 2131231038; // R.id.rightArrowImageView
    }

    public final static int overlayView;

    static
    {
        // 2131230984 lies between oval (2131230983) and packed (2131230985), since "ova" sorts
        // before "ove".
        overlayView = 2131230984; // R.id.overlayView
    }

    public final static int profilePhotoImageView;

    static
    {
        // 2131231028 follows priceTextView (2131231027) and precedes progress_bar (2131231029),
        // because "prof" sorts before "prog" on 'f' < 'g'.
        profilePhotoImageView = 2131231028; // R.id.profilePhotoImageView
    }

    /**
     * This is a constant set in its declaration, unlike the partner fields further down.
     * 2131230993 comes just before partnerDescriptionTextView (2131230994), since 'S' sorts before
     * 'T'.
     */
    public final static int partnerDescriptionScrollView = 2131230993; // R.id.partnerDescriptionScrollView

    public final static int priceTextView;

    static
    {
        // 2131231027 follows pin (2131231026) in the sorted run.
        priceTextView = 2131231027; // R.id.priceTextView
    }

    /**
     * 2131230927 is another constant, placed between homeAsUp (2131230926) and hybrid
     * (2131230928).
     */
    public final static int hugeCartImageView = 2131230927; // R.id.hugeCartImageView

    public final static int photographerSettingsTitleLayout;

    static
    {
        // 2131231015 comes right after photographerProfileImageView (2131231014).
        photographerSettingsTitleLayout = 2131231015; // R.id.photographerSettingsTitleLayout
    }

    public final static int settingsRecyclerView;

    static
    {
        settingsRecyclerView = 2131231066; // R.id.settingsRecyclerView
    }

    /**
     * Names that begin with an upper-case letter hold the lowest values, from ALT (2131230720) up
     * to Wave (2131230743), because upper-case letters sort before lower-case ones. CTRL
     * (2131230721) comes before ChasingDots (2131230722) because 'T' sorts before 'h'. The gaps in
     * this block are filled by the shape names declared further down.
     */
    public final static int ALT = 2131230720;
    public final static int CTRL = 2131230721;
    public final static int FUNCTION = 2131230728;
    public final static int META = 2131230732;
    public final static int SHIFT = 2131230739;
    public final static int SYM = 2131230740;
    public final static int acceptPhotsessionButton;

    static
    {
        // 2131230744 is the first value after Wave (2131230743), which makes this field the lowest
        // of the lower-case names.
        acceptPhotsessionButton = 2131230744; // R.id.acceptPhotsessionButton
    }

    public final static int accessibility_action_clickable_span = 2131230745;
    /**
     * The numeric suffixes sort as text, not as numbers: _1 is 2131230747, then _10 through _19
     * take 2131230748 to 2131230757, and only then does _2 get 2131230758. Likewise _29
     * (2131230768) is followed by _3 (2131230769), _30 and _31 before _4 (2131230772).
     */
    public final static int accessibility_custom_action_0 = 2131230746;
    public final static int accessibility_custom_action_1 = 2131230747;
    public final static int accessibility_custom_action_10 = 2131230748;
    public final static int accessibility_custom_action_11 = 2131230749;
    public final static int accessibility_custom_action_12 = 2131230750;
    public final static int accessibility_custom_action_13 = 2131230751;
    public final static int accessibility_custom_action_14 = 2131230752;
    public final static int accessibility_custom_action_15 = 2131230753;
    public final static int accessibility_custom_action_16 = 2131230754;
    public final static int accessibility_custom_action_17 = 2131230755;
    public final static int accessibility_custom_action_18 = 2131230756;
    public final static int accessibility_custom_action_19 = 2131230757;
    public final static int accessibility_custom_action_2 = 2131230758;
    public final static int accessibility_custom_action_20 = 2131230759;
    public final static int accessibility_custom_action_21 = 2131230760;
    public final static int accessibility_custom_action_22 = 2131230761;
    public final static int accessibility_custom_action_23 = 2131230762;
    public final static int accessibility_custom_action_24 = 2131230763;
    public final static int accessibility_custom_action_25 = 2131230764;
    public final static int accessibility_custom_action_26 = 2131230765;
    public final static int accessibility_custom_action_27 = 2131230766;
    public final static int accessibility_custom_action_28 = 2131230767;
    public final static int accessibility_custom_action_29 = 2131230768;
    public final static int accessibility_custom_action_3 = 2131230769;
    public final static int accessibility_custom_action_30 = 2131230770;
    public final static int accessibility_custom_action_31 = 2131230771;
    public final static int accessibility_custom_action_4 = 2131230772;
    public final static int accessibility_custom_action_5 = 2131230773;
    public final static int accessibility_custom_action_6 = 2131230774;
    public final static int accessibility_custom_action_7 = 2131230775;
    public final static int accessibility_custom_action_8 = 2131230776;
    public final static int accessibility_custom_action_9 = 2131230777;
    /**
     * action0 (2131230778) precedes action_bar (2131230779) because '0' sorts before '_'.
     */
    public final static int action0 = 2131230778;
    public final static int action_bar = 2131230779;
    public final static int action_bar_activity_content = 2131230780;
    public final static int action_bar_container = 2131230781;
    public final static int action_bar_root = 2131230782;
    public final static int action_bar_spinner = 2131230783;
    public final static int action_bar_subtitle = 2131230784;
    public final static int action_bar_title = 2131230785;
    public final static int action_container = 2131230786;
    public final static int action_context_bar = 2131230787;
    public final static int action_divider = 2131230788;
    public final static int action_image = 2131230789;
    public final static int action_menu_divider = 2131230790;
    public final static int action_menu_presenter = 2131230791;
    public final static int action_mode_bar = 2131230792;
    public final static int action_mode_bar_stub = 2131230793;
    public final static int action_mode_close_button = 2131230794;
    public final static int action_text = 2131230795;
    public final static int actions = 2131230796;
    public final static int activity_chooser_view_content = 2131230797;
    public final static int add = 2131230798;
    public final static int adjust_height = 2131230799;
    public final static int adjust_width = 2131230800;
    public final static int affirmativeIxrivelStatusButton;

    static
    {
        // 2131230801 sits between adjust_width (2131230800) and alertTitle (2131230802).
        affirmativeIxrivelStatusButton = 2131230801; // R.id.affirmativeIxrivelStatusButton
    }

    public final static int alertTitle = 2131230802;
    public final static int all = 2131230803;
    public final static int always = 2131230804;
    public final static int amu_text = 2131230805;
    public final static int async = 2131230806;
    public final static int auto = 2131230807;
    public final static int automatic = 2131230808;
    public final static int barrier = 2131230809;
    public final static int beginning = 2131230810;
    public final static int blocking = 2131230811;
    public final static int bottom = 2131230812;
    /**
     * bottomNavBar (2131230813) falls between bottom (2131230812) and bottom_navigation_container
     * (2131230814), since 'N' sorts before '_'.
     */
    public final static int bottomNavBar;

    static
    {
        bottomNavBar = 2131230813; // R.id.bottomNavBar
    }

    public final static int bottom_navigation_container = 2131230814;
    public final static int bottom_navigation_item_icon = 2131230815;
    public final static int bottom_navigation_item_title = 2131230816;
    public final static int bottom_navigation_notification = 2131230817;
    public final static int bottom_navigation_small_container = 2131230818;
    public final static int bottom_navigation_small_item_icon = 2131230819;
    public final static int bottom_navigation_small_item_title = 2131230820;
    public final static int box_count = 2131230821;
    public final static int browser_actions_header_text = 2131230822;
    public final static int browser_actions_menu_item_icon = 2131230823;
    public final static int browser_actions_menu_item_text = 2131230824;
    public final static int browser_actions_menu_items = 2131230825;
    public final static int browser_actions_menu_view = 2131230826;
    public final static int button = 2131230827;
    public final static int buttonPanel = 2131230828;
    /**
     * cancelButton (2131230829), cancelIxrivelStatusButton (2131230830), cancel_action
     * (2131230831) and cancel_button (2131230832) are consecutive. The camel-case names sort
     * before the underscore names, because 'B' and 'P' come before '_'.
     */
    public final static int cancelButton;

    static
    {
        cancelButton = 2131230829; // R.id.cancelButton
    }

    public final static int cancelIxrivelStatusButton;

    static
    {
        cancelIxrivelStatusButton = 2131230830; // R.id.cancelIxrivelStatusButton
    }

    public final static int cancel_action = 2131230831;
    public final static int cancel_button = 2131230832;
    /**
     * The jump from cancel_button (2131230832) to center (2131230834) skips 2131230833, which
     * cartImageView holds near the top.
     */
    public final static int center = 2131230834;
    public final static int centerCrop = 2131230835;
    public final static int centerInside = 2131230836;
    public final static int center_horizontal = 2131230837;
    public final static int center_vertical = 2131230838;
    public final static int chains = 2131230839;
    public final static int checkbox = 2131230840;
    public final static int checked = 2131230841;
    public final static int chronometer = 2131230842;
    public final static int clip_horizontal = 2131230843;
    public final static int clip_vertical = 2131230844;
    public final static int closeImageButton;

    static
    {
        closeImageButton = 2131230845; // R.id.closeImageButton
    }

    public final static int collapseActionView = 2131230846;
    public final static int com_facebook_body_frame = 2131230847;
    public final static int com_facebook_button_xout = 2131230848;
    public final static int com_facebook_device_auth_instructions = 2131230849;
    public final static int com_facebook_fragment_container = 2131230850;
    public final static int com_facebook_login_fragment_progress_bar = 2131230851;
    public final static int com_facebook_smart_instructions_0 = 2131230852;
    public final static int com_facebook_smart_instructions_or = 2131230853;
    public final static int com_facebook_tooltip_bubble_view_bottom_pointer = 2131230854;
    public final static int com_facebook_tooltip_bubble_view_text_body = 2131230855;
    public final static int com_facebook_tooltip_bubble_view_top_pointer = 2131230856;
    /**
     * confirmUpdateButton (2131230857) precedes confirmation_code (2131230858) because upper-case
     * 'U' sorts before lower-case 'a'.
     */
    public final static int confirmUpdateButton;

    static
    {
        confirmUpdateButton = 2131230857; // R.id.confirmUpdateButton
    }

    public final static int confirmation_code = 2131230858;
    public final static int contactOnInstagramTextView;

    static
    {
        contactOnInstagramTextView = 2131230859; // R.id.contactOnInstagramTextView
    }

    public final static int contactIxrivelStatusButton;

    static
    {
        contactIxrivelStatusButton = 2131230860; // R.id.contactIxrivelStatusButton
    }

    public final static int container = 2131230861;
    public final static int content = 2131230862;
    public final static int contentPanel = 2131230863;
    public final static int coordinator = 2131230864;
    public final static int cropImageView = 2131230865;
    public final static int crop_image_menu_crop = 2131230866;
    public final static int crop_image_menu_flip = 2131230867;
    public final static int crop_image_menu_flip_horizontally = 2131230868;
    public final static int crop_image_menu_flip_vertically = 2131230869;
    public final static int crop_image_menu_rotate_left = 2131230870;
    public final static int crop_image_menu_rotate_right = 2131230871;
    public final static int custom = 2131230872;
    public final static int customPanel = 2131230873;
    public final static int dark = 2131230874;
    public final static int decor_content_parent = 2131230875;
    public final static int default_activity_button = 2131230876;
    public final static int denyUpdateButton;

    static
    {
        denyUpdateButton = 2131230877; // R.id.denyUpdateButton
    }

    /**
     * The jump from denyUpdateButton (2131230877) to 2131230879 skips the value held by
     * descriptionTextView.
     */
    public final static int design_bottom_sheet = 2131230879;
    public final static int design_menu_item_action_area = 2131230880;
    public final static int design_menu_item_action_area_stub = 2131230881;
    public final static int design_menu_item_text = 2131230882;
    public final static int design_navigation_view = 2131230883;
    public final static int dialog_button = 2131230884;
    public final static int dimensions = 2131230885;
    public final static int direct = 2131230886;
    public final static int disableHome = 2131230887;
    public final static int display_always = 2131230888;
    public final static int downloadImageButton;

    static
    {
        downloadImageButton = 2131230889; // R.id.downloadImageButton
    }

    public final static int dropboxUrlTetxView;

    static
    {
        dropboxUrlTetxView = 2131230890; // R.id.dropboxUrlTetxView
    }

    public final static int edit_query = 2131230891;
    public final static int emailEditText;

    static
    {
        emailEditText = 2131230892; // R.id.emailEditText
    }

    public final static int emailTextInputLayout;

    static
    {
        emailTextInputLayout = 2131230893; // R.id.emailTextInputLayout
    }

    public final static int end = 2131230894;
    public final static int end_padder = 2131230895;
    public final static int enterAlways = 2131230896;
    public final static int enterAlwaysCollapsed = 2131230897;
    public final static int exitUntilCollapsed = 2131230898;
    public final static int expand_activities_button = 2131230899;
    public final static int expanded_menu = 2131230900;
    /**
     * The jump from facbookBtn (2131230901) to fill (2131230903) skips 2131230902, which
     * facebookOverlay holds in the last static blocks.
     */
    public final static int facbookBtn = 2131230901;
    public final static int fill = 2131230903;
    public final static int fill_horizontal = 2131230904;
    public final static int fill_vertical = 2131230905;
    public final static int filled = 2131230906;
    public final static int finishButton;

    static
    {
        finishButton = 2131230907; // R.id.finishButton
    }

    public final static int fitCenter = 2131230908;
    public final static int fixed = 2131230909;
    public final static int forever = 2131230910;
    public final static int fullNameEditText;

    static
    {
        fullNameEditText = 2131230911; // R.id.fullNameEditText
    }

    public final static int fullNameTextInputLayout;

    static
    {
        fullNameTextInputLayout = 2131230912; // R.id.fullNameTextInputLayout
    }

    /**
     * ghost_view follows directly after the three gallery values 2131230913 to 2131230915 declared
     * near the top.
     */
    public final static int ghost_view = 2131230916;
    public final static int glide_custom_view_target_tag = 2131230917;
    public final static int goOnlineOfflineButton;

    static
    {
        goOnlineOfflineButton = 2131230918; // R.id.goOnlineOfflineButton
    }

    public final static int gone = 2131230919;
    public final static int googleMapContainer = 2131230920;
    /**
     * greatButton takes 2131230922, leaving 2131230921 to googleOverlay, which is declared at the
     * end of the class.
     */
    public final static int greatButton;

    static
    {
        greatButton = 2131230922; // R.id.greatButton
    }

    public final static int group_divider = 2131230923;
    public final static int groups = 2131230924;
    public final static int home = 2131230925;
    public final static int homeAsUp = 2131230926;
    /**
     * The value 2131230927 between homeAsUp and hybrid belongs to hugeCartImageView, declared near
     * the top.
     */
    public final static int hybrid = 2131230928;
    public final static int icon = 2131230929;
    public final static int icon_group = 2131230930;
    public final static int icon_only = 2131230931;
    public final static int ifRoom = 2131230932;
    public final static int ignoreButton;

    static
    {
        ignoreButton = 2131230933; // R.id.ignoreButton
    }

    public final static int image = 2131230934;
    public final static int info = 2131230935;
    public final static int inline = 2131230936;
    public final static int invisible = 2131230937;
    public final static int invitationEmailEditText;

    static
    {
        invitationEmailEditText = 2131230938; // R.id.invitationEmailEditText
    }

    public final static int invitationEmailTextInputLayout;

    static
    {
        invitationEmailTextInputLayout = 2131230939; // R.id.invitationEmailTextInputLayout
    }

    public final static int italic = 2131230940;
    public final static int item_touch_helper_previous_elevation = 2131230941;
    public final static int labeled = 2131230942;
    public final static int large = 2131230943;
    public final static int largeLabel = 2131230944;
    public final static int left = 2131230945;
    public final static int light = 2131230946;
    public final static int line1 = 2131230947;
    public final static int line3 = 2131230948;
    public final static int listMode = 2131230949;
    public final static int list_item = 2131230950;
    public final static int loaderView;

    static
    {
        loaderView = 2131230951; // R.id.loaderView
    }

    public final static int logoImage = 2131230952;
    public final static int logoImageView = 2131230953;
    public final static int masked = 2131230954;
    public final static int media_actions = 2131230955;
    public final static int message = 2131230956;
    public final static int messenger_send_button = 2131230957;
    public final static int middle = 2131230958;
    public final static int mini = 2131230959;
    public final static int mtrl_child_content_container = 2131230960;
    public final static int mtrl_internal_children_alpha_tag = 2131230961;
    public final static int multiply = 2131230962;
    public final static int navigateButton;

    static
    {
        navigateButton = 2131230963; // R.id.navigateButton
    }

    public final static int navigation_header_container = 2131230964;
    public final static int never = 2131230965;
    public final static int never_display = 2131230966;
    public final static int noPhotosessionsTextview;

    static
    {
        noPhotosessionsTextview = 2131230967; // R.id.noPhotosessionsTextview
    }

    public final static int none = 2131230968;
    public final static int normal = 2131230969;
    public final static int notification_background = 2131230970;
    public final static int notification_main_column = 2131230971;
    public final static int notification_main_column_container = 2131230972;
    public final static int off = 2131230973;
    public final static int on = 2131230974;
    public final static int onTouch = 2131230975;
    public final static int open_graph = 2131230976;
    public final static int evvoNoButton;

    static
    {
        evvoNoButton = 2131230977; // R.id.evvoNoButton
    }

    /**
     * The evvoNoSubtitle ids run 2, 3, then the unnumbered one. '2' and '3' sort before 'T',
     * so evvoNoSubtitle2TextView gets the lowest value.
     */
    public final static int evvoNoSubtitle2TextView = 2131230978;
    public final static int evvoNoSubtitle3TextView = 2131230979;
    public final static int evvoNoSubtitleTextView = 2131230980;
    public final static int evvoNoTitleTextView = 2131230981;
    public final static int outline = 2131230982;
    public final static int oval = 2131230983;
    /**
     * packed (2131230985) comes after the value 2131230984 held by overlayView.
     */
    public final static int packed = 2131230985;
    public final static int page = 2131230986;
    public final static int parallax = 2131230987;
    public final static int parent = 2131230988;
    public final static int parentConstraintLayout;

    static
    {
        parentConstraintLayout = 2131230989; // R.id.parentConstraintLayout
    }

    public final static int parentLayout;

    static
    {
        parentLayout = 2131230990; // R.id.parentLayout
    }

    public final static int parentPanel = 2131230991;
    public final static int parent_matrix = 2131230992;
    /**
     * The jump from parent_matrix (2131230992) to 2131230994 skips the value held by
     * partnerDescriptionScrollView.
     */
    public final static int partnerDescriptionTextView;

    static
    {
        partnerDescriptionTextView = 2131230994; // R.id.partnerDescriptionTextView
    }

    public final static int partnerImageView;

    static
    {
        partnerImageView = 2131230995; // R.id.partnerImageView
    }

    public final static int partnerLogoImageView;

    static
    {
        partnerLogoImageView = 2131230996; // R.id.partnerLogoImageView
    }

    public final static int partnerNameTextView;

    static
    {
        partnerNameTextView = 2131230997; // R.id.partnerNameTextView
    }

    public final static int partnerPhotosInDemandTextView;

    static
    {
        partnerPhotosInDemandTextView = 2131230998; // R.id.partnerPhotosInDemandTextView
    }

    public final static int partnerUrlTextView;

    static
    {
        partnerUrlTextView = 2131230999; // R.id.partnerUrlTextView
    }

    public final static int partnerWebLinkDescriptionTextView = 2131231000;
    public final static int partnersRecyclerView;

    static
    {
        partnersRecyclerView = 2131231001; // R.id.partnersRecyclerView
    }

    public final static int partnersTitleTextView;

    static
    {
        partnersTitleTextView = 2131231002; // R.id.partnersTitleTextView
    }

    public final static int percent = 2131231003;
    public final static int phoneEditText;

    static
    {
        phoneEditText = 2131231004; // R.id.phoneEditText
    }

    public final static int phoneTextInputLayout;

    static
    {
        phoneTextInputLayout = 2131231005; // R.id.phoneTextInputLayout
    }

    public final static int photoDemandNumberTextView;

    static
    {
        photoDemandNumberTextView = 2131231007; // R.id.photoDemandNumberTextView
    }

    /**
     * This is a constant set in its own declaration, unlike its block-assigned neighbours.
     * 2131231008 sits between photoDemandNumberTextView (2131231007) and photoStatusImageButton
     * (2131231009).
     */
    public final static int photoHintTextView = 2131231008;
    public final static int photoStatusImageButton;

    static
    {
        photoStatusImageButton = 2131231009; // R.id.photoStatusImageButton
    }

    public final static int photographerGalleryTitleLayout;

    static
    {
        photographerGalleryTitleLayout = 2131231010; // R.id.photographerGalleryTitleLayout
    }

    public final static int photographerMainGalleryFragmentPlaceholder = 2131231011;
    public final static int photographerMainTitleLayout;

    static
    {
        photographerMainTitleLayout = 2131231012; // R.id.photographerMainTitleLayout
    }

    public final static int photographerNameTextView;

    static
    {
        photographerNameTextView = 2131231013; // R.id.photographerNameTextView
    }

    public final static int photographerProfileImageView;

    static
    {
        photographerProfileImageView = 2131231014; // R.id.photographerProfileImageView
    }

    public final static int ixrivelPhotosRecyclerView;

    static
    {
        ixrivelPhotosRecyclerView = 2131231016; // R.id.ixrivelPhotosRecyclerView
    }

    /**
     * The jump from 2131231016 to 2131231018 skips 2131231017, which
     * ixrivelRequestSubtitleTextview holds at the end of the class.
     */
    public final static int ixrivelRequestViewParentLayout = 2131231018;
    public final static int ixrivelStatusDistanceTextView;

    static
    {
        ixrivelStatusDistanceTextView = 2131231019; // R.id.ixrivelStatusDistanceTextView
    }

    public final static int ixrivelStatusTextView;

    static
    {
        ixrivelStatusTextView = 2131231020; // R.id.ixrivelStatusTextView
    }

    public final static int ixrivelStatusView;

    static
    {
        ixrivelStatusView = 2131231021; // R.id.ixrivelStatusView
    }

    public final static int ixrivelStatusWaitingPhotographerView;

    static
    {
        ixrivelStatusWaitingPhotographerView = 2131231022; // R.id.ixrivelStatusWaitingPhotographerView
    }

    public final static int photoshootFinishedImageView = 2131231023;
    public final static int photoshootFinishedSubtitleTextView = 2131231024;
    public final static int photoshootFinishedTitleTextView = 2131231025;
    public final static int pin = 2131231026;
    /**
     * The jump from pin (2131231026) to progress_bar (2131231029) skips 2131231027 and 2131231028,
     * which priceTextView and profilePhotoImageView hold near the top.
     */
    public final static int progress_bar = 2131231029;
    public final static int progress_circular = 2131231030;
    public final static int progress_horizontal = 2131231031;
    public final static int radio = 2131231032;
    public final static int rectangle = 2131231033;
    public final static int requestPhotoShootButton;

    static
    {
        requestPhotoShootButton = 2131231034; // R.id.requestPhotoShootButton
    }

    public final static int requestingPhotoshootSubtitleTextView = 2131231035;
    public final static int requestingPhotoshootTitleTextView = 2131231036;
    public final static int right = 2131231037;
    public final static int right_icon = 2131231039;
    public final static int right_side = 2131231040;
    public final static int rotatingLoaderImageView = 2131231041;
    public final static int satellite = 2131231042;
    public final static int save_image_matrix = 2131231043;
    public final static int save_non_transition_alpha = 2131231044;
    public final static int save_scale_type = 2131231045;
    public final static int screen = 2131231046;
    public final static int scroll = 2131231047;
    public final static int scrollIndicatorDown = 2131231048;
    public final static int scrollIndicatorUp = 2131231049;
    public final static int scrollView = 2131231050;
    public final static int scrollable = 2131231051;
    public final static int search_badge = 2131231052;
    public final static int search_bar = 2131231053;
    public final static int search_button = 2131231054;
    public final static int search_close_btn = 2131231055;
    public final static int search_edit_frame = 2131231056;
    public final static int search_go_btn = 2131231057;
    public final static int search_mag_icon = 2131231058;
    public final static int search_plate = 2131231059;
    public final static int search_src_text = 2131231060;
    public final static int search_voice_btn = 2131231061;
    public final static int selectImageButton;

    static
    {
        selectImageButton = 2131231062; // R.id.selectImageButton
    }

    public final static int selectPhotoImageButton;

    static
    {
        selectPhotoImageButton = 2131231063; // R.id.selectPhotoImageButton
    }

    public final static int select_dialog_listview = 2131231064;
    public final static int selected = 2131231065;
    /**
     * shortcut (2131231069) follows the three settings values 2131231066 to 2131231068 declared
     * near the top.
     */
    public final static int shortcut = 2131231069;
    public final static int showCustom = 2131231070;
    public final static int showHome = 2131231071;
    public final static int showTitle = 2131231072;
    public final static int signInWithFacebook = 2131231073;
    public final static int signInWithGoogle = 2131231074;
    public final static int small = 2131231075;
    public final static int smallLabel = 2131231076;
    public final static int snackbar_action = 2131231077;
    public final static int snackbar_text = 2131231078;
    public final static int snap = 2131231079;
    public final static int snapMargins = 2131231080;
    public final static int spacer = 2131231081;
    public final static int split_action_bar = 2131231082;
    public final static int spread = 2131231083;
    public final static int spread_inside = 2131231084;
    public final static int src_atop = 2131231085;
    public final static int src_in = 2131231086;
    public final static int src_over = 2131231087;
    public final static int standard = 2131231088;
    public final static int start = 2131231089;
    public final static int startAsUserButton;

    static
    {
        startAsUserButton = 2131231090; // R.id.startAsUserButton
    }

    public final static int startIxrivelStatusButton;

    static
    {
        startIxrivelStatusButton = 2131231091; // R.id.startIxrivelStatusButton
    }

    public final static int status_bar_latest_event_content = 2131231092;
    public final static int stretch = 2131231093;
    public final static int submenuarrow = 2131231094;
    public final static int submit_area = 2131231095;
    /**
     * The value 2131231096 just below switchButton belongs to subtitleTextView.
     */
    public final static int switchButton;

    static
    {
        switchButton = 2131231097; // R.id.switchButton
    }

    public final static int switchToPhotographerSubtitleTextView = 2131231098;
    public final static int switchToPhotographerTextView;

    static
    {
        switchToPhotographerTextView = 2131231099; // R.id.switchToPhotographerTextView
    }

    public final static int switchToPhotographerTitleTextView = 2131231100;
    public final static int switchToRegularUserTextView;

    static
    {
        switchToRegularUserTextView = 2131231101; // R.id.switchToRegularUserTextView
    }

    public final static int switchToUserSubtitleTextView = 2131231102;
    public final static int switchToUserTitleTextView = 2131231103;
    public final static int tabMode = 2131231104;
    public final static int tag_accessibility_actions = 2131231105;
    public final static int tag_accessibility_clickable_spans = 2131231106;
    public final static int tag_accessibility_heading = 2131231107;
    public final static int tag_accessibility_pane_title = 2131231108;
    public final static int tag_screen_reader_focusable = 2131231109;
    public final static int tag_transition_group = 2131231110;
    public final static int tag_unhandled_key_event_manager = 2131231111;
    public final static int tag_unhandled_key_listeners = 2131231112;
    public final static int termsAndConditionsCheckBox;

    static
    {
        termsAndConditionsCheckBox = 2131231113; // R.id.termsAndConditionsCheckBox
    }

    public final static int termsAndConditionsTextView;

    static
    {
        termsAndConditionsTextView = 2131231114; // R.id.termsAndConditionsTextView
    }

    public final static int terrain = 2131231115;
    public final static int text = 2131231116;
    public final static int text2 = 2131231117;
    public final static int textSpacerNoButtons = 2131231118;
    public final static int textSpacerNoTitle = 2131231119;
    public final static int textStart = 2131231120;
    public final static int text_input_password_toggle = 2131231121;
    public final static int textinput_counter = 2131231122;
    public final static int textinput_error = 2131231123;
    public final static int textinput_helper_text = 2131231124;
    public final static int time = 2131231125;
    public final static int title = 2131231126;
    public final static int titleDividerNoCustom = 2131231127;
    public final static int titleImageView = 2131231128;
    public final static int titleSeparatorView = 2131231129;
    /**
     * The value 2131231130 just below title_template belongs to titleTextView, the first field in
     * the class.
     */
    public final static int title_template = 2131231131;
    public final static int top = 2131231132;
    public final static int topPanel = 2131231133;
    public final static int touch_outside = 2131231134;
    public final static int transition_current_scene = 2131231135;
    public final static int transition_layout_save = 2131231136;
    public final static int transition_position = 2131231137;
    public final static int transition_scene_layoutid_cache = 2131231138;
    public final static int transition_transform = 2131231139;
    public final static int unchecked = 2131231140;
    public final static int uniform = 2131231141;
    public final static int unknown = 2131231142;
    public final static int unlabeled = 2131231143;
    public final static int up = 2131231144;
    public final static int updateAppSubtitle = 2131231145;
    public final static int updateAppTitle = 2131231146;
    public final static int updateButton;

    static
    {
        updateButton = 2131231147; // R.id.updateButton
    }

    public final static int useLogo = 2131231148;
    public final static int userDataInputBackgroundImageView = 2131231149;
    public final static int userGalleryTitleLayout;

    static
    {
        userGalleryTitleLayout = 2131231150; // R.id.userGalleryTitleLayout
    }

    public final static int userMainGalleryFragmentPlaceholder = 2131231151;
    public final static int userMainTitleLayout;

    static
    {
        userMainTitleLayout = 2131231152; // R.id.userMainTitleLayout
    }

    public final static int userPhotoPlaceholderImageView;

    static
    {
        userPhotoPlaceholderImageView = 2131231154; // R.id.userPhotoPlaceholderImageView
    }

    public final static int userProfileImageView;

    static
    {
        userProfileImageView = 2131231155; // R.id.userProfileImageView
    }

    public final static int userSettingsTitleLayout;

    static
    {
        userSettingsTitleLayout = 2131231157; // R.id.userSettingsTitleLayout
    }

    /**
     * The value 2131231158 just below view_offset_helper belongs to viewPager.
     */
    public final static int view_offset_helper = 2131231159;
    public final static int visible = 2131231160;
    public final static int webview = 2131231161;
    public final static int welcomeSubtitle = 2131231162;
    public final static int welcomeTitle = 2131231163;
    public final static int wide = 2131231164;
    public final static int window = 2131231165;
    public final static int withText = 2131231166;
    public final static int wrap = 2131231167;
    public final static int wrap_content = 2131231168;
    /**
     * 2131230731 places this name between FoldingCube (2131230730) and META (2131230732) in the
     * upper-case block, even though it is declared here, away from both.
     */
    public final static int ImageView_image = 2131230731;
    /**
     * These shape names fill the gaps among the modifier constants. For example, FUNCTION
     * (2131230728) sits between DoubleBounce (2131230727) and FadingCircle (2131230729), because
     * 'U' sorts before 'a'.
     */
    public final static int ChasingDots = 2131230722;

    public final static int Circle = 2131230723;
    public final static int CropOverlayView = 2131230724;
    public final static int CropProgressBar = 2131230725;
    public final static int CubeGrid = 2131230726;
    public final static int DoubleBounce = 2131230727;
    public final static int FadingCircle = 2131230729;
    public final static int FoldingCube = 2131230730;
    public final static int MultiplePulse = 2131230733;
    public final static int MultiplePulseRing = 2131230734;
    public final static int Pulse = 2131230735;
    public final static int PulseRing = 2131230736;
    public final static int RotatingCircle = 2131230737;
    public final static int RotatingPlane = 2131230738;
    public final static int ThreeBounce = 2131230741;
    public final static int WanderingCubes = 2131230742;
    public final static int Wave = 2131230743;
    public final static int ixrivelRequestSubtitleTextview;
    static
    {
        // Like the other block-assigned fields, this one is not a compile-time constant.
        // 2131231017 sits between ixrivelPhotosRecyclerView (2131231016) and
        // ixrivelRequestViewParentLayout (2131231018), because 'S' sorts before 'V'.
        ixrivelRequestSubtitleTextview = 2131231017; // R.id.ixrivelRequestSubtitleTextview
    }

    public final static int facebookOverlay;
    static
    {
        // 2131230902 fits between facbookBtn (2131230901) and fill (2131230903), because "facb"
        // sorts before "face".
        facebookOverlay = 2131230902; // R.id.facebookOverlay
    }

    public final static int googleOverlay;
    static
    {
        // 2131230921 fits between googleMapContainer (2131230920) and greatButton (2131230922),
        // because 'M' sorts before 'O'. This block is the last one to run during class
        // initialization.
        googleOverlay = 2131230921; // R.id.googleOverlay
    }
}
