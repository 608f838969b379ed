/*
 * Shows upcoming game events as RecyclerView rows and runs the dialogs that a row opens.
 * onBindViewHolder fills a row from its UpcomingGameModel and picks the join button's label from
 * the joined flag and the participant counts. It then wires the row's buttons: join leads to a
 * confirmation dialog and on to joinMatch's network call, or to a room-details dialog; players
 * starts another activity; rules and prize pool open their own dialogs. The room tutorial dialog
 * shares the adapter fields viewPager, layoutDots, NUM_PAGES, currentPage and timer with the
 * page-change listener and the slide timer, so those fields always describe the most recently
 * opened tutorial. joinMatch reports success to other screens through static references held in
 * Constants.
 */
package in.onwin.onwin.Adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.JsonElement;

import in.onwin.onwin.Activity.BuyCoinsActivity;
import in.onwin.onwin.Activity.ParticipatingPlayersActivity;
import in.onwin.onwin.Models.UpcomingGameModel;
import in.onwin.onwin.R;
import in.onwin.onwin.Utils.Constants;
import in.onwin.onwin.Utils.UtilsMethod;
import in.onwin.onwin.networks.Database.SharedPrefsManager;
import in.onwin.onwin.networks.RetrofitUtils.ApiClient;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlayGameRVAdapter extends RecyclerView.Adapter<PlayGameRVAdapter.holder> {
    /**
     * Rows are read from this list by position, so getItemCount and onBindViewHolder both follow
     * its current contents.
     */
    ArrayList<UpcomingGameModel> list;
    Context context;

    Boolean flag = true;
    /**
     * The page index the slide timer shows next. The page-change listener overwrites it when a
     * page is selected.
     */
    int currentPage;
    /**
     * The tutorial pager's page count, read from its adapter each time the tutorial dialog opens.
     */
    int NUM_PAGES;
    LinearLayout layoutDots;
    /**
     * Created by SetSliderAutoTimer and cancelled when the tutorial dialog is dismissed.
     */
    Timer timer;
    ViewPager viewPager;
    /**
     * Rebuilt from scratch on every page selection by addBottomDots.
     */
    private TextView[] dots;

    public PlayGameRVAdapter(ArrayList<UpcomingGameModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @Override
    @NonNull
    public holder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflating with the parent but without attaching it gives the row the parent's layout
        // params; RecyclerView attaches the view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.play_game_layout, viewGroup, false);

        return new holder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final holder holder, int i) {
        // Declared final so the click listeners below capture the item bound at this position.
        final UpcomingGameModel model = list.get(i);

        final ArrayList<String> rulesList = model.getRulesList();
        try {
            // Glide loads the banner asynchronously. The listener hides the banner on failure and
            // shows it on success, and returning false lets Glide go on to apply its own result to
            // the target. Visibility is set on both paths because a recycled holder may still
            // carry GONE from an earlier row.
            Glide.with(context).load(model.getImage_url()).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    holder.ivBanner.setVisibility(View.GONE);
                    Log.d("GlideApp", "failed");
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    Log.d("GlideApp", "success");
                    holder.ivBanner.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(holder.ivBanner);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The counts are compared as strings. For example, limit "100" and total "100" give
        // "FULL", while "100" and "99" give "JOIN".
        if (model.getIs_joined().equals("0")) {
            if (model.getParticipants_limit().equals(model.getTotal_participants())) {
                holder.btnJoin.setText("FULL");
            } else {
                holder.btnJoin.setText("JOIN");
            }
        } else {
            // Any joined value other than "0" lands here.
            holder.btnJoin.setText("GET ROOM ID");
        }

        holder.tvTitle.setText(model.getEvent_title());
        holder.tvDateTime.setText(model.getEvent_time());
        Log.d("rules", "No of rules----->" + model.getRulesList().size());


        // Non-numeric fields make parseInt throw NumberFormatException out of the bind. Worked
        // example: limit 100 and gems per kill 5 give 500, and winner 200, first runner 100 and
        // second runner 50 add 350, for a total of 850, which is handed to the prize-pool click
        // below.
        final int total = Integer.parseInt(model.getParticipants_limit()) * Integer.parseInt(model.getGems_per_kill()) + Integer.parseInt(model.getFirst_runner()) + Integer.parseInt(model.getWin_price()) + Integer.parseInt(model.getSecond_runner());
        holder.tvPricePool.setText(model.getPrice_pool());
        holder.tvPricePerKill.setText(model.getGems_per_kill());
        holder.tvEntryFee.setText(model.getEntry_fee());
        // Shown with a leading minus, so "5" displays as "-5".
        holder.tvNoKills.setText("-"+model.getNo_kills_deduct_coins());
        holder.tvServer.setText(model.getMatch_server());
        holder.tvMap.setText(model.getMap());
        holder.tvType.setText(model.getTeam_type());
        holder.tvFpsTtp.setText(model.getMatch_version());


        // The seek bar serves as a fill gauge. With limit 100 and 37 joined, the max is 100,
        // progress is 37, and the texts read "37/100" and "Only 63 left".
        holder.seekbar.setMax(Integer.parseInt(model.getParticipants_limit()));
        holder.seekbar.setProgress(Integer.parseInt(model.getTotal_participants()));
        holder.tvPersonsJoined.setText(model.getTotal_participants() + "/" + model.getParticipants_limit());
        holder.tvPersonleft.setText("Only " + (Integer.parseInt(model.getParticipants_limit()) - Integer.parseInt(model.getTotal_participants())) + " left");


        holder.btnJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the label set during binding rather than recomputing it, so "FULL" blocks
                // joining. Otherwise a joined value of exactly "1" opens the room details, and any
                // other value opens the join confirmation.
                if (!holder.btnJoin.getText().equals("FULL")) {
                    if (model.getIs_joined().equals("1")) {
                        openRoomDetailsDialog(model);
                    } else {
                        openConfirmationDialog(model.getEvent_id());

                    }
                } else
                    UtilsMethod.ShowToast("Event is Full", context);

            }
        });

        holder.btnPlayers.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The players screen receives the event id, title and time under the keys "id",
                // "title" and "time".
                Intent intent = new Intent(context, ParticipatingPlayersActivity.class);
                intent.putExtra("id", model.getEvent_id());
                intent.putExtra("title", model.getEvent_title());
                intent.putExtra("time", model.getEvent_time());
                context.startActivity(intent);
            }
        });

        holder.btnRules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openRulesDialog(rulesList);
            }
        });

        holder.llPricePool.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPricePoolDialog(model, total);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its fields are package-visible so the binding class can assign them; every field must exist
     * in play_game_layout or binding throws.
     */
    public class holder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_no_kills)
        TextView tvNoKills;
        @BindView(R.id.btn_join)
        Button btnJoin;
        @BindView(R.id.btn_players)
        Button btnPlayers;
        @BindView(R.id.btn_rules)
        Button btnRules;
        @BindView(R.id.iv_game_image)
        ImageView ivGameImage;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.tv_price_pool)
        TextView tvPricePool;
        @BindView(R.id.tv_price_per_kill)
        TextView tvPricePerKill;
        @BindView(R.id.tv_entry_fee)
        TextView tvEntryFee;
        @BindView(R.id.tv_server)
        TextView tvServer;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_fps_ttp)
        TextView tvFpsTtp;
        @BindView(R.id.tv_map)
        TextView tvMap;
        @BindView(R.id.seekbar)
        SeekBar seekbar;
        @BindView(R.id.tv_personleft)
        TextView tvPersonleft;
        @BindView(R.id.tv_persons_joined)
        TextView tvPersonsJoined;
        @BindView(R.id.iv_banner)
        ImageView ivBanner;
        @BindView(R.id.ll_price_pool)
        LinearLayout llPricePool;

        public holder(@NonNull View itemView) {
            super(itemView);
            // Binding has to complete here, before onBindViewHolder touches any field.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Opens the join form prefilled from shared preferences, with the game name from "pubgname"
     * and the character ID from "characterId". Only the name field's text is passed on to
     * joinMatch; the character ID field is not read back in this method.
     */
    public void openConfirmationDialog(final String eventId) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_join_confirm);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        final EditText name = dialog.findViewById(R.id.edt_username);
        EditText etCharcaterId = dialog.findViewById(R.id.edt_character_id);
        etCharcaterId.setText(SharedPrefsManager.getInstance().getString("characterId"));

        TextView tvHowToFind = dialog.findViewById(R.id.tv_how_to_find);
        tvHowToFind.setText(Html.fromHtml("<u>How to find Game Username and Character ID?</u>"));

        tvHowToFind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join form closes before the tutorial opens, so after closing the tutorial
                // the user has to press join again.
                dialog.cancel();
                final Dialog dialogTut = new Dialog(context);
                dialogTut.setContentView(R.layout.dialog_character_id_tutorial);
                dialogTut.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogTut.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                ImageView ivCloseDialog = dialogTut.findViewById(R.id.iv_close_dialog);
                ivCloseDialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialogTut.cancel();
                    }
                });
                dialogTut.show();
            }
        });

        name.setText(SharedPrefsManager.getInstance().getString("pubgname"));
        dialog.show();
        Button btn_join = dialog.findViewById(R.id.btn_join);
        btn_join.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Sends the name as typed at click time, then closes the form right away; the
                // server's answer arrives later in joinMatch's callback.
                joinMatch(eventId, name.getText().toString());
                dialog.dismiss();
            }
        });
    }


    /**
     * Lists the given rules in a nested RecyclerView inside a dialog, with one row per string
     * through RulesRVAdapter.
     */
    public void openRulesDialog(ArrayList<String> list) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_game_rules);
        RecyclerView rvRules = dialog.findViewById(R.id.rv_rules);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button button = dialog.findViewById(R.id.dialod_close);
        rvRules.setLayoutManager(new LinearLayoutManager(context));
        rvRules.setAdapter(new RulesRVAdapter(list, context));
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Fills the prize dialog from the model's own strings, for example "Winner-200 Gems", and
     * shows the model's price pool as the total line.
     */
    public void openPricePoolDialog(UpcomingGameModel model, int total) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_price_pool_display);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        TextView tvWinner = dialog.findViewById(R.id.tv_winner);
        TextView tvFirstRunner = dialog.findViewById(R.id.tv_first_runner);
        TextView tvSecondRunner = dialog.findViewById(R.id.tv_second_runner);
        TextView tvPricePerkill = dialog.findViewById(R.id.tv_price_per_kill);
        TextView tvTotal = dialog.findViewById(R.id.tv_total);

        tvTitle.setText(model.getEvent_title());
        tvWinner.setText("Winner-" + model.getWin_price() + " Gems");
        tvFirstRunner.setText("Runner Up 1-" + model.getFirst_runner() + " Gems");
        tvSecondRunner.setText("Runner Up 2-" + model.getSecond_runner() + " Gems");
        tvPricePerkill.setText("Per Kill-" + model.getGems_per_kill() + " Gems");
        tvTotal.setText("Total Price-" + model.getPrice_pool() + " Gems");
        ImageView imageView = dialog.findViewById(R.id.iv_close);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Posts the stored userId, the event id and the game name, and handles the reply
     * asynchronously; Retrofit on Android delivers these callbacks on the main thread, so the
     * views and dialogs can be touched here.
     */
    public void joinMatch(String event_id, String pub_name) {
        Log.d("Params", "event_id--->" + event_id);
        Log.d("Params", "pubg_name--->" + pub_name);
        Log.d("Params", "user_id--->" + SharedPrefsManager.getInstance().getString("userId"));


        ApiClient.getInterface().join_event(SharedPrefsManager.getInstance().getString("userId"),
                event_id, pub_name).enqueue(new Callback<JsonElement>() {
            @Override
            public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                try {
                    // If the body is null, String.valueOf gives "null", which fails to parse; the
                    // catch then says so, as a network failure does.
                    JSONObject jsonObject = new JSONObject(String.valueOf(response.body()));

                    // On success it reloads the user data through the main activity, shows the
                    // server message and the success dialog, and asks the play-game fragment to
                    // fetch its data again.
                    if (jsonObject.getBoolean("response")) {
                        Constants.mainActivity.getUserData();
                        UtilsMethod.ShowToast(jsonObject.getString("message"), context);
                        openJoinSuccessfullDialog();
                        Constants.playGameFragment.getData();

                    } else {
                        // Every refusal shows the server's message and then opens
                        // BuyCoinsActivity, whatever the reason given.
                        UtilsMethod.ShowToast(jsonObject.getString("message"), context);
                        context.startActivity(new Intent(context, BuyCoinsActivity.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
                }
            }

            @Override
            public void onFailure(Call<JsonElement> call, Throwable t) {
                // Network or conversion failures get the same generic message as a malformed body.
                UtilsMethod.ShowToast(context.getString(R.string.went_wrong_err), context);
            }
        });
    }

    /**
     * A simple dialog whose close button cancels it.
     */
    public void openJoinSuccessfullDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_sucessful_join);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        Button button = dialog.findViewById(R.id.dialod_close);
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Shows the room credentials for a joined event. A room_id of "0" means none is available yet,
     * so the no-data text is shown in place of the id and password.
     */
    private void openRoomDetailsDialog(final UpcomingGameModel model) {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_room_details);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView tvNoData = dialog.findViewById(R.id.tv_no_data);
        LinearLayout llRoomDetails = dialog.findViewById(R.id.ll_room_details);
        TextView tvRoomId = dialog.findViewById(R.id.tv_room_id);
        TextView tvPassword = dialog.findViewById(R.id.tv_room_password);
        TextView tvHowToJoinRoom = dialog.findViewById(R.id.tv_how_to_join_room);
        TextView tvTitle = dialog.findViewById(R.id.tv_title);
        tvTitle.setText("Room ID & Password of " + model.getEvent_title());
        if (model.getRoom_id().equals("0")) {
            llRoomDetails.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            llRoomDetails.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            tvRoomId.setText(model.getRoom_id());
            tvPassword.setText(model.getRoom_password());
        }


        tvHowToJoinRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The details dialog closes before the tutorial opens, so only one of the two is
                // on screen at a time.
                dialog.cancel();
                openHowToJoinRoomDialog();
            }
        });
        Button button = dialog.findViewById(R.id.dialod_close);
        dialog.show();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });
    }

    /**
     * Builds the room tutorial slider and stores its pager and dot layout in the adapter fields,
     * so the page-change listener and the timer act on this dialog until another tutorial opens.
     */
    private void openHowToJoinRoomDialog() {
        final Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_room_tutorial);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ViewPager vpRoomTut = dialog.findViewById(R.id.vp_room_tut);
        final ImageView ivClose = dialog.findViewById(R.id.iv_close);

        // NUM_PAGES comes from whatever page count this adapter reports for a null second
        // argument.
        vpRoomTut.setAdapter(new ImageSliderAdapter(context, null));
        NUM_PAGES = vpRoomTut.getAdapter().getCount();
        LinearLayout layoutDots = dialog.findViewById(R.id.layoutDots);
        viewPager = vpRoomTut;
        this.layoutDots = layoutDots;

        // Dots are drawn only from onPageSelected, so the indicator stays empty until a page is
        // selected.
        vpRoomTut.setOnPageChangeListener(viewPagerPageChangeListener);

        dialog.show();
        // The pager's timer runs while its dialog shows.
        SetSliderAutoTimer();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // Runs on any dismissal, whether from the close icon or the back key, and stops
                // further slide posts.
                timer.cancel();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * A single listener shared by every tutorial dialog; only onPageSelected acts, keeping the
     * dots and the timer's index in step with the user's swipes.
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageSelected(int pos) {
            addBottomDots(pos);
            currentPage = pos;
        }
    };

    /**
     * Always draws four dots, greys them all, and marks the selected one silver. An index outside
     * 0 to 3 throws inside the try and is only printed, which leaves every dot grey.
     */
    private void addBottomDots(int currentPage) {
        try {
            dots = new TextView[4];
            layoutDots.removeAllViews();
            for (int i = 0; i < dots.length; i++) {
                dots[i] = new TextView(context);
                dots[i].setText(Html.fromHtml("&#8226;"));
                // A text size of 30 is in scaled pixels, so the dot size follows the user's font
                // setting.
                dots[i].setTextSize(30);
                dots[i].setTextColor(context.getResources().getColor(R.color.grey));
                layoutDots.addView(dots[i]);
            }


            if (dots.length > 0)
                dots[currentPage].setTextColor(context.getResources().getColor(R.color.silver));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Advances the tutorial pager every 3 seconds on the main thread.
    private void SetSliderAutoTimer() {

        // Created on the calling thread, which is the main thread when a click opens the tutorial;
        // the Timer's own thread posts through it because views can only be changed on that
        // thread.
        final Handler handler = new Handler();
        final Runnable update = new Runnable() {

            @Override
            public void run() {
                // NUM_PAGES is the tutorial's page count, set when its dialog opens, so after the
                // last page the index wraps back to the first.
                if (currentPage == NUM_PAGES) {
                    currentPage = 0;
                }
                try {
                    // The post-increment shows currentPage and then advances it. With four pages
                    // the timer shows 0, 1, 2 and 3, then finds currentPage equal to 4 and resets
                    // it to 0.
                    viewPager.setCurrentItem(currentPage++, true);
                } catch (Exception e) {

                }
            }

        };

        // The first tick comes after 100 ms and then every 3000 ms. Each call replaces the timer
        // field, and the dismiss listener cancels whichever timer the field holds at that moment.
        timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                handler.post(update);
            }
        }, 100, 3000);

    }
}
