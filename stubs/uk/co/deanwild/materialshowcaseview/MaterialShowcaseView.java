package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

/**
 * Replacement for the showcase library's showcase view: a dimmed overlay over the whole activity
 * that circles the target view and shows a title, a text and a dismiss button.
 */
public class MaterialShowcaseView extends FrameLayout {
    public CircleShape shape;
    public ViewTarget target;
    public FadeAnimationFactory animationFactory;
    public boolean revealAnimation;
    public int shapePadding = 10;
    private long delay;
    private boolean dismissOnTouch;
    private IDetachedListener listener;
    private final LinearLayout panel;
    private final TextView title, content;
    private final Button button;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialShowcaseView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        setBackgroundColor(0xCC000000);
        setWillNotDraw(false);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * density);
        paint.setColor(Color.WHITE);
        setOnClickListener(v -> {
            if (dismissOnTouch) {
                dismiss();
            }
        });
        panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (24 * density);
        panel.setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        content = new TextView(context);
        content.setTextColor(Color.WHITE);
        button = new Button(context);
        button.setOnClickListener(v -> dismiss());
        panel.addView(title);
        panel.addView(content);
        panel.addView(button, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Title text. */
    public static void setTitleText(MaterialShowcaseView showcase, String text) {
        showcase.title.setText(text);
    }

    /** Dismiss button text. */
    public static void setDismissText(MaterialShowcaseView showcase, String text) {
        showcase.button.setText(text);
    }

    /** Content text. */
    public static void setContentText(MaterialShowcaseView showcase, String text) {
        showcase.content.setText(text);
    }

    /** Whether a tap anywhere on the overlay dismisses it too. */
    public static void setDismissOnTouch(MaterialShowcaseView showcase, Boolean dismissOnTouch) {
        showcase.dismissOnTouch = dismissOnTouch;
    }

    public void setTarget(ViewTarget target) {
        this.target = target;
    }

    public void setShape(CircleShape shape) {
        this.shape = shape;
    }

    public void setAnimationFactory(FadeAnimationFactory animation) {
        animationFactory = animation;
    }

    /**
     * Only the delay is copied from the config; the library also applies its colours, shape and
     * other settings.
     */
    public void setConfig(ShowcaseConfig config) {
        delay = config.delay;
    }

    public void setDetachedListener(IDetachedListener listener) {
        this.listener = listener;
    }

    /** Adds the overlay to the activity's decor view after the configured delay. */
    public void show(Activity activity) {
        // Single-use and sequence state are not consulted, unlike the library, whose show returns
        // false for a single-use showcase that was already seen.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // the text goes to the half of the screen the target is not in
            ((LayoutParams) panel.getLayoutParams()).gravity =
                    target.getBounds().centerY() < decor.getHeight() / 2 ? Gravity.BOTTOM : Gravity.TOP;
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            animationFactory.animateIn(this);
        }, delay);
    }

    private void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            listener.onShowcaseDetached(this, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        canvas.save();
        canvas.translate(-location[0], -location[1]);
        // Draws a white ring round the target on top of the dim background, whereas the library
        // cuts the shape out of its mask so the target shows through undimmed.
        shape.draw(canvas, paint);
        canvas.restore();
    }
}
