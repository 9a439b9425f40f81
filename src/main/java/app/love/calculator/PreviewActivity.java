/*
 * Shows a preview screen of three result rows for the stored couple: each row gets the same couple
 * photo, a caption joining the two stored names, a blurred copy of the stored background image and
 * a progress bar that counts up to a random percentage. onCreate binds the views, loads the photos
 * through Glide and sets the captions. It then schedules the background blur and starts the three
 * counters. The counters run on their own threads and hand each value to the shared main-thread
 * Handler, which also runs the delayed blur. The save and share handlers each count an
 * interstitial, then pass one row's layout to the image utilities.
 */
package app.love.calculator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.love.calculator.AdMob.AdMobInterstitial;
import app.love.calculator.AdMob.BaseAppCompactActivity;
import app.love.calculator.AdMob.Utility;
import app.love.calculator.Utils.SharedPreferencesUtility;
import app.love.calculator.Utils.Utils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.Random;

public class PreviewActivity extends BaseAppCompactActivity {
    Button btnDone;
    TextView tvTitle;
    LinearLayout mLayout01,mLayout02,mLayout03;
    ImageView ivBackground, ivBackground2, ivBackground3;
    ImageView ivImageDetails, ivImageDetails2, ivImageDetails3, ivBack;
    TextView mTvName1, mTvName2, mTvName3,mTvPer1,mTvPer2,mTvPer3;
    /**
     * Blur radius in pixels handed to ScriptIntrinsicBlur, which accepts values above 0 up to 25.
     */
    private static final float BLUR_RADIUS = 5f;

    /**
     * Created while the activity is constructed on the main thread, so it posts to the main
     * looper; the counter threads and blurAllImage rely on this to touch views.
     */
    Handler handler = new Handler();

    SharedPreferencesUtility preferencesUtility;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.preview_result);

        // The bottom banner is set up only when a connection is reported; otherwise the screen
        // shows without it.
        if (Utility.getConnectivityStatus(this))
            setupAdAtBottom();

        // This code hide's keyboard while onCreate() called
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        try {
            // Every later read of names and photos goes through this instance, so it must exist
            // before the Glide loads and captions below.
            preferencesUtility = new SharedPreferencesUtility(this);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        ivImageDetails = (ImageView) findViewById(R.id.ivProfile);
        ivImageDetails2 = (ImageView) findViewById(R.id.ivProfile2);
        ivImageDetails3 = (ImageView) findViewById(R.id.ivProfile3);

        ivBackground = (ImageView) findViewById(R.id.ivBg1);
        ivBackground2 = (ImageView) findViewById(R.id.ivBg2);
        ivBackground3 = (ImageView) findViewById(R.id.ivBg3);

        ivBack = (ImageView) findViewById(R.id.iv_Back);
        btnDone = (Button) findViewById(R.id.btn_done);
        tvTitle = (TextView) findViewById(R.id.tvPageTitle);
        tvTitle.setText("Preview");

        mTvName1 = (TextView) findViewById(R.id.tvName1);
        mTvName2 = (TextView) findViewById(R.id.tvName2);
        mTvName3 = (TextView) findViewById(R.id.tvName3);

        mTvPer1 = (TextView) findViewById(R.id.tvPercentage1);
        mTvPer2 = (TextView) findViewById(R.id.tvPercentage2);
        mTvPer3 = (TextView) findViewById(R.id.tvPercentage3);

        mLayout01 = (LinearLayout)findViewById(R.id.llRow1);
        mLayout02 = (LinearLayout)findViewById(R.id.llRow2);
        mLayout03 = (LinearLayout)findViewById(R.id.llRow3);

        // Get data from SharedPreferencesUtility
        Glide.with(getApplicationContext())
                .load(preferencesUtility.getCouplePhoto())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.sample)
                .centerCrop()
                .into(ivImageDetails);

        // Get data from SharedPreferencesUtility
        Glide.with(getApplicationContext())
                .load(preferencesUtility.getCouplePhoto())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.sample)
                .centerCrop()
                .into(ivImageDetails2);

        // Get data from SharedPreferencesUtility
        Glide.with(getApplicationContext())
                .load(preferencesUtility.getCouplePhoto())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(R.drawable.sample)
                .centerCrop()
                .into(ivImageDetails3);

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Close current activity
                finish();
                // The interstitial is counted after finish(), so the ad logic runs while this
                // screen is already closing.
                AdMobInterstitial.callInterstialCounter(PreviewActivity.this);
            }
        });

        // Captions read both names once, at creation; stored names A and B give "A love's with B",
        // and rows 2 and 3 only change the verb.
        mTvName1.setText(preferencesUtility.getMyName() + " love's with " + preferencesUtility.getPartnerName());
        mTvName2.setText(preferencesUtility.getMyName() + " trust's with " + preferencesUtility.getPartnerName());
        mTvName3.setText(preferencesUtility.getMyName() + " anger's with " + preferencesUtility.getPartnerName());

        // The blur is only scheduled here and runs 500 ms later on the main thread, after the
        // counters below have started.
        blurAllImage();


        setProgrees1();
        setProgrees2();
        setProgrees3();
    }

    /**
     * Picks a target with nextInt(50) + 50, so 50 to 99, then counts from 0 up to and including it
     * on a new thread, posting each value to progressBar1 and its label every 100 ms; a target of
     * 75 gives 76 posts over about 7.6 seconds and ends at 75%.
     */
    public void setProgrees1() {

        int min = 50;
        int max = 50;
        Random r = new Random();
        int lRandomNo = r.nextInt(max) + min;

        final ProgressBar progressBar01 = (ProgressBar) findViewById(R.id.progressBar1);
        new Thread(new Runnable() {
            // Each row counts on its own, and each posted step shows the value it was posted with.
            int pStatus = 0;

            public void run() {
                // The bound is inclusive, so the last value shown equals the target.
                while (pStatus <= lRandomNo) {
                    // A fresh final copy per step, since the posted Runnable runs later, when
                    // pStatus will already have moved on.
                    final int liStatus = pStatus;
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar01.setProgress(liStatus);
                            mTvPer1.setText(liStatus + "%");
                        }
                    });
                    try {

                        // This pause sets the counting speed; an interrupt is only logged and the
                        // loop goes on to the next step.
                        Thread.sleep(100);
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                    pStatus++;
                }
            }
        }).start();
    }

    /**
     * Same scheme as setProgrees1 with its own random target, driving progressBar2 and the second
     * label, so the rows usually stop at different values.
     */
    public void setProgrees2() {
        int min = 50;
        int max = 50;
        Random r = new Random();
        int lRandomNo = r.nextInt(max) + min;

        final ProgressBar progressBar02 = (ProgressBar) findViewById(R.id.progressBar2);
        new Thread(new Runnable() {
            int pStatus = 0;

            public void run() {
                while (pStatus <= lRandomNo) {
                    final int liStatus = pStatus;
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar02.setProgress(liStatus);
                            mTvPer2.setText(liStatus + "%");
                        }
                    });
                    try {

                        Thread.sleep(100);
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                    pStatus++;
                }
            }
        }).start();

    }

    /**
     * Same scheme again, for progressBar3 and the third percentage label.
     */
    public void setProgrees3() {
        int min = 50;
        int max = 50;

        Random r = new Random();
        int lRandomNo = r.nextInt(max) + min;

        final ProgressBar progressBar03 = (ProgressBar) findViewById(R.id.progressBar3);
        new Thread(new Runnable() {
            int pStatus = 0;

            public void run() {
                while (pStatus <= lRandomNo) {
                    final int liStatus = pStatus;
                    handler.post(new Runnable() {
                        public void run() {
                            progressBar03.setProgress(liStatus);
                            mTvPer3.setText(liStatus+"%");
                        }
                    });
                    try {

                        Thread.sleep(100);
                    } catch (InterruptedException e) {

                        e.printStackTrace();
                    }
                    pStatus++;
                }
            }
        }).start();

    }

    /**
     * Waits 500 ms on the main thread, then decodes the stored background as a drawable resource
     * id and blurs it once per row; the stored value must parse as an integer, or parseInt throws
     * inside the posted Runnable.
     */
    public void blurAllImage() {

        // delay in milliseconds
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                Bitmap bm = BitmapFactory.decodeResource(getResources(), Integer.parseInt(preferencesUtility.getBackgroundPhoto()));

                // Each call returns its own blurred copy, so the three views never share one
                // bitmap; a null decode yields null here.
                ivBackground.setImageBitmap(blur(bm));
                ivBackground2.setImageBitmap(blur(bm));
                ivBackground3.setImageBitmap(blur(bm));
            }
        }, 500);


    }

    /**
     * Returns null for null input; otherwise runs the platform Gaussian blur intrinsic from the
     * source bitmap into a copy of it and returns that copy.
     */
    public Bitmap blur(Bitmap image) {

        if (image == null) {
            return null;
        }

        // A mutable copy, so the blur never writes over the source bitmap.
        Bitmap outputBitmap = image.copy(image.getConfig(), true);
        // A new RenderScript context is created on every call and destroyed, with its allocations,
        // before it returns.
        RenderScript renderScript = RenderScript.create(this);

        Allocation tmpIn = Allocation.createFromBitmap(renderScript, image);
        Allocation tmpOut = Allocation.createFromBitmap(renderScript, outputBitmap);

        ScriptIntrinsicBlur theIntrinsic;
        // U8_4 selects four 8-bit channels per pixel for the blur kernel.
        theIntrinsic = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));

        theIntrinsic.setRadius(BLUR_RADIUS);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);

        // The result lives only in the output allocation until copied back, which has to happen
        // before destroy() releases the context.
        tmpOut.copyTo(outputBitmap);
        renderScript.destroy();

        return outputBitmap;
    }

    /**
     * Takes a View so it can serve as a click callback; counts an interstitial, then hands row 1's
     * layout to the save utility.
     */
    public void onSave01(View v){

        AdMobInterstitial.callInterstialCounter(this);
        Utils.save_image(this,mLayout01);
    }

    /**
     * Shares row 1's layout; the 02 and 03 handlers below differ only in the row they pass.
     */
    public void onShare01(View v){

        AdMobInterstitial.callInterstialCounter(this);
        Utils.share_image(this,mLayout01);
    }

    public void onSave02(View v){

        AdMobInterstitial.callInterstialCounter(this);
        Utils.save_image(this,mLayout02);
    }

    public void onShare02(View v){

        AdMobInterstitial.callInterstialCounter(this);
        Utils.share_image(this,mLayout02);
    }

    public void onSave03(View v){

        AdMobInterstitial.callInterstialCounter(this);
        Utils.save_image(this,mLayout03);
    }

    public void onShare03(View v){

        AdMobInterstitial.callInterstialCounter(this);
        Utils.share_image(this,mLayout03);
    }
}
