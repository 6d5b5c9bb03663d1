// Stand-in for the RongCloud IM kit's conversation fragment: there is no IM server, so nothing answers. It lists the messages sent, sends a text, and a location through the app's LocationProvider.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class ConversationFragment extends Fragment {
    private ArrayAdapter<Message> mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        final RongIM im = RongIM.getInstance();
        // All chats share one list whatever their target, since no target id is read; the kit's
        // fragment shows only the conversation its URI names.
        mAdapter = new ArrayAdapter<Message>(context, android.R.layout.simple_list_item_1, im.getSentMessages());
        ListView list = new ListView(context);
        list.setContentDescription("消息列表");
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                im.clickMessage(getActivity(), mAdapter.getItem(position));
            }
        });
        final EditText input = new EditText(context);
        input.setContentDescription("输入消息");
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (input.length() > 0) {
                    mAdapter.add(new Message(TextMessage.obtain(input.getText().toString())));
                    input.setText("");
                }
            }
        });
        Button location = new Button(context);
        location.setText("位置");
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                im.requestLocation(getActivity());
            }
        });
        LinearLayout bar = new LinearLayout(context);
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send);
        bar.addView(location);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(bar);
        return root;
    }

    /** A location sent from the provider's screen shows once the chat is back. */
    @Override
    public void onResume() {
        super.onResume();
        mAdapter.notifyDataSetChanged();
    }
}
