/*
 * Supplies four tutorial pages to a ViewPager, each page an inflated image_slider_item whose
 * ImageView Glide fills with one drawable. The page count is fixed at four, matching the four
 * cases in instantiateItem. Each page's root view serves as its own key: instantiateItem adds the
 * view to the container and returns it, isViewFromObject compares by identity, and destroyItem
 * removes that same view. The list passed to the constructor is stored but not read by these
 * methods.
 */
package in.onwin.onwin.Adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import in.onwin.onwin.R;

import java.util.ArrayList;

public class ImageSliderAdapter extends PagerAdapter {

    Context context;
    ArrayList<String> list;

    public ImageSliderAdapter(Context context, ArrayList<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Fixed at four regardless of the list's size; positions 0 to 3 are the only ones the
        // switch in instantiateItem loads an image for.
        return 4;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the page view itself as the page's
        // key object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView;
        LayoutInflater inflater;
        // Inflater is taken from the stored context, which must still be valid when pages are
        // created.
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Not attached during inflation; the view is added explicitly below so that it is added
        // exactly once.
        itemView = inflater.inflate(R.layout.image_slider_item, container,
                false);
        // Locate the ImageView in image_slider_item.xml
        ImageView imageView = itemView.findViewById(R.id.iv_image);
        // Position 0 loads tut1, 1 loads tut2, and so on up to 3 with tut4; any other position
        // would leave the image empty.
        switch (position) {
            case 0:
                Glide.with(context)
                        .load(R.drawable.tut1)
                        .into(imageView);
                break;
            case 1:
                Glide.with(context)
                        .load(R.drawable.tut2)
                        .into(imageView);
                break;
            case 2:
                Glide.with(context)
                        .load(R.drawable.tut3)
                        .into(imageView);
                break;
            case 3:
                Glide.with(context)
                        .load(R.drawable.tut4)
                        .into(imageView);
                break;

        }
        // The pager requires the page view to be in the container before the key is returned;
        // destroyItem later removes it using that same key.
        container.addView(itemView);
        return itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Remove the page view from the container
        container.removeView((View) object);
    }
}
