/*
 * Feeds a grid of lottery cells from a list of CJGiftItem, with each cell an image sized from the
 * given width. The cell at position 4 shows no gift. It shows a status image chosen from
 * draw_count, and setDraw_count changes that count and redraws the grid. Every other cell loads
 * its gift image from its item, and position 0 gets its own border.
 */
package application.mxq.com.mxqapplication.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.data.CJGiftItem;
import application.mxq.com.mxqapplication.utils.ImageUtils;

import java.util.List;

/**
 *
 * 有奖活动抽奖适配器
 */
public class GiftAdapter extends BaseAdapter {
    public Context context;
    public int width;
    public List<CJGiftItem> mObjects;


    public int draw_count;

    public int getDraw_count() {
        return draw_count;
    }

    /**
     * Calls notifyDataSetChanged so the position-4 image is picked again from the new count right
     * away.
     */
    public void setDraw_count(int draw_count) {
        this.draw_count = draw_count;
        notifyDataSetChanged();
    }

    public GiftAdapter(Context context, int width, List<CJGiftItem> objects, int draw_count) {
        this.context = context;
        this.width = width;
        this.mObjects = objects;
        this.draw_count = draw_count;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_gift, null);
        ImageView image = (ImageView) view.findViewById(R.id.item_gift_image);
        // Height is three quarters of width, truncated: width 200 gives 200x150, and width 101
        // gives 101x75.
        image.setLayoutParams(new LinearLayout.LayoutParams(width, (int) (width*0.75)));

        CJGiftItem item  = mObjects.get(position);
        // draw_count 0 gives ic_cj_free, 1 or 2 gives ic_cj_waste, and 3 or more gives ic_cj_over.
        // A negative count sets no image. The list item at this position is fetched but not shown.
        if (position == 4) {
            if (draw_count == 0) {
                image.setImageResource(R.mipmap.ic_cj_free);
            } else if (draw_count > 0 && draw_count < 3) {
                image.setImageResource(R.mipmap.ic_cj_waste);
            } else if(draw_count >= 3){
                image.setImageResource(R.mipmap.ic_cj_over);
            }
            image.setBackgroundResource(R.drawable.boder_transparent);
        } else {
            if (position == 0) { //第一个有特殊的Border
                image.setBackgroundResource(R.drawable.boder_gift);
                ImageUtils.setImageFormUri(item.getImage(), image, R.mipmap.ic_gift_default);
            } else {
                image.setBackgroundResource(R.drawable.boder_transparent);
                ImageUtils.setImageFormUri(item.getImage(), image, R.mipmap.ic_gift_default);
            }
        }

        return view;
    }
}
