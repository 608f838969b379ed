/*
 * Connects PlayActivity's back image and title to the layout and sends back-image clicks to
 * onViewClicked(); unbind() undoes both, so the views stop referring to the activity. The
 * constructor must run before unbind(), and unbind() may run only once.
 */
package in.onwin.onwin.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

/**
 * Binds the back button and title of PlayActivity; back goes to onViewClicked().
 */
public class PlayActivity_ViewBinding implements Unbinder {
  private PlayActivity target;

  private View viewImgBack;

  @UiThread
  public PlayActivity_ViewBinding(PlayActivity target) {
    // The window's decor view is the root, so the lookups search the whole content set by
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayActivity_ViewBinding(final PlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method if the id is
    // missing, so a layout without img_back fails here.
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
