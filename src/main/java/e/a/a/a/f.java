package e.a.a.a;

import android.app.Activity;
import android.view.View;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Runs a queue of showcase views one after another for one activity.
 */
public class f implements d_2 {

    public a_2 h = null;
    public b_2 g_2 = null;

    public int f = 0;
    public boolean c = false;

    public j a;
    public Activity d;
    public Queue<g> b;
    public m e_4;

    public f(Activity activity, String sequenceId) {
        this.d = activity;
        this.b = new LinkedList<>();
        this.c = true;

        this.a = new j(activity, sequenceId);
    }

    /**
     * Returns this so calls can be chained.
     */
    public f a(View targetView, String title, String content) {
        g showcase = new g(d);

        showcase.setTarget(new e.a.a.a.p.b_2(targetView));
        g.e(showcase, "");
        g.c(showcase, content);
        g.d(showcase, title);
        g.a(showcase, Boolean.TRUE);

        // fall back to the default shape and animation when none was set
        if (showcase.j == null) {
            showcase.setShape(new e.a.a.a.o.a_2(showcase.i));
        }
        if (showcase.D == null) {
            showcase.setAnimationFactory(!showcase.F ? new e.a.a.a.a_2() : new e.a.a.a.b_2());
        }
        showcase.j.b(showcase.o);

        // The config is copied at add time, so setting e_4 later does not reach showcases already
        // queued.
        if (e_4 != null) {
            showcase.setConfig(e_4);
        }

        b.add(showcase);

        return this;
    }

    public final void b() {
        // Nothing is shown once the activity is finishing, even if showcases remain queued.
        if (b.size() > 0 && !d.isFinishing()) {
            g showcase = b.remove();
            showcase.setDetachedListener(this);
            showcase.j(d);

            if(g_2 != null){
                // f is passed as the position but is not changed here.
                g_2.a(showcase, f);
            }
        } else if (c) {
            a.b(-1);
        }
    }

    @Override
    public void a(g showcase, boolean dismissed) {
        if (dismissed) {
            f++;
            a.b(f);
            if (h != null) {
                h.a(showcase, f);
            }
            b();
        }
    }

    public interface a_2 {
        void a(g s, int position);
    }

    public interface b_2 {
        void a(g s, int position);
    }

}
