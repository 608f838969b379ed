/*
 * Butter Knife view binding for ProfileFragment. The constructor looks up each view by id, assigns
 * it to the fragment's field and, for clickable views, installs a debouncing listener that
 * forwards the tapped view to target.onViewClicked. Each clickable view is also kept in a private
 * field. unbind() nulls every fragment field, then detaches each stored listener and drops its
 * view, so afterwards no callback from this binding can reach the fragment. The layout must
 * contain every id or the constructor throws.
 */
package in.onwin.onwin.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import in.onwin.onwin.R;

/**
 * Binds the 44 views of ProfileFragment and routes 20 clicks to onViewClicked(View).
 */
public class ProfileFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); clearing it is what makes a second unbind throw.
   */
  private ProfileFragment target;

  /**
   * Each clickable view is also kept here so unbind() can remove its listener. This includes
   * rl_app_share, which has no field on the fragment.
   */
  private View viewRlProfile;

  private View viewRlAppShare;

  private View viewRlTopPlayers;

  private View viewRlRefer;

  private View viewRlNotifications;

  private View viewRlWallet;

  private View viewRlRoomId;

  private View viewRlFaq;

  private View viewRlAboutUs;

  private View viewRlStatics;

  private View viewRlCustomerSupport;

  private View viewRlRateUs;

  private View viewRlLogout;

  private View viewRlBuyCoins;

  private View viewLlGoldMembership;

  private View viewLlDiamondMembership;

  private View viewLlPlatinumMembership;

  private View viewIvTelegramSupport;

  private View viewIvDiscordSupport;

  private View viewIvGmailSupport;

  /**
   * target is final because every anonymous listener below captures it.
   */
  @UiThread
  public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view; it is copied into the matching private field
    // before being reassigned.
    View view;
    // For clickable views the lookup is split. findRequiredView fetches the plain View, castView
    // checks its type for the fragment field, and the plain reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_rate_us, "field 'rlRateUs' and method 'onViewClicked'");
    target.rlRateUs = Utils.castView(view, R.id.rl_rate_us, "field 'rlRateUs'", RelativeLayout.class);
    viewRlRateUs = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a rapid double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view itself, so onViewClicked must tell the 20 sources
        // apart by view id.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as rl_rate_us: look up, cast into the field, keep for unbind, attach the
    // forwarding listener.
    view = Utils.findRequiredView(source, R.id.rl_faq, "field 'rlFaq' and method 'onViewClicked'");
    target.rlFaq = Utils.castView(view, R.id.rl_faq, "field 'rlFaq'", RelativeLayout.class);
    viewRlFaq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each clickable view gets its own listener instance, though all forward to the same method.
    view = Utils.findRequiredView(source, R.id.rl_statics, "field 'rlStatics' and method 'onViewClicked'");
    target.rlStatics = Utils.castView(view, R.id.rl_statics, "field 'rlStatics'", RelativeLayout.class);
    viewRlStatics = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The logout row goes through the same onViewClicked entry as every other click.
    view = Utils.findRequiredView(source, R.id.rl_logout, "field 'rlLogout' and method 'onViewClicked'");
    target.rlLogout = Utils.castView(view, R.id.rl_logout, "field 'rlLogout'", RelativeLayout.class);
    viewRlLogout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and type-checks in one
    // step and keeps no extra reference; this one must be a CircleImageView.
    target.ivProfile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'ivProfile'", CircleImageView.class);
    target.shrImage = Utils.findRequiredViewAsType(source, R.id.shr_image, "field 'shrImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_room_id, "field 'rlRoomId' and method 'onViewClicked'");
    target.rlRoomId = Utils.castView(view, R.id.rl_room_id, "field 'rlRoomId'", RelativeLayout.class);
    viewRlRoomId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain TextView fields with no listener, so unbind only nulls them.
    target.tvClubMember = Utils.findRequiredViewAsType(source, R.id.tv_club_member, "field 'tvClubMember'", TextView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    // The lookups are independent of each other, so their order here does not affect the result.
    view = Utils.findRequiredView(source, R.id.rl_buy_coins, "field 'rlBuyCoins' and method 'onViewClicked'");
    target.rlBuyCoins = Utils.castView(view, R.id.rl_buy_coins, "field 'rlBuyCoins'", RelativeLayout.class);
    viewRlBuyCoins = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prfImage = Utils.findRequiredViewAsType(source, R.id.prf_image, "field 'prfImage'", ImageView.class);
    // rl_profile is stored in viewRlProfile, which unbind handles first among the listener views;
    // the clearing order does not matter either.
    view = Utils.findRequiredView(source, R.id.rl_profile, "field 'rlProfile' and method 'onViewClicked'");
    target.rlProfile = Utils.castView(view, R.id.rl_profile, "field 'rlProfile'", RelativeLayout.class);
    viewRlProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Icons such as topImage are bound as fields only, and no tap handling is wired to them here.
    target.topImage = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'topImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_top_players, "field 'rlTopPlayers' and method 'onViewClicked'");
    target.rlTopPlayers = Utils.castView(view, R.id.rl_top_players, "field 'rlTopPlayers'", RelativeLayout.class);
    viewRlTopPlayers = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refImage = Utils.findRequiredViewAsType(source, R.id.ref_image, "field 'refImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_refer, "field 'rlRefer' and method 'onViewClicked'");
    target.rlRefer = Utils.castView(view, R.id.rl_refer, "field 'rlRefer'", RelativeLayout.class);
    viewRlRefer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.abtImage = Utils.findRequiredViewAsType(source, R.id.abt_image, "field 'abtImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'rlAboutUs' and method 'onViewClicked'");
    target.rlAboutUs = Utils.castView(view, R.id.rl_about_us, "field 'rlAboutUs'", RelativeLayout.class);
    viewRlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.supImage = Utils.findRequiredViewAsType(source, R.id.sup_image, "field 'supImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_customer_support, "field 'rlCustomerSupport' and method 'onViewClicked'");
    target.rlCustomerSupport = Utils.castView(view, R.id.rl_customer_support, "field 'rlCustomerSupport'", RelativeLayout.class);
    viewRlCustomerSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relativeLayoutPb is only assigned; this binding never touches it again until unbind.
    target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
    // The three balance fields and the display name are plain TextViews bound without listeners.
    target.tvNumOfCoins = Utils.findRequiredViewAsType(source, R.id.tv_num_of_coins, "field 'tvNumOfCoins'", TextView.class);
    target.tvNumOfBonus = Utils.findRequiredViewAsType(source, R.id.tv_num_of_bonus, "field 'tvNumOfBonus'", TextView.class);
    target.tvNumOfGems = Utils.findRequiredViewAsType(source, R.id.tv_num_of_gems, "field 'tvNumOfGems'", TextView.class);
    target.tvDisplayName = Utils.findRequiredViewAsType(source, R.id.tv_display_name, "field 'tvDisplayName'", TextView.class);
    target.waletImage = Utils.findRequiredViewAsType(source, R.id.walet_image, "field 'waletImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_wallet, "field 'rlWallet' and method 'onViewClicked'");
    target.rlWallet = Utils.castView(view, R.id.rl_wallet, "field 'rlWallet'", RelativeLayout.class);
    viewRlWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cir_profile_image is typed only as ImageView here, while iv_profile above must be a
    // CircleImageView.
    target.cirProfileImage = Utils.findRequiredViewAsType(source, R.id.cir_profile_image, "field 'cirProfileImage'", ImageView.class);
    // The three support icons are ImageViews rather than rows, but forward their clicks the same
    // way.
    view = Utils.findRequiredView(source, R.id.iv_discord_support, "field 'ivDiscordSupport' and method 'onViewClicked'");
    target.ivDiscordSupport = Utils.castView(view, R.id.iv_discord_support, "field 'ivDiscordSupport'", ImageView.class);
    viewIvDiscordSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_gmail_support, "field 'ivGmailSupport' and method 'onViewClicked'");
    target.ivGmailSupport = Utils.castView(view, R.id.iv_gmail_support, "field 'ivGmailSupport'", ImageView.class);
    viewIvGmailSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The fragment field is iTelegramSupport, while the id and the kept view use
    // ivTelegramSupport. The string passed names the field in the error raised if the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.iv_telegram_support, "field 'iTelegramSupport' and method 'onViewClicked'");
    target.iTelegramSupport = Utils.castView(view, R.id.iv_telegram_support, "field 'iTelegramSupport'", ImageView.class);
    viewIvTelegramSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notfImage = Utils.findRequiredViewAsType(source, R.id.notf_image, "field 'notfImage'", ImageView.class);
    // As with every row, castView throws if the view with this id is not a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.rl_notifications, "field 'rlNotifications' and method 'onViewClicked'");
    target.rlNotifications = Utils.castView(view, R.id.rl_notifications, "field 'rlNotifications'", RelativeLayout.class);
    viewRlNotifications = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.statImage = Utils.findRequiredViewAsType(source, R.id.stat_image, "field 'statImage'", ImageView.class);
    target.lgoutImage = Utils.findRequiredViewAsType(source, R.id.lgout_image, "field 'lgoutImage'", ImageView.class);
    // The id _forward binds to the field Forward.
    target.Forward = Utils.findRequiredViewAsType(source, R.id._forward, "field 'Forward'", ImageView.class);
    target.tvMembershipValidity = Utils.findRequiredViewAsType(source, R.id.tv_membership_validity, "field 'tvMembershipValidity'", TextView.class);
    // llHorizontalCenter takes no click, unlike the three membership blocks that follow.
    target.llHorizontalCenter = Utils.findRequiredViewAsType(source, R.id.ll_horizontal_center, "field 'llHorizontalCenter'", LinearLayout.class);
    // The membership blocks are LinearLayouts, so castView checks for LinearLayout instead of
    // RelativeLayout.
    view = Utils.findRequiredView(source, R.id.ll_gold_membership, "field 'llGoldMembership' and method 'onViewClicked'");
    target.llGoldMembership = Utils.castView(view, R.id.ll_gold_membership, "field 'llGoldMembership'", LinearLayout.class);
    viewLlGoldMembership = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Platinum is wired before diamond here, while unbind clears diamond first; each listener is
    // independent, so the order is irrelevant.
    view = Utils.findRequiredView(source, R.id.ll_platinum_membership, "field 'llPlatinumMembership' and method 'onViewClicked'");
    target.llPlatinumMembership = Utils.castView(view, R.id.ll_platinum_membership, "field 'llPlatinumMembership'", LinearLayout.class);
    viewLlPlatinumMembership = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_diamond_membership, "field 'llDiamondMembership' and method 'onViewClicked'");
    target.llDiamondMembership = Utils.castView(view, R.id.ll_diamond_membership, "field 'llDiamondMembership'", LinearLayout.class);
    viewLlDiamondMembership = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last two fields are plain TextViews; after them only rl_app_share remains, and it has no
    // field.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.tvPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.tv_privacyPolicy, "field 'tvPrivacyPolicy'", TextView.class);
    // rl_app_share binds only its click. No fragment field receives it, so viewRlAppShare is the
    // sole reference, and onViewClicked can recognise it only by id.
    view = Utils.findRequiredView(source, R.id.rl_app_share, "method 'onViewClicked'");
    viewRlAppShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like every other click, the share row ends in onViewClicked with the tapped view.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the target into a local before clearing the field, so the rest of the method can still
    // reach the fragment.
    ProfileFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a later call hits the exception above.
    this.target = null;

    // Every view field the constructor assigned is nulled, 44 in all, so the fragment keeps no
    // references into the unbound layout.
    target.rlRateUs = null;
    target.rlFaq = null;
    target.rlStatics = null;
    target.rlLogout = null;
    target.ivProfile = null;
    target.shrImage = null;
    target.rlRoomId = null;
    target.tvClubMember = null;
    target.tvLevel = null;
    target.tvRank = null;
    target.rlBuyCoins = null;
    target.prfImage = null;
    target.rlProfile = null;
    target.topImage = null;
    target.rlTopPlayers = null;
    target.refImage = null;
    target.rlRefer = null;
    target.abtImage = null;
    target.rlAboutUs = null;
    target.supImage = null;
    target.rlCustomerSupport = null;
    target.relativeLayoutPb = null;
    target.tvNumOfCoins = null;
    target.tvNumOfBonus = null;
    target.tvNumOfGems = null;
    target.tvDisplayName = null;
    target.waletImage = null;
    target.rlWallet = null;
    target.cirProfileImage = null;
    target.ivDiscordSupport = null;
    target.ivGmailSupport = null;
    target.iTelegramSupport = null;
    target.notfImage = null;
    target.rlNotifications = null;
    target.statImage = null;
    target.lgoutImage = null;
    target.Forward = null;
    target.tvMembershipValidity = null;
    target.llHorizontalCenter = null;
    target.llGoldMembership = null;
    target.llPlatinumMembership = null;
    target.llDiamondMembership = null;
    target.tvVersion = null;
    target.tvPrivacyPolicy = null;

    // Listeners are removed through the kept views, because the fragment fields are already null.
    // This also covers rl_app_share, which never had a field, and drops each listener's hold on
    // target.
    viewRlProfile.setOnClickListener(null);
    viewRlProfile = null;
    viewRlAppShare.setOnClickListener(null);
    viewRlAppShare = null;
    viewRlTopPlayers.setOnClickListener(null);
    viewRlTopPlayers = null;
    viewRlRefer.setOnClickListener(null);
    viewRlRefer = null;
    viewRlNotifications.setOnClickListener(null);
    viewRlNotifications = null;
    viewRlWallet.setOnClickListener(null);
    viewRlWallet = null;
    viewRlRoomId.setOnClickListener(null);
    viewRlRoomId = null;
    viewRlFaq.setOnClickListener(null);
    viewRlFaq = null;
    viewRlAboutUs.setOnClickListener(null);
    viewRlAboutUs = null;
    viewRlStatics.setOnClickListener(null);
    viewRlStatics = null;
    viewRlCustomerSupport.setOnClickListener(null);
    viewRlCustomerSupport = null;
    viewRlRateUs.setOnClickListener(null);
    viewRlRateUs = null;
    viewRlLogout.setOnClickListener(null);
    viewRlLogout = null;
    viewRlBuyCoins.setOnClickListener(null);
    viewRlBuyCoins = null;
    viewLlGoldMembership.setOnClickListener(null);
    viewLlGoldMembership = null;
    viewLlDiamondMembership.setOnClickListener(null);
    viewLlDiamondMembership = null;
    viewLlPlatinumMembership.setOnClickListener(null);
    viewLlPlatinumMembership = null;
    viewIvTelegramSupport.setOnClickListener(null);
    viewIvTelegramSupport = null;
    viewIvDiscordSupport.setOnClickListener(null);
    viewIvDiscordSupport = null;
    viewIvGmailSupport.setOnClickListener(null);
    viewIvGmailSupport = null;
  }
}
