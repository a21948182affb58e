/*
 * Shows an expert's profile and the question-and-answer thread for one question, and lets the user
 * post a follow-up to it. Everything is keyed on the intent extras "expert_id", "questionId",
 * "status" and "true", so the caller must supply them. onCreate lays out the screen, then
 * findViewById wires the list and the button, then initView starts two requests, one for the
 * expert's info and one for the thread. setDatas fills the profile from an ExpertDetail and
 * showChatList fills the list from a ChatListData. submitQuestion posts new text and then reloads
 * the thread from page 1.
 */
package com.valrorix.www.Activity.Home.AskExpert;

import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.Base64utils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.prinetec.www.codes.utils.tools.other.ParamsCheck;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.valrorix.www.Entity.Center.AskExpert.AcceptAnswer;
import com.valrorix.www.Entity.Center.AskExpert.ChatListData;
import com.valrorix.www.Entity.Center.AskExpert.ExpertDetail;
import com.valrorix.www.Tools.JGTools.JGHttp.JGHttpAsyncTask;
import com.valrorix.www.Tools.JGTools.JGView.JGLoadListView;
import com.valrorix.www.nsyh001project.R;

import ask.expert.ui.ExpertChatAdapter;

/**
 * @Description: 咨询详情
 * 
 */
public class HomeAskDetailActivity extends ActivityBase implements
		View.OnClickListener, JGLoadListView.OnLoadListener {

	private SimpleDraweeView headPhoto;
	private TextView expertName;
	private TextView expertTitle;
	private TextView expertLife;
	private TextView expertGood;

	EditText questionInput;
	private TextView payButton;
	private JGLoadListView answerListView;
	private ExpertChatAdapter chatAdapter;

	private Gson gson;
	private Dialog askDialog;
	private Dialog tipDialog;

	Dialog progressDialog;
	int currentPage = 1;

	private int pageSize = 100;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addViewFillInRoot(R.layout.activity_h_askdetail);
		setNavTitleText("咨询详情");
		setNavBackButton();
		// The accept button is added only when the extra named "true" equals "1". The extra must
		// be present, because equals is called on it directly.
		if (getIntent().getStringExtra("true").equals("1")) {
			setNavRightButton(new CommonRightClickListener(this), 25, "设为采纳");
		}

		findViewById();
		initView();
	}

	/**
	 * Tells expert/accept-answer which answer to accept by sending the expert id and the question
	 * id, both taken from the intent.
	 */
	final void acceptAnswer() {
		JGHttpAsyncTask<AcceptAnswer> task = new AcceptAnswerTask(this,
				"expert/accept-answer", getBaseContext(), true, true, true,
				AcceptAnswer.class);
		task.addParam("expert_id", getIntent().getStringExtra("expert_id"));
		task.addParam("id", getIntent().getStringExtra("questionId"));
		task.execute();
	}

	@Override
	protected void findViewById() {
		headPhoto = (SimpleDraweeView) findViewById(R.id.cIVheadPhoto);
		expertName = (TextView) findViewById(R.id.expertName);
		expertTitle = (TextView) findViewById(R.id.expertTitle);
		expertLife = (TextView) findViewById(R.id.expertLife);
		expertGood = (TextView) findViewById(R.id.expertGood);

		answerListView = (JGLoadListView) findViewById(R.id.cJGLVnoEvaluvtion);
		answerListView.setInterface(this);
		payButton = (TextView) findViewById(R.id.zixun);
		payButton.setOnClickListener(this);

		// The same "status" extra sets the button label here ("1" means ask, "2" means answer) and
		// is sent as questionAnswerState when submitting. Any other value keeps the label from the
		// layout.
		if (getIntent().getStringExtra("status").equals("1")) {
			payButton.setText("咨询");
		} else if (getIntent().getStringExtra("status").equals("2")) {
			payButton.setText("回答");
		}
		questionInput = (EditText) findViewById(R.id.inputquestion);
	}

	@Override
	protected void initView() {
		// The expert info request goes out first and the thread request second, but both run
		// asynchronously, so either may finish first.
		getDatas();
		getData();
	}

	public void getData() {
		// Dropping the adapter empties the list at once and makes showChatList build a fresh
		// adapter, rather than merging the new data into the old one.
		chatAdapter = null;
		answerListView.setAdapter(chatAdapter);
		JGHttpAsyncTask<ChatListData> task = new ChatListTask(this,
				"expert/quesion-answer", this, true, true, ChatListData.class);
		task.addParam("expert_id", getIntent().getStringExtra("expert_id"));
		task.addParam("pid", getIntent().getStringExtra("questionId"));
		// With currentPage 1 and a limit of 100, one request asks for the first 100 entries of the
		// thread.
		task.addParam("page", currentPage);
		task.addParam("limit", pageSize);
		task.execute();
	}

	/**
	 * A response whose getQuesion() is null is ignored, so the list keeps whatever it showed
	 * before.
	 */
	final void showChatList(ChatListData data) {
		if (data.getQuesion() != null) {
			if (chatAdapter == null) {
				chatAdapter = new ExpertChatAdapter(this, data);
				answerListView.setAdapter(chatAdapter);
			} else {
				chatAdapter.onDateChange(data);
			}
		}
	}

	public void getDatas() {

		// This dialog is stored in the shared progressDialog field, and submitQuestion later
		// overwrites that field with its own dialog.
		progressDialog = DialogProgress.creatRequestDialog(this, "");
		progressDialog.show();

		JGHttpAsyncTask<ExpertDetail> task = new ExpertInfoTask(this,
				"expert/expert-info", this, true, true, ExpertDetail.class);

		task.addParam("expert_id", getIntent().getStringExtra("expert_id"));
		task.execute();
	}

	public void setDatas(ExpertDetail data) {
		expertName.setText(data.getInfo().getExpertName());
		expertTitle.setText(data.getInfo().getExpertTitle());
		// A working life of "5" is shown as "5年工作经验", and the strength is shown after the "擅长："
		// prefix.
		expertLife.setText(data.getInfo().getExpertLife() + "年工作经验");
		expertGood.setText("擅长：" + data.getInfo().getExpertGood());
		headPhoto.setImageURI(Uri.parse(data.getInfo().getExpertPic()));
	}

	@Override
	public void onLoad() {
		// Paging is not done here; the load is handed to ChatLoadRunnable 100 ms later on the main
		// thread.
		new Handler().postDelayed(new ChatLoadRunnable(this), 100);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.zixun:
			// Resetting the page to 1 makes the reload that follows the post start from the top of
			// the thread.
			currentPage = 1;
			submitQuestion();
		}
	}

	private void submitQuestion() {
		// Input that is blank after trimming only shows a toast, and no request is sent.
		if (ParamsCheck.isNull(questionInput.getText().toString().trim())) {
			NoticeUtils.mustToast(this, "内容不能为空！");
		} else {

			progressDialog = DialogProgress.creatRequestDialog(this, "");
			progressDialog.show();

			JGHttpAsyncTask<ExpertDetail> task = new PutQuestionTask(this,
					"expert/put-question", this, true, true, ExpertDetail.class);
			task.addParam("expert_id", getIntent().getStringExtra("expert_id"));
			task.addParam("questionAnswerState",
					getIntent().getStringExtra("status"));
			task.addParam("pid", getIntent().getStringExtra("questionId"));
			// The trimmed text is sent Base64-encoded rather than as plain text.
			task.addParam("content", Base64utils.encode(questionInput.getText()
					.toString().trim()));
			task.execute();
			// The reload starts immediately after the post is started and does not wait for it to
			// finish, so the two requests run side by side.
			getData();
		}

	}
}
