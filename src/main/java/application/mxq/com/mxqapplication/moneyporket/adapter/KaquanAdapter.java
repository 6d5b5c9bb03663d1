/*
 * Binds QuanItem coupons to item_kaquan rows and inflates a new row on every getView call. Each
 * row shows the coupon amount, the minimum investment it needs and its expiry. cp_status, parsed
 * as an integer, then chooses the icon, background colour and overlay stamp. Status 1 gives the
 * active look with no stamp, while statuses 2 and 3 use a grey background with different stamps.
 */
package application.mxq.com.mxqapplication.moneyporket.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.moneyporket.data.QuanItem;

import java.util.ArrayList;
import java.util.List;

public class KaquanAdapter extends BaseAdapter {
    public Context context;
    /**
     * The constructor replaces this initial empty list with its argument, so the adapter shares
     * the caller's list.
     */
    public List<QuanItem> mObjects = new ArrayList<>();

    public KaquanAdapter(Context context, List<QuanItem> mObjects) {
        this.context = context;
        this.mObjects = mObjects;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        convertView = View.inflate(context, R.layout.item_kaquan, null);
        TextView title = (TextView) convertView.findViewById(R.id.quan_title);
        TextView desc_title = (TextView) convertView.findViewById(R.id.quan_desc_title);
        TextView deadline = (TextView) convertView.findViewById(R.id.quan_desc_time);
        QuanItem item = mObjects.get(position);
        title.setText("￥" + item.getCp_money());
        desc_title.setText("投资满" + item.getCp_quota() + "元可用");
        String temp_time = item.getCp_date();
        int index = temp_time.indexOf(".");
        // Keeps the expiry text up to its first '.'; cp_date must contain one, or indexOf gives -1
        // and substring throws.
        temp_time = temp_time.substring(0, index);
        deadline.setText("有效期至:" + temp_time);
        ImageView image = (ImageView) convertView.findViewById(R.id.image_kaquan);
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.layout_kaquan);
        ImageView kaquan_status_image = (ImageView) convertView.findViewById(R.id.quan_date_stat);

        // Integer.valueOf throws NumberFormatException if cp_status is not numeric; values other
        // than 1, 2 or 3 leave the image, background and stamp as they were inflated.
        int mark = Integer.valueOf(item.getCp_status());
        if (mark == 1) {
            image.setImageResource(R.mipmap.ic_kaquan_daijinquan);
            layout.setBackgroundColor(context.getResources().getColor(R.color.daijinquan));
            kaquan_status_image.setVisibility(View.GONE);
        } else if (mark == 2) {
            image.setImageResource(R.mipmap.ic_daijinquan_guoqi);
            // Statuses 2 and 3 share this background, so only the stamp image and the coupon icon
            // tell them apart.
            layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
            kaquan_status_image.setImageResource(R.mipmap.ic_kaquan_used);
            kaquan_status_image.setVisibility(View.VISIBLE);
        } else if (mark == 3) {
            image.setImageResource(R.mipmap.ic_kaquan_daijinquan);
            layout.setBackgroundColor(Color.parseColor("#f2f2f2"));
            kaquan_status_image.setImageResource(R.mipmap.ic_kaquan_guoqi);
            kaquan_status_image.setVisibility(View.VISIBLE);
        }
        return convertView;
    }
}
