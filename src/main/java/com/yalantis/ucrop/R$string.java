/*
 * Gathers fixed integer IDs for string resources as public static final fields, so callers name
 * each string by a constant instead of a raw number. The class holds no state or behavior.
 */
package com.yalantis.ucrop;

public final class R$string {

    /**
     * The private constructor stops the class from being instantiated, since it only serves as a
     * namespace for the constants.
     */
    private R$string() {
    }

    /**
     * Each initializer is a compile-time constant, so callers copy the number into their own code
     * when they are compiled. Editing a value here does not reach classes built against the old
     * value until they are rebuilt.
     */
    public static final int abc_action_bar_home_description = 2131886094;
    public static final int abc_action_bar_up_description = 2131886095;
    public static final int abc_action_menu_overflow_description = 2131886096;
    public static final int abc_action_mode_done = 2131886097;
    public static final int abc_activity_chooser_view_see_all = 2131886098;
    public static final int abc_activitychooserview_choose_application = 2131886099;
    public static final int abc_capital_off = 2131886100;
    public static final int abc_capital_on = 2131886101;
    public static final int abc_menu_alt_shortcut_label = 2131886102;
    public static final int abc_menu_ctrl_shortcut_label = 2131886103;
    public static final int abc_menu_delete_shortcut_label = 2131886104;
    public static final int abc_menu_enter_shortcut_label = 2131886105;
    public static final int abc_menu_function_shortcut_label = 2131886106;
    public static final int abc_menu_meta_shortcut_label = 2131886107;
    public static final int abc_menu_shift_shortcut_label = 2131886108;
    public static final int abc_menu_space_shortcut_label = 2131886109;
    public static final int abc_menu_sym_shortcut_label = 2131886110;
    public static final int abc_prepend_shortcut_label = 2131886111;
    public static final int abc_search_hint = 2131886112;
    public static final int abc_searchview_description_clear = 2131886113;
    public static final int abc_searchview_description_query = 2131886114;
    public static final int abc_searchview_description_search = 2131886115;
    public static final int abc_searchview_description_submit = 2131886116;
    public static final int abc_searchview_description_voice = 2131886117;
    public static final int abc_shareactionprovider_share_with = 2131886118;
    public static final int abc_shareactionprovider_share_with_application = 2131886119;
    public static final int abc_toolbar_collapse_description = 2131886120;
    /**
     * Values rise in declaration order but jump here and again at the next two fields, so no ID
     * may be computed from a neighbor by adding an offset.
     */
    public static final int search_menu_title = 2131887888;
    public static final int status_bar_notification_info_overflow = 2131888123;
    /**
     * The IDs from here to the end happen to be consecutive, but code should still refer to each
     * one by its own name.
     */
    public static final int ucrop_crop = 2131888374;
    public static final int ucrop_error_input_data_is_absent = 2131888375;
    public static final int ucrop_label_edit_photo = 2131888376;
    public static final int ucrop_label_original = 2131888377;
    public static final int ucrop_menu_crop = 2131888378;
    public static final int ucrop_mutate_exception_hint = 2131888379;
    public static final int ucrop_rotate = 2131888380;
    public static final int ucrop_scale = 2131888381;
}
