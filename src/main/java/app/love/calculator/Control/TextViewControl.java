/*
 * A TextView that takes its typeface from a font file in the app's assets, named by the customFont
 * attribute in XML. The constructors that take attributes read it and pass "fonts/" plus its value
 * to the public setCustomFont. That method can also be called later with any asset path. The
 * one-argument constructor, used when building the view in code, keeps the default typeface.
 */
package app.love.calculator.Control;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import app.love.calculator.R;

public class TextViewControl extends TextView {

    private static final String TAG = "TextView";

    // - constructors

    public TextViewControl(Context loContext) {
        super(loContext);
    } // TextView

    public TextViewControl(Context loContext, AttributeSet loAttributeSet) {
        super(loContext, loAttributeSet);
        setCustomFont(loContext, loAttributeSet);
    }


    public TextViewControl(Context loContext, AttributeSet loAttributeSet, int liDefStyle) {
        super(loContext, loAttributeSet, liDefStyle);
        setCustomFont(loContext, loAttributeSet);
    } // TextView

    // - private methods

    private void setCustomFont(Context loContext, AttributeSet loAttributeSet) {
        // If customFont is not set, getString gives null and the path becomes "fonts/null".
        // Loading then fails in the public overload, which logs the error and leaves the default
        // typeface.
        final TypedArray typedArray = loContext.obtainStyledAttributes(loAttributeSet,
                R.styleable.ViewControl);
        String lsCustomFont = "fonts/" + typedArray.getString(R.styleable.ViewControl_customFont);
        setCustomFont(loContext, lsCustomFont);
        // Recycling hands the TypedArray back for reuse, so it must not be read after this line.
        typedArray.recycle();
    } // setCustomFont

    // - public methods

    public boolean setCustomFont(Context loContext, String lsAsset) {
        // Any exception, such as a missing asset file, is logged and returns false with the
        // typeface unchanged. True means the font was applied.
        Typeface loTypeface = null;
        try {
            loTypeface = Typeface.createFromAsset(loContext.getAssets(), lsAsset);
        } catch (Exception loException) {
            Log.e(TAG, "Could not get typeface: " + loException.getMessage());
            return false;
        }

        setTypeface(loTypeface);
        return true;
    } // setCustomFont


} // TextView
