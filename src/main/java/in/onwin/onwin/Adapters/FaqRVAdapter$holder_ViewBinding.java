/*
 * ButterKnife binding for FaqRVAdapter's holder, filling its question and answer text views from
 * one item view and nulling them again on unbind. Both lookups throw if the layout lacks the ID,
 * and unbind throws if called a second time.
 */
package in.onwin.onwin.Adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import in.onwin.onwin.R;

public class FaqRVAdapter$holder_ViewBinding implements Unbinder {
  private FaqRVAdapter.holder target;

  @UiThread
  public FaqRVAdapter$holder_ViewBinding(FaqRVAdapter.holder target, View source) {
    this.target = target;

    target.tvQuestion = Utils.findRequiredViewAsType(source, R.id.tv_question, "field 'tvQuestion'", TextView.class);
    target.tvAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer, "field 'tvAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaqRVAdapter.holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeat call fails on the null check above instead of nulling the
    // fields twice.
    this.target = null;

    target.tvQuestion = null;
    target.tvAnswer = null;
  }
}
