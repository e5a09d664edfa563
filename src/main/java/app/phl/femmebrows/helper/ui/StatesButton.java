/*
 * Shows a single image that toggles between an "on" and an "off" drawable. The drawables are given
 * as resource ids in XML attributes. init inflates the layout, reads both ids and draws the
 * starting state. It then hooks a click on the image that flips currentState through changeState
 * and tells the delegate.
 */
package app.phl.femmebrows.helper.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;

import app.phl.femmebrows.R;

public class StatesButton extends LinearLayout{

    public ImageView imageView;
    public StatesButtonDelegate delegate;

    public int imageOn = -1;
    public int imageOff = -1;
    public boolean currentState = false;
    public interface StatesButtonDelegate {
        void stateChanged(StatesButton button, boolean state);
    }

    public StatesButton(Context context) {
        super(context);
        init(context,null);
    }
    public StatesButton(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs);
    }

    public StatesButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        init(context,attrs);
    }

    private void init(Context context, AttributeSet attrs){
        inflate(getContext(), R.layout.ui_states_button, this);
        imageView = findViewById(R.id.imgOps);

        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.StatesButton);
        // Indices are positions in the StatesButton styleable array: index 1 feeds the on image,
        // index 0 the off image, and -1 marks an id that was not given.
        imageOn = a.getResourceId(1, -1);
        imageOff = a.getResourceId(0, -1);
        // Runs before any click so the view starts drawn; currentState is false here, so the off
        // image (or the fallback) shows.
        changeState(currentState);
        // Only a tap reaches the delegate, and only after the state has flipped, so it receives
        // the new value; calling changeState from code updates the image silently.
        imageView.setOnClickListener(v -> {
            changeState(!currentState);
            if(delegate != null){
                delegate.stateChanged(this, currentState);
            }
        });
        a.recycle();
    }

    public void changeState(boolean state){
        currentState = state;
        // Falls back to the cross icon when no image was set for the current state
        Drawable drawable = AppCompatResources.getDrawable(getContext(),(currentState ? imageOn : imageOff) == -1 ? R.drawable.ic_cross_lgray :  (currentState ? imageOn : imageOff)) ;
        imageView.setImageDrawable(drawable);
    }

}
