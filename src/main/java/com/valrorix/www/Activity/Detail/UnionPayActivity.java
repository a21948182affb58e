/*
 * Opens a payment page in a WebView for the order number from the intent extra "ordernum". The
 * number is URL-encoded and put in place of the ##### placeholder of the page address. JavaScript,
 * zoom and wide-viewport fitting are switched on, and page navigation goes to
 * UnionPayWebViewClient, which is given this activity. The total and order ID from PrefsHelper and
 * from the intent are kept in package-visible fields.
 */
package com.valrorix.www.Activity.Detail;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.data.PrefsHelper;
import com.valrorix.www.Values.HttpParamValues;
import com.valrorix.www.nsyh001project.R;

public class UnionPayActivity extends AppCompatActivity {

    private WebView webView;
    String cachedTotal;
    String cachedOrderId;
    /**
     * The address holds ##### as a placeholder; onCreate replaces it with the encoded order
     * number.
     */
    private final String urlTemplate = HttpParamValues.getHttpAddress("home/ypay/show/orderSn/#####?is_app=1");
    String  orderNumber = "";
    String orderIdExtra = "";
    String  totalAmount = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_union_pay);
        this.webView = ((WebView) this.findViewById(R.id.unionPayShow));



        cachedTotal = PrefsHelper.getString(this, "total");
        cachedOrderId = PrefsHelper.getString(this, "order_ID");
        orderNumber = getIntent().getStringExtra("ordernum");
        orderIdExtra = getIntent().getStringExtra("orderId");
        totalAmount = getIntent().getStringExtra("mTotal");
        // Uri.encode escapes characters that are not URL-safe, so a space in the order number
        // becomes %20 in the address.
        String newUrl = this.urlTemplate.replace("#####", Uri.encode(this.orderNumber));

        Log.i("----------url--2-", "-----onCreate: "+newUrl);

        this.webView.setVerticalScrollbarOverlay(true);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setUseWideViewPort(true);
        // SINGLE_COLUMN layout together with wide viewport and overview mode makes the page fit
        // the screen width.
        this.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        this.webView.getSettings().setLoadWithOverviewMode(true);

        this.webView.loadUrl(newUrl);
        this.webView.setWebChromeClient(new WebChromeClient());
        this.webView.setWebViewClient(new UnionPayWebViewClient(this));

    }
}
