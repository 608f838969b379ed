/*
 * Handles swipe gestures on notification rows by moving only each row's foreground view, leaving
 * the rest of the row in place behind it, and passes finished swipes to a listener.
 * ItemTouchHelper calls the selection, draw, draw-over and clear callbacks during a gesture. Each
 * of them casts the holder to NotificationAdapter.holder and hands its foreground view to the
 * default UI util. onSwiped forwards the holder, direction and adapter position.
 */
package in.onwin.onwin.Utils;

import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;

import in.onwin.onwin.Adapters.NotificationAdapter;

public class RecyclerItemTouchHelper extends ItemTouchHelper.SimpleCallback
{
    private RecyclerItemTouchHelperListener listener;

    /**
     * dragdirs and swipedirs are ItemTouchHelper direction flags passed straight to
     * SimpleCallback; zero for either turns that gesture off.
     */
    public RecyclerItemTouchHelper(int dragdirs, int swipedirs, RecyclerItemTouchHelperListener listener)
    {
        super(dragdirs,swipedirs);
        this.listener = listener;
    }

    @Override
    public void onSelectedChanged(@Nullable RecyclerView.ViewHolder viewHolder, int actionState) {

        // ItemTouchHelper passes null when a selection is cleared, so the cast is skipped then;
        // the super implementation is never called.
        if(viewHolder != null )
        {
            View forgraund = ((NotificationAdapter.holder) viewHolder).forgraund;
            getDefaultUIUtil().onSelected(forgraund);
        }
    }

    @Override
    public void onChildDrawOver(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        // Every callback casts without a check, so attaching this helper to a list whose holders
        // are not NotificationAdapter.holder throws ClassCastException.
        View forgraund = ((NotificationAdapter.holder) viewHolder).forgraund;
        getDefaultUIUtil().onDrawOver(c,recyclerView,forgraund,dX,dY,actionState,isCurrentlyActive);


    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder) {

        View forgraund = ((NotificationAdapter.holder) viewHolder).forgraund;
        getDefaultUIUtil().clearView(forgraund);


    }

    @Override
    public void onChildDraw(@NonNull Canvas c, @NonNull RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {

        View forgraund = ((NotificationAdapter.holder) viewHolder).forgraund;

        getDefaultUIUtil().onDraw(c,recyclerView,forgraund,dX,dY,actionState,isCurrentlyActive);

    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull RecyclerView.ViewHolder viewHolder, @NonNull RecyclerView.ViewHolder target) {
        // Reports every drag as accepted without changing the adapter's data.
        return true;
    }

    @Override
    public void onSwiped(@NonNull RecyclerView.ViewHolder viewHolder, int direction) {

        // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while adapter changes are
        // pending, and the listener then receives -1.
        listener.onSwiped(viewHolder,direction, viewHolder.getAdapterPosition());
    }


    @Override
    public int convertToAbsoluteDirection(int flags, int layoutDirection) {
        return super.convertToAbsoluteDirection(flags, layoutDirection);
    }

    public interface RecyclerItemTouchHelperListener
    {
        void onSwiped(RecyclerView.ViewHolder viewHolder, int direction, int position);

    }
}
