/*
 * Payment choice dialog driven by a PayModel, which must be set before the dialog is shown.
 * onCreate shows the price and wallet balance of the first price option, or dismisses the dialog
 * when there are none. Each click logs an event through MobileGatewayClient.catchLog, then either
 * cancels, pays from the wallet, or buys in the store. Both the close button and the back key
 * cancel the model and drop it.
 */
package gamo.obf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.game.nsdk.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import org.json.JSONObject;

public class PayDialog extends Dialog implements View.OnClickListener{
    /**
     * Read in onCreate and in every click handler; set to null after a cancel.
     */
    public PayModel payModel;
    private Context context;
    LinearLayout container;
    private TextView priceView, infoView, walletView;

    private RelativeLayout payGRow, payIapRow;
    private ImageView closeButton;

    private LinearLayout rootLayout;

    private int screenWidth;
    private int screenHeight;
    private int spacing;
    private int offset;

    public PayDialog(Context context) {
        super(context);
        this.context = context;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        this.screenWidth = metrics.widthPixels;
        this.screenHeight = metrics.heightPixels;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A white drawable at alpha 0 makes the window background fully transparent, so only the
        // layout's own drawing shows.
        ColorDrawable dialogColor = new ColorDrawable(Color.WHITE);
        dialogColor.setAlpha(0);
        getWindow().setBackgroundDrawable(dialogColor);
        // Touches outside do not close the dialog; back is still handled by onBackPressed.
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onBackPressed() {
        // The base call cancels the dialog before the model is cancelled and released.
        super.onBackPressed();
        payModel.cancel();
        payModel = null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.ivClose) {
            logEvent(SdkConfig.iapUiCancelled);
            payModel.cancel();
            payModel = null;
            dismiss();
        } else if (id == R.id.rlPayG) {
            logEvent(SdkConfig.iapUiW);
            // Only the first price option is used, as in onCreate.
            IapResult.PriceOption itemPrice = (IapResult.PriceOption) payModel.priceOptions.get(0);
            // When walletStatus is 1, payment goes on and the success callback closes the dialog. Any
            // other value shows its message in an alert and keeps the dialog open.
            if (itemPrice.walletStatus == 1) {
                payModel.walletPath = true;
                payModel.payByWallet(itemPrice);
                // The callback is assigned after payByWallet(itemPrice) is called, so it only takes
                // effect if that call finishes later.
                payModel.payListener = new PayModel.PayListener() {
                    @Override
                    public void onSuccess() {
                        PayDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure() {

                    }
                };
            } else {
                String title = context.getResources().getString(R.string.txt_alert);
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                // itemPrice.message is shown as it is; closing the alert leaves the pay dialog
                // open for another choice.
                builder.setMessage(itemPrice.message);
                builder.setTitle(title);
                builder.setNegativeButton(context.getResources().getString(R.string.btn_close), (dialog, which) -> dialog.cancel());
                AlertDialog alert = builder.create();
                alert.show();
            }
        } else if (id == R.id.rlPayIAP) {
            // walletPath is false on this path and true on the rlPayG path.
            payModel.walletPath = false;
            logEvent(SdkConfig.iapUiInAppPurchase);
            // Unlike the close path, payModel is neither cancelled nor cleared here.
            payModel.buyInStore();
            dismiss();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay);
        // Views and click listeners are bound only in this branch; with no options, the dialog
        // dismisses itself right after the layout is set.
        if (payModel.priceOptions != null && payModel.priceOptions.size() > 0) {
            // Example: 1234.5 shows as "1,234.50 MIA" and 0.5 as ".50 MIA", since the pattern has
            // no required integer digit.
            NumberFormat formatter = new DecimalFormat("#,###.00 MIA");
            IapResult.PriceOption itemPrice = (IapResult.PriceOption) payModel.priceOptions.get(0);
            priceView = findViewById(R.id.tvPrice);
            priceView.setText(formatter.format(itemPrice.price));
            walletView = findViewById(R.id.tvWallet);
            walletView.setText(formatter.format(itemPrice.walletBalance));

            payGRow = findViewById(R.id.rlPayG);
            payGRow.setOnClickListener(this);

            payIapRow = findViewById(R.id.rlPayIAP);
            payIapRow.setOnClickListener(this);

            closeButton = findViewById(R.id.ivClose);
            closeButton.setOnClickListener(this);
        } else {
            this.dismiss();
        }
    }

    /**
     * Sends the transaction id, user name, order id and product id as JSON text. Any exception,
     * including one from a null payModel, is swallowed, so a failed log does not stop the click
     * handler.
     */
    private void logEvent(String eventName) {
        try {
            JSONObject data = new JSONObject();
            data.put("transactionID", payModel.getTransactionId());
            data.put("username", SdkConfig.userName);
            data.put("orderID", payModel.orderID);
            data.put("productID", payModel.productID);

            MobileGatewayClient.getInstance().catchLog(SdkConfig.clientId, eventName, data.toString(), SdkConfig.userName);
        } catch (Exception ignored) {
        }
    }
}
