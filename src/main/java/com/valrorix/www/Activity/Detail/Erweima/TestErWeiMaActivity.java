/*
 * Screen that turns the text typed into an input box into a QR code with a logo in its middle when
 * the generate button is tapped. onCreate sets the layout, and bindViews then looks up the three
 * views and registers the activity as the button's click listener. Because of that order, onClick
 * runs only after the views are bound.
 */
package com.valrorix.www.Activity.Detail.Erweima;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.valrorix.www.nsyh001project.R;

public class TestErWeiMaActivity extends AppCompatActivity implements View.OnClickListener{
    private EditText inputContent;
    private ImageView qrImageView;
    private Button generateButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_er_wei_ma);

        bindViews();
    }

    private void bindViews() {
        inputContent = (EditText) findViewById(R.id.dETinputcontent);
        qrImageView = (ImageView) findViewById(R.id.dIVerweima);
        generateButton = (Button) findViewById(R.id.dTVshengcheng);
        generateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        Resources res = getResources();
        switch (view.getId()){
            case R.id.dTVshengcheng:
            try {
                String url = inputContent.getText().toString();
                // Empty input shows a message and returns before any encoding is tried.
                if (url.equals("")) {
                    Toast.makeText(this, "Text can not be empty", Toast.LENGTH_SHORT).show();
                    return;
                }
                //根据链接生成二维码图片
                Bitmap bitmap = QRCodeEncoder.createQRCode(url, 600);

                Bitmap logo = BitmapFactory.decodeResource(res, R.drawable.ercode_logo);

                // The code is copied onto a new bitmap of the same size and pixel format and the
                // logo is drawn over it, so the encoder's bitmap is left as it was.
                Bitmap blankBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
                Canvas canvas = new Canvas(blankBitmap);
                canvas.drawBitmap(bitmap, 0, 0, null);
                // Centers the logo. With a 600-pixel code and a 120-pixel logo, the left edge is
                // 300 - 60 = 240, and the top is worked out the same way from the heights.
                canvas.drawBitmap(logo, bitmap.getWidth() / 2 - logo.getWidth() / 2, bitmap.getHeight() / 2 - logo.getHeight() / 2, null);
                //将生成的图片显示到界面上
                qrImageView.setImageBitmap(blankBitmap);
                } catch (Exception e) {
                    // A failure in encoding or drawing is logged, the image view is cleared
                    // and the user is told.
                    e.printStackTrace();
                    qrImageView.setImageBitmap(null);
                    Toast.makeText(this, "Failed to generate QR code", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
