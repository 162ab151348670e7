/*
 * Event ids that SDKProxy.trackEvent maps to dedicated tracking calls, each reading its own JSON
 * fields. Any other id is sent as a custom event.
 */
package com.zalmetec.unityplugin;

class TrackEvent {

    public final static String ENTER_GAME = "enter_game";
    public final static String TRACK_ACTIVITY_RESULT = "activity_result";
    public final static String USE_ITEM = "use_item";
    public final static String START_TUTORIAL = "start_tutorial";
    public final static String COMPLETE_TUTORIAL = "complete_tutorial";
    public final static String LEVEL_UP = "level_up";
    public final static String VIP_UP = "vip_up";
    public final static String CREATE_NEW_CHARACTER = "create_new_character";
}
