package e.a.a.a;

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

/**
 * Replacement for the showcase library's showcase view: a dimmed overlay over the whole activity
 * that circles the target view and shows a title, a text and a dismiss button.
 */
public class g extends FrameLayout {
    public e.a.a.a.o.a_2 j;
    public e.a.a.a.p.b_2 i;
    public a_2 D;
    public boolean F;
    public int o = 10;
    private long delay;
    private boolean dismissOnTouch;
    private d_2 listener;
    private final LinearLayout panel;
    private final TextView title, content;
    private final Button button;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public g(Context context) {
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
    public static void e(g showcase, String text) {
        showcase.title.setText(text);
    }

    /** Dismiss button text. */
    public static void c(g showcase, String text) {
        showcase.button.setText(text);
    }

    /** Content text. */
    public static void d(g showcase, String text) {
        showcase.content.setText(text);
    }

    /** Whether a tap anywhere on the overlay dismisses it too. */
    public static void a(g showcase, Boolean dismissOnTouch) {
        showcase.dismissOnTouch = dismissOnTouch;
    }

    public void setTarget(e.a.a.a.p.b_2 target) {
        i = target;
    }

    public void setShape(e.a.a.a.o.a_2 shape) {
        j = shape;
    }

    public void setAnimationFactory(a_2 animation) {
        D = animation;
    }

    public void setConfig(m config) {
        delay = config.a;
    }

    public void setDetachedListener(d_2 listener) {
        this.listener = listener;
    }

    /** Adds the overlay to the activity's decor view after the configured delay. */
    public void j(Activity activity) {
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // the text goes to the half of the screen the target is not in
            ((LayoutParams) panel.getLayoutParams()).gravity =
                    i.a().centerY() < decor.getHeight() / 2 ? Gravity.BOTTOM : Gravity.TOP;
            decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            D.a(this);
        }, delay);
    }

    private void dismiss() {
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            listener.a(this, true);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int[] location = new int[2];
        getLocationOnScreen(location);
        canvas.save();
        canvas.translate(-location[0], -location[1]);
        j.a(canvas, paint);
        canvas.restore();
    }
}
