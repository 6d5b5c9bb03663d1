/*
 * Keeps a single open position, so at most one answer is visible at a time. Each tap changes mOpen
 * and redraws the whole list. getView sets each row's answer visibility from mOpen.
 */
package application.mxq.com.mxqapplication.find.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import application.mxq.com.mxqapplication.R;
import application.mxq.com.mxqapplication.find.data.HQuestionItem;

import java.util.List;

/**
 * Help questions; tapping a question shows its answer below it, tapping again hides it.
 */
public class NHQuestionAdapter extends BaseAdapter {

    public Context context;
    public List<HQuestionItem> mObjects;
    /**
     * Position of the question whose answer is shown, or -1.
     */
    protected int mOpen = -1;

    public NHQuestionAdapter(Context context, List<HQuestionItem> mObjects) {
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
        // A new row on every call, with no convertView reuse, so each row's visibility is decided
        // afresh below.
        View view = View.inflate(context, R.layout.item_help_question, null);
        TextView title = (TextView) view.findViewById(R.id.question_title);
        TextView content = (TextView) view.findViewById(R.id.question_content);
        HQuestionItem item = mObjects.get(position);
        title.setText(item.getTitle());
        content.setText(item.getContent());
        content.setVisibility(position == mOpen ? View.VISIBLE : View.GONE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles: with mOpen -1, tapping row 3 opens it; tapping 3 again gives -1;
                // tapping 5 while 3 is open moves it to 5.
                mOpen = position == mOpen ? -1 : position;
                // Redraws every row so the visibility rule above closes the previously open
                // answer.
                notifyDataSetChanged();
            }
        });
        return view;
    }
}
