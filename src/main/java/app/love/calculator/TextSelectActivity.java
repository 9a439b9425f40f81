/*
 * Collects the user's and partner's names over the stored background image, prefilling both fields
 * from stored preferences. The done button saves both trimmed names back to preferences, then
 * opens PreviewActivity only when neither is empty; PreviewActivity reads the names from
 * preferences, not from the intent. Both buttons count an interstitial before anything else.
 */
package app.love.calculator;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import app.love.calculator.AdMob.AdMobInterstitial;
import app.love.calculator.AdMob.BaseAppCompactActivity;
import app.love.calculator.AdMob.Utility;
import app.love.calculator.Utils.SharedPreferencesUtility;

public class TextSelectActivity extends BaseAppCompactActivity {

    ImageView btnDone, ivImageDetails, ivBack, bgBakground;
    TextView tvTitle;
    SharedPreferencesUtility preferencesUtility;
    EditText mEdtMyName, mEdtPartnerName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.text_select);

        if (Utility.getConnectivityStatus(this))
            setupAdAtBottom();

        // This code hide's keyboard while onCreate() called
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        try {
            // Needed before the name fields and background are filled from it below.
            preferencesUtility = new SharedPreferencesUtility(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ivImageDetails = (ImageView) findViewById(R.id.ivProfile);
        ivBack = (ImageView) findViewById(R.id.iv_Back);
        btnDone = (ImageView) findViewById(R.id.btn_done);
        tvTitle = (TextView) findViewById(R.id.tvPageTitle);
        tvTitle.setText("Sweet Name");
        bgBakground = (ImageView) findViewById(R.id.ivBackground);
        mEdtMyName = (EditText) findViewById(R.id.edt_myName);
        mEdtPartnerName = (EditText) findViewById(R.id.edt_partnername);
        mEdtMyName.setText(preferencesUtility.getMyName());
        mEdtPartnerName.setText(preferencesUtility.getPartnerName());

        try {
            // The stored background is parsed as a drawable resource id; a bad value is only
            // logged, so the screen still opens without a background.
            bgBakground.setBackgroundResource(Integer.parseInt(preferencesUtility.getBackgroundPhoto()));
        } catch (NumberFormatException numEx) {
            numEx.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                AdMobInterstitial.callInterstialCounter(TextSelectActivity.this);
                // Trimming means a name made only of spaces counts as empty.
                String strMyName = mEdtMyName.getText().toString().trim();
                String strPartnerName = mEdtPartnerName.getText().toString().trim();
                // set My Name and Partner Name to SharedPreferencesUtility
                preferencesUtility.setMyName(strMyName);
                // Both names are stored before validation, so even an empty entry replaces the
                // stored value.
                preferencesUtility.setPartnerName(strPartnerName);

                // Comparing with "" ignoring case amounts to an emptiness check; the user's own
                // name is checked first, so one tap shows at most one message.
                if (strMyName.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter your Name", Toast.LENGTH_SHORT).show();
                } else if (strPartnerName.equalsIgnoreCase("")) {
                    Toast.makeText(getApplicationContext(), "Please enter your partner name", Toast.LENGTH_SHORT).show();
                } else {

                    // Open preview activity
                    Intent i = new Intent(TextSelectActivity.this, PreviewActivity.class);
                    // No extras are passed; the preview relies on the names saved just above.
                    startActivity(i);
                }
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Action for back button
                AdMobInterstitial.callInterstialCounter(TextSelectActivity.this);
                finish();

            }
        });
    }
}
