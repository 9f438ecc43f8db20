/*
 * Maps names to fixed int identifiers as public static final constants, with no methods or state.
 * The constants appear in sorted order of their names, and each value is larger than the one
 * before, so no two names share a value. Being compile-time constants, they are copied into the
 * code of any class that reads them, so a changed value takes effect elsewhere only after those
 * classes are recompiled.
 */
package obfuscated;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one;
 * instances carry nothing, and the constants are read through the class name.
 */
public final class ResourceIds {
    /**
     * Smallest value here; the last constant, wrap_content at 2131230945, is 216 above it, while
     * 153 names lie between them inclusive, so 64 values in that span belong to no constant of
     * this class.
     */
    public static final int accessibility_action_clickable_span = 2131230729;
    public static final int accessibility_custom_action_0 = 2131230730;
    public static final int accessibility_custom_action_1 = 2131230731;
    /**
     * Names sort by characters, not by numeric suffix: _10 follows _1 and takes the next value,
     * 2131230732.
     */
    public static final int accessibility_custom_action_10 = 2131230732;
    public static final int accessibility_custom_action_11 = 2131230733;
    public static final int accessibility_custom_action_12 = 2131230734;
    public static final int accessibility_custom_action_13 = 2131230735;
    public static final int accessibility_custom_action_14 = 2131230736;
    public static final int accessibility_custom_action_15 = 2131230737;
    public static final int accessibility_custom_action_16 = 2131230738;
    public static final int accessibility_custom_action_17 = 2131230739;
    public static final int accessibility_custom_action_18 = 2131230740;
    public static final int accessibility_custom_action_19 = 2131230741;
    /**
     * _2 comes after _19 for the same reason, so its value 2131230742 is higher than that of _19
     * (2131230741) though 2 is smaller than 19.
     */
    public static final int accessibility_custom_action_2 = 2131230742;
    public static final int accessibility_custom_action_20 = 2131230743;
    public static final int accessibility_custom_action_21 = 2131230744;
    public static final int accessibility_custom_action_22 = 2131230745;
    public static final int accessibility_custom_action_23 = 2131230746;
    public static final int accessibility_custom_action_24 = 2131230747;
    public static final int accessibility_custom_action_25 = 2131230748;
    public static final int accessibility_custom_action_26 = 2131230749;
    public static final int accessibility_custom_action_27 = 2131230750;
    public static final int accessibility_custom_action_28 = 2131230751;
    public static final int accessibility_custom_action_29 = 2131230752;
    public static final int accessibility_custom_action_3 = 2131230753;
    public static final int accessibility_custom_action_30 = 2131230754;
    public static final int accessibility_custom_action_31 = 2131230755;
    public static final int accessibility_custom_action_4 = 2131230756;
    public static final int accessibility_custom_action_5 = 2131230757;
    public static final int accessibility_custom_action_6 = 2131230758;
    public static final int accessibility_custom_action_7 = 2131230759;
    public static final int accessibility_custom_action_8 = 2131230760;
    public static final int accessibility_custom_action_9 = 2131230761;
    /**
     * The value steps from 2131230761 to 2131230763 here; because such gaps occur, a value cannot
     * be derived from a constant's position, and code must refer to the name.
     */
    public static final int action_bar = 2131230763;
    public static final int action_bar_activity_content = 2131230764;
    public static final int action_bar_container = 2131230765;
    public static final int action_bar_root = 2131230766;
    public static final int action_bar_spinner = 2131230767;
    public static final int action_bar_subtitle = 2131230768;
    public static final int action_bar_title = 2131230769;
    public static final int action_container = 2131230770;
    public static final int action_context_bar = 2131230771;
    public static final int action_divider = 2131230772;
    public static final int action_image = 2131230773;
    public static final int action_menu_divider = 2131230774;
    public static final int action_menu_presenter = 2131230775;
    public static final int action_mode_bar = 2131230776;
    public static final int action_mode_bar_stub = 2131230777;
    public static final int action_mode_close_button = 2131230778;
    public static final int action_text = 2131230779;
    public static final int actions = 2131230780;
    public static final int activity_chooser_view_content = 2131230781;
    public static final int add = 2131230782;
    /**
     * Upper-case letters inside a name do not break the order: alertTitle follows add because l
     * sorts after d, and async follows because s sorts after l.
     */
    public static final int alertTitle = 2131230785;
    public static final int async = 2131230788;
    public static final int blocking = 2131230792;
    public static final int buttonPanel = 2131230794;
    public static final int checkbox = 2131230800;
    public static final int checked = 2131230801;
    public static final int chronometer = 2131230802;
    /**
     * A name sorts before longer names it is a prefix of, so content precedes contentPanel.
     */
    public static final int content = 2131230806;
    public static final int contentPanel = 2131230807;
    public static final int custom = 2131230809;
    public static final int customPanel = 2131230810;
    public static final int decor_content_parent = 2131230813;
    public static final int default_activity_button = 2131230814;
    public static final int dialog_button = 2131230815;
    public static final int edit_query = 2131230818;
    public static final int expand_activities_button = 2131230822;
    public static final int expanded_menu = 2131230823;
    public static final int forever = 2131230828;
    /**
     * Because all values are distinct compile-time constants, any set of them can serve as case
     * labels in one switch without a duplicate-label error.
     */
    public static final int fragment_container_view_tag = 2131230829;
    public static final int group_divider = 2131230830;
    public static final int home = 2131230832;
    public static final int icon = 2131230834;
    public static final int icon_group = 2131230835;
    public static final int image = 2131230838;
    public static final int info = 2131230839;
    public static final int italic = 2131230840;
    public static final int line1 = 2131230844;
    public static final int line3 = 2131230845;
    /**
     * Between line3 and list_item, listMode comes first because M (code 77) sorts before _ (code
     * 95), matching order by character code.
     */
    public static final int listMode = 2131230846;
    public static final int list_item = 2131230847;
    public static final int message = 2131230849;
    public static final int multiply = 2131230851;
    public static final int none = 2131230853;
    public static final int normal = 2131230854;
    public static final int notification_background = 2131230855;
    public static final int notification_main_column = 2131230856;
    public static final int notification_main_column_container = 2131230857;
    public static final int off = 2131230858;
    /**
     * on is 2131230860, two above off, with 2131230859 assigned to no name in this class.
     */
    public static final int on = 2131230860;
    public static final int parentPanel = 2131230861;
    public static final int progress_circular = 2131230862;
    public static final int progress_horizontal = 2131230863;
    public static final int radio = 2131230864;
    public static final int right_icon = 2131230871;
    public static final int right_side = 2131230872;
    public static final int screen = 2131230874;
    /**
     * scrollIndicatorDown, scrollIndicatorUp and scrollView follow D before U before V by
     * character code.
     */
    public static final int scrollIndicatorDown = 2131230875;
    public static final int scrollIndicatorUp = 2131230876;
    public static final int scrollView = 2131230877;
    public static final int search_badge = 2131230878;
    public static final int search_bar = 2131230879;
    public static final int search_button = 2131230880;
    public static final int search_close_btn = 2131230881;
    public static final int search_edit_frame = 2131230882;
    public static final int search_go_btn = 2131230883;
    public static final int search_mag_icon = 2131230884;
    public static final int search_plate = 2131230885;
    public static final int search_src_text = 2131230886;
    public static final int search_voice_btn = 2131230887;
    public static final int select_dialog_listview = 2131230888;
    public static final int shortcut = 2131230889;
    public static final int spacer = 2131230893;
    public static final int special_effects_controller_view_tag = 2131230894;
    public static final int split_action_bar = 2131230895;
    public static final int src_atop = 2131230896;
    public static final int src_in = 2131230897;
    public static final int src_over = 2131230898;
    public static final int submenuarrow = 2131230902;
    public static final int submit_area = 2131230903;
    /**
     * tabMode precedes the tag_ names since b sorts before g.
     */
    public static final int tabMode = 2131230904;
    public static final int tag_accessibility_actions = 2131230905;
    public static final int tag_accessibility_clickable_spans = 2131230906;
    public static final int tag_accessibility_heading = 2131230907;
    public static final int tag_accessibility_pane_title = 2131230908;
    public static final int tag_on_apply_window_listener = 2131230909;
    public static final int tag_on_receive_content_listener = 2131230910;
    public static final int tag_on_receive_content_mime_types = 2131230911;
    public static final int tag_screen_reader_focusable = 2131230912;
    public static final int tag_state_description = 2131230913;
    public static final int tag_transition_group = 2131230914;
    public static final int tag_unhandled_key_event_manager = 2131230915;
    public static final int tag_unhandled_key_listeners = 2131230916;
    public static final int tag_window_insets_animation_callback = 2131230917;
    public static final int text = 2131230919;
    /**
     * text2 precedes textSpacerNoButtons because the digit 2 (code 50) sorts before S (code 83).
     */
    public static final int text2 = 2131230920;
    public static final int textSpacerNoButtons = 2131230921;
    public static final int textSpacerNoTitle = 2131230922;
    public static final int time = 2131230923;
    public static final int title = 2131230924;
    /**
     * titleDividerNoCustom precedes title_template since D (68) sorts before _ (95).
     */
    public static final int titleDividerNoCustom = 2131230925;
    public static final int title_template = 2131230926;
    public static final int topPanel = 2131230928;
    /**
     * unchecked, uniform and up keep the order: unc before uni, then n before p.
     */
    public static final int unchecked = 2131230931;
    public static final int uniform = 2131230932;
    public static final int up = 2131230933;
    /**
     * The three view_tree_ names take consecutive values 2131230938 to 2131230940, ordered by the
     * text after the shared prefix: l, s, v.
     */
    public static final int view_tree_lifecycle_owner = 2131230938;
    public static final int view_tree_saved_state_registry_owner = 2131230939;
    public static final int view_tree_view_model_store_owner = 2131230940;
    public static final int visible_removing_fragment_view_tag = 2131230941;
    /**
     * Largest value in the class; it stays 16252702 below Integer.MAX_VALUE (2147483647), so every
     * constant fits in int without overflow and is positive.
     */
    public static final int wrap_content = 2131230945;
}
