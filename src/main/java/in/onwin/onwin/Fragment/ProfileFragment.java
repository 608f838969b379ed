/*
 * Shows the signed-in user's profile screen. Balances, name, avatar, rank, level, membership badge
 * and app version are read from SharedPrefsManager when the view is created, while room details,
 * membership plans and membership expiry are fetched in the background through ApiClient. One
 * ButterKnife click handler routes the taps on the bound rows: each either starts an activity,
 * fires an external intent or opens a dialog. Buying a membership takes two calls:
 * check_valid_membership runs first, only a true response opens the plan dialog, and that dialog's
 * join button sends purchase_membership. pladetailsModelArrayList is shared state that
 * getMembershipDetails fills and that the click handler and the three plan dialogs read at
 * positions 0, 1 and 2.
 */
package in.onwin.onwin.Fragment;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.gson.JsonElement;

import de.hdodenhof.circleimageview.CircleImageView;

import in.onwin.onwin.Activity.AboutUsActivity;
import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Activity.EditProfileActivity;
import in.onwin.onwin.Activity.FAQActivity;
import in.onwin.onwin.Activity.HomeActivity;
import in.onwin.onwin.Activity.NotificationActivity;
import in.onwin.onwin.Activity.ReferActivity;
import in.onwin.onwin.Activity.LoginActivityNew;
import in.onwin.onwin.Activity.StatisticsActivity;
import in.onwin.onwin.Activity.TopPlayersActivity;
import in.onwin.onwin.Activity.WalletActivity;
import in.onwin.onwin.Adapters.RoomDetailsRVAdapter;
import in.onwin.onwin.Models.PladetailsModel;
import in.onwin.onwin.Models.RoomDetailsModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfileFragment extends Fragment {
    @BindView(R.id.rl_rate_us)
    RelativeLayout rlRateUs;
    @BindView(R.id.rl_faq)
    RelativeLayout rlFaq;
    @BindView(R.id.rl_statics)
    RelativeLayout rlStatics;
    @BindView(R.id.rl_logout)
    RelativeLayout rlLogout;

    /**
     * Built in onCreateView with requestEmail added to the default sign-in options; it is used
     * only by signOut, and no click can arrive before the view that creates it exists.
     */
    private GoogleSignInClient mGoogleSignInClient;
    @BindView(R.id.iv_profile)
    CircleImageView ivProfile;
    @BindView(R.id.shr_image)
    ImageView shrImage;
    @BindView(R.id.rl_room_id)
    RelativeLayout rlRoomId;

    @BindView(R.id.tv_club_member)
    TextView tvClubMember;

    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.rl_buy_coins)
    RelativeLayout rlBuyCoins;
    @BindView(R.id.prf_image)
    ImageView prfImage;
    Unbinder unbinder;
    @BindView(R.id.rl_profile)
    RelativeLayout rlProfile;
    @BindView(R.id.top_image)
    ImageView topImage;
    @BindView(R.id.rl_top_players)
    RelativeLayout rlTopPlayers;
    @BindView(R.id.ref_image)
    ImageView refImage;
    @BindView(R.id.rl_refer)
    RelativeLayout rlRefer;
    @BindView(R.id.abt_image)
    ImageView abtImage;
    @BindView(R.id.rl_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.sup_image)
    ImageView supImage;
    @BindView(R.id.rl_customer_support)
    RelativeLayout rlCustomerSupport;
    /**
     * Passed to UtilsMethod.tuchOff before the membership check and purchase requests, and to
     * tuchOn in both callbacks of each, so every request that ends, by reply or by failure, pairs
     * an off with an on.
     */
    @BindView(R.id.relative_layout_pb)
    RelativeLayout relativeLayoutPb;
    /**
     * Not bound by ButterKnife; it is looked up by hand in onCreateView, so unbind does not clear
     * it.
     */
    NestedScrollView scrollView;
    @BindView(R.id.tv_num_of_coins)
    TextView tvNumOfCoins;
    @BindView(R.id.tv_num_of_bonus)
    TextView tvNumOfBonus;
    @BindView(R.id.tv_num_of_gems)
    TextView tvNumOfGems;
    @BindView(R.id.tv_display_name)
    TextView tvDisplayName;
    @BindView(R.id.walet_image)
    ImageView waletImage;
    @BindView(R.id.rl_wallet)
    RelativeLayout rlWallet;
    @BindView(R.id.cir_profile_image)
    ImageView cirProfileImage;
    @BindView(R.id.iv_discord_support)
    ImageView ivDiscordSupport;
    @BindView(R.id.iv_gmail_support)
    ImageView ivGmailSupport;
    @BindView(R.id.iv_telegram_support)
    ImageView iTelegramSupport;
    @BindView(R.id.notf_image)
    ImageView notfImage;
    @BindView(R.id.rl_notifications)
    RelativeLayout rlNotifications;
    @BindView(R.id.stat_image)
    ImageView statImage;
    @BindView(R.id.lgout_image)
    ImageView lgoutImage;
    @BindView(R.id._forward)
    ImageView Forward;
    /**
     * Written only from the reply of getMembershipValidity, never from cached preferences.
     */
    @BindView(R.id.tv_membership_validity)
    TextView tvMembershipValidity;

    /**
     * Created over roomDetailsModelArrayList itself, so rows that user_room_detail appends show up
     * once notifyDataSetChanged runs; OpenRoomDetailsDialog reuses this single adapter each time.
     */
    RoomDetailsRVAdapter roomDetailsRVAdapter;
    ArrayList<RoomDetailsModel> roomDetailsModelArrayList = new ArrayList<>();
    /**
     * Filled in server order by getMembershipDetails; the click handler and dialogs treat position
     * 0 as gold, 1 as platinum and 2 as diamond, so a tap before the reply finds the list empty.
     */
    ArrayList<PladetailsModel> pladetailsModelArrayList = new ArrayList<>();

    @BindView(R.id.ll_horizontal_center)
    LinearLayout llHorizontalCenter;
    @BindView(R.id.ll_gold_membership)
    LinearLayout llGoldMembership;
    @BindView(R.id.ll_platinum_membership)
    LinearLayout llPlatinumMembership;
    @BindView(R.id.ll_diamond_membership)
    LinearLayout llDiamondMembership;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.tv_privacyPolicy)
    TextView tvPrivacyPolicy;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to follow inflation and come before any use of the @BindView fields below,
        // or those fields would still be null.
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        unbinder = ButterKnife.bind(this, view);
        scrollView = view.findViewById(R.id.scroll_view_profile);

        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // requireNonNull throws at once if the fragment has no activity, instead of passing null
        // into the sign-in client.
        mGoogleSignInClient = GoogleSignIn.getClient(Objects.requireNonNull(getActivity()), gso);

        // Must exist before user_room_detail is called, because that reply calls
        // notifyDataSetChanged on this adapter.
        roomDetailsRVAdapter = new RoomDetailsRVAdapter(roomDetailsModelArrayList, getContext());

        // LinkMovementMethod makes the anchor tags produced by Html.fromHtml respond to taps;
        // without it the links would render as styled text only.
        tvPrivacyPolicy.setClickable(true);
        tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        String text = "<a href=\"https://app-site.example/privacy-policy-1\" style=\"color: #9a9ca0\"> Privacy Policy</a> and <a href=\"https://app-site.example/t-%26c\" style=\"color: #9a9ca0\"> Terms and  Conditions</a> ";
        tvPrivacyPolicy.setText(Html.fromHtml(text));

        // The three requests start together and can reply in any order; each writes only its own
        // list or view, so none waits on another.
        user_room_detail();
        getMembershipDetails();
        getMembershipValidity();
        // Cached values are shown as stored. For example, FIRSTNAME and LASTNAME are joined by one
        // space, and a stored plan of Gold shows as Gold Club.
        tvNumOfCoins.setText(SharedPrefsManager.getInstance().getString("coins"));
        tvNumOfBonus.setText(SharedPrefsManager.getInstance().getString("bonus"));
        tvNumOfGems.setText(SharedPrefsManager.getInstance().getString("gems"));
        tvDisplayName.setText(SharedPrefsManager.getInstance().getString("FIRSTNAME") + " " + SharedPrefsManager.getInstance().getString("LASTNAME"));
        // Glide loads the stored image URL into ivProfile asynchronously, tied to the fragment's
        // context.
        Glide.with(getContext()).load(SharedPrefsManager.getInstance().getString("imageurl")).into(ivProfile);
        tvClubMember.setText(SharedPrefsManager.getInstance().getString("plan") + " Club");
        tvRank.setText(SharedPrefsManager.getInstance().getString("rank"));
        // Wrapped so that an exception while setting the level label is printed instead of ending
        // view creation.
        try {
            tvLevel.setText("Level: " + SharedPrefsManager.getInstance().getString("level"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {

            // A switch on a null String throws NullPointerException, which the catch below
            // absorbs; a plan outside the four names leaves the badge as it is in the layout.
            switch (SharedPrefsManager.getInstance().getString("plan")) {
                case "Standard":
                    cirProfileImage.setImageResource(R.drawable.standard_member);
                    break;
                case "Gold":
                    cirProfileImage.setImageResource(R.drawable.gold_member);
                    break;
                case "Platinum":
                    cirProfileImage.setImageResource(R.drawable.platinum_member);
                    break;
                case "Diamond":
                    cirProfileImage.setImageResource(R.drawable.diamond_member);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Flags of 0 request only basic package info. NameNotFoundException is the checked
            // exception that getPackageInfo declares, and when it is thrown the version label
            // keeps its layout text.
            PackageInfo pInfo = getActivity().getPackageManager().getPackageInfo(getActivity().getPackageName(), 0);
            String version = pInfo.versionName;
            tvVersion.setText("Version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }


        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView; after this, callbacks still in flight see null view
        // fields.
        unbinder.unbind();
    }

    @OnClick({R.id.rl_profile, R.id.rl_app_share, R.id.rl_top_players, R.id.rl_refer, R.id.rl_notifications, R.id.rl_wallet, R.id.rl_room_id, R.id.rl_faq, R.id.rl_about_us, R.id.rl_statics,R.id.rl_customer_support, R.id.rl_rate_us, R.id.rl_logout, R.id.rl_buy_coins, R.id.ll_gold_membership, R.id.ll_diamond_membership, R.id.ll_platinum_membership, R.id.iv_telegram_support, R.id.iv_discord_support, R.id.iv_gmail_support})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each membership row passes the plan_id at its position: gold reads 0, diamond 2 and
            // platinum 1. If the plans have not arrived, get throws IndexOutOfBoundsException,
            // which is printed, and the tap does nothing.
            case R.id.ll_gold_membership:
                try {
                    getUserValidforMembership(pladetailsModelArrayList.get(0).getPlan_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_diamond_membership:
                try {
                    getUserValidforMembership(pladetailsModelArrayList.get(2).getPlan_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ll_platinum_membership:
                try {
                    getUserValidforMembership(pladetailsModelArrayList.get(1).getPlan_id());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Any exception from startActivity, for instance when no app can open the link, is
            // swallowed, so the tap silently does nothing.
            case R.id.iv_telegram_support:
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("https://t.me/sample_channel"));
                    startActivity(i);
                } catch (Exception e) {

                }
                break;
            case R.id.rl_buy_coins:
                // The plain navigation cases below start the named activity from the host activity
                // with no extras.
                getActivity().startActivity(new Intent(getContext(), BuyCoinsActivity.class));
                break;
            case R.id.rl_rate_us:
                // The market scheme targets an installed store app. When none can handle it,
                // ActivityNotFoundException sends the same package id to the web page fallback
                // below.
                final String appPackageName =  getActivity().getPackageName();
                Uri uri = Uri.parse("market://details?id=" + appPackageName);
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                // Keep the store page out of this app's back stack so Back returns here.
                goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
                }
                break;
            case R.id.iv_discord_support:
                // Opens a fixed profile link with ACTION_VIEW, so whichever app claims that link
                // handles it.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.instagram.com/sample_account/"));
                startActivity(intent);
                break;
            case R.id.iv_gmail_support:
                // The intent is pinned to a single mail app package by setPackage. Its body is
                // prefilled with the stored username, email and mobile number, with the mobile
                // prefixed by a plus sign.
                Intent iGmail = new Intent(Intent.ACTION_SEND).setType("plain/text")
                        .putExtra(Intent.EXTRA_EMAIL,
                                new String[]{"support@app-site.example"}).setPackage("com.google.android.gm")
                        .putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name) + " Support")
                        .putExtra(Intent.EXTRA_TEXT, "Write your message here: \n\n\n\n\n\n\n\n\nUsername: " + SharedPrefsManager.getInstance().getString("username") + "\n Email: " + SharedPrefsManager.getInstance().getString("useremail") + "\n Phone: +" + SharedPrefsManager.getInstance().getString("usermobile"));
                // resolveActivity returns null when that package is not installed; then nothing is
                // started and no message is shown.
                if (iGmail.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
                    Objects.requireNonNull(getContext()).startActivity(iGmail);
                }
                break;
            case R.id.rl_app_share:
                try {
                    // An implicit ACTION_SEND with text/plain lets the system offer any app that
                    // shares text; failures are logged under the ShareApp tag.
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    i.putExtra(Intent.EXTRA_TEXT, "Get PUBG UC and other in game cash at lowest rate.  \n\n\nJust download and try OnWin app. \n https://play.google.com/store/apps/details?id=in.onwin.onwin");
                    i.setType("text/plain");
                    startActivity(i);
                } catch (Exception e) {
                    Log.e("ShareApp", e.getMessage());
                }
                break;
            case R.id.rl_customer_support:

                break;
            case R.id.rl_wallet:
                getActivity().startActivity(new Intent(getContext(), WalletActivity.class));
                break;

            case R.id.rl_notifications:
                getActivity().startActivity(new Intent(getContext(), NotificationActivity.class));
                break;
            case R.id.rl_about_us:
                getActivity().startActivity(new Intent(getContext(), AboutUsActivity.class));
                break;
            case R.id.rl_faq:
                getActivity().startActivity(new Intent(getContext(), FAQActivity.class));
                break;
            case R.id.rl_refer:
                getActivity().startActivity(new Intent(getContext(), ReferActivity.class));
                break;
            case R.id.rl_profile:
                getActivity().startActivity(new Intent(getContext(), EditProfileActivity.class));
                break;
            case R.id.rl_top_players:
                getActivity().startActivity(new Intent(getContext(), TopPlayersActivity.class));
                break;
            case R.id.rl_logout:
                OpenLogoutDialog();
                break;
            case R.id.rl_room_id:
                OpenRoomDetailsDialog();
                break;
            case R.id.rl_statics:
                getActivity().startActivity(new Intent(getContext(), StatisticsActivity.class));
                break;
        }
    }

    /**
     * Fills the gold layout from position 0 of the plan list and adds suffixes to the values. For
     * example, a gems value of 10 shows as 10% and a validity of 3 shows as 3 month.
     */
    public void OpenGoldDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_gold_membership);
        // The transparent window background lets the layout's own shape show through. Calling
        // setLayout after setContentView widens the window to full width while its height follows
        // the content.
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnJoin = dialog.findViewById(R.id.btn_join);
        TextView tvPlanPrice = dialog.findViewById(R.id.tv_plan_price);
        TextView tvReferralCoins = dialog.findViewById(R.id.tv_referral_coins);
        TextView tvLevelUp = dialog.findViewById(R.id.tv_level_up);
        TextView tvExtraGems = dialog.findViewById(R.id.tv_extra_gems);
        TextView tvExtraBonus = dialog.findViewById(R.id.tv_extra_bonus);
        TextView tvPlanValidity = dialog.findViewById(R.id.tv_plan_validity);

        // The check skips filling only when the list is empty; in that case the text views keep
        // their layout text.
        if (pladetailsModelArrayList.size() > 0) {
            PladetailsModel pladetailsModel = pladetailsModelArrayList.get(0);
            tvPlanPrice.setText(pladetailsModel.getPlan_price());
            tvReferralCoins.setText(pladetailsModel.getReferer_percentage_coins() + "%");
            tvLevelUp.setText(pladetailsModel.getPlan_do_level_up());
            tvExtraGems.setText(pladetailsModel.getPlan_gives_extra_gems() + "%");
            tvExtraBonus.setText(pladetailsModel.getPlan_gives_extra_bonus_points() + "%");
            tvPlanValidity.setText(pladetailsModel.getPlan_valid_for_month() + " month");
        }

        dialog.show();


        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the dialog is cancelled before the purchase, while the other two dialogs
                // cancel after it. purchaseMembership only enqueues a request, so the order does
                // not change the outcome.
                dialog.cancel();
                purchaseMembership(pladetailsModelArrayList.get(0).getPlan_id(), pladetailsModelArrayList.get(0).getPlan_price());
            }
        });
    }

    /**
     * Same steps as OpenGoldDialog, but it reads position 1 and shows the required rank where the
     * gold dialog shows referral coins.
     */
    public void OpenPlatinumDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_platinum_membership);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnJoin = dialog.findViewById(R.id.btn_join);
        TextView tvPlanPrice = dialog.findViewById(R.id.tv_plan_price);
        TextView tvRankRequired = dialog.findViewById(R.id.tv_rank_required);
        TextView tvLevelUp = dialog.findViewById(R.id.tv_level_up);
        TextView tvExtraGems = dialog.findViewById(R.id.tv_extra_gems);
        TextView tvExtraBonus = dialog.findViewById(R.id.tv_extra_bonus);
        TextView tvPlanValidity = dialog.findViewById(R.id.tv_plan_validity);

        if (pladetailsModelArrayList.size() > 0) {
            PladetailsModel pladetailsModel = pladetailsModelArrayList.get(1);
            tvPlanPrice.setText(pladetailsModel.getPlan_price());
            tvRankRequired.setText(pladetailsModel.getRequired_rank());
            tvLevelUp.setText(pladetailsModel.getPlan_do_level_up());
            tvExtraGems.setText(pladetailsModel.getPlan_gives_extra_gems() + "%");
            tvExtraBonus.setText(pladetailsModel.getPlan_gives_extra_bonus_points() + "%");
            tvPlanValidity.setText(pladetailsModel.getPlan_valid_for_month() + " month");
        }

        dialog.show();


        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseMembership(pladetailsModelArrayList.get(1).getPlan_id(), pladetailsModelArrayList.get(1).getPlan_price());
                dialog.cancel();
            }
        });
    }

    /**
     * Same steps as OpenPlatinumDialog, reading position 2 into the diamond layout.
     */
    public void OpenDiamondDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_diamond_membership);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnJoin = dialog.findViewById(R.id.btn_join);

        TextView tvPlanPrice = dialog.findViewById(R.id.tv_plan_price);
        TextView tvRankRequired = dialog.findViewById(R.id.tv_rank_required);
        TextView tvLevelUp = dialog.findViewById(R.id.tv_level_up);
        TextView tvExtraGems = dialog.findViewById(R.id.tv_extra_gems);
        TextView tvExtraBonus = dialog.findViewById(R.id.tv_extra_bonus);
        TextView tvPlanValidity = dialog.findViewById(R.id.tv_plan_validity);


        if (pladetailsModelArrayList.size() > 0) {
            PladetailsModel pladetailsModel = pladetailsModelArrayList.get(2);
            tvPlanPrice.setText(pladetailsModel.getPlan_price());
            tvRankRequired.setText(pladetailsModel.getRequired_rank());
            tvLevelUp.setText(pladetailsModel.getPlan_do_level_up());
            tvExtraGems.setText(pladetailsModel.getPlan_gives_extra_gems() + "%");
            tvExtraBonus.setText(pladetailsModel.getPlan_gives_extra_bonus_points() + "%");
            tvPlanValidity.setText(pladetailsModel.getPlan_valid_for_month() + " month");
        }

        dialog.show();

        btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                purchaseMembership(pladetailsModelArrayList.get(2).getPlan_id(), pladetailsModelArrayList.get(2).getPlan_price());
                dialog.cancel();
            }
        });
    }

    /**
     * Builds the RecyclerView in code instead of inflating a layout, with a white background and a
     * vertical LinearLayoutManager. The shared adapter shows whatever user_room_detail has
     * appended so far, which may be nothing.
     */
    public void OpenRoomDetailsDialog() {
        final Dialog dialog = new Dialog(getContext());
        RecyclerView rvRoomDetails = new RecyclerView(getContext());
        rvRoomDetails.setBackgroundColor(getResources().getColor(android.R.color.white));
        rvRoomDetails.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRoomDetails.setAdapter(roomDetailsRVAdapter);
        dialog.setContentView(rvRoomDetails);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    /**
     * Two-button confirmation: cancel only closes the dialog, while logout starts the asynchronous
     * sign-out and closes the dialog right away without waiting for it.
     */
    public void OpenLogoutDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_logout);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnCancel = dialog.findViewById(R.id.dialog_cancel);
        Button btnLogout = dialog.findViewById(R.id.dialog_logout);

        dialog.show();

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        btnLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                signOut();
                dialog.cancel();
            }
        });
    }

    /**
     * The complete listener runs whether sign-out succeeded or failed, so in both cases the
     * preferences are cleared and the login screen opens. Registering the listener with the
     * activity scopes it to that activity's lifecycle, and finish removes the current activity so
     * Back does not return to it.
     */
    private void signOut() {
        mGoogleSignInClient.signOut()
                .addOnCompleteListener(Objects.requireNonNull(getActivity()), new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        SharedPrefsManager.getInstance().clearPrefs();
                        startActivity(new Intent(getContext(), LoginActivityNew.class));
                        getActivity().finish();
                    }
                });
    }


    /**
     * Offers two contact routes. The mail option builds a mailto URI, wraps it in a chooser and
     * leaves the dialog open; the other option opens a link and swallows any exception. Close only
     * cancels.
     */
    public void OpenChooserDialog() {
        final Dialog dialog = new Dialog(getContext());
        dialog.setContentView(R.layout.dialog_chooser_confirm);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        Button btnClose = dialog.findViewById(R.id.btn_close);
        LinearLayout llGmail = dialog.findViewById(R.id.ll_gmail);
        LinearLayout llTelegram = dialog.findViewById(R.id.ll_telegram);

        dialog.show();

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

        llGmail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(Intent.ACTION_SENDTO);
                intent.setData(Uri.fromParts(
                        "mailto", "contact@mail.example",
                        null));
                startActivity(Intent.createChooser(intent, "Send email..."));
            }
        });

        llTelegram.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse("http://telegram.me/sample_user"));
                    startActivity(i);
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * Sends the chosen plan id and price for the user stored as userId, passing empty strings for
     * the other arguments. On a true response it refreshes user data in the host activity and then
     * in this fragment, so the badge follows the new plan.
     */
    public void purchaseMembership(final String membership_id_purchsed, String plan_amount) {
        UtilsMethod.tuchOff(relativeLayoutPb);
        ApiClient.getInterface().purchase_membership(SharedPrefsManager.getInstance().getString("userId"), membership_id_purchsed, "", plan_amount, "", "", "").enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // tuchOn runs before parsing, so it still happens when parsing fails below.
                UtilsMethod.tuchOn(relativeLayoutPb);
                try {
                    Log.d("response", String.valueOf(response.body()));
                    // String.valueOf turns a null body, as in a non-success response, into the
                    // text null, which the JSONObject constructor rejects; the JSONException catch
                    // then takes it.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        UtilsMethod.ShowToast("Purchase Membership", getContext());
                        if (getActivity() instanceof HomeActivity) {
                            ((HomeActivity) getActivity()).getUserData();
                        } else {
                            // Constants.mainActivity is the static fallback used when the host is
                            // not a HomeActivity.
                            Constants.mainActivity.getUserData();
                        }
                        getUserData();
                    } else {
                        UtilsMethod.ShowToast(jsonObject.getString("message"), getContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                // getContext is checked because the fragment may already be detached when the
                // failure arrives, and getString needs an attached fragment.
                if (getContext() != null) UtilsMethod.ShowToast(getString(R.string.went_wrong_err), getContext());
            }
        });
    }

    /**
     * Requests the user's rooms and appends one RoomDetailsModel per element of data to whatever
     * the list already holds. A missing key throws at that element, which keeps the earlier rows
     * and skips notifyDataSetChanged.
     */
    public void user_room_detail() {
        ApiClient.getInterface().user_room_detail(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("response", String.valueOf(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        RoomDetailsModel roomDetailsModel = new RoomDetailsModel(jsonObject1.getString("event_title"), jsonObject1.getString("room_id"), jsonObject1.getString("room_password"), jsonObject1.getString("event_time"));
                        roomDetailsModelArrayList.add(roomDetailsModel);
                    }
                    roomDetailsRVAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });

    }


    /**
     * Fetches the plan list once per view creation and appends entries only when response is true.
     * Nine string fields are read per plan, and a missing one stops the loop at that plan.
     */
    public void getMembershipDetails() {
        ApiClient.getInterface().membership_plans().enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                Log.d("response", String.valueOf(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("data");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            PladetailsModel pladetailsModel = new PladetailsModel(jsonObject1.getString("plan_id"), jsonObject1.getString("plan_name"), jsonObject1.getString("required_rank"), jsonObject1.getString("plan_price"), jsonObject1.getString("plan_do_level_up"), jsonObject1.getString("plan_gives_extra_gems"), jsonObject1.getString("plan_gives_extra_bonus_points"), jsonObject1.getString("plan_valid_for_month"), jsonObject1.getString("referer_percentage_coins"));
                            pladetailsModelArrayList.add(pladetailsModel);
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }


    /**
     * Asks whether the user may take the given plan. On a true response the server message is
     * shown and the id picks the dialog: "1" opens gold, "2" platinum and "3" diamond, while any
     * other id shows only the message. For example, a platinum tap passes position 1's plan_id; if
     * that id is "2", OpenPlatinumDialog opens and reads position 1 as well.
     */
    public void getUserValidforMembership(final String membership_id) {
        UtilsMethod.tuchOff(relativeLayoutPb);
        Log.d("params", "user_id-->" + SharedPrefsManager.getInstance().getString("userId"));
        Log.d("params", "membership_id-->" + membership_id);
        ApiClient.getInterface().check_valid_membership(SharedPrefsManager.getInstance().getString("userId"), membership_id).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                // tuchOn comes first, so it runs even when the body fails to parse.
                UtilsMethod.tuchOn(relativeLayoutPb);
                Log.d("response", String.valueOf(response.body()));
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        UtilsMethod.ShowToast(jsonObject.getString("message"), getContext());
                        switch (membership_id) {
                            case "1":
                                OpenGoldDialog();
                                break;
                            case "2":
                                OpenPlatinumDialog();
                                break;
                            case "3":
                                OpenDiamondDialog();
                                break;
                        }
                    } else {
                        UtilsMethod.ShowToast(jsonObject.getString("message"), getContext());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                UtilsMethod.tuchOn(relativeLayoutPb);
                if (getContext() != null) UtilsMethod.ShowToast(getString(R.string.went_wrong_err), getContext());
            }
        });
    }


    /**
     * Sets the validity label. On true it joins plan_name and membership_expiry_date into "Your
     * Gold membership expires on" followed by the date; otherwise it shows the server message. The
     * inner catch of Exception also absorbs a NullPointerException when the view was unbound
     * before the reply.
     */
    public void getMembershipValidity() {
        ApiClient.getInterface().membership_expire_on(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    try {
                        if (jsonObject.getBoolean("response")) {
                            JSONObject jsonObject2 = jsonObject.getJSONObject("data");
                            tvMembershipValidity.setText("Your " + jsonObject2.getString("plan_name") + " membership expires on " + jsonObject2.getString("membership_expiry_date"));
                        } else {
                            tvMembershipValidity.setText(jsonObject.getString("message"));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

    /**
     * Refetches the user, stores the plan under the key plan, then redraws the badge; no other
     * user field is updated here.
     */
    public void getUserData() {
        ApiClient.getInterface().get_user(SharedPrefsManager.getInstance().getString("userId")).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));
                    if (jsonObject.getBoolean("response")) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("data");

                        // org.json's getString returns the text null for a JSON null, so a user
                        // with no plan is stored as Standard.
                        if (jsonObject1.getString("plan_name").equals("null")) {
                            SharedPrefsManager.getInstance().setString("plan", "Standard");
                        } else {
                            SharedPrefsManager.getInstance().setString("plan", jsonObject1.getString("plan_name"));
                        }
                        try {

                            // Same mapping as in onCreateView. If the view was unbound,
                            // setImageResource on the null field throws NullPointerException,
                            // which this catch absorbs.
                            switch (SharedPrefsManager.getInstance().getString("plan")) {
                                case "Standard":
                                    cirProfileImage.setImageResource(R.drawable.standard_member);
                                    break;
                                case "Gold":
                                    cirProfileImage.setImageResource(R.drawable.gold_member);
                                    break;
                                case "Platinum":
                                    cirProfileImage.setImageResource(R.drawable.platinum_member);
                                    break;
                                case "Diamond":
                                    cirProfileImage.setImageResource(R.drawable.diamond_member);
                                    break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {

            }
        });
    }

}
