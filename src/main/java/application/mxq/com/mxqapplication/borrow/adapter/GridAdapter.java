/*
 * Inflates a fresh cell on each getView call, sizes its image to width by width pixels and loads
 * the picture from the URI string at that position, with ic_default_pic given as the default. A
 * tap sends only the index to PicScreenActivity.
 */
package application.mxq.com.mxqapplication.borrow.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.borrow.PicScreenActivity;
import application.mxq.com.mxqapplication.utils.ImageUtils;

import java.util.List;

/**
 * Square thumbnails of the project pictures; tapping one opens PicScreenActivity at that picture.
 */
public class GridAdapter extends BaseAdapter {

    protected Context context;
    protected List<String> mObjects;
    /**
     * Side length in pixels, used for both dimensions so each cell is square.
     */
    protected int width;

    public GridAdapter(Context context, List<String> mObjects, int width) {
        this.context = context;
        this.mObjects = mObjects;
        this.width = width;
    }

    @Override
    public int getCount() {
        return mObjects.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no data; callers read mObjects by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = View.inflate(context, R.layout.item_grid_pic, null);
        ImageView image = (ImageView) view.findViewById(R.id.grid_pic);
        image.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        ImageUtils.setImageFormUri(mObjects.get(position), image, R.mipmap.ic_default_pic);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PicScreenActivity.class);
                // Only the index travels; e.g. tapping the third picture sends 2.
                intent.putExtra("position", position);
                context.startActivity(intent);
            }
        });
        return view;
    }
}
