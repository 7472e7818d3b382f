/*
 * Keeps a first-in, first-out queue of showcase views built by addSequenceItem and shows them one
 * at a time. Each shown view gets this sequence as its detached listener, so a dismissal advances
 * sequencePosition, stores it through PrefsManager, notifies the dismiss listener and shows the
 * next item. When the queue is empty, a single-use sequence stores -1 as its status. Nothing
 * starts the first item until showNextItem is called.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.view.View;

import uk.co.deanwild.materialshowcaseview.shape.CircleShape;
import uk.co.deanwild.materialshowcaseview.target.ViewTarget;

import java.util.LinkedList;
import java.util.Queue;

/**
 * Runs a queue of showcase views one after another for one activity.
 */
public class MaterialShowcaseSequence implements IDetachedListener {

    /**
     * Optional callbacks; both may stay null and are checked before each call.
     */
    public OnSequenceItemDismissedListener onItemDismissedListener = null;
    public OnSequenceItemShownListener onItemShownListener = null;

    public int sequencePosition = 0;
    public boolean singleUse = false;

    public PrefsManager prefsManager;
    public Activity activity;
    public Queue<MaterialShowcaseView> showcaseQueue;
    public ShowcaseConfig config;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.showcaseQueue = new LinkedList<>();
        // Always true from this constructor, so running out of items stores the finished status.
        this.singleUse = true;

        this.prefsManager = new PrefsManager(activity, sequenceId);
    }

    /**
     * Returns this so calls can be chained.
     */
    public MaterialShowcaseSequence addSequenceItem(View targetView, String content, String dismissText) {
        MaterialShowcaseView showcase = new MaterialShowcaseView(activity);

        showcase.setTarget(new ViewTarget(targetView));
        // The title is always empty; content and dismiss text come from the caller, and any touch
        // dismisses.
        MaterialShowcaseView.setTitleText(showcase, "");
        MaterialShowcaseView.setDismissText(showcase, dismissText);
        MaterialShowcaseView.setContentText(showcase, content);
        MaterialShowcaseView.setDismissOnTouch(showcase, Boolean.TRUE);

        // fall back to the default shape and animation when none was set
        if (showcase.shape == null) {
            showcase.setShape(new CircleShape(showcase.target));
        }
        if (showcase.animationFactory == null) {
            showcase.setAnimationFactory(!showcase.revealAnimation ? new FadeAnimationFactory() : new RevealAnimationFactory());
        }
        // Runs after the fallback, so shape is not null here.
        showcase.shape.setPadding(showcase.shapePadding);

        // The config is copied at add time, so setting config later does not reach showcases
        // already queued.
        if (config != null) {
            showcase.setConfig(config);
        }

        showcaseQueue.add(showcase);

        return this;
    }

    public final void showNextItem() {
        // Nothing is shown once the activity is finishing, even if showcases remain queued.
        if (showcaseQueue.size() > 0 && !activity.isFinishing()) {
            // remove takes the head, so items show in the order they were added.
            MaterialShowcaseView showcase = showcaseQueue.remove();
            showcase.setDetachedListener(this);
            showcase.show(activity);

            if(onItemShownListener != null){
                // sequencePosition is passed as the position but is not changed here.
                onItemShownListener.onShow(showcase, sequencePosition);
            }
        } else if (singleUse) {
            // Also reached when the activity is finishing with items still queued, so an
            // interrupted single-use sequence is marked finished too.
            prefsManager.setSequenceStatus(-1);
        }
    }

    @Override
    public void onShowcaseDetached(MaterialShowcaseView showcase, boolean dismissed) {
        // A detach without dismissal leaves the position and queue unchanged, so the sequence
        // stops there.
        if (dismissed) {
            // Example: after the first dismissal the position becomes 1, is stored, and is passed
            // to onDismiss as 1.
            sequencePosition++;
            prefsManager.setSequenceStatus(sequencePosition);
            if (onItemDismissedListener != null) {
                onItemDismissedListener.onDismiss(showcase, sequencePosition);
            }
            showNextItem();
        }
    }

    public interface OnSequenceItemDismissedListener {
        void onDismiss(MaterialShowcaseView s, int position);
    }

    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView s, int position);
    }

}
