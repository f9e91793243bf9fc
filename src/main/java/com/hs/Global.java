/*
 * Holds process-wide static settings and counters that other classes read and write directly, with
 * no accessors or synchronization. The ad classes walk the ID lists by index. Banner tries
 * AD_BANNER_ID and InterVideo tries AD_INTER_VIDEO_ID, each starting at position 0 and moving to
 * the next entry when an entry is empty or fails to load. They report an error once the index
 * reaches the list size. Fields that are not final can be reassigned at runtime, so their values
 * here are only starting defaults.
 */
package com.hs;

import java.util.ArrayList;
import java.util.Arrays;

public class Global {

    public static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Unlike APP_KEY this is not final, so code elsewhere may replace it after startup.
     */
    public static String APP_ID = "YOUR_APP_ID";
    public static final String copyright = "";
    public static final String copyrightNO = "";
    public static final String UM_APPKEY = "YOUR_UM_APPKEY";
    public static final String GID = "808";
    public static final String G_VERSION = "15.0.2";

    public static final String TD_APP_KEY = "YOUR_TD_APP_KEY";

    public static String deepLinkBackUrl = null;
    public static String deepLinkBtnName = null;
    public static boolean isNoIDC = false;
    public static String deviceId = null;

    /**
     * Order matters here: index 0 is tried first, and each later entry is used only after the
     * earlier ones are empty or fail to load.
     */
    public static ArrayList<String> AD_BANNER_ID = new ArrayList<>(Arrays.asList( "YOUR_BANNER_ID" ));
    public static ArrayList<String> AD_VIDEO_ID = new ArrayList<>(Arrays.asList( "YOUR_VIDEO_ID" ));
    public static ArrayList<String> AD_INTER_ID = new ArrayList<>(Arrays.asList( "YOUR_INTER_ID" ));
    public static ArrayList<String> AD_INTER_VIDEO_ID = new ArrayList<>(Arrays.asList( "YOUR_INTER_VIDEO_ID" ));
    public static ArrayList<String> AD_NATIVE_BANNER_ID = new ArrayList<>(Arrays.asList( "" ));
    public static ArrayList<String> AD_NATIVE_INTER_ID = new ArrayList<>(Arrays.asList( "" ));
    public static ArrayList<String> AD_NATIVE_INNER_ID = new ArrayList<>(Arrays.asList( "YOUR_NATIVE_INNER_ID_1" , "YOUR_NATIVE_INNER_ID_2" , "YOUR_NATIVE_INNER_ID_3" ));
    /**
     * Arrays.asList() with no arguments gives an empty list, so isEmpty() is true here, unlike the
     * lists above that hold one element.
     */
    public static ArrayList<String> AD_NATIVE_ICON_ID = new ArrayList<>(Arrays.asList(  ));
    public static ArrayList<String> AD_NATIVE_TEMPLET_ID = new ArrayList<>(Arrays.asList( "YOUR_NATIVE_TEMPLET_ID" ));
    public static ArrayList<String> AD_SPLASH_ID = new ArrayList<>(Arrays.asList( "YOUR_SPLASH_ID" ));

    // OCPX
    public static boolean REPORT_OCPX = false;
    public static String REPORT_OCPX_TYPE = "GADS,GLV,GTIME";
    /**
     * Copying into an ArrayList makes the list mutable, and its elements are boxed Integers that
     * unbox to int when read.
     */
    public static ArrayList<Integer> REPORT_OCPX_NUM = new ArrayList<>(Arrays.asList( 1,3,6,9,12,15 ));

    public static int OF_OPPO_CP_TIME = 20;
    public static int WZWC = 0;
    public static boolean CAN_SHOW_BANNER = true;
    @Deprecated
    public static int OF_OPPO_SLEEP = 10;
    public static int INTE_TICK = 0;
    public static boolean IS_SHEN_HE = false;

    public static int[][] IAA_CLICK_NATIVE_TIME = {{0, 300, 40}, {300, 900, 60},{900, -1, 40}};
    public static int[][] IAA_REQUEST_NATIVE_AD_TIME = {{0, 300, 10 },{300, 900, 20 },{900, -1, 30}};

    public static float[][] IAA_BG_CLICK_TIME = {{20,9}};

    public static int CLICK_NATIVE_TIME = 30;
    public static boolean NEED_LOGIN = true;// 是否需要同时登录过
    public static boolean IS_SHIELD_AREA = false;
    public static int SHOW_SPLASH_CD = 60;
    public static int SHOW_SPLASH_RTO = 100;

    public static int BANNER_UPDATE_TIME = 30;//banner刷新时间
    public static int LOGOUT_SHOW_INTER_VIDEO_RTO = 0;//未登录是否显示游戏视频插屏
    public static int LOGOUT_SHOW_INTER_VIDEO_CD = 0;//未登录插屏视频cd
    // IAA
    public static int BG_JUMP_ENABLED_TIME = 120;
    public static int YS_OPEN = 0;
    public static long playGameStartTime = 0;
    public static int showAdCount = 0;
    public static int clickAdCount = 0;

    public static boolean isAdToBackGround=false;
    public static int jumpNativeWaitClick=2;
    public static boolean filterYLH = false;
    public static boolean filterYLHInBg = true;
    public static int CPWC = 0;
    public static int miAdGapLimt = 30;
    public static int showInterRto = 100;
    public static int nativeClickRto = 30;
}
