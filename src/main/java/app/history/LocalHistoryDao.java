/*
 * Stores, queries, updates and deletes LocalHistory rows through ActiveAndroid queries, and
 * refreshes a SearchHistoryAdapter with the results. The histories field holds whichever list the
 * last query produced; updateLocalHistoryList reloads all rows newest first before handing that
 * list to the adapter, so it has to be called after inserts, updates or deletes for the UI to show
 * them.
 */
package app.history;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.query.Delete;
import com.activeandroid.query.From;
import com.activeandroid.query.Select;
import com.activeandroid.query.Update;
import com.valrorix.www.Entity.Sort.LocalHistory;

import app.sort.ui.SearchHistoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class LocalHistoryDao {

    /**
     * Overwritten by both query methods, so after queryInfoLocalHistory it holds only the matching
     * rows until the next full query.
     */
    private List<LocalHistory> histories = new ArrayList<>();
    private SearchHistoryAdapter adapter;
    public LocalHistoryDao(SearchHistoryAdapter adapter){
        this.adapter = adapter;
    }

    /**
     * 在事务中批量创建记录对象（未保存到表中）
     */
    public void saveLotsLocalHistory() {
        // setTransactionSuccessful must come before endTransaction, otherwise ending the
        // transaction rolls it back.
        ActiveAndroid.beginTransaction();
        for (int i = 0; i < 1000; i++) {
            LocalHistory contact = new LocalHistory();
            contact.setHistoryId(i);
            contact.setTitle("记录" + i);
            contact.setClicktime(123126);
        }
        ActiveAndroid.setTransactionSuccessful();
        ActiveAndroid.endTransaction();
    }

    /**
     * 增：插入记录
     */
    public void insertLocalHistory(int historyId,String title,String type,String param,long clicktime){
        LocalHistory localHistory = new LocalHistory();
        localHistory.setHistoryId(historyId);
        localHistory.setTitle(title);
        localHistory.setType(type);
        localHistory.setParam(param);
        localHistory.setClicktime(clicktime);
        // Each call adds a new row; historyId is not checked for uniqueness here, so a repeated id
        // produces several rows, and the delete and update by id then affect all of them.
        localHistory.save();
    }

    /**
     * 更新UI
     */
    public void updateLocalHistoryList(){
        queryAllLocalHistory();
        adapter.setHistoryDatas(histories);
        adapter.notifyDataSetChanged();
    }

    /**
     * 查：查询所有记录按最新排序
     */
    public List<LocalHistory> queryAllLocalHistory() {
        // Sorting on clicktime descending puts the most recent click first; rows with equal
        // timestamps have no guaranteed order.
        histories = new Select().from(LocalHistory.class).orderBy("clicktime DESC").execute();
        return histories;
    }

    /**
     * 删：删除所有记录
     */
    public void deleteAllLocalHistory() {
        new Delete().from(LocalHistory.class).execute();
    }
    public void deleteInfoLocalHistory(int historyId){
        From from = new Delete().from(LocalHistory.class);
        from.where("historyId = ?", historyId);
        from.execute();
    }
    /**
     * 改：更新title
     */
    public void updateInfoLocalHistory(int historyId, String title) {
        new Update(LocalHistory.class)
                .set("title = ?", title)
                .where("historyId = ?", historyId)
                .execute();
    }

    /**
     * 查：按historyId查询记录
     */
    public List<LocalHistory> queryInfoLocalHistory(int historyId){
        From from = new Select().from(LocalHistory.class);
        from.where("historyId = ?", historyId);
        histories = from.execute();
        return histories;
    }
}
