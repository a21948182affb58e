/*
 * Watches the recharge amount field of CenterMyBalanceActivity. onTextChanged rewrites the text
 * into a valid money format, and afterTextChanged matches the amount to a recharge tier. To match,
 * the amount is added to the activity's list of tier values, the list is sorted, and the amount's
 * position picks the tier. That tier's activity id, voucher money and type are copied into the
 * activity's fields, the benefit label and the highlighted tab. Each setText inside onTextChanged
 * fires the watcher again, so afterTextChanged ignores any call whose Editable is no longer the
 * field's current text.
 */
package com.valrorix.www.Activity.Center;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;

import com.valrorix.www.Widget.BubbleSort;

import java.util.ArrayList;
import java.util.Iterator;

class AddNumTextWatcher implements TextWatcher {
    /**
     * Result of BubbleSort.bubble_sort over the amount list; only its positions are read, to
     * locate the entered amount.
     */
    private ArrayList<Double> sortedAmounts;
    final CenterMyBalanceActivity activity;

    AddNumTextWatcher(CenterMyBalanceActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Keep at most two digits after the decimal point
        if (charSequence.toString().contains(".")) {
            // Counts the characters after the point. For "12.345" the point is at 2 and the length
            // is 6, so 5 - 2 = 3, which exceeds 2, and the text is cut to "12.34".
            int pointed = (charSequence.length() - 1) - charSequence.toString().indexOf(".");
            if (pointed > 2) {
                charSequence = charSequence.toString().subSequence(0, charSequence.toString().indexOf(".") + 3);
                // Writing the shortened text re-enters this watcher, and the cursor is then moved
                // to the end so typing continues after the last kept digit.
                this.activity.addNumEdit.setText(charSequence);
                this.activity.addNumEdit.setSelection(charSequence.length());
            }
        }
        // A lone point becomes "0." with the cursor placed after it.
        if (charSequence.toString().trim().substring(0).equals(".")) {
            charSequence = "0" + charSequence;
            this.activity.addNumEdit.setText(charSequence);
            this.activity.addNumEdit.setSelection(2);
        }
        // A leading zero not followed by a point is cut to "0", so "05" becomes "0" while "0.5"
        // passes. This test sees the text as already rewritten by the steps above.
        if (charSequence.toString().startsWith("0") && charSequence.toString().trim().length() > 1 && !charSequence.toString().substring(1, 2).equals(".")) {
            this.activity.addNumEdit.setText(charSequence.subSequence(0, 1));
            this.activity.addNumEdit.setSelection(1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Skip text that a nested setText has already replaced; that call has handled the new text.
        if (s != this.activity.addNumEdit.getText()) {
            return;
        }
        // An empty field leaves balance as "" and skips all tier matching. Otherwise the text goes
        // straight to Double.parseDouble, so it must read as a number.
        this.activity.balance = s.toString();
        if (!this.activity.balance.equals("") && this.activity.balance.length() > 0) {
            Log.i("-------benefitNewList--", "----------1-: " + this.activity.expenseValues.size());
            // Both fields now refer to the same list, so the add below and the later removal also
            // change incomeValues; the removal brings its size back.
            this.activity.expenseValues = this.activity.incomeValues;
            Log.i("-------benefitNewList--", "---111-: " + this.activity.incomeValues.size());
            Log.i("-------benefitNewList--", "---112-: " + this.activity.expenseValues.size());
            this.activity.expenseValues.add(Double.valueOf(Double.parseDouble(this.activity.balance)));
            this.sortedAmounts = BubbleSort.bubble_sort(this.activity.expenseValues);
            Log.i("---------benefitNew--", "---num-: " + this.sortedAmounts.size());
            Log.i("-------benefitNewList--", "----------2-: " + this.activity.expenseValues.size());
            // Find where the entered amount falls among the sorted recharge tiers
            for (int i = 0; i < this.sortedAmounts.size(); i++) {
                Log.i("---------benefitOld--", "----: " + String.valueOf(this.sortedAmounts.get(i)));
                // Uses exact double comparison with no break, so with duplicates the last equal
                // position wins. Entering 100 when the list holds [100, 200] sorts to [100, 100,
                // 200] and gives index 1.
                if (this.sortedAmounts.get(i).doubleValue() == Double.parseDouble(this.activity.balance)) {
                    this.activity.selectedIndex = i;
                }
            }
            // Removes only the first element equal to the amount, undoing the earlier add so that
            // repeated edits don't pile up entries.
            Iterator<Double> iterator = this.activity.expenseValues.iterator();
            while (true) {
                if (!iterator.hasNext()) {
                    break;
                } else if (iterator.next().doubleValue() == Double.parseDouble(this.activity.balance)) {
                    iterator.remove();
                    break;
                }
            }
            Log.i("-------benefitNewList--", "----------3- : " + this.activity.expenseValues.size());
            Log.i("-------benefitNewList--", "----------4- : " + this.activity.balance);
            Log.i("-------benefitNewList--", "--------5--point- : " + this.activity.selectedIndex);
            this.activity.rechargeMoney = this.activity.balance;
            // Index 0 with an amount below the first remaining list value means no tier applies.
            // Entering 50 with [100, 200] gives index 0, and 50 < 100 gives type "0" and the label
            // "(充值50元)". If neither branch holds, only rechargeMoney changes.
            if (this.activity.selectedIndex == 0 && Double.parseDouble(this.activity.balance) < this.activity.incomeValues.get(0).doubleValue()) {
                this.activity.rechargeActivityId = "0";
                this.activity.explain = "充值" + this.activity.rechargeMoney + "元";
                this.activity.rechargeType = "0";
                this.activity.benefitText.setText("(" + this.activity.explain + ")");
            } else if (this.activity.selectedIndex != 0) {
                // Index i maps to balanceItems entry i - 1, since index 0 is the slot below the
                // lowest tier. If the list is [100, 150, 200], then 150 gets index 1 and selects
                // the 100 tier.
                this.activity.rechargeActivityId = this.activity.balanceItems.get(this.activity.selectedIndex - 1).getRecharge_activity_id();
                this.activity.voucherMoney = this.activity.balanceItems.get(this.activity.selectedIndex - 1).getVoucher_money();
                this.activity.rechargeType = this.activity.balanceItems.get(this.activity.selectedIndex - 1).getType();
                // Type "1" describes the bonus as a voucher and type "2" as cash; any other type
                // leaves explain and the label unchanged.
                if (this.activity.rechargeType.equals("1")) {
                    this.activity.explain = "到账" + this.activity.rechargeMoney + "+" + this.activity.voucherMoney + "代金券";
                    this.activity.benefitText.setText("(" + this.activity.explain + ")");
                } else if (this.activity.rechargeType.equals("2")) {
                    this.activity.explain = "到账" + this.activity.rechargeMoney + "+" + this.activity.voucherMoney + "元";
                    this.activity.benefitText.setText("(" + this.activity.explain + ")");
                }
                // When the matched tier differs from the highlighted tab, the new tab is selected,
                // the old one is cleared and selectedTab is updated; otherwise the same tab is
                // selected again.
                if (this.activity.selectedTab != this.activity.selectedIndex - 1) {
                    this.activity.setSelectedAt(this.activity.selectedIndex - 1, true);
                    this.activity.setSelectedAt(this.activity.selectedTab, false);
                    this.activity.selectedTab = this.activity.selectedIndex - 1;
                    return;
                }
                this.activity.setSelectedAt(this.activity.selectedIndex - 1, true);
            }
        }
    }
}
