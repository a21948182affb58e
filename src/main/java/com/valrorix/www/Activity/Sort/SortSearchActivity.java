/*
 * Search screen with hot-search tags and a local history list. onCreate shows a loading dialog and
 * fetches hot words through SearchTagTask, which calls back into parseSearchTag and addTags;
 * onCreate and onResume load the stored history into a list sized to fit every row. A search
 * checks the text against the hot words and, if it also matches the entry picked via the stored
 * selectId (1000 for a history row, otherwise a hot-search index), opens a screen chosen by that
 * entry's type; other text opens SearchResultActivity as type "1". Every search is then saved to
 * history under an incrementing id kept in preferences.
 */
package com.valrorix.www.Activity.Sort;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.prinetec.www.codes.base.ActivityBase;
import com.prinetec.www.codes.custom.DialogProgress;
import com.prinetec.www.codes.utils.tools.other.ActivityUtils;
import com.prinetec.www.codes.utils.tools.other.LogUtils;
import com.prinetec.www.codes.utils.tools.other.NoticeUtils;
import com.valrorix.www.Activity.Detail.DetailGoodsEvaluateActivity;
import com.valrorix.www.Activity.Detail.SearchResultActivity;
import com.valrorix.www.Entity.Sort.LocalHistory;
import com.valrorix.www.Entity.Sort.SearchTag;
import com.valrorix.www.Widget.ActivityHolder;
import com.valrorix.www.Widget.FlowLayout;
import com.valrorix.www.Widget.TagViewBuilder;
import com.valrorix.www.nsyh001project.R;
import app.sort.ui.SearchHistoryAdapter;
import app.history.LocalHistoryDao;
import app.data.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

//~ 搜索
public class SortSearchActivity extends ActivityBase implements View.OnClickListener {
    //~ top bar
    private ImageView backButton;
    private TextView searchButton;
    private TextView titleText;
    //~ content
    private RelativeLayout contentLayout;
    private FlowLayout tagLayout;
    private ListView historyList;
    private TextView clearHistoryButton;

    private TagViewBuilder tagAdder;
    private SearchTag searchTag;
    private List<SearchTag.DataEntity.HotSearchEntity> hotSearch;
    /**
     * Package-visible so HistoryItemClickListener can read the tapped row; loadHistory replaces it
     * with a fresh query, so positions refer to the latest query.
     */
    List<LocalHistory> localHistories = new ArrayList<>();
    private SearchHistoryAdapter historyAdapter;
    private LocalHistoryDao historyDao;
    /**
     * Copied from the "selectId" preference in search: 1000 marks a history pick, and any other
     * value is used as an index into hotSearch.
     */
    private int selectId;
    /**
     * Appended to on each successful parse and never cleared; duplicates do not change the
     * exact-match test in search.
     */
    private List<String> hotWords = new ArrayList<>();
    /**
     * search sets it while matching and always clears it again before it saves history.
     */
    private Boolean hasMatch = false;
    private String type;
    private String param;
    private String word;
    private Intent intent;
    private Bundle bundle;
    /**
     * Id for the next saved history row, reloaded from preferences in onCreate and onResume and
     * advanced by saveHistory.
     */
    private int historyId;
    /**
     * Set by HistoryItemClickListener before it calls search; search checks it against the bounds
     * of localHistories before using it.
     */
    int selectedPosition;
    //~ loading
    Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sort_search);
        ActivityHolder.activity = this;
        findViewById();
        initView();

        historyId = PrefsHelper.getInt(getApplicationContext(), "historyId");
        // Stays up until SearchTagTask.getJson cancels it when the hot-search reply arrives.
        progressDialog = DialogProgress.creatRequestDialog(this, "begin flush~");
        progressDialog.show();

        loadHotSearch();
        loadHistory();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on each resume so the next saved row continues from the id last stored in
        // preferences; onResume also follows onCreate, so the history is queried twice on first
        // start.
        historyId = PrefsHelper.getInt(getApplicationContext(), "historyId");
        loadHistory();
    }

    private void loadHotSearch() {
        String url = "goods/hot-search";
        // The reply comes back through SearchTagTask.getJson, which dismisses the dialog and then
        // calls parseSearchTag and addTags on this activity.
        new SearchTagTask(this, url, this, true, true, true, SearchTag.class).execute();
    }

    void parseSearchTag(String result) {
        // If isSuccess is not "success", hotSearch and hotWords keep their previous contents and
        // only a toast is shown.
        searchTag = JSON.parseObject(result, SearchTag.class);
        if ("success".equals(searchTag.getIsSuccess())) {
            hotSearch = searchTag.getData().getHotSearch();
            for (int i = 0; i < hotSearch.size(); i++) {
                hotWords.add(hotSearch.get(i).getWords());
            }
        } else {
            Toast.makeText(this, "服务器故障，稍后再试一下哦~", Toast.LENGTH_SHORT).show();
            LogUtils.d("-----------SearchTag---:   ", "服务器SearchTag故障");
        }
    }

    final void addTags() {
        // no hot search list when the server answered without success
        if (hotSearch == null) {
            return;
        }
        for (int i = 0; i < hotSearch.size(); i++) {
            // A new builder is made for each tag; each call adds hot-search entry i to the flow
            // layout, tied to the search input.
            tagAdder = new TagViewBuilder(SortSearchActivity.this, SortSearchActivity.this);
            tagAdder.addTag(tagLayout, getSearchInput(), i, hotSearch);
        }
        LogUtils.i("-------mSearchTag--num-", "------" + hotSearch.size());
    }

    private void loadHistory() {
        historyAdapter = new SearchHistoryAdapter(this);
        // The DAO is built around the adapter, which is why onClick and saveHistory call
        // updateLocalHistoryList on it instead of calling loadHistory again.
        historyDao = new LocalHistoryDao(historyAdapter);
        localHistories = historyDao.queryAllLocalHistory();
        historyAdapter.setHistoryDatas(localHistories);
        historyList.setAdapter(historyAdapter);
        historyList.setOnItemClickListener(new HistoryItemClickListener(this));
        // Gives the list a fixed height covering every row, so all entries show without the list
        // scrolling on its own.
        adjustListViewHeight(historyList);
    }

    // sizes the list to the sum of its item heights
    private void adjustListViewHeight(ListView listView) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }
        int totalH = 0;
        for (int index = 0; index < listAdapter.getCount(); index++) {
            // Passing null asks the adapter for a new row view; measure(0, 0) uses two UNSPECIFIED
            // specs, so each row reports its natural height.
            View listItem = listAdapter.getView(index, null, listView);
            listItem.measure(0, 0);
            totalH += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows: three rows of 120 px with a 2 px divider give 360 + 2 ×
        // 2 = 364 px; an empty adapter gives 0 because max clamps the divider count at zero.
        params.height = totalH + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
        listView.setLayoutParams(params);
    }

    @Override
    protected void findViewById() {
        backButton = (ImageView) findViewById(R.id.sSearchTopIVBack);
        contentLayout = (RelativeLayout) findViewById(R.id.sSearchRLContent);
        searchButton = (TextView) findViewById(R.id.soSortSearchButton);

        titleText = (TextView) findViewById(R.id.sSearchTVTitle);
        tagLayout = (FlowLayout) findViewById(R.id.sSearchFLTag);
        historyList = (ListView) findViewById(R.id.sSearchLVHistory);
        clearHistoryButton = (TextView) findViewById(R.id.sSearchTVHistoryClear);
    }

    @Override
    protected void initView() {
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);
        searchButton.setOnClickListener(this);
        clearHistoryButton.setOnClickListener(this);
    }

    /**
     * Looks the view up on every call rather than keeping it in a field.
     */
    final EditText getSearchInput() {
        return (EditText) findViewById(R.id.sSearchTopETInput);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sSearchTopIVBack:
                finish();
                break;
            case R.id.soSortSearchButton:
                // Only the emptiness test uses the trimmed text here; search trims again before
                // comparing, and its free-text path reads the trimmed input itself.
                if (getSearchInput().getText().toString().trim().length() > 0) {
                    search(getSearchInput().getText().toString());
                    LogUtils.i("---------444----lalala--", "--------" + type + "----" + param + "----" + word + "----" + getSearchInput().getText().toString().trim());
                    NoticeUtils.toast(SortSearchActivity.this, "~搜索~");
                } else {
                    Toast.makeText(this, "请输入搜索内容~", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.sSearchTVHistoryClear:
                // Deletes the stored rows, refreshes the list through the DAO, then sets the
                // height for the remaining rows.
                historyDao.deleteAllLocalHistory();
                historyDao.updateLocalHistoryList();
                adjustListViewHeight(historyList);
                Toast.makeText(this, "清除历史记录~", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    /**
     * Public entry that runs the same search as the button and the history rows.
     */
    public void getJudgeParam(String words) {
        search(words);
    }

    final void search(String words) {
        // A match needs the trimmed text to equal a hot word exactly, including case and inner
        // spaces.
        for (String strWord : hotWords) {
            if (words.trim().equals(strWord)) {
                hasMatch = true;
            }
        }
        if (hasMatch) {
            // The match stands only if the text also equals the entry that selectId points at.
            // With selectId 1000, selectedPosition 2, five history rows and row 2's title equal to
            // the text, the match is kept. With selectId 3 and text unequal to hot word 3, search
            // falls back to the free-text path.
            selectId = PrefsHelper.getInt(SortSearchActivity.this, "selectId");
            if (selectId == 1000 && (selectedPosition < 0 || selectedPosition >= localHistories.size()
                    || !words.trim().equals(localHistories.get(selectedPosition).getTitle()))) {
                hasMatch = false;
            } else if (selectId != 1000 && (selectId < 0 || selectId >= hotSearch.size()
                    || !words.trim().equals(hotSearch.get(selectId).getWords()))) {
                hasMatch = false;
            }
        }
        if (hasMatch) {
            if (selectId == 1000) {
                type = localHistories.get(selectedPosition).getType();
                param = localHistories.get(selectedPosition).getParam();
                word = localHistories.get(selectedPosition).getTitle();
                openResult(type, param, word);
                LogUtils.i("-----111--------mSelectID == 1000--", "-------" + type + "----" + param + "----" + word + "----");
            } else {
                type = hotSearch.get(selectId).getType();
                param = hotSearch.get(selectId).getParam();
                word = hotSearch.get(selectId).getWords();
                LogUtils.i("------222-------mSelectID--", "------------" + type + "----" + param + "----" + word + "----" + selectId + "---" + hotSearch.get(selectId).getType());
                openResult(type, param, word);
                // Resets to 1000 after a hot-tag search, so a later search is again treated as a
                // history pick.
                PrefsHelper.setInt(SortSearchActivity.this, "selectId", 1000);
            }
            hasMatch = false;
        } else {
            LogUtils.i("---------333----mydefine--", "-----------" + type + "----" + param + "----" + word + "----");
            // Free-text path: type "1", an empty param, and the word read from the input box
            // rather than from the words argument; for a history tap the box already holds that
            // title.
            type = "1";
            param = "";
            word = getSearchInput().getText().toString().trim();
            intent = new Intent(this, SearchResultActivity.class);
            bundle = new Bundle();
            bundle.putString("type", type);
            bundle.putString("param", param);
            bundle.putString("word", word);
            intent.putExtras(bundle);
            startActivity(intent);

        }
        // Runs on both paths, after the next screen has been started; it stores the input text,
        // not the words argument.
        saveHistory(type, param);
    }

    private void openResult(String type, String param, String word) {
        // Types "1", "3", "4" and "5" open SearchResultActivity with the same three extras; "2"
        // opens the goods detail screen with param as GOODSID; any other type opens nothing,
        // though search still saves the history row.
        switch (type) {
            case "1":
                intent = new Intent(this, SearchResultActivity.class);
                bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("param", param);
                bundle.putString("word", word);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "2":
                ActivityUtils.activityJump(this, DetailGoodsEvaluateActivity.class, false, true, "GOODSID", param);
                break;
            case "3":
                intent = new Intent(this, SearchResultActivity.class);
                bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("param", param);
                bundle.putString("word", word);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "4":
                intent = new Intent(this, SearchResultActivity.class);
                bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("param", param);
                bundle.putString("word", word);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case "5":
                intent = new Intent(this, SearchResultActivity.class);
                bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("param", param);
                bundle.putString("word", word);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    private void saveHistory(String type, String param) {
        historyDao.insertLocalHistory(historyId, getSearchInput().getText().toString().trim(), type, param, System.currentTimeMillis());
        // The row above is saved with the current id and the pre-incremented value is written
        // back, so with 7 the row gets 7 and 8 is stored for the next save.
        PrefsHelper.setInt(getApplicationContext(), "historyId", ++historyId);
        historyDao.updateLocalHistoryList();
    }

    /**
     * Adds ten rows to the in-memory list only, without writing them through the DAO: ids 0 to 9,
     * numbered titles, type "1", and one shared param and timestamp.
     */
    private void fillSampleHistory() {
        for (int index = 0; index < 10; index++) {
            localHistories.add(new LocalHistory(index, "复合肥选项 " + index, "1", "54ba08c3fac84b5c4000def9", 1231242154L));
        }
    }
}
