package uk.co.deanwild.materialshowcaseview;

/**
 * Replacement for the showcase library's detach listener: told when a showcase leaves the screen.
 */
public interface IDetachedListener {
    void onShowcaseDetached(MaterialShowcaseView showcase, boolean dismissed);
}
