/*
 * Connects BuyCoinsActivity's annotated fields and its back-button click to views in the inflated
 * layout, and later disconnects them. The constructor looks up each view by id and assigns it
 * straight into the activity's fields, so setContentView must already have run. unbind reverses
 * every assignment and may run only once.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class BuyCoinsActivity_ViewBinding implements Unbinder {
    private BuyCoinsActivity target;

    private View imgBackView;

    @UiThread
    public BuyCoinsActivity_ViewBinding(BuyCoinsActivity target) {
        // Searches from the window's decor view, so any view in the activity's content hierarchy
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BuyCoinsActivity_ViewBinding(final BuyCoinsActivity target, View source) {
        this.target = target;

        View view;
        // If the id is absent, findRequiredView throws an exception naming the field and the
        // method, rather than leaving the field null.
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
        imgBackView = view;
        // The debouncing listener drops clicks that arrive in quick succession, so rapid taps on
        // the back image call onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.rvBuyCoins = Utils.findRequiredViewAsType(source, R.id.rv_buy_coins, "field 'rvBuyCoins'", RecyclerView.class);
        target.btnBuy = Utils.findRequiredViewAsType(source, R.id.btn_buy, "field 'btnBuy'", Button.class);
        target.relativeLayoutPb = Utils.findRequiredViewAsType(source, R.id.relative_layout_pb, "field 'relativeLayoutPb'", RelativeLayout.class);
        target.rlNoRecordsFound = Utils.findRequiredViewAsType(source, R.id.rl_no_records_found, "field 'rlNoRecordsFound'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BuyCoinsActivity target = this.target;
        // A second unbind throws, because the target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBack = null;
        target.tvTitle = null;
        target.rvBuyCoins = null;
        target.btnBuy = null;
        target.relativeLayoutPb = null;
        target.rlNoRecordsFound = null;

        // The listener is removed through the stored view because target.imgBack was already set
        // to null above.
        imgBackView.setOnClickListener(null);
        imgBackView = null;


    }
}
