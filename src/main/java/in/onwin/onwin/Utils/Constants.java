/*
 * Holds the app's shared string keys together with mutable static fields that act as global state:
 * activity and fragment references, payment settings, subscription and verification flags, and
 * model objects. The final strings never change. Every non-final field can be read or overwritten
 * from anywhere and keeps its last value while the class stays loaded. Reference fields start as
 * null and the payment strings start empty, so readers must cope with values that have not been
 * assigned yet.
 */
package in.onwin.onwin.Utils;

import android.support.v4.app.Fragment;

import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Activity.MainActivity;
import in.onwin.onwin.Fragment.PlayGameFragment;
import in.onwin.onwin.Models.DailyRewardModel;
import in.onwin.onwin.Models.ProductModel;
import in.onwin.onwin.Models.ResultGameModel;

import java.util.ArrayList;

public class Constants {

    public static final String BUY_UC_FRAGMENT = "BUY_UC_FRAGMENT";
    public static final String SIGN_UP_FRAGMENT = "signup";
    public static final String SUBSCRIBED_TO_YOUTUBE = "subscribed_yotube";
    public static final String SIGN_IN_FRAGMENT = "signin";
    public static final String code_google = "code_google";
    public static final String PASSWORD_RECOVERY_FRAGMENT = "password_recovery";
    public static final String SIGN_UP_OR_IN_FRAGMENT = "SigninorUP";
    public static final String IS_FIRST_TIME_LAUNCH = "IsFirstTimeLaunch";
    /**
     * A plain int, so it starts at 0, and a write from one caller is seen by every other reader.
     */
    public static int redirection = 0;
    public static final String DASHBOARD_FRAGMENT = "DASHBOARD_FRAGMENT";
    public static final String TEAM_FRAGMENT = "TEAM_FRAGMENT";
    public static final String TEAM_DESCRIPTION_FRAGMENT = "TEAM_DESCRIPTION_FRAGMENT";
    public static final String WEB_VIEW_FRAGMENT = "WEB_VIEW_FRAGMENT";
    public static final String PASSWORD_RESET = "PASSWORD_RESET";
    /**
     * The stored value, "POJECTS_FRAGMENT", differs from the constant's name, so anything compared
     * against this key must use that exact string.
     */
    public static final String PROFILE_FRAGMENT = "POJECTS_FRAGMENT";
    public static final String AUDIO_BOOKS_LIST_FRAGMENT = "AUDIO_BOOKS_LIST_FRAGMENT";
    public static final String MUSIC_PLAYER_FTAGMENT = "MUSIC_PLAYER_FTAGMENT";
    public static final String REVIEWS_FRAGMENT = "REVIEWS_FRAGMENT";
    /**
     * The value is "GALLARY_FTAGMENT", not the spelling in the constant's name, so literal matches
     * must use that string.
     */
    public static final String GALLERY_FRAGMENT = "GALLARY_FTAGMENT";
    public static final String CONTACT_US_FRAGMENT = "CONTACT_US_FRAGMENT";
    public static final String ABOUT_US_FRAGMENT = "ABOUT_US_FRAGMENT";
    public static final String PRIMARY_BANNER_FRAGMENT = "PRIMARY_BANNER_FRAGMENT";
    public static final String SECONDRY_BANNER_FRAGMENT = "SECONDRY_BANNER_FRAGMENT";
    public static final String ACCOUNT_FRAGMENT = "ACCOUNT_FRAGMENT";
    public static final String PasswordResetOTPFragment = "PasswordResetOTPFragment";

    /**
     * Boxed and never initialized, so it is null until assigned; testing it as a plain boolean
     * before then throws NullPointerException on unboxing.
     */
    public static Boolean OTP_VERIFIED;
    public static Fragment EarnFragment;

    public static final String ACCESS_TOKEN = "access_token";
    public static final String ACTVIVATION_FRAGMENT = "activation";
    public static final String KEY_CHARACTER_ID = "characterId";
    public static final String KEY_FCM_ID = "fcmID";
    public static final String KEY_LAST_NAME = "LASTNAME";
    public static final String KEY_USER_IMAGE = "imageurl";
    public static final String KEY_USER_NAME = "username";
    public static final String KEY_USER_EMAIL = "useremail";
    public static final String KEY_USER_MOBILE = "usermobile";
    public static final String KEY_USER_STATUS = "userstatus";
    public static final String KEY_USER_PLAN = "plan";
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_GENDER = "gender";
    public static final String KEY_USER_DOB = "dob";
    public static final String KEY_FIRST_NAME = "FIRSTNAME";
    public static final String KEY_LOGIN_STATUS = "login_status";
    public static final String KEY_USER_RANK = "rank";
    public static final String KEY_USER_COINS = "coins";
    public static final String KEY_USER_GEMS = "gems";
    public static final String KEY_USER_LEVEL = "level";
    public static boolean isSubscribed = false;
    public static final String KEY_COUNTRY = "COUNTRY";
    public static final String KEY_USER_BONUS = "bonus";
    public static final String KEY_STATE = "STATE";
    public static final String KEY_PUBG_NAME = "pubgname";
    public static String facebook_id;
    public static String google_id;
    /**
     * Both activity references are null until other code assigns them, and they hold whichever
     * instance was stored last.
     */
    public static MainActivity mainActivity;
    public static BuyCoinsActivity buyCoinsActivity;
    /**
     * These payment settings start as empty strings rather than null, so string methods can be
     * called on them before they are filled in.
     */
    public static String RAZORPAY_NATIONAL="";
    public static String PAYTM_WEBSITE="";
    public static String PAYUMONEY_NATIONAL="";
    public static String PAYTM_NATIONAL="";
    public static String RAZORPAY="";
    public static String PAYTM_INDUSTRY_TYPE_ID="";
    public static String PAYTM_MID="";
    public static String PAYTM_CHANNEL_ID="";
    public static String PAYUMONEY="";
    public static String PAYTM="";
    /**
     * No list is created here, so it stays null until assigned and must be set before anything
     * adds to it.
     */
    public static ArrayList<DailyRewardModel> dailyRewardModelArrayList;
    public static PlayGameFragment playGameFragment;
    public static ProductModel productModel;
    public static ResultGameModel resultGameModel;

}
