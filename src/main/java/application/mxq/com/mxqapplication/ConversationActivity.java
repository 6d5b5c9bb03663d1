/*
 * Online customer service screen: inflates the conversation layout and passes 在线客服 to initHead2;
 * bodymethod does nothing.
 */
package application.mxq.com.mxqapplication;

import application.mxq.com.mxqapplication.base.BaseActivity;

public class ConversationActivity extends BaseActivity {

	@Override
	public void setContentView() {
		setContentView(R.layout.activity_conversation);
	}

	@Override
	public void findViewByid() {
		// 头部
		initHead2("在线客服");
	}

	@Override
	public void bodymethod() {

	}
}
